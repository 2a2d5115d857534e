/*
 * Shows the user's rule-center events as a paged vertical list with category tabs and passes every
 * user action to the Moxy presenter, which pushes state back through the PostRulesCenterView
 * callbacks. The presenter sets the tabs, items, footer, loading state and list-versus-placeholder
 * visibility, while the scroll listener, the tab listener and the adapter callbacks report back
 * into it. The scroll listener is kept in a field so that the presenter can later cancel its
 * loading state.
 */
package com.ralvidor.babyinside.ui.fragment.posts

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.posts.PostRulesCenterEvent
import com.ralvidor.babyinside.data.model.posts.RulesTabCategory
import com.ralvidor.babyinside.databinding.FragmentPostRulesCenterBinding
import com.ralvidor.babyinside.mvp.presenter.posts.PostRulesCenterPresenter
import com.ralvidor.babyinside.mvp.view.PostRulesCenterView
import com.ralvidor.babyinside.ui.adapters.PostRuleEventsAdapter
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.ui.navigation.BackButtonListener
import com.ralvidor.babyinside.ui.view.EndlessScrollListener
import com.ralvidor.babyinside.ui.view.TabLayoutObservable
import moxy.ktx.moxyPresenter

class PostRulesCenterFragment :
    BaseMvpFragment<PostRulesCenterPresenter, PostRulesCenterView, FragmentPostRulesCenterBinding>(R.layout.fragment_post_rules_center),
    PostRulesCenterView, BackButtonListener {

    companion object {
        fun newInstance() = PostRulesCenterFragment()
    }

    /**
     * The presenter instance comes from presenterProvider; moxyPresenter keeps it across
     * configuration changes.
     */
    override val presenter by moxyPresenter { presenterProvider.get() }
    override val binding by viewBinding<FragmentPostRulesCenterBinding>()
    /**
     * Stays null until onViewCreated runs, so cancelContentLoading uses a safe call.
     */
    private var loadMoreListener: EndlessScrollListener? = null
    override val appbarTitle: String = "Центр правил"

    /**
     * Appeal and archive taps on a row go straight to the presenter; the adapter does no work of
     * its own.
     */
    private val adapterListener = object : PostRuleEventsAdapter.IListener {

        override fun sendAppeal(event: PostRulesCenterEvent) {
            presenter.openAppeal(event)
        }

        override fun toArchive(event: PostRulesCenterEvent) {
            presenter.toArchive(event)
        }

    }
    /**
     * Lazy, so the adapter is built on first use, after adapterListener already exists.
     */
    private val eventsAdapter by lazy { PostRuleEventsAdapter(adapterListener) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rvEvents = binding.rvEvents
        val manager = LinearLayoutManager(rvEvents.context, RecyclerView.VERTICAL, false)
        loadMoreListener = object : EndlessScrollListener(manager) {
            override fun onLoadMore() {
                // Posting defers loadMore until after the current scroll callback, so any list
                // update from the presenter does not happen while the RecyclerView is dispatching
                // the scroll.
                rvEvents.post(Runnable { presenter.loadMore() })
            }
        }
        // Non-null here because it was assigned just above.
        rvEvents.addOnScrollListener(loadMoreListener!!)
        rvEvents.layoutManager = manager
        rvEvents.adapter = eventsAdapter

        binding.btnMore.setOnClickListener { presenter.openRules() }

    }

    override fun onBackPressed(): Boolean {
        presenter.backClick()
        // Always reports the back press as consumed; the presenter decides where to navigate.
        return true
    }

    override fun setItems(items: List<PostRulesCenterEvent>) {
        eventsAdapter.submitList(items)
    }

    override fun setTabs(tabs: List<RulesTabCategory>) {
        binding.tlCategories.run {
            // This listener is attached before the tabs are added, so the select call below
            // reaches it.
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Tabs whose tag is not a RulesTabCategory are ignored.
                    val category = (tab?.tag as? RulesTabCategory) ?: return
                    presenter.selectCategory(category)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
                override fun onTabUnselected(tab: TabLayout.Tab?) {}

            })
            removeAllTabs()
            // Adding with false leaves every tab unselected, so no category event fires while the
            // list is rebuilt.
            tabs.forEach { addTab(createTabView(this, it), false) }

            // Selecting the first tab triggers onTabSelected, so tabs [Active, Archive] result in
            // presenter.selectCategory(Active). With an empty list, getTabAt returns null and
            // nothing is selected.
            getTabAt(0)?.select()
        }
    }

    private fun createTabView(
        tlCategories: TabLayoutObservable,
        category: RulesTabCategory
    ): TabLayout.Tab {
        val tab = tlCategories.newTab()
        // Exhaustive when, so any new RulesTabCategory value needs its own label here.
        tab.text = when (category) {
            RulesTabCategory.Active -> "Активные"
            RulesTabCategory.Archive -> "Архив"
        }
        // The tag is what onTabSelected reads back to find the category.
        tab.tag = category
        return tab
    }

    override fun updateFooterVisibility(visible: Boolean) {
        if (visible)
            eventsAdapter.addFooter()
        else
            eventsAdapter.removeFooter()
    }

    override fun cancelContentLoading() {
        // Clears the scroll listener's loading state so that later scrolling can request another
        // page.
        loadMoreListener?.cancelLoading()
    }

    /**
     * The list and the placeholder are shown mutually exclusively.
     */
    override fun updateListVisibility(visible: Boolean) = binding.run {
        rvEvents.isVisible = visible
        llPlaceholder.isVisible = visible.not()
    }

}
