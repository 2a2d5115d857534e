/*
 * Maps post, profile, authentication and settings actions to screen changes on the router held by
 * the cicerone inherited from BaseAppNavigator. Most methods push a Screens entry with navigateTo.
 * The replace variants swap out the current screen, so it is not left behind on back. Two methods
 * open dialogs through showDialog. Only the two methods that open a post send an analytics event
 * through TrackerHelper, and they always send it before navigating.
 */
package com.ralvidor.babyinside.ui.navigation.navigators

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.posts.PostComment
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.ui.fragment.posts.FollowersMode
import com.ralvidor.babyinside.ui.fragment.posts.auth.OpenType
import com.ralvidor.babyinside.ui.fragment.posts.auth.ProfileOpenMode
import com.ralvidor.babyinside.ui.navigation.LocalCiceroneHolder
import com.ralvidor.babyinside.ui.navigation.Screens

class PostNavigator(
    localCiceroneHolder: LocalCiceroneHolder,
    private val trackerHelper: TrackerHelper
) : BaseAppNavigator(localCiceroneHolder) {

    override val componentName: String = "PostNavigator"

    /**
     * Logs the posts/post_open event, then swaps the current screen for the post, always with
     * isFeed set to false.
     */
    fun replacePost(postId: Int) {
        trackerHelper.trackEvent(R.string.posts, R.string.post_open)
        cicerone.router.replaceScreen(Screens.Post(postId, false))
    }

    /**
     * Logs the same event as replacePost, but pushes the post screen on top and keeps the caller's
     * isFeed flag.
     */
    fun navigateToPost(postId: Int, isFeed: Boolean) {
        trackerHelper.trackEvent(R.string.posts, R.string.post_open)
        cicerone.router.navigateTo(Screens.Post(postId, isFeed))
    }

    fun navigateToEditPost(postId: Int) {
        cicerone.router.navigateTo(Screens.PostVariation(postId))
    }

    fun navigateToCreatePost() {
        cicerone.router.navigateTo(Screens.PostCreate)
    }

    fun navigateToPostImages(urls: List<String>, selectedUrl: String) {
        cicerone.router.navigateTo(Screens.PostImages(urls, selectedUrl))
    }

    /**
     * Only the comment's id reaches the screen; the rest of PostComment is not passed on.
     */
    fun navigateToEditComment(postId: Int, comment: PostComment) {
        cicerone.router.navigateTo(Screens.EditComment(postId, comment.id))
    }

    fun navigateToUserProfile(userId: Int) {
        cicerone.router.navigateTo(Screens.PostProfile(userId))
    }

    /**
     * Pushes ProfileData in Edit mode, whereas replaceToProfileData swaps the current screen for
     * Create mode.
     */
    fun navigateToEditProfile() {
        cicerone.router.navigateTo(Screens.ProfileData(ProfileOpenMode.Edit))
    }

    /**
     * Subscriptions and followers share one screen, and FollowersMode picks which list to show for
     * the given user.
     */
    fun navigateToPostSubscriptions(userId: Int) {
        cicerone.router.navigateTo(Screens.PostProfileFollowers(userId, FollowersMode.Subscriptions))
    }

    fun navigateToPostFollowers(userId: Int) {
        cicerone.router.navigateTo(Screens.PostProfileFollowers(userId, FollowersMode.Followers))
    }

    fun navigateToPostBlackList() {
        cicerone.router.navigateTo(Screens.PostProfileBlackList)
    }

    fun navigateToHiddenPosts() {
        cicerone.router.navigateTo(Screens.HiddenPosts)
    }

    fun showCommunityRulesDialog() {
        cicerone.router.showDialog(Screens.UserAgreementDialog(OpenType.Rules))
    }

    fun navigateToChooseAuthMethod() {
        cicerone.router.navigateTo(Screens.ChooseAuthMethod)
    }

    fun replaceToProfileData() {
        cicerone.router.replaceScreen(Screens.ProfileData(ProfileOpenMode.Create))
    }

    fun showUserAgreementDialog(type: OpenType) {
        cicerone.router.showDialog(Screens.UserAgreementDialog(type))
    }

    /**
     * Pushes email sign-in with no email, whereas replaceToAuthByEmail passes one in and replaces
     * the current screen.
     */
    fun navigateToAuthByEmail() {
        cicerone.router.navigateTo(Screens.AuthByEmail())
    }

    fun replaceToAuthByEmail(email: String) {
        cicerone.router.replaceScreen(Screens.AuthByEmail(email))
    }

    fun navigateToRegisterByEmail() {
        cicerone.router.navigateTo(Screens.RegisterByEmail)
    }

    fun replaceToRegisterByEmail() {
        cicerone.router.replaceScreen(Screens.RegisterByEmail)
    }

    fun navigateToPasswordRecoveryEmailStep() {
        cicerone.router.navigateTo(Screens.PasswordRecoveryEmailStep)
    }

    /**
     * Opens PasswordRecoveryConfirmStep with the email and token, in place of the current screen.
     */
    fun replaceToPasswordRecoveryEmailStep(email: String, token: String) {
        cicerone.router.replaceScreen(Screens.PasswordRecoveryConfirmStep(email, token))
    }

    fun navigateToChangeProfilePassword() {
        cicerone.router.navigateTo(Screens.ChangeProfilePassword)
    }

    fun navigateToProfileSettings() {
        cicerone.router.navigateTo(Screens.PostProfileSettings)
    }

    fun navigateToPostNotifications() {
        cicerone.router.navigateTo(Screens.PostNotifications)
    }

    fun navigateToPostFeedback() {
        cicerone.router.navigateTo(Screens.PostFeedback)
    }

    fun navigateToPostAppeal(id: Int) {
        cicerone.router.navigateTo(Screens.PostAppeal(id))
    }

    fun navigateToRulesCenter() {
        cicerone.router.navigateTo(Screens.PostRulesCenter)
    }

    /**
     * Calls exit twice in a row, each call leaving one screen, so the user lands two screens back.
     */
    fun backByTwoScreens() {
        cicerone.router.exit()
        cicerone.router.exit()
    }
}
