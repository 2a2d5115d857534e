/*
 * Shows the moderators' events for the chosen tab through a paginator, and lets each event be
 * appealed or archived. The paginator's item and loading streams are subscribed in init and kept
 * in compositeDisposable together with the archive requests. onDestroy destroys the paginator and
 * then cancels them all. The tabs come from every RulesTabCategory value on first view attach. No
 * page loads until selectCategory rebuilds the paginator for a tab.
 */
package com.ralvidor.babyinside.mvp.presenter.posts

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.posts.PostRulesCenterEvent
import com.ralvidor.babyinside.data.model.posts.RulesTabCategory
import com.ralvidor.babyinside.data.repository.paginator.IPaginator
import com.ralvidor.babyinside.data.repository.paginator.base.PaginationState
import com.ralvidor.babyinside.data.repository.paginator.params.RulesCenterParams
import com.ralvidor.babyinside.data.repository.posts.RepositoryUserPost
import com.ralvidor.babyinside.mvp.view.PostRulesCenterView
import com.ralvidor.babyinside.presentation.navigation.navigators.PostNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter

/**
 * The rules centre: the moderators' decisions about the user, active or archived, each with an
 * appeal and a move to the archive.
 */
class PostRulesCenterPresenter(
    private val repositoryUserPost: RepositoryUserPost,
    private val paginator: IPaginator<PostRulesCenterEvent>,
    private val postNavigator: PostNavigator,
) : MvpPresenter<PostRulesCenterView>() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Null until the first selection, so the first call to selectCategory always loads.
     */
    private var currentCategory: RulesTabCategory? = null

    init {
        compositeDisposable.addAll(
            paginator.items
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewState.setItems(it) }, Throwable::printStackTrace),
            paginator.loadingState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onLoadingStateChanged, Throwable::printStackTrace)
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTabs(RulesTabCategory.values().toList())
    }

    override fun onDestroy() {
        super.onDestroy()
        paginator.destroy()
        compositeDisposable.clear()
    }

    fun selectCategory(category: RulesTabCategory) {
        // Choosing the tab already shown does nothing, so no page is reloaded.
        if (category == currentCategory) return
        currentCategory = category
        // The paginator is destroyed, set up with the new params, and only then asked for its
        // first page. The subscriptions from init are not renewed here.
        paginator.destroy()
        // Only the Archive tab asks for archived events; every other tab passes isArchived =
        // false.
        paginator.init(RulesCenterParams(isArchived = category == RulesTabCategory.Archive))
        paginator.loadInitial()
    }

    fun loadMore() {
        paginator.loadNextPage()
    }

    fun openRules() {
        postNavigator.showCommunityRulesDialog()
    }

    fun openAppeal(event: PostRulesCenterEvent) {
        postNavigator.navigateToPostAppeal(event.id)
    }

    fun toArchive(event: PostRulesCenterEvent) {
        // On success the event is removed from the paginator's list, with no reload. There is no
        // progress indicator, and a failure leaves the event in place with a generic toast.
        compositeDisposable.add(
            repositoryUserPost.makeRulesEventArchived(event.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ paginator.remove(event) }, { error ->
                    error.printStackTrace()
                    viewState.showToast(R.string.post_error_action_failed)
                })
        )
    }

    fun backClick() {
        postNavigator.exit()
    }

    /**
     * Unlike BasePostPresenter's handler, this also shows the list when a load finds items and
     * hides it when the result is empty. A failure leaves the list's visibility as it was.
     */
    private fun onLoadingStateChanged(state: PaginationState) {
        when (state) {
            is PaginationState.Loading -> if (state.loadMore) viewState.updateFooterVisibility(true)
            is PaginationState.Loaded -> {
                viewState.updateFooterVisibility(false)
                viewState.cancelContentLoading()
                viewState.updateListVisibility(true)
            }
            is PaginationState.Empty -> {
                viewState.updateFooterVisibility(false)
                viewState.cancelContentLoading()
                viewState.updateListVisibility(false)
            }
            is PaginationState.Fail -> {
                state.error.printStackTrace()
                viewState.updateFooterVisibility(false)
                viewState.cancelContentLoading()
            }
            is PaginationState.Init -> Unit
        }
    }
}
