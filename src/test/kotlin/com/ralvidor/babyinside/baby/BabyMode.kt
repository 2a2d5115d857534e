package com.ralvidor.babyinside.baby

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.AppDriver
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.baby.AppMode
import com.ralvidor.babyinside.data.model.baby.ChildData
import com.ralvidor.babyinside.data.model.baby.Gender
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.platform.locale.LocaleUtil
import com.ralvidor.babyinside.presentation.activity.MainActivity
import com.ralvidor.babyinside.presentation.fragment.baby.BabyTodayFragment
import java.util.Calendar
import java.util.Locale

/** Shared steps of the baby mode tests; the baby mode is offered in Russian only. */
object BabyMode {

    /**
     * A new repository is made on each read, so every read sees what is stored now.
     */
    val preferences get() = RepositoryPreferences(AppDriver.app)

    /**
     * These are the Russian strings whatever the test locale, used to build expected texts.
     */
    val russian get() = LocaleUtil.getLocalizedResources(AppDriver.app, Locale("ru"))

    fun speakRussian() = RepositoryLang(AppDriver.app, preferences).setCurrentLocale("ru")

    /** Local midnight of the day that lies the given months and days before today. */
    fun daysAgo(months: Int, days: Int): Long = Calendar.getInstance().apply {
        set(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH), 0, 0, 0)
        set(Calendar.MILLISECOND, 0)
        // Months go first, then days. Calendar clamps the day: 31 March minus one month is the
        // last day of February.
        add(Calendar.MONTH, -months)
        add(Calendar.DAY_OF_MONTH, -days)
    }.timeInMillis

    /** Starts the app in the baby mode with a baby of the given age; returns today of the baby root. */
    fun start(months: Int = 2, days: Int = 10, name: String = ""): Pair<MainActivity, BabyTodayFragment> {
        // The language and the data are set before launch, so the first screen already reads them.
        speakRussian()
        AppDriver.confirmPregnancy(mode = AppMode.Baby)
        preferences.childData = ChildData(daysAgo(months, days), name, Gender.Unknown)
        val main = AppDriver.launch().get()
        return main to AppDriver.shown<BabyTodayFragment>(main)!!
    }

    /** Every fragment of the activity, dialogs and nested ones included. */
    inline fun <reified T : Fragment> find(activity: FragmentActivity): T? = AppDriver.waitFor {
        // It walks every fragment manager recursively, dialog fragments included, and takes only
        // fragments whose view exists.
        fragments(activity.supportFragmentManager.fragments).filterIsInstance<T>().lastOrNull { it.view != null }
    }

    fun fragments(list: List<Fragment>): List<Fragment> =
        list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

    /** The row of today's list drawn by a holder of the given type, scrolled into view. */
    inline fun <reified H : RecyclerView.ViewHolder> block(today: BabyTodayFragment): View {
        val list = today.requireView().findViewById<RecyclerView>(R.id.rvBlocks)
        // A list that never fills gives 0, so no row is tried and the error below is raised.
        val count = AppDriver.waitFor { list.adapter?.itemCount?.takeIf { it > 0 } } ?: 0
        for (position in 0 until count) {
            // RecyclerView binds only rows near the screen, so each position is scrolled to before
            // its holder is asked for.
            list.scrollToPosition(position)
            AppDriver.idle(200)
            (list.findViewHolderForAdapterPosition(position) as? H)?.let { return it.itemView }
        }
        error("no ${H::class.java.simpleName} in today's list")
    }

    /** The texts shown under a view. */
    fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The holders a list shows now. */
    fun rows(list: RecyclerView): List<RecyclerView.ViewHolder> =
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
}
