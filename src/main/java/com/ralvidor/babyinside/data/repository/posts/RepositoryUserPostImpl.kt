/*
 * Handles the user side of the app: sign-in and sign-up, profile edits, password reset, feedback
 * and appeals, follower and block lists, and rules-center events. Most methods wrap Api calls in
 * RxJava Singles and Completables. Auth flows first get a Firebase messaging token and the device
 * id, then call the matching Api endpoint through makeAuthRequest. RepositoryPreferences is the
 * shared state: it holds the JWT, the Firebase token and the current profile, which partial
 * profile updates read as their base and write back after success. extractError turns known server
 * validation messages into AuthException values.
 */
package com.ralvidor.babyinside.data.repository.posts

import android.content.Context

import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.ralvidor.babyinside.data.exception.AuthException
import com.ralvidor.babyinside.data.exception.PostUserErrorReason
import com.ralvidor.babyinside.data.exception.PostUserException
import com.ralvidor.babyinside.data.model.auth.Agreement
import com.ralvidor.babyinside.data.model.auth.AuthErrors
import com.ralvidor.babyinside.data.model.posts.PostBlackList
import com.ralvidor.babyinside.data.model.posts.PostFollowerList
import com.ralvidor.babyinside.data.model.posts.PostRuleCenterList
import com.ralvidor.babyinside.data.model.user.User
import com.ralvidor.babyinside.data.model.user.UserChildren
import com.ralvidor.babyinside.data.network.Api
import com.ralvidor.babyinside.data.network.dto.auth.ChangePasswordDto
import com.ralvidor.babyinside.data.network.dto.auth.CodeConfirmDto
import com.ralvidor.babyinside.data.network.dto.auth.DeviceDto
import com.ralvidor.babyinside.data.network.dto.auth.EmailAuthUserDto
import com.ralvidor.babyinside.data.network.dto.auth.EmailDto
import com.ralvidor.babyinside.data.network.dto.auth.GoogleAuthUserDto
import com.ralvidor.babyinside.data.network.dto.auth.TokenDto
import com.ralvidor.babyinside.data.network.dto.posts.FeedbackDto
import com.ralvidor.babyinside.data.network.dto.posts.PostAppealDto
import com.ralvidor.babyinside.data.network.dto.posts.PostRestrictionUpdateDto
import com.ralvidor.babyinside.data.network.dto.posts.PostUserBlockedDto
import com.ralvidor.babyinside.data.network.dto.posts.PostUserSubscribeDto
import com.ralvidor.babyinside.data.network.dto.user.UpdateUserRequestDto
import com.ralvidor.babyinside.data.network.errors.BadRequestException
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.platform.DateUtil
import com.ralvidor.babyinside.platform.DeviceUtil
import com.ralvidor.babyinside.platform.ShockContentCache
import com.ralvidor.babyinside.platform.files.FileHelper

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Date

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The methods that need the stored profile (updateUser with arguments, updateUserImage,
 * sendAppeal) check for it when called, not on subscription, and return an errored stream if none
 * is stored.
 */
internal class RepositoryUserPostImpl(
    private val context: Context,
    private val repositoryLang: RepositoryLang,
    internal val repositoryPreferences: RepositoryPreferences,
    private val fileHelper: FileHelper,
    private val shockContentCache: ShockContentCache,
    internal val api: Api
) : RepositoryUserPost {

    /**
     * Built once, on first access, by the lazy initializer and then reused; only the argument form
     * of updateUser serializes through it.
     */
    private val gsonWithNulls: Gson by lazy(RepositoryUserPostImplGsonWithNullsClosure2)

    /**
     * Emits the cached Firebase token if one is stored, otherwise waits on the FirebaseMessaging
     * task; every emitted token is written back to preferences, so a fetched token is reused on
     * later calls.
     */
    private fun getFirebaseToken(): Single<String> {
        // The token task is requested as soon as this method is called, before subscription, even
        // when the cached value ends up being emitted.
        val task = FirebaseMessaging.getInstance().token

        return Single.create<String> { emitter ->
            val cachedToken = repositoryPreferences.firebaseToken
            // Read inside create, so the cache is checked at subscription time rather than when
            // the Single was built.
            if (cachedToken.isNotEmpty()) {
                emitter.onSuccess(cachedToken)
            } else {
                // A failed task ends the Single with its exception, so the flatMap steps in
                // makeAuthRequest and changePassword never call the Api.
                task
                    .addOnSuccessListener(RepositoryUserPostImplFirebaseTokenClosure1x1(emitter))
                    .addOnFailureListener(emitter::onError)
            }
        }
            .doOnSuccess { token ->
                repositoryPreferences.firebaseToken = token
            }
    }

    override fun googleAuth(googleToken: String): Single<Boolean> {
        return makeAuthRequest {
            api.makeGoogleAuth(
                GoogleAuthUserDto(
                    googleToken,
                    it,
                    repositoryLang.getLang()
                )
            )
        }
            .map(RepositoryUserPostImplGoogleAuthClosure2)
    }

    /**
     * Logs in by email. A BadRequestException whose non_field_errors list starts with a known
     * message becomes an AuthException; any other error passes through unchanged. Example: a first
     * message equal to INVALID_EMAIL_OR_PASSWORD_ERROR yields AuthErrors.InvalidEmailOrPassword.
     */
    override fun authByEmail(email: String, password: String): Completable {
        return makeAuthRequest {
            api.makeLogin(
                EmailAuthUserDto(
                    it,
                    repositoryLang.getLang(),
                    email,
                    password
                )
            )
        }
            .ignoreElement()
            .onErrorResumeNext { Completable.error(extractError(it, NON_FIELD_ERROR) ?: it) }
    }

    /**
     * Same flow as authByEmail, but errors are looked up under the email field, so a first message
     * equal to EMAIL_EXIST_IN_SYSTEM maps to AuthErrors.EmailAlreadyExist.
     */
    override fun registerByEmail(email: String, password: String): Completable {
        return makeAuthRequest {
            api.makeSignup(
                EmailAuthUserDto(
                    it,
                    repositoryLang.getLang(),
                    email,
                    password
                )
            )
        }
            .ignoreElement()
            .onErrorResumeNext { Completable.error(extractError(it, EMAIL_FIELD_ERROR) ?: it) }
    }

    /**
     * checkAccountIsBlocked runs on subscription. If the stored profile is blocked it throws, and
     * the Completable fails with PostUserException. doOnComplete then never fires, so the local
     * JWT and profile are kept.
     */
    override fun logout(): Completable {
        return api.logout()
            .doOnSubscribe { checkAccountIsBlocked() }
            .doOnComplete { clearProfileData() }
    }

    /**
     * Local session data is cleared only after the server confirms the deletion; on error the JWT
     * and profile stay in place.
     */
    override fun deleteProfile(): Completable {
        return api.deleteProfile()
            .doOnComplete { clearProfileData() }
    }

    /**
     * Builds a full update from the stored profile, with each non-null argument replacing its
     * stored value, so callers pass only what changed; fails with IllegalArgumentException when no
     * profile is stored.
     */
    override fun updateUser(
        name: String?,
        targetDate: Date?,
        notifyOnNewComments: Boolean?,
        children: UserChildren?,
        isInPregnant: Boolean?,
        about: String?
    ): Single<User> {
        val originalProfile = repositoryPreferences.userProfile
        if (originalProfile == null) {
            return Single.error(IllegalArgumentException())
        }
        val updateRequest = UpdateUserRequestDto(
            name = name ?: originalProfile.name,
            notifyOnNewComments = notifyOnNewComments ?: originalProfile.notifyOnNewComments,
            pregnant = isInPregnant ?: originalProfile.status.pregnant,
            targetDate = when (isInPregnant) {
                // Passing isInPregnant = false clears the target date, while true or null keeps a
                // date. Example: isInPregnant = null and targetDate = null formats the stored
                // target date through DateUtil.getTargetDate.
                false -> null
                else -> {
                    if (targetDate != null) {
                        // If DateUtil.getTargetDate returns null for the new date, the stored date
                        // is used instead.
                        DateUtil.getTargetDate(targetDate) ?: DateUtil.getTargetDate(originalProfile.status.targetDate)
                    } else {
                        DateUtil.getTargetDate(originalProfile.status.targetDate)
                    }
                }
            },
            childCount = children?.count ?: originalProfile.status.childCount,
            about = about ?: originalProfile.about,
        )

        // Serialized by hand with gsonWithNulls and sent as an application/json request body
        // instead of being handed to the Api as a DTO.
        val body = gsonWithNulls.toJson(updateRequest).toRequestBody("application/json".toMediaType())
        // The returned User is read back from preferences after the success step runs. The !!
        // throws NullPointerException, failing the Single, if no profile is stored at that point.
        return api.updateUser(body)
            .map(RepositoryUserPostImplUpdateUserClosure)
            .doOnSuccess(RepositoryUserPostImplUpdateUserClosure2(originalProfile, this))
            .map { repositoryPreferences.userProfile!! }
    }

    /**
     * Stores the mapped User as the current profile, which the profile updates, sendAppeal and the
     * follower-list methods later read.
     */
    override fun getCurrentUser(): Single<User> {
        return api.getCurrentUser()
            .map(RepositoryUserPostImplCurrentUserClosure)
            .doOnSuccess { repositoryPreferences.userProfile = it }
    }

    /**
     * Refreshes the stored profile from the server and discards the value.
     */
    override fun updateUser(): Completable {
        return getCurrentUser().ignoreElement()
    }

    /**
     * Reads another user's profile without touching the stored current profile.
     */
    override fun getUser(userId: Int): Single<User> {
        return api.getUser(userId)
            .map(RepositoryUserPostImplGetUserClosure)
    }

    /**
     * Uploads a new avatar as multipart form data under the part name avatar. A stored profile is
     * required because its name is sent with the upload as text/plain.
     */
    override fun updateUserImage(filePath: String): Single<User> {
        val originalProfile = repositoryPreferences.userProfile
        if (originalProfile == null) {
            return Single.error(IllegalArgumentException())
        }
        val file = File(filePath)
        // The MIME type is built from the file extension, for example an extension of png gives
        // image/png.
        val requestFile = file.asRequestBody("image/${fileHelper.getFileExtension(file.name)}".toMediaType())
        val body = MultipartBody.Part.createFormData("avatar", file.name, requestFile)
        val name = originalProfile.name.toRequestBody("text/plain".toMediaType())
        return api.updateUserAvatar(body, name)
            .map(RepositoryUserPostImplUpdateUserImageClosure)
            .doOnSuccess(RepositoryUserPostImplUpdateUserImageClosure2(originalProfile, this))
            .map { repositoryPreferences.userProfile!! }
    }

    override fun sendCodeToEmail(email: String): Single<String> {
        return api.sendEmailForResetPassword(EmailDto(email))
            .map(RepositoryUserPostImplSendCodeToEmailClosure)
    }

    override fun validateEmailCode(code: Int, token: String): Completable {
        return api.confirmCodeForResetPassword(CodeConfirmDto(code, token))
    }

    override fun sendFeedback(email: String, content: String): Completable {
        return api.sendFeedback(FeedbackDto(email = email, text = content))
    }

    /**
     * Requires a stored profile because the appeal is filed under its id; eventId is sent as the
     * restriction and content as the description.
     */
    override fun sendAppeal(eventId: Int, email: String, content: String): Completable {
        val profile = repositoryPreferences.userProfile
        if (profile == null) {
            return Completable.error(IllegalArgumentException("User not authorized"))
        }
        return api.sendAppeal(PostAppealDto(user = profile.id, restriction = eventId, description = content))
    }

    /**
     * Finishes a password reset: the Firebase token and device id go with the reset token and new
     * password. The returned JWT is stored, then getCurrentUser reloads and stores the profile, so
     * the caller is signed in on completion.
     */
    override fun changePassword(token: String, password: String): Completable {
        // The device id is read when the method is called, not on subscription.
        val deviceId = DeviceUtil.getDeviceId(context)

        return getFirebaseToken()
            .flatMap(RepositoryUserPostImplChangePasswordClosure(deviceId, this, token, password))
            .doOnSuccess { repositoryPreferences.jwt = it.token }
            .flatMap { getCurrentUser() }
            .ignoreElement()
    }

    /**
     * Errors are looked up under the password field, so a first message equal to
     * INCORRECT_PASSWORD becomes AuthErrors.IncorrectPassword.
     */
    override fun changeCurrentPassword(oldPassword: String, newPassword: String): Completable {
        return api.changePassword(ChangePasswordDto(password = oldPassword, new_password = newPassword))
            .onErrorResumeNext { Completable.error(extractError(it, PASSWORD_FIELD_ERROR) ?: it) }
    }

    override fun getAgreements(): Single<List<Agreement>> {
        return api.getAgreements()
            .map(RepositoryUserPostImplGetAgreementsClosure)
    }

    /**
     * Both shock-content methods are synchronous and delegate to ShockContentCache without any
     * network call.
     */
    override fun needDisableShockedPost(postId: Int): Boolean {
        return shockContentCache.needDisableShockedPost(postId)
    }

    override fun disableShockedPost(postId: Int) {
        shockContentCache.disableShockedPost(postId)
    }

    override fun subscribeToUser(userId: Int): Completable {
        return api.subscribeToUser(PostUserSubscribeDto(user = userId))
    }

    override fun unSubscribeFromUser(userId: Int): Completable {
        return api.unSubscribeFromUser(userId = userId)
    }

    override fun addToBlockList(userId: Int): Completable {
        return api.addToBlockList(PostUserBlockedDto(blocked = userId))
    }

    override fun deleteFromBlockList(userId: Int): Completable {
        return api.deleteFromBlockList(userId = userId)
    }

    override fun getSubscribersList(
        userId: Int?,
        query: String?,
        limit: Int,
        offset: Int,
    ): Single<PostFollowerList> {
        // let is applied without a safe call, so it receives the stored id or null. The flag is
        // true when that value equals userId, which includes the case where no profile is stored
        // and userId is null.
        return repositoryPreferences.userProfile?.id.let {
            val isCurrentUserProfile = it == userId
            api.getSubscribersList(userId, query, limit, offset)
                .map(RepositoryUserPostImplGetSubscribersListClosure(isCurrentUserProfile))
        }
    }

    override fun getSubscriptionsList(
        followerId: Int?,
        query: String?,
        limit: Int,
        offset: Int,
    ): Single<PostFollowerList> {
        // Same comparison as getSubscribersList, made against followerId.
        return repositoryPreferences.userProfile?.id.let {
            val isCurrentUserProfile = it == followerId
            api.getSubscriptionsList(followerId, query, limit, offset)
                .map(RepositoryUserPostImplGetSubscriptionsListClosure(isCurrentUserProfile))
        }
    }

    override fun getBlockList(
        query: String?,
        limit: Int,
        offset: Int,
    ): Single<PostBlackList> {
        return api.getBlackList(query, limit, offset)
            .map(RepositoryUserPostImplGetBlockListClosure)
    }

    override fun getRulesCenterEvents(
        isArchived: Boolean?,
        limit: Int,
        offset: Int,
    ): Single<PostRuleCenterList> {
        // A null isArchived is sent as the string false.
        return api.getRestrictions(
            isArchived = (isArchived ?: false).toString(),
            limit = limit,
            offset = offset,
        )
            .map(RepositoryUserPostImplGetRulesCenterEventsClosure)
    }

    /**
     * Marks the event as read through makeRestrictionRead with read set to true.
     */
    override fun makeRulesEventArchived(id: Int): Completable {
        return api.makeRestrictionRead(
            id = id,
            data = PostRestrictionUpdateDto(read = true)
        )
    }

    /**
     * Shared by googleAuth, authByEmail and registerByEmail. The Firebase token is obtained first
     * and then passed, with deviceId and the request lambda, to the flatMap closure, so the Api
     * call starts only once a token is available. Both subscription and result delivery run on the
     * io scheduler.
     */
    private fun makeAuthRequest(request: (deviceId: DeviceDto) -> Single<TokenDto>): Single<TokenDto> {
        return DeviceUtil.getDeviceId(context)
            .let { deviceId ->
                getFirebaseToken()
                    .flatMap(RepositoryUserPostImplMakeAuthRequestClosure(deviceId, request, this))
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
            }
    }

    /**
     * Does nothing when no profile is stored; only a stored profile marked isBlocked throws.
     */
    private fun checkAccountIsBlocked() {
        val currentUser = repositoryPreferences.userProfile
        if (currentUser != null) {
            if (currentUser.isBlocked) {
                throw PostUserException(PostUserErrorReason.AccountBlocked)
            }
        }
    }

    /**
     * Returns null when the error is not a BadRequestException, has no entry for field, has an
     * empty list there, or its first message is not one of the three known texts; callers then
     * rethrow the original error via ?:. Example: fields = {password: [INCORRECT_PASSWORD]} with
     * field password gives AuthException(IncorrectPassword).
     */
    private fun extractError(throwable: Throwable, field: String): Throwable? {
        return when (throwable) {
            is BadRequestException -> {
                if (throwable.fields.containsKey(field)) {
                    when (throwable.fields[field]?.firstOrNull()) {
                        EMAIL_EXIST_IN_SYSTEM -> AuthException(AuthErrors.EmailAlreadyExist)
                        INCORRECT_PASSWORD -> AuthException(AuthErrors.IncorrectPassword)
                        INVALID_EMAIL_OR_PASSWORD_ERROR -> AuthException(AuthErrors.InvalidEmailOrPassword)
                        else -> null
                    }
                } else {
                    null
                }
            }
            else -> null
        }
    }

    /**
     * Runs after logout or profile deletion succeeds; resets the stored JWT and drops the cached
     * profile.
     */
    private fun clearProfileData() {
        repositoryPreferences.jwt = ""
        repositoryPreferences.userProfile = null
    }

    companion object {

        /**
         * Keys of the BadRequestException fields map that extractError inspects.
         */
        private const val EMAIL_FIELD_ERROR = "email"
        private const val PASSWORD_FIELD_ERROR = "password"
        private const val NON_FIELD_ERROR = "non_field_errors"
        /**
         * Server messages are compared verbatim with the first entry for a field, so any change in
         * server wording makes extractError return null.
         */
        private const val INCORRECT_PASSWORD = "Incorrect password"
        private const val INVALID_EMAIL_OR_PASSWORD_ERROR = "Wrong email or password"
        private const val EMAIL_EXIST_IN_SYSTEM = "user с таким email уже существует."
        private const val USER_BLOCK_YOU = "you are not able to leave any comments for this post"
        private const val PLATFORM = "android"

    }

}
