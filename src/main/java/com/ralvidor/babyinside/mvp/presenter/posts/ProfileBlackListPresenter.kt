/*
 * Shows the signed-in user's blocked users page by page and lets them be unblocked. On first
 * attach the presenter subscribes to the paginator's item lists, then reload builds
 * PostBlackListParams from the current query and asks for the first page. loadedItems keeps the
 * latest list so that deleteBlockedUser can find the row to remove from the paginator. The
 * paginator is destroyed together with the presenter.
 */
package com.ralvidor.babyinside.mvp.presenter.posts

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.posts.PostBlockedUser
import com.ralvidor.babyinside.data.model.user.User
import com.ralvidor.babyinside.data.repository.paginator.IPaginator
import com.ralvidor.babyinside.data.repository.paginator.params.PostBlackListParams
import com.ralvidor.babyinside.data.repository.posts.RepositoryUserPost
import com.ralvidor.babyinside.mvp.view.BlackListView
import com.ralvidor.babyinside.presentation.navigation.navigators.PostNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter

/**
 * The users the signed-in user has blocked, searchable by name; a user leaves the list once
 * unblocked.
 */
class ProfileBlackListPresenter(
    private val paginator: IPaginator<PostBlockedUser>,
    private val repositoryUserPost: RepositoryUserPost,
    private val postNavigator: PostNavigator,
) : MvpPresenter<BlackListView>() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Starts empty, so the first reload runs without a name filter.
     */
    private var query: String = ""

    /**
     * Only read by deleteBlockedUser; it is replaced by each list the paginator emits.
     */
    private var loadedItems: List<PostBlockedUser> = emptyList()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        compositeDisposable.add(
            paginator.items
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loadedItems = it
                    viewState.setItems(it)
                }, Throwable::printStackTrace)
        )
        // Called after subscribing, so the first page's list is not missed.
        reload()
    }

    override fun onDestroy() {
        super.onDestroy()
        paginator.destroy()
        compositeDisposable.clear()
    }

    fun submitSearchQuery(query: String) {
        // Repeating the current text, for example a second submit of "ann", starts no reload.
        if (query == this.query) return
        this.query = query
        reload()
    }

    fun loadMore() {
        paginator.loadNextPage()
    }

    /**
     * The row leaves the loaded list too, so that a later page does not bring it back.
     */
    fun deleteBlockedUser(user: User) {
        compositeDisposable.add(
            repositoryUserPost.deleteFromBlockList(user.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // If the row is not in the loaded list, nothing is removed from the paginator,
                    // but the view is still told.
                    loadedItems.firstOrNull { it.blocked.id == user.id }?.let(paginator::remove)
                    viewState.notifyUserDeleteFromBlockList(user.id)
                }, { error ->
                    error.printStackTrace()
                    viewState.showToast(R.string.post_error_action_failed)
                })
        )
    }

    fun backClick() {
        postNavigator.exit()
    }

    private fun reload() {
        paginator.destroy()
        // A blank query becomes null, so "  " loads the same unfiltered list as "".
        paginator.init(PostBlackListParams(query.takeIf { it.isNotBlank() }))
        paginator.loadInitial()
    }
}
