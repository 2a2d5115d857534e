/*
 * Routes user actions from the posts list adapter either to a post presenter or to bottom-sheet
 * dialogs. Most callbacks forward their arguments straight to the presenter, which handles
 * navigation and status changes. The post actions menu and the shocking-content warning are
 * instead shown through the given FragmentManager with showSingleDialog and a fixed tag.
 * Subclasses get the fragmentManager but not the presenter.
 */
package com.ralvidor.babyinside.presentation.fragment.posts

import android.view.View

import androidx.fragment.app.FragmentManager

import com.ralvidor.babyinside.data.model.posts.PostListItem
import com.ralvidor.babyinside.data.model.user.User
import com.ralvidor.babyinside.mvp.presenter.posts.BasePostPresenter
import com.ralvidor.babyinside.platform.extensions.showSingleDialog
import com.ralvidor.babyinside.presentation.adapters.PostsAdapter
import com.ralvidor.babyinside.presentation.view.SectionRecyclerPool

open class BasePostClickListener(
    protected val fragmentManager: FragmentManager,
    private val presenter: BasePostPresenter<*, *>
) : PostsAdapter.PostsListener {
    /**
     * Created on first access and then kept, so every adapter that uses this listener shares one
     * image view pool.
     */
    override val imagesPool by lazy {
        SectionRecyclerPool()
    }

    override fun onFavoritesClick(postId: Int, addToFavorites: Boolean) {
        presenter.changeFavoritesStatus(postId, addToFavorites)
    }

    override fun onLikedClick(postId: Int, isLiked: Boolean) {
        presenter.changeLikedStatus(postId, isLiked)
    }

    /**
     * The presenter takes the user id first and the post id second, the reverse of this callback's
     * order.
     */
    override fun onShareClick(postId: Int, userId: Int) {
        presenter.inviteReadFollowers(userId, postId)
    }

    override fun onPostOpen(postId: Int, isFeed: Boolean) {
        presenter.openPostScreen(postId, isFeed)
    }

    /**
     * The dialog receives the post converted by toActionsItem.
     */
    override fun onPostActionsOpen(anchor: View, post: PostListItem) {
        PostsActionBottomDialogFragment.newInstance(
            post.toActionsItem()
        ).showSingleDialog(fragmentManager, "PostsActionBottomDialogFragment")
    }

    override fun onPostHeaderAvatarOpen(url: String) {

    }

    override fun onPostImageOpen(urls: List<String>, selectedUrl: String) {
        presenter.openPostImages(urls, selectedUrl)
    }

    /**
     * Shows a warning sheet keyed by the post id, so the dialog knows which post to reveal.
     */
    override fun onPostShockContentWarningOpen(item: PostListItem) {
        PostInfoBottomSheetDialogFragment.newInstance(
            PostInfoDialogType.ShowShockedContentWarning(item.id)
        ).showSingleDialog(fragmentManager, "PostsCategorySelectDialogFragment")
    }

    override fun onOpenEditProfile() {
        presenter.openEditProfileScreen()
    }

    override fun onOpenProfileFollowers(userId: Int) {
        presenter.openFollowersScreen(userId)
    }

    override fun onOpenProfileSubscriptions(userId: Int) {
        presenter.openSubscriptionsScreen(userId)
    }

    override fun onOpenRulesCenter() {
        presenter.openRulesCenter()
    }

    /**
     * Reuses the post image viewer with a one-item list and an empty selected URL; a user without
     * an avatar opens nothing.
     */
    override fun onOpenProfilePicture(user: User) {
        user.avatar?.let {
            presenter.openPostImages(listOf(it), "")
        }
    }

    override fun onOpenAuthorization() {
        presenter.openAuthorization()
    }

    /**
     * Lets the adapter ask per post whether its content should stay hidden; the presenter decides.
     */
    override fun needToDisablePostContent(postId: Int): Boolean {
        return presenter.needDisableShockedContent(postId)
    }
}
