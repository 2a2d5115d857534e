/*
 * Shows a list of rule-related post events split into category tabs, letting the user appeal an
 * event or move it to the archive. The presenter drives the screen through the view methods: it
 * supplies the tabs, then pushes the items, footer state, list-or-placeholder visibility and
 * loading cancellation. User actions go back the other way: tab switches, item buttons, scrolling
 * near the end, the "more" button and back presses each become a presenter call.
 */
package com.ralvidor.babyinside.presentation.fragment.posts

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.posts.PostRulesCenterEvent
import com.ralvidor.babyinside.data.model.posts.RulesTabCategory
import com.ralvidor.babyinside.databinding.FragmentPostRulesCenterBinding
import com.ralvidor.babyinside.mvp.presenter.posts.PostRulesCenterPresenter
import com.ralvidor.babyinside.mvp.view.PostRulesCenterView
import com.ralvidor.babyinside.presentation.adapters.PostRuleEventsAdapter
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.navigation.BackButtonListener
import com.ralvidor.babyinside.presentation.view.EndlessScrollListener
import com.ralvidor.babyinside.presentation.view.TabLayoutObservable
import moxy.ktx.moxyPresenter

class PostRulesCenterFragment :
    BaseMvpFragment<PostRulesCenterPresenter, PostRulesCenterView, FragmentPostRulesCenterBinding>(
        R.layout.fragment_post_rules_center
    ),
    PostRulesCenterView,
    BackButtonListener {

    companion object {
        fun newInstance() = PostRulesCenterFragment()
    }

    /**
     * Stays null until onViewCreated runs, so cancelContentLoading does nothing before the list
     * exists.
     */
    private var loadMoreListener: EndlessScrollListener? = null

    /**
     * Forwards both item actions from the adapter straight to the presenter, so the adapter needs
     * no presenter reference.
     */
    private val adapterListener = object : PostRuleEventsAdapter.IListener {
        override fun sendAppeal(event: PostRulesCenterEvent) {
            presenter.openAppeal(event)
        }

        override fun toArchive(event: PostRulesCenterEvent) {
            presenter.toArchive(event)
        }
    }

    private val eventsAdapter: PostRuleEventsAdapter by lazy {
        PostRuleEventsAdapter(
            adapterListener
        )
    }

    override val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * BIND attaches to the view already inflated from the layout passed to the base class
     * constructor.
     */
    override val binding: FragmentPostRulesCenterBinding by viewBinding(CreateMethod.BIND)

    override val appbarTitle: String get() = stringRes(R.string.post_rules_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            rvEvents.run {
                val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                val scrollListener = object : EndlessScrollListener(manager) {
                    override fun onLoadMore() {
                        // Posting runs the presenter's reaction outside the scroll callback,
                        // because that reaction may change the adapter (for example by adding the
                        // footer) and RecyclerView objects to adapter changes made during a scroll
                        // callback.
                        post { presenter.loadMore() }
                    }
                }
                loadMoreListener = scrollListener
                addOnScrollListener(scrollListener)
                layoutManager = manager
                adapter = eventsAdapter
            }

            btnMore.setOnClickListener {
                presenter.openRules()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        presenter.backClick()
        // Returning true consumes the back press, so the presenter alone decides where back
        // navigation goes.
        return true
    }

    override fun setItems(items: List<PostRulesCenterEvent>) = eventsAdapter.submitList(items)

    override fun setTabs(tabs: List<RulesTabCategory>) {
        with(binding.tlCategories) {
            // The listener is added before the tabs are rebuilt so that the select call at the end
            // of this method reaches the presenter.
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Tabs without a RulesTabCategory tag are ignored, so only tabs made by
                    // createTabView trigger a category change.
                    val category = tab?.tag as? RulesTabCategory ?: return
                    presenter.selectCategory(category)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
                override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            })

            removeAllTabs()
            tabs.forEach { category ->
                addTab(createTabView(this, category), false)
            }
            // Explicitly selects the first tab, which fires onTabSelected and loads that category.
            // With an empty list getTabAt returns null and nothing is selected.
            getTabAt(0)?.select()
        }
    }

    private fun createTabView(observable: TabLayoutObservable, category: RulesTabCategory): TabLayout.Tab {
        return observable.newTab().apply {
            text = when (category) {
                RulesTabCategory.Active -> stringRes(R.string.post_rules_active)
                RulesTabCategory.Archive -> stringRes(R.string.post_rules_archive)
            }
            // The tag is the only link from a tab back to its category and is read again in
            // onTabSelected.
            tag = category
        }
    }

    override fun updateFooterVisibility(visible: Boolean) {
        if (visible) eventsAdapter.addFooter() else eventsAdapter.removeFooter()
    }

    override fun cancelContentLoading() {
        loadMoreListener?.cancelLoading()
    }

    override fun updateListVisibility(visible: Boolean) {
        with(binding) {
            rvEvents.isVisible = visible
            // The list and the placeholder are always shown one at a time, never both.
            llPlaceholder.isVisible = !visible
        }
    }
}
