/*
 * Retrofit description of the app's REST backend, grouped into auth, users, posts and comments,
 * notifications, followers and black list, moderation, stickers, settings, feedback and daily
 * articles. Calls with an answer to parse return an RxJava Single; calls that only succeed or fail
 * return a Completable. Paths begin with a slash, so Retrofit resolves them against the host of
 * the base URL and drops any path that URL has. A null query parameter is left out of the request,
 * which is how optional filters are switched off.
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

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * A non-2xx answer or a network failure reaches the subscriber as an error signal, not as a value.
 */
interface Api {
    // _______________AUTH__________________

    /**
     * Google sign-in; it registers the user on the first call and returns the first token pair.
     */
    @POST("/api/users/auth/")
    fun makeGoogleAuth(@Body googleAuthUserDto: GoogleAuthUserDto): Single<TokenDto>

    /**
     * Email login and signup take the same body type and both answer with a token pair, as Google
     * sign-in does.
     */
    @POST("/api/users/auth/email/login/")
    fun makeLogin(@Body emailAuthUserDto: EmailAuthUserDto): Single<TokenDto>

    @POST("/api/users/auth/email/signup/")
    fun makeSignup(@Body emailAuthUserDto: EmailAuthUserDto): Single<TokenDto>

    /**
     * The server ends the session. Nothing comes back, so only success or failure reaches the
     * caller.
     */
    @POST("/api/users/logout/")
    fun logout(): Completable

    /**
     * Deletes the signed-in account through the same current-user resource that getCurrentUser
     * reads and updateUser patches.
     */
    @DELETE("/api/users/current/")
    fun deleteProfile(): Completable

    /**
     * Answers with a plain JSON array, not a counted page like the feed and follower calls.
     */
    @GET("/api/agreements/")
    fun getAgreements(): Single<List<AgreementDto>>

    /**
     * Sends a code to the e-mail; the returned token goes with the code and the new password.
     */
    @POST("/api/users/password/reset/")
    fun sendEmailForResetPassword(@Body emailDto: EmailDto): Single<TokenDto>

    /**
     * Reports only success or failure, so a rejected code reaches the caller as an error.
     */
    @POST("/api/users/password/reset/confirm/")
    fun confirmCodeForResetPassword(@Body codeConfirmDto: CodeConfirmDto): Completable

    /**
     * Completing the reset answers with a fresh token pair, as sign-in does.
     */
    @POST("/api/users/password/reset/complete/")
    fun resetPassword(@Body resetPasswordDto: ResetPasswordDto): Single<TokenDto>

    /**
     * Unlike resetPassword, this returns no tokens.
     */
    @POST("/api/users/password/change/")
    fun changePassword(@Body changePasswordDto: ChangePasswordDto): Completable

    // _______________USERS__________________

    @GET("/api/users/current")
    fun getCurrentUser(): Single<UserDto>

    /**
     * Takes a raw RequestBody, so the caller builds the JSON itself. The answer holds the fields
     * the server accepted.
     */
    @PATCH("/api/users/current/")
    fun updateUser(@Body body: RequestBody): Single<UpdateUserDto>

    /**
     * Multipart form of the same PATCH, used when a new avatar is uploaded. The name part travels
     * alongside the file.
     */
    @PATCH("/api/users/current/")
    @Multipart
    fun updateUserAvatar(@Part avatar: MultipartBody.Part, @Part("name") name: RequestBody): Single<UpdateUserDto>

    /**
     * Another user's public profile, looked up by id.
     */
    @GET("/api/users/{id}/")
    fun getUser(@Path("id") userId: Int): Single<PostUserDto>

    /**
     * A follow is created with a body and removed by the user id in the path.
     */
    @POST("/api/followers/")
    fun subscribeToUser(@Body dto: PostUserSubscribeDto): Completable

    @DELETE("/api/followers/{id}/")
    fun unSubscribeFromUser(@Path("id") userId: Int): Completable

    /**
     * A black-list entry is also created with a body and removed by user id.
     */
    @POST("/api/blacklist/")
    fun addToBlockList(@Body dto: PostUserBlockedDto): Completable

    @DELETE("/api/blacklist/{id}/")
    fun deleteFromBlockList(@Path("id") userId: Int): Completable

    /**
     * TokenDto is both the request and the answer: the current pair goes in and a renewed pair
     * comes back.
     */
    @POST("/api/users/jwt_refresh/")
    fun updateJwt(@Body tokenDto: TokenDto): Single<TokenDto>

    // _______________POSTS__________________

    @GET("/api/posts/feed")
    fun getPosts(
        @Query("user") userId: Int?,
        @Query("language") lang: String,
        @Query("in_favorites") inFavorites: Boolean?,
        @Query("only_followers") onlyFollowers: Boolean?,
        @Query("hidden") onlyHidden: Boolean?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("current_week") currentWeek: Boolean?,
        @Query("same_period") samePeriod: Boolean?,
        @Query("trimester") trimester: Int?,
        @Query("children") children: Boolean?,
        @Query("popular") popular: Boolean?
    ): Single<PostListDto>

    /**
     * Search overload of the feed call. Its Kotlin defaults leave the filters null, so they are
     * left out unless the caller sets them.
     */
    @GET("/api/posts/feed")
    fun getPosts(
        @Query("search") querySearch: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("current_week") currentWeek: Boolean? = null,
        @Query("same_period") samePeriod: Boolean? = null,
        @Query("trimester") trimester: Int? = null,
        @Query("children") children: Boolean? = null,
        @Query("popular") popular: Boolean? = null
    ): Single<PostListDto>

    /**
     * Reads one post through the feed path; getPost below reads it through the plain posts path.
     */
    @GET("/api/posts/feed/{id}/")
    fun getFeedPost(@Path("id") postId: Int): Single<PostItemDto>

    @GET("/api/posts/{id}/")
    fun getPost(@Path("id") postId: Int): Single<PostItemDto>

    /**
     * Creation and editing send the same PostItemDto and answer with PostCreateItemDto. The edit
     * replaces the post with PUT.
     */
    @POST("/api/posts/")
    fun createPost(@Body body: PostItemDto): Single<PostCreateItemDto>

    @PUT("/api/posts/{id}/")
    fun editPost(@Path("id") postId: Int, @Body body: PostItemDto): Single<PostCreateItemDto>

    @DELETE("/api/posts/{id}/")
    fun deletePost(@Path("id") postId: Int): Completable

    /**
     * Uploads one image per call. The image is linked to an existing post by its id, sent as a
     * text part together with the creation timestamp.
     */
    @POST("/api/posts/images/")
    @Multipart
    fun createPostImage(
        @Part file: MultipartBody.Part,
        @Part("post") postId: RequestBody,
        @Part("created_timestamp") createTimestamp: RequestBody
    ): Single<PostItemImageDto>

    /**
     * Removes a single image by its own id, leaving the post in place.
     */
    @DELETE("/api/posts/images/{id}/")
    fun deletePostImage(@Path("id") imageId: Int): Completable

    /**
     * A null parent flag, reply target or ordering drops that filter; pagination is by limit and
     * offset.
     */
    @GET("/api/comments")
    fun getComments(
        @Query("post") postId: Int,
        @Query("is_parent") isTopLevel: Boolean?,
        @Query("comment") replyTo: Int?,
        @Query("ordering") ordering: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Single<PostCommentsDto>

    /**
     * The post id goes in the query string and the comment in the body. The answer is the created
     * comment.
     */
    @POST("/api/comments/")
    fun createComment(@Query("post") id: Int, @Body comment: PostCommentCreateDto): Single<PostCommentDto>

    /**
     * Attaches one image to a comment, whose id travels as a text part. Nothing is returned.
     */
    @POST("/api/comments/images/")
    @Multipart
    fun createCommentImage(@Part file: MultipartBody.Part, @Part("comment") comment: RequestBody): Completable

    @DELETE("/api/comments/images/{id}/")
    fun deleteCommentImage(@Path("id") commentId: Int): Completable

    /**
     * Answers with a one-item page, the comment with its replies.
     */
    @GET("/api/comments")
    fun getComment(@Query("post") postId: Int, @Query("id") commentId: Int): Single<PostCommentsDto>

    /**
     * Deletion and update both address the comment by its id in the path.
     */
    @DELETE("/api/comments/{id}/")
    fun deleteComment(@Path("id") commentId: Int): Completable

    @PUT("/api/comments/{id}/")
    fun updateComment(@Path("id") commentId: Int, @Body dto: PostCommentUpdateDto): Completable

    /**
     * A comment like is created with a body and removed by the id in the path.
     */
    @POST("/api/comments/likes/")
    fun likeComment(@Body dto: PostCommentLikeDto): Completable

    @DELETE("/api/comments/likes/{id}/")
    fun unLikeComment(@Path("id") commentId: Int): Completable

    /**
     * The only call here that sets the Content-Type header itself. The server echoes the favourite
     * back.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/favorites/")
    fun addPostToFavorites(@Body body: PostFavoritesDto): Single<PostFavoritesDto>

    /**
     * Removal takes only the id in the path, with no body.
     */
    @DELETE("/api/favorites/{id}/")
    fun removePostFromFavorites(@Path("id") id: Int): Completable

    /**
     * Post likes reuse PostFavoritesDto as their body.
     */
    @POST("/api/posts/likes/")
    fun likePost(@Body body: PostFavoritesDto): Completable

    @DELETE("/api/posts/likes/{id}/")
    fun unlikePost(@Path("id") id: Int): Completable

    /**
     * Hiding is a POST on the post's hide resource, and unhiding is a DELETE on the same path.
     */
    @POST("/api/posts/{id}/hide/")
    fun hidePost(@Path("id") postId: Int): Completable

    @DELETE("/api/posts/{id}/hide/")
    fun unHidePost(@Path("id") postId: Int): Completable

    /**
     * Unlike the comment, follower and restriction lists, this call requires the ordering
     * parameter.
     */
    @GET("/api/notification/list")
    fun getPostNotifications(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("ordering") sortOrder: String
    ): Single<PostNotificationsDto>

    /**
     * Marks every notification read in one request, with no body.
     */
    @POST("/api/notification/read/all/")
    fun readAllNotifications(): Completable

    /**
     * Takes the id as a String, while deleteNotification takes an Int.
     */
    @PUT("/api/notification/read/{id}/")
    fun readNotification(@Path("id") id: String): Completable

    @DELETE("/api/notification/{id}/")
    fun deleteNotification(@Path("id") id: Int): Completable

    /**
     * A single complaint endpoint serves both posts and comments; the body tells them apart.
     */
    @POST("/api/complain/create/")
    fun createComplain(@Body body: PostComplainDto): Completable

    /**
     * The followers of a user: a null user means the signed-in one.
     */
    @GET("/api/followers")
    fun getSubscribersList(
        @Query("user") userId: Int?,
        @Query("search") search: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Single<PostFollowerListDto>

    /**
     * The users whom a follower follows: a null follower means the signed-in one.
     */
    @GET("/api/followers")
    fun getSubscriptionsList(
        @Query("follower") followerId: Int?,
        @Query("search") search: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Single<PostFollowerListDto>

    /**
     * Search is optional; a null value drops it and lists the whole black list.
     */
    @GET("/api/blacklist")
    fun getBlackList(
        @Query("search") search: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Single<PostBlackListDto>

    /**
     * Sends a post to followers as an invitation to read it; only success or failure comes back.
     */
    @POST("/api/posts/invite_followers/")
    fun inviteReadFollowers(@Body body: PostInviteFollowersDto): Completable

    /**
     * Turns on comment notifications for a post; deleteNotifyAboutComment turns them off by post
     * id.
     */
    @POST("/api/posts/comment_notifications/")
    fun notifyAboutComment(@Body body: PostNotifyAboutCommentDto): Completable

    @DELETE("/api/posts/comment_notifications/{id}/")
    fun deleteNotifyAboutComment(@Path("id") postId: Int): Completable

    /**
     * The "read" filter is sent as the text "true" or "false".
     */
    @GET("/api/restrictions")
    fun getRestrictions(
        @Query("read") isArchived: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Single<PostRulesCenterEventListDto>

    /**
     * Partial update of one restriction event, addressed by its id.
     */
    @PATCH("/api/restrictions/{id}/")
    fun makeRestrictionRead(@Path("id") id: Int, @Body data: PostRestrictionUpdateDto): Completable

    /**
     * The app settings come as one object with no parameters.
     */
    @GET("/api/settings/")
    fun getSettings(): Single<AppSettingsDto>

    /**
     * Categories are listed per language. The stickers of one category come as a plain list,
     * looked up by the category id.
     */
    @GET("/api/stickers/categories")
    fun getStickersCategories(@Query("language") lang: String): Single<StickersCategoriesDto>

    @GET("/api/stickers/categories/{id}/")
    fun getStickers(@Path("id") id: Int): Single<List<Image>>

    /**
     * Feedback and appeals are fire-and-forget posts that report only success or failure.
     */
    @POST("/api/feedback/")
    fun sendFeedback(@Body body: FeedbackDto): Completable

    @POST("/api/restrictions/appeal/")
    fun sendAppeal(@Body body: PostAppealDto): Completable

    /**
     * Versioned daily-article call, with the day and language sent as query parameters.
     */
    @GET("/api/v2/daily-article/")
    fun getDailyArticle(@Query("day") day: Int, @Query("language") language: String): Single<DailyArticleDto>

    /**
     * The older daily-article endpoint, on the same host unless the caller names another url.
     */
    @GET
    fun getDailyArticleFallback(
        @Url url: String = DAILY_ARTICLE_FALLBACK_URL,
        @Query("day") day: Int,
        @Query("language") language: String
    ): Single<DailyArticleDto>

    companion object {
        // The leading slash makes Retrofit resolve it against the host root, discarding any path
        // in the base URL.
        const val DAILY_ARTICLE_FALLBACK_URL = "/api/daily-article/"
    }
}
