/*
 * Implements the posts repository by forwarding each call to Api and mapping network DTOs into
 * models with a context localized to the language from RepositoryLang. The feed queries read the
 * stored user profile when they are called and pass a predicate to the DTO mapping that decides
 * which posts count as feed posts. Creating and editing send the text first, check on subscription
 * that the stored account is not blocked, and then upload each image as its own multipart request.
 * Follower invites are recorded in InviteProfilesCache before the request and removed again if it
 * fails, and one known server message is turned into an app exception.
 */
package com.ralvidor.babyinside.data.repository.posts

import android.content.Context
import com.google.gson.internal.bind.util.ISO8601Utils
import com.ralvidor.babyinside.data.exception.InviteAlreadySendException
import com.ralvidor.babyinside.data.exception.InviteCantSendForEmptyFollowers
import com.ralvidor.babyinside.data.exception.PostUserErrorReason
import com.ralvidor.babyinside.data.exception.PostUserException
import com.ralvidor.babyinside.data.model.posts.PostItem
import com.ralvidor.babyinside.data.model.posts.PostList
import com.ralvidor.babyinside.data.model.user.User
import com.ralvidor.babyinside.data.network.Api
import com.ralvidor.babyinside.data.network.dto.posts.PostComplainDto
import com.ralvidor.babyinside.data.network.dto.posts.PostFavoritesDto
import com.ralvidor.babyinside.data.network.dto.posts.PostInviteFollowersDto
import com.ralvidor.babyinside.data.network.dto.posts.PostItemDto
import com.ralvidor.babyinside.data.network.dto.posts.PostItemImageDto
import com.ralvidor.babyinside.data.network.dto.posts.PostListItemDto
import com.ralvidor.babyinside.data.network.dto.posts.PostNotifyAboutCommentDto
import com.ralvidor.babyinside.data.network.errors.BadRequestException
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.platform.InviteProfilesCache
import com.ralvidor.babyinside.platform.files.FileHelper
import com.ralvidor.babyinside.platform.locale.LocaleUtil
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import java.util.Date
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal class RepositoryPostsImpl(
    private val context: Context,
    private val api: Api,
    private val repositoryLang: RepositoryLang,
    private val repositoryPreferences: RepositoryPreferences,
    private val fileHelper: FileHelper,
    private val inviteProfilesCache: InviteProfilesCache
): RepositoryPosts {

    companion object {
        private const val NON_FIELD_ERROR = "non_field_errors"
        private const val NO_FOLLOWERS_TO_SHARE_POST = "no followers to share the post"
    }

    /**
     * A getter, not a stored value, so the locale is looked up again on each access; inside map it
     * is read when the response arrives.
     */
    private val localizedContext: Context get() = LocaleUtil.getLocalizedContext(context, repositoryLang.getLocale())

    override fun getPosts(
        userId: Int?,
        inFavorites: Boolean?,
        onlyFollowers: Boolean?,
        onlyHidden: Boolean?,
        limit: Int,
        offset: Int,
        currentWeek: Boolean?,
        samePeriod: Boolean?,
        trimester: Int?,
        children: Boolean?,
        popular: Boolean?
    ): Single<PostList> {
        // Read once per call, so the feed predicate uses the profile as it was when the request
        // was built, not when the response arrives.
        val user = repositoryPreferences.userProfile
        return api.getPosts(
            userId = userId,
            lang = repositoryLang.getLang(),
            inFavorites = inFavorites,
            onlyFollowers = onlyFollowers,
            onlyHidden = onlyHidden,
            limit = limit,
            offset = offset,
            currentWeek = currentWeek,
            samePeriod = samePeriod,
            trimester = trimester,
            children = children,
            popular = popular
        ).map { dto -> dto.toModel(localizedContext) { post -> post.isFeedPost(user) } }
    }

    override fun getPosts(
        query: String,
        limit: Int,
        offset: Int,
        currentWeek: Boolean?,
        samePeriod: Boolean?,
        trimester: Int?,
        children: Boolean?,
        popular: Boolean?
    ): Single<PostList> {
        // The search variant sends no language, user, favorites, followers or hidden filters, only
        // the query plus paging and period filters.
        val user = repositoryPreferences.userProfile
        return api.getPosts(
            querySearch = query,
            limit = limit,
            offset = offset,
            currentWeek = currentWeek,
            samePeriod = samePeriod,
            trimester = trimester,
            children = children,
            popular = popular
        ).map { dto -> dto.toModel(localizedContext) { post -> post.isFeedPost(user) } }
    }

    override fun getPost(id: Int): Single<PostItem> {
        return api.getFeedPost(id)
            .map { dto -> dto.toModel(localizedContext, false) }
    }

    override fun createPost(
        content: String,
        isShockedContent: Boolean,
        files: List<String>
    ): Single<Int> {
        // Id and notification flag are left null; only language, text and the shocked flag are
        // sent.
        val dto = PostItemDto(null, repositoryLang.getLang(), content, isShockedContent, null)
        // Emits the new post's id only after every image upload has finished; an empty file list
        // yields an empty upload list and the id right away, and any failed upload fails the whole
        // Single.
        return api.createPost(dto)
            .doOnSubscribe { checkAccountIsBlocked() }
            .flatMap { post -> createPostImages(post.id, files).map { post.id } }
    }

    override fun editPost(
        oldPost: PostItem,
        newContent: String,
        newIsShockedContent: Boolean,
        newFiles: List<String>
    ): Single<Int> {
        val dto = PostItemDto(null, repositoryLang.getLang(), newContent, newIsShockedContent, null)
        // The flatMap function gets the old post, this repository and the new file paths, and must
        // produce the Int id the Single emits.
        return api.editPost(oldPost.id, dto)
            .doOnSubscribe { checkAccountIsBlocked() }
            .flatMap(RepositoryPostsImplEditPostClosure2(oldPost, this, newFiles))
    }

    override fun deletePost(id: Int): Completable {
        return api.deletePost(id)
    }

    override fun disableNotifications(postId: Int, content: String, disableNotifications: Boolean): Completable {
        // Reuses the edit request with the shocked flag null and the last argument carrying
        // disableNotifications; ignoreElement drops the edited post from the response.
        val dto = PostItemDto(null, repositoryLang.getLang(), content, null, disableNotifications)
        return api.editPost(postId, dto)
            .ignoreElement()
    }

    /**
     * One upload request per path; flatMapSingle runs them concurrently, so the resulting list
     * follows completion order, not the order of files.
     */
    internal fun createPostImages(id: Int, files: List<String>): Single<List<PostItemImageDto>> {
        return Observable.fromIterable(files)
            .flatMapSingle { path ->
                val file = File(path)
                // The image subtype is whatever getFileExtension returns for the file name.
                val mediaType = "image/${fileHelper.getFileExtension(file.name)}".toMediaType()

                val requestFile = file.asRequestBody(mediaType)
                val body = MultipartBody.Part.createFormData("img", file.name, requestFile)

                val textType = "text/plain".toMediaType()
                val postId = id.toString().toRequestBody(textType)
                // The display order field is the current time as an ISO 8601 UTC string with
                // milliseconds, taken separately for each upload as it is built.
                val displayOrder = ISO8601Utils.format(Date(), true).toString().toRequestBody(textType)
                return@flatMapSingle api.createPostImage(body, postId, displayOrder)
            }
            .toList()
    }


    /**
     * concat runs the deletes one after another in list order and stops at the first error; an
     * empty list completes at once.
     */
    internal fun deletePostImages(imageIds: List<Int>): Completable {
        val completables = imageIds.map { api.deletePostImage(it) }
        return Completable.concat(completables)
    }

    override fun addPostToFavorites(postId: Int): Completable {
        return api.addPostToFavorites(PostFavoritesDto(postId)).ignoreElement()
    }

    override fun removePostFromFavorites(postId: Int): Completable {
        return api.removePostFromFavorites(postId)
    }

    override fun likePost(postId: Int): Completable {
        return api.likePost(PostFavoritesDto(postId))
    }

    override fun unlikePost(postId: Int): Completable {
        return api.unlikePost(postId)
    }

    override fun hidePost(postId: Int): Completable {
        // Errors matched by the closure complete the call instead of failing it; all others reach
        // the caller.
        return api.hidePost(postId).onErrorComplete(RepositoryPostsImplHidePostClosure)
    }

    override fun unHidePost(postId: Int): Completable {
        return api.unHidePost(postId).onErrorComplete(RepositoryPostsImplUnHidePostClosure)
    }

    override fun createComplain(postId: Int, commentId: Int?, content: String): Completable {
        return api.createComplain(PostComplainDto(postId, commentId,  content))
    }

    override fun notifyAboutComment(postId: Int): Completable {
        return api.notifyAboutComment(PostNotifyAboutCommentDto(postId))
    }

    override fun deleteCommentNotifications(postId: Int): Completable {
        return api.deleteNotifyAboutComment(postId)
    }

    override fun inviteReadFollowers(userId: Int, postId: Int): Completable {
        // When put returns false no request is sent and the call fails with
        // InviteAlreadySendException.
        return if (inviteProfilesCache.put(userId, postId)) {
            api.inviteReadFollowers(PostInviteFollowersDto(postId))
                .onErrorResumeNext {
                    val error = extractError(it, NON_FIELD_ERROR)
                    Completable.error(error ?: it)
                }
                .doOnError { inviteProfilesCache.remove(userId, postId) }
        } else {
            Completable.error(InviteAlreadySendException)
        }
    }

    /*
    * Utils
    * */

    // Without a current user every post belongs to the feed; otherwise only posts of other known users do
    private fun PostListItemDto.isFeedPost(user: User?): Boolean {
        // Example: with the current user id 5, a post by user 5 is excluded, a post by 7 is kept,
        // and a post with no author id is excluded.
        if (user?.id == null) return true
        if (this.getUser()?.id == null) return false
        return this.getUser()?.id != user.id
    }

    private fun checkAccountIsBlocked() {
        // Reads the profile at subscription; the thrown exception becomes the error of the create
        // or edit chain.
        val user = repositoryPreferences.userProfile
        if (user != null && user.isBlocked) {
            throw PostUserException(PostUserErrorReason.AccountBlocked)
        }
    }

    private fun extractError(throwable: Throwable, field: String): Throwable? {
        // Only a bad request response that carries the given field is inspected; any other error
        // gives null.
        return if (throwable is BadRequestException && throwable.fields.containsKey(field)) {
            // The field value is cast to a list of strings, and only its first message is
            // compared.
            val fieldError = throwable.fields[field] as List<String>?
            when (fieldError?.firstOrNull()) {
                // This exact text means the user has no followers to invite; other messages give
                // null so the caller keeps the original error.
                NO_FOLLOWERS_TO_SHARE_POST -> InviteCantSendForEmptyFollowers
                else -> null
            }
        } else null
    }

}
