/*
 * Opens the reference book from the services screen and checks its category tabs. It then opens
 * the first article, whose title and closing text must appear on the article screen.
 */
package com.ralvidor.babyinside.tools

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ralvidor.babyinside.AppDriver
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.presentation.fragment.reference_book.ReferenceBookItemFragment
import com.ralvidor.babyinside.presentation.fragment.reference_book.ReferenceBookListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReferenceBookTest {

    @Test
    fun theListOpensAnArticle() {
        val (main, services) = Tools.openServices()
        Tools.tap(services.requireView(), R.id.ll_reference_book_list)
        val list = AppDriver.shown<ReferenceBookListFragment>(main)!!.requireView()
        AppDriver.idle()
        val tabs = list.findViewById<TabLayout>(R.id.tlCategories)
        // Tab titles are sorted before the comparison, so only the three categories are checked,
        // not their order.
        assertEquals(listOf("Health", "Nutrition", "Tests"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }.sorted())

        val articles = list.findViewById<RecyclerView>(R.id.rvArticles)
        // Waits until the list has no pending adapter updates and its first child sits at adapter
        // position 0, so the title read belongs to the first article.
        val first = AppDriver.waitFor {
            articles.getChildAt(0)?.takeIf { !articles.hasPendingAdapterUpdates() && articles.getChildAdapterPosition(it) == 0 }
        }!!
        val title = first.findViewById<TextView>(R.id.tvArticleTitle).text.toString()
        AppDriver.click(first)

        val article = AppDriver.shown<ReferenceBookItemFragment>(main)!!.requireView()
        AppDriver.idle()
        // The article's app bar must show the same title as the row that was tapped.
        assertEquals(title, article.findViewById<TextView>(R.id.tvAppbarTitle).text.toString())
        // Some text in the article's data list must contain ends here.
        assertTrue(Tools.texts(article.findViewById(R.id.rvArticleData)).any { it.contains(" ends here.") })
    }
}
