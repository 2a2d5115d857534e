/*
 * Turns post, profile, sign-in and rules actions into screen changes on a local router. Each
 * navigation method casts the inherited cicerone router to CalendarRouter, then pushes, replaces,
 * exits or opens a dialog for one Screens entry built from its arguments. Only the two
 * post-opening methods also log a tracker event first. The class keeps no state of its own, so its
 * methods can be called in any order.
 */
package com.ralvidor.babyinside.presentation.navigation.navigators

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.posts.PostComment
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.fragment.posts.FollowersMode
import com.ralvidor.babyinside.presentation.fragment.posts.auth.OpenType
import com.ralvidor.babyinside.presentation.fragment.posts.auth.ProfileOpenMode
import com.ralvidor.babyinside.presentation.navigation.CalendarRouter
import com.ralvidor.babyinside.presentation.navigation.LocalCiceroneHolder
import com.ralvidor.babyinside.presentation.navigation.Screens

/**
 * The holder is force-unwrapped, so passing null throws NullPointerException at construction.
 * Every cast to CalendarRouter throws ClassCastException if the router is another type.
 */
class PostNavigator(
    localCiceroneHolder: LocalCiceroneHolder?,
    private val trackerHelper: TrackerHelper
) : BaseAppNavigator(localCiceroneHolder!!) {

    override fun getComponentName(): String = "PostNavigator"

    /**
     * Swaps the current screen for a post page instead of stacking on it, and always sets isFeed
     * to false. The event is tracked before routing, so it is logged even if the cast then fails.
     */
    fun replacePost(postId: Int) {
        trackerHelper.trackEvent(R.string.posts, R.string.post_open)
        (cicerone.router as CalendarRouter).replaceScreen(Screens.Post(postId, isFeed = false))
    }

    /**
     * Pushes a post page with the caller's isFeed flag and logs the same posts/post_open pair as
     * replacePost.
     */
    fun navigateToPost(postId: Int, isFeed: Boolean) {
        trackerHelper.trackEvent(R.string.posts, R.string.post_open)
        (cicerone.router as CalendarRouter).navigateTo(Screens.Post(postId, isFeed = isFeed))
    }

    fun navigateToEditPost(postId: Int) {
        (cicerone.router as CalendarRouter).navigateTo(Screens.PostVariation(postId))
    }

    fun navigateToCreatePost() {
        (cicerone.router as CalendarRouter).navigateTo(Screens.PostCreate)
    }

    fun navigateToPostImages(urls: List<String>, selectedUrl: String) {
        (cicerone.router as CalendarRouter).navigateTo(Screens.PostImages(urls, selectedUrl))
    }

    /**
     * Only comment.id reaches the screen, so the editor receives the id and not the comment
     * object.
     */
    fun navigateToEditComment(postId: Int, comment: PostComment) {
        (cicerone.router as CalendarRouter).navigateTo(Screens.EditComment(postId, comment.id))
    }

    fun navigateToUserProfile(userId: Int) {
        (cicerone.router as CalendarRouter).navigateTo(Screens.PostProfile(userId))
    }

    /**
     * Opens ProfileData in Edit mode by pushing it, whereas replaceToProfileData opens it in
     * Create mode by replacing the current screen.
     */
    fun navigateToEditProfile() {
        (cicerone.router as CalendarRouter).navigateTo(Screens.ProfileData(openMode = ProfileOpenMode.Edit))
    }

    /**
     * Subscriptions and followers share one screen type, and the FollowersMode argument tells them
     * apart.
     */
    fun navigateToPostSubscriptions(userId: Int) {
        (cicerone.router as CalendarRouter).navigateTo(Screens.PostProfileFollowers(userId, FollowersMode.Subscriptions))
    }

    fun navigateToPostFollowers(userId: Int) {
        (cicerone.router as CalendarRouter).navigateTo(Screens.PostProfileFollowers(userId, FollowersMode.Followers))
    }

    fun navigateToPostBlackList() {
        (cicerone.router as CalendarRouter).navigateTo(Screens.PostProfileBlackList)
    }

    fun navigateToHiddenPosts() {
        (cicerone.router as CalendarRouter).navigateTo(Screens.HiddenPosts)
    }

    /**
     * Fixes the dialog type to OpenType.Rules, while showUserAgreementDialog takes the type from
     * the caller.
     */
    fun showCommunityRulesDialog() {
        (cicerone.router as CalendarRouter).showDialog(Screens.UserAgreementDialog(OpenType.Rules))
    }

    fun navigateToChooseAuthMethod() {
        (cicerone.router as CalendarRouter).navigateTo(Screens.ChooseAuthMethod)
    }

    fun replaceToProfileData() {
        (cicerone.router as CalendarRouter).replaceScreen(Screens.ProfileData(ProfileOpenMode.Create))
    }

    fun showUserAgreementDialog(type: OpenType) {
        (cicerone.router as CalendarRouter).showDialog(Screens.UserAgreementDialog(type))
    }

    /**
     * Builds AuthByEmail with no argument, whereas replaceToAuthByEmail passes an email and
     * replaces the current screen.
     */
    fun navigateToAuthByEmail() {
        (cicerone.router as CalendarRouter).navigateTo(Screens.AuthByEmail())
    }

    fun replaceToAuthByEmail(email: String) {
        (cicerone.router as CalendarRouter).replaceScreen(Screens.AuthByEmail(email))
    }

    fun navigateToRegisterByEmail() {
        (cicerone.router as CalendarRouter).navigateTo(Screens.RegisterByEmail)
    }

    fun replaceToRegisterByEmail() {
        (cicerone.router as CalendarRouter).replaceScreen(Screens.RegisterByEmail)
    }

    fun navigateToPasswordRecoveryEmailStep() {
        (cicerone.router as CalendarRouter).navigateTo(Screens.PasswordRecoveryEmailStep)
    }

    /**
     * Replaces the current screen with the confirm step and carries over the email and token
     * passed in.
     */
    fun replaceToPasswordRecoveryEmailStep(email: String, token: String) {
        (cicerone.router as CalendarRouter).replaceScreen(Screens.PasswordRecoveryConfirmStep(email, token))
    }

    fun navigateToChangeProfilePassword() {
        (cicerone.router as CalendarRouter).navigateTo(Screens.ChangeProfilePassword)
    }

    fun navigateToProfileSettings() {
        (cicerone.router as CalendarRouter).navigateTo(Screens.PostProfileSettings)
    }

    fun navigateToPostNotifications() {
        (cicerone.router as CalendarRouter).navigateTo(Screens.PostNotifications)
    }

    fun navigateToPostFeedback() {
        (cicerone.router as CalendarRouter).navigateTo(Screens.PostFeedback)
    }

    fun navigateToPostAppeal(id: Int) {
        (cicerone.router as CalendarRouter).navigateTo(Screens.PostAppeal(id))
    }

    fun navigateToRulesCenter() {
        (cicerone.router as CalendarRouter).navigateTo(Screens.PostRulesCenter)
    }

    /**
     * Calls exit twice in sequence, and each call leaves one screen, so a stack A, B, C ends on A.
     */
    fun backByTwoScreens() {
        (cicerone.router as CalendarRouter).exit()
        (cicerone.router as CalendarRouter).exit()
    }
}
