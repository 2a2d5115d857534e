/*
 * Wraps another Api and forwards every call to it, adding recovery from authorization failures to
 * most endpoints. Each wrapped call builds the delegate's Single or Completable and passes it
 * through one of the two updateJwtIfNeed overloads. When the request fails with
 * UnauthorizedException, the jwt stored in repositoryPreferences is exchanged through
 * api.updateJwt, and the chain continues with an object built from the original source. In the
 * Single path, the new token is saved on success and the profile data is cleared on failure.
 * Sign-in, sign-up, logout, profile deletion, agreements, settings, stickers and the token
 * exchange itself are forwarded untouched. The daily article switches to a second endpoint on any
 * error.
 */
package com.ralvidor.babyinside.data.network

import com.ralvidor.babyinside.data.model.stickers.Image
import com.ralvidor.babyinside.data.network.dto.AppSettingsDto
import com.ralvidor.babyinside.data.network.dto.StickersCategoriesDto
import com.ralvidor.babyinside.data.network.dto.article.DailyArticleDto
import com.ralvidor.babyinside.data.network.dto.auth.AgreementDto
import com.ralvidor.babyinside.data.network.dto.auth.ChangePasswordDto
import com.ralvidor.babyinside.data.network.dto.auth.CodeConfirmDto
import com.ralvidor.babyinside.data.network.dto.auth.EmailAuthUserDto
import com.ralvidor.babyinside.data.network.dto.auth.EmailDto
import com.ralvidor.babyinside.data.network.dto.auth.GoogleAuthUserDto
import com.ralvidor.babyinside.data.network.dto.auth.ResetPasswordDto
import com.ralvidor.babyinside.data.network.dto.auth.TokenDto
import com.ralvidor.babyinside.data.network.dto.posts.FeedbackDto
import com.ralvidor.babyinside.data.network.dto.posts.PostAppealDto
import com.ralvidor.babyinside.data.network.dto.posts.PostBlackListDto
import com.ralvidor.babyinside.data.network.dto.posts.PostCommentCreateDto
import com.ralvidor.babyinside.data.network.dto.posts.PostCommentDto
import com.ralvidor.babyinside.data.network.dto.posts.PostCommentLikeDto
import com.ralvidor.babyinside.data.network.dto.posts.PostCommentUpdateDto
import com.ralvidor.babyinside.data.network.dto.posts.PostCommentsDto
import com.ralvidor.babyinside.data.network.dto.posts.PostComplainDto
import com.ralvidor.babyinside.data.network.dto.posts.PostCreateItemDto
import com.ralvidor.babyinside.data.network.dto.posts.PostFavoritesDto
import com.ralvidor.babyinside.data.network.dto.posts.PostFollowerListDto
import com.ralvidor.babyinside.data.network.dto.posts.PostInviteFollowersDto
import com.ralvidor.babyinside.data.network.dto.posts.PostItemDto
import com.ralvidor.babyinside.data.network.dto.posts.PostItemImageDto
import com.ralvidor.babyinside.data.network.dto.posts.PostListDto
import com.ralvidor.babyinside.data.network.dto.posts.PostNotificationsDto
import com.ralvidor.babyinside.data.network.dto.posts.PostNotifyAboutCommentDto
import com.ralvidor.babyinside.data.network.dto.posts.PostRestrictionUpdateDto
import com.ralvidor.babyinside.data.network.dto.posts.PostRulesCenterEventListDto
import com.ralvidor.babyinside.data.network.dto.posts.PostUserBlockedDto
import com.ralvidor.babyinside.data.network.dto.posts.PostUserDto
import com.ralvidor.babyinside.data.network.dto.posts.PostUserSubscribeDto
import com.ralvidor.babyinside.data.network.dto.user.UpdateUserDto
import com.ralvidor.babyinside.data.network.dto.user.UserDto
import com.ralvidor.babyinside.data.network.errors.UnauthorizedException
import com.ralvidor.babyinside.data.repository.RepositoryPreferences

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Part

/**
 * Implements Api itself, so callers can hold this proxy wherever an Api is expected. api is the
 * delegate that does the real requests, and repositoryPreferences holds the jwt that is read and
 * written during a refresh. repositoryPreferences is internal rather than private, so other code
 * in the same module can reach it.
 */
class ApiProxy(
    private val api: Api,
    internal val repositoryPreferences: RepositoryPreferences
) : Api {
    // _______________AUTH__________________
    override fun makeGoogleAuth(googleAuthUserDto: GoogleAuthUserDto): Single<TokenDto> {
        // Not passed through updateJwtIfNeed, so an UnauthorizedException from this call reaches
        // the caller as is. It never triggers a token exchange and never clears stored data.
        return api.makeGoogleAuth(googleAuthUserDto)
    }

    override fun makeLogin(emailAuthUserDto: EmailAuthUserDto): Single<TokenDto> {
        // Forwarded unwrapped, like makeGoogleAuth, so failures come back to the caller unchanged.
        return this.api.makeLogin(emailAuthUserDto)
    }

    override fun makeSignup(emailAuthUserDto: EmailAuthUserDto): Single<TokenDto> {
        // Also unwrapped, so a failed sign-up never touches the stored jwt.
        return this.api.makeSignup(emailAuthUserDto)
    }

    override fun logout(): Completable {
        // Unwrapped, so an UnauthorizedException during logout is returned to the caller instead
        // of starting a refresh.
        return this.api.logout()
    }

    override fun deleteProfile(): Completable {
        // Unwrapped as well, so a profile deletion that fails authorization is not retried and
        // does not call clearProfileData.
        return api.deleteProfile()
    }

    override fun getAgreements(): Single<List<AgreementDto>> {
        // Unwrapped read, so its errors go straight to the subscriber.
        return api.getAgreements()
    }

    override fun sendEmailForResetPassword(emailDto: EmailDto): Single<TokenDto> {
        // From here on, requests go through updateJwtIfNeed. The Single overload is picked because
        // the result type is Single<TokenDto>.
        return updateJwtIfNeed(api.sendEmailForResetPassword(emailDto))
    }

    override fun confirmCodeForResetPassword(codeConfirmDto: CodeConfirmDto): Completable {
        // The result is a Completable, so the Completable overload of updateJwtIfNeed is chosen by
        // overload resolution.
        return updateJwtIfNeed(api.confirmCodeForResetPassword(codeConfirmDto))
    }

    override fun resetPassword(resetPasswordDto: ResetPasswordDto): Single<TokenDto> {
        return updateJwtIfNeed(api.resetPassword(resetPasswordDto))
    }

    override fun changePassword(changePasswordDto: ChangePasswordDto): Completable {
        return updateJwtIfNeed(api.changePassword(changePasswordDto))
    }
    // _______________USERS__________________
    override fun getCurrentUser(): Single<UserDto> {
        return updateJwtIfNeed(api.getCurrentUser())
    }

    /**
     * The raw RequestBody is forwarded as it is. Any encoding of the user fields is up to the
     * caller.
     */
    override fun updateUser(body: RequestBody): Single<UpdateUserDto> {
        return updateJwtIfNeed(api.updateUser(body))
    }

    override fun updateUserAvatar(
        @Part("avatar") avatar: MultipartBody.Part,
        @Part("name") name: RequestBody
    ): Single<UpdateUserDto> {
        // The avatar and name parts are passed in the same order they were received.
        return updateJwtIfNeed(this.api.updateUserAvatar(avatar, name))

    }

    override fun getUser(userId: Int): Single<PostUserDto> {
        return updateJwtIfNeed(api.getUser(userId))
    }

    override fun subscribeToUser(dto: PostUserSubscribeDto): Completable {
        return updateJwtIfNeed(api.subscribeToUser(dto))
    }

    override fun unSubscribeFromUser(userId: Int): Completable {
        return updateJwtIfNeed(api.unSubscribeFromUser(userId))
    }

    override fun addToBlockList(dto: PostUserBlockedDto): Completable {
        return updateJwtIfNeed(api.addToBlockList(dto))
    }

    override fun deleteFromBlockList(userId: Int): Completable {
        return updateJwtIfNeed(api.deleteFromBlockList(userId))
    }

    /**
     * Forwarded directly and never wrapped. updateJwtIfNeed calls api.updateJwt rather than this
     * method, so a failed exchange cannot start a second exchange.
     */
    override fun updateJwt(tokenDto: TokenDto): Single<TokenDto> {
        return api.updateJwt(tokenDto)
    }


    // _______________POSTS__________________

    override fun getPosts(
        userId: Int?,
        language: String,
        inFavorites: Boolean?,
        onlyFollowers: Boolean?,
        isHiddend: Boolean?,
        limit: Int,
        offset: Int,
        currentWeek: Boolean?,
        samePeriod: Boolean?,
        trimester: Int?,
        children: Boolean?,
        popular: Boolean?
    ): Single<PostListDto> {
        // Several neighbouring arguments share the type Boolean?. Reordering them here would still
        // compile but would send each filter under the wrong parameter. Nullable filters stay null
        // when the caller leaves them unset.
        return updateJwtIfNeed(
            api.getPosts(
                userId,
                language,
                inFavorites,
                onlyFollowers,
                isHiddend,
                limit,
                offset,
                currentWeek,
                samePeriod,
                trimester,
                children,
                popular
            )
        )
    }


    /**
     * Second getPosts overload, picked when the first argument is a String query rather than
     * userId. It has no language, favorites, followers or hidden filters.
     */
    override fun getPosts(
        query: String,
        limit: Int,
        offset: Int,
        currentWeek: Boolean?,
        samePeriod: Boolean?,
        trimester: Int?,
        children: Boolean?,
        popular: Boolean?
    ): Single<PostListDto> {
        // The query, paging and filter arguments are all forwarded to api.
        return updateJwtIfNeed(
            api.getPosts(
                query,
                limit,
                offset,
                currentWeek,
                samePeriod,
                trimester,
                children,
                popular
            )
        )
    }


    override fun getFeedPost(postId: Int): Single<PostItemDto> {
        return updateJwtIfNeed(api.getFeedPost(postId))
    }

    override fun getPost(postId: Int): Single<PostItemDto> {
        return updateJwtIfNeed(api.getPost(postId))
    }

    override fun createPost(body: PostItemDto): Single<PostCreateItemDto> {
        return updateJwtIfNeed(api.createPost(body))
    }

    override fun editPost(
        postId: Int,
        body: PostItemDto
    ): Single<PostCreateItemDto> {
        return updateJwtIfNeed(api.editPost(postId, body))
    }

    override fun deletePost(postId: Int): Completable {
        return updateJwtIfNeed(api.deletePost(postId))
    }

    /**
     * postId and createTimestamp arrive as RequestBody parts rather than numbers, so the caller
     * must encode them before calling. The file part is sent alongside them in one multipart
     * request.
     */
    override fun createPostImage(
        file: MultipartBody.Part,
        postId: RequestBody,
        createTimestamp: RequestBody
    ): Single<PostItemImageDto> {
        return updateJwtIfNeed(api.createPostImage(file, postId, createTimestamp))
    }

    override fun deletePostImage(imageId: Int): Completable {
        return updateJwtIfNeed(api.deletePostImage(imageId))
    }

    override fun getComments(
        postId: Int,
        onlyMainComments: Boolean?,
        commentId: Int?,
        sortOrder: String?,
        limit: Int,
        offset: Int
    ): Single<PostCommentsDto> {
        // The nullable onlyMainComments, commentId and sortOrder are forwarded as given, including
        // null. limit and offset are passed through unchanged.
        return updateJwtIfNeed(
            api.getComments(
                postId,
                onlyMainComments,
                commentId,
                sortOrder,
                limit,
                offset
            )
        )
    }

    override fun createComment(id: Int, comment: PostCommentCreateDto): Single<PostCommentDto> {
        return updateJwtIfNeed(api.createComment(id, comment))
    }

    override fun createCommentImage(
        file: MultipartBody.Part,
        comment: RequestBody
    ): Completable {
        // Returns only completion, so the caller gets no image data back from this upload.
        return updateJwtIfNeed(api.createCommentImage(file, comment))
    }

    override fun deleteCommentImage(
        commentId: Int
    ): Completable {
        return updateJwtIfNeed(api.deleteCommentImage(commentId))
    }

    override fun getComment(postId: Int, commentId: Int): Single<PostCommentsDto> {
        return updateJwtIfNeed(api.getComment(postId, commentId))
    }

    override fun deleteComment(commentId: Int): Completable {
        return updateJwtIfNeed(api.deleteComment(commentId))
    }

    override fun updateComment(
        commentId: Int,
        dto: PostCommentUpdateDto
    ): Completable {
        return updateJwtIfNeed(api.updateComment(commentId, dto))
    }

    override fun likeComment(dto: PostCommentLikeDto): Completable {
        return updateJwtIfNeed(api.likeComment(dto))
    }

    override fun unLikeComment(commentId: Int): Completable {
        return updateJwtIfNeed(api.unLikeComment(commentId))
    }

    override fun addPostToFavorites(body: PostFavoritesDto): Single<PostFavoritesDto> {
        return updateJwtIfNeed(api.addPostToFavorites(body))
    }

    override fun removePostFromFavorites(id: Int): Completable {
        return updateJwtIfNeed(api.removePostFromFavorites(id))
    }

    override fun likePost(body: PostFavoritesDto): Completable {
        return updateJwtIfNeed(api.likePost(body))
    }

    override fun unlikePost(id: Int): Completable {
        return updateJwtIfNeed(api.unlikePost(id))
    }

    override fun hidePost(postId: Int): Completable {
        return updateJwtIfNeed(api.hidePost(postId))
    }

    override fun unHidePost(postId: Int): Completable {
        return updateJwtIfNeed(api.unHidePost(postId))
    }

    /**
     * Unlike getComments, sortOrder here is non-null and must always be supplied.
     */
    override fun getPostNotifications(
        limit: Int,
        offset: Int,
        sortOrder: String
    ): Single<PostNotificationsDto> {
        return updateJwtIfNeed(api.getPostNotifications(limit, offset, sortOrder))
    }

    override fun readAllNotifications(): Completable {
        return updateJwtIfNeed(api.readAllNotifications())
    }

    /**
     * id is a String here, while deleteNotification takes an Int.
     */
    override fun readNotification(id: String): Completable {
        return updateJwtIfNeed(api.readNotification(id))
    }

    override fun deleteNotification(id: Int): Completable {
        return updateJwtIfNeed(api.deleteNotification(id))
    }

    override fun createComplain(body: PostComplainDto): Completable {
        return updateJwtIfNeed(api.createComplain(body))
    }

    override fun getSubscribersList(
        userId: Int?,
        search: String?,
        limit: Int,
        offset: Int
    ): Single<PostFollowerListDto> {
        return updateJwtIfNeed(api.getSubscribersList(userId, search, limit, offset))
    }

    override fun getSubscriptionsList(
        followerId: Int?,
        search: String?,
        limit: Int,
        offset: Int
    ): Single<PostFollowerListDto> {
        return updateJwtIfNeed(api.getSubscriptionsList(followerId, search, limit, offset))
    }

    override fun getBlackList(
        search: String?,
        limit: Int,
        offset: Int
    ): Single<PostBlackListDto> {
        return updateJwtIfNeed(api.getBlackList(search, limit, offset))
    }

    override fun inviteReadFollowers(body: PostInviteFollowersDto): Completable {
        return updateJwtIfNeed(api.inviteReadFollowers(body))
    }

    override fun notifyAboutComment(body: PostNotifyAboutCommentDto): Completable {
        return updateJwtIfNeed(api.notifyAboutComment(body))
    }

    override fun deleteNotifyAboutComment(postId: Int): Completable {
        return updateJwtIfNeed(api.deleteNotifyAboutComment(postId))
    }

    override fun getRestrictions(
        read: String,
        limit: Int,
        offset: Int
    ): Single<PostRulesCenterEventListDto> {
        // read is a non-null String, and it is forwarded unchanged next to the paging values.
        return updateJwtIfNeed(api.getRestrictions(read, limit, offset))
    }

    override fun makeRestrictionRead(id: Int, body: PostRestrictionUpdateDto): Completable {
        return updateJwtIfNeed(api.makeRestrictionRead(id, body))
    }

    /**
     * Settings and the two sticker calls below are forwarded without updateJwtIfNeed. An
     * UnauthorizedException from them is not turned into a refresh.
     */
    override fun getSettings(): Single<AppSettingsDto> {
        return api.getSettings()
    }

    override fun getStickersCategories(lang: String): Single<StickersCategoriesDto> {
        return api.getStickersCategories(lang)
    }

    override fun getStickers(id: Int): Single<List<Image>> {
        return api.getStickers(id)
    }

    override fun sendFeedback(body: FeedbackDto): Completable {
        return updateJwtIfNeed(api.sendFeedback(body))
    }

    override fun sendAppeal(body: PostAppealDto): Completable {
        return updateJwtIfNeed(api.sendAppeal(body))
    }

    override fun getDailyArticle(day: Int, language: String): Single<DailyArticleDto> {
        // onErrorResumeNext switches to the fallback on any error, not only UnauthorizedException,
        // and neither request goes through updateJwtIfNeed. The fallback Single is created as soon
        // as getDailyArticle runs, because its argument is evaluated eagerly. It is subscribed
        // only after the primary request fails, and its own error is the one the caller sees.
        return api.getDailyArticle(day = day, language = language)
            .onErrorResumeNext(getDailyArticleFallback(day = day, language = language))
    }

    /**
     * getDailyArticle calls this with only day and language, so url takes the default declared for
     * it in Api. An explicit url passed here is forwarded unchanged.
     */
    override fun getDailyArticleFallback(
        url: String,
        day: Int,
        language: String
    ): Single<DailyArticleDto> {
        return api.getDailyArticleFallback(url, day, language)
    }

    // On an unauthorized error, refreshes the token and retries the request
    private fun <T : Any> updateJwtIfNeed(source: Single<T>): Single<T> {
        // Nothing is shared between calls. Two requests failing at the same time each start their
        // own api.updateJwt, each using whatever jwt is stored at that moment.
        return source.onErrorResumeNext { error ->
            if (error is UnauthorizedException) {
                // The stored jwt is sent to updateJwt. doOnSuccess saves the returned token before
                // flatMap runs, so whatever ApiProxyUpdateJwtIfNeedClosure1x3 does with source
                // already sees the new value in repositoryPreferences. If the exchange fails,
                // doOnError calls clearProfileData and flatMap is skipped. The same error then
                // reaches the caller, because doOnError does not consume it.
                api
                    .updateJwt(TokenDto(repositoryPreferences.jwt))
                    .doOnSuccess { tokenRes -> repositoryPreferences.jwt = tokenRes.token }
                    .doOnError { clearProfileData() }
                    .flatMap(ApiProxyUpdateJwtIfNeedClosure1x3(source))
            } else {
                // Any error other than UnauthorizedException is re-emitted unchanged, with no
                // refresh and no change to stored data.
                Single.error(error)
            }
        }
    }

    /**
     * Makes the same decision as the Single overload, but the success, failure and continuation
     * steps are the objects ApiProxyUpdateJwtIfNeedClosure2x1, ApiProxyUpdateJwtIfNeedClosure2x2
     * and ApiProxyUpdateJwtIfNeedClosure2x3. The first two receive this proxy, and the third
     * receives source.
     */
    private fun updateJwtIfNeed(source: Completable): Completable {
        return source.onErrorResumeNext { error ->
            if (error is UnauthorizedException) {
                // The doOnSuccess and doOnError steps run before flatMapCompletable hands the
                // token result on. That turns it into the Completable built from source, so the
                // caller still gets a Completable.
                api
                    .updateJwt(TokenDto(repositoryPreferences.jwt))
                    .doOnSuccess(ApiProxyUpdateJwtIfNeedClosure2x1(this))
                    .doOnError(ApiProxyUpdateJwtIfNeedClosure2x2(this))
                    .flatMapCompletable(ApiProxyUpdateJwtIfNeedClosure2x3(source))
            } else {
                // Non-authorization errors leave the Completable path unchanged, as in the Single
                // overload.
                Completable.error(error)
            }
        }
    }

    /**
     * Resets the stored login, setting jwt to an empty string and userProfile to null. It is
     * internal rather than private, so code in the same module, including objects handed this
     * proxy, can call it.
     */
    internal fun clearProfileData() {
        repositoryPreferences.jwt = ""
        repositoryPreferences.userProfile = null
    }
}
