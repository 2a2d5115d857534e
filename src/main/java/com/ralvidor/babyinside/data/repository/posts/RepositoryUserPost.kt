/*
 * Declares user-side operations: own and other users' profiles, profile edits, block, follower and
 * rules-center lists, subscriptions, password and email flows, sign-in and feedback. All but the
 * two shocked-post members return RxJava Single or Completable, so callers get results or failures
 * by subscribing, and the paged lists take limit and offset.
 */
package com.ralvidor.babyinside.data.repository.posts

import com.ralvidor.babyinside.data.model.auth.Agreement
import com.ralvidor.babyinside.data.model.posts.PostBlackList
import com.ralvidor.babyinside.data.model.posts.PostFollowerList
import com.ralvidor.babyinside.data.model.posts.PostRuleCenterList
import com.ralvidor.babyinside.data.model.user.User
import com.ralvidor.babyinside.data.model.user.UserChildren
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date

interface RepositoryUserPost {

    /**
     * With needDisableShockedPost, the only members returning plainly rather than through Rx
     * types; both are keyed by post id.
     */
    fun disableShockedPost(postId: Int)

    fun needDisableShockedPost(postId: Int): Boolean

    fun getCurrentUser(): Single<User>

    fun getUser(userId: Int): Single<User>

    fun logout(): Completable

    /**
     * Every field defaults to null, so callers name only what they change; how null is treated is
     * up to the implementation.
     */
    fun updateUser(
        name: String? = null,
        targetDate: Date? = null,
        notifyOnNewComments: Boolean? = null,
        children: UserChildren? = null,
        isInPregnant: Boolean? = null,
        about: String? = null,
    ): Single<User>

    fun updateUserImage(filePath: String): Single<User>

    fun getBlockList(
        query: String?,
        limit: Int,
        offset: Int,
    ): Single<PostBlackList>

    fun getRulesCenterEvents(
        isArchived: Boolean?,
        limit: Int,
        offset: Int,
    ): Single<PostRuleCenterList>

    /**
     * followerId and query default to null, while limit and offset must always be given for
     * paging.
     */
    fun getSubscriptionsList(
        followerId: Int? = null,
        query: String? = null,
        limit: Int,
        offset: Int,
    ): Single<PostFollowerList>

    fun getSubscribersList(
        userId: Int? = null,
        query: String? = null,
        limit: Int,
        offset: Int,
    ): Single<PostFollowerList>

    fun getAgreements(): Single<List<Agreement>>

    fun subscribeToUser(userId: Int): Completable

    fun unSubscribeFromUser(userId: Int): Completable

    fun addToBlockList(userId: Int): Completable

    fun deleteFromBlockList(userId: Int): Completable

    /**
     * A no-argument overload returning Completable, separate from the field-by-field updateUser
     * above.
     */
    fun updateUser(): Completable

    fun deleteProfile(): Completable

    fun makeRulesEventArchived(id: Int): Completable

    fun sendAppeal(eventId: Int, email: String, content: String): Completable

    fun changeCurrentPassword(oldPassword: String, newPassword: String): Completable

    /**
     * Emits a String, while validateEmailCode and changePassword each take a token String; this
     * interface itself does not link them.
     */
    fun sendCodeToEmail(email: String): Single<String>

    fun validateEmailCode(code: Int, token: String): Completable

    fun changePassword(token: String, password: String): Completable

    fun registerByEmail(email: String, password: String): Completable

    fun authByEmail(email: String, password: String): Completable

    fun sendFeedback(email: String, content: String): Completable

    fun googleAuth(googleToken: String): Single<Boolean>
}
