/*
 * Wraps the comments endpoints of Api for one post: reads map the response to models with a
 * Context localized to the current language, and writes create, edit, like or delete comments and
 * their images. deleteComment, updateComment and createComment check the cached profile when
 * subscribed and fail with AccountBlocked before any request goes out. Creating a comment or reply
 * posts the text, uploads its images, then fetches the comment again. Bad-request errors whose
 * non_field_errors message equals USER_BLOCK_YOU become PostUserException(UserBlockYou).
 */
package com.ralvidor.babyinside.data.repository.posts

import android.content.Context
import android.net.Uri
import com.ralvidor.babyinside.data.exception.PostUserErrorReason
import com.ralvidor.babyinside.data.exception.PostUserException
import com.ralvidor.babyinside.data.model.posts.CommentsSortOrder
import com.ralvidor.babyinside.data.model.posts.PostComment
import com.ralvidor.babyinside.data.model.posts.PostComments
import com.ralvidor.babyinside.data.model.user.User
import com.ralvidor.babyinside.data.network.Api
import com.ralvidor.babyinside.data.network.dto.posts.PostCommentCreateDto
import com.ralvidor.babyinside.data.network.dto.posts.PostCommentLikeDto
import com.ralvidor.babyinside.data.network.dto.posts.PostCommentUpdateDto
import com.ralvidor.babyinside.data.network.errors.BadRequestException
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.platform.files.FileHelper
import com.ralvidor.babyinside.platform.locale.LocaleUtil
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal class RepositoryCommentsImpl(
    private val context: Context,
    private val api: Api,
    private val repositoryPreferences: RepositoryPreferences,
    private val repositoryLang: RepositoryLang,
    private val fileHelper: FileHelper,
) : RepositoryComments {

    companion object {

        /**
         * Key in BadRequestException.fields whose first message extractError compares against
         * USER_BLOCK_YOU.
         */
        private const val NON_FIELD_ERROR = "non_field_errors"

        // server error text meaning the user is not allowed to comment on the post
        private val USER_BLOCK_YOU = "you are not able to leave any comments for this post"
    }

    override fun getComments(
        postId: Int,
        sortOrder: CommentsSortOrder?,
        limit: Int,
        offset: Int
    ): Single<PostComments> {
        // Recent maps to "created_timestamp", First to "-created_timestamp"; null or any other
        // value sends a null ordering.
        val order = when (sortOrder) {
            CommentsSortOrder.Recent -> "created_timestamp"
            CommentsSortOrder.First -> "-created_timestamp"
            else -> null
        }

        // isTopLevel true with replyTo null asks for top-level comments only; replies are fetched
        // through getReplyComments.
        return api.getComments(
            postId = postId,
            isTopLevel = true,
            replyTo = null,
            ordering = order,
            limit = limit,
            offset = offset,
        )
            .map { it.toModel(getContext(), postId) }
    }

    override fun getCommentsCount(postId: Int): Single<Int> {
        // Only the mapped count is used, so limit 1 keeps the returned page to at most one
        // comment.
        return api.getComments(postId = postId, isTopLevel = null, replyTo = null, ordering = "created_timestamp", limit = 1, offset = 0)
            .map { it.toModel(getContext(), postId).count }
    }

    override fun getComment(postId: Int, commentId: Int): Single<PostComment> {
        // first() throws if the response maps to no comments, and that exception fails the Single.
        return api.getComment(postId, commentId).map { it.toModel(getContext(), postId).comments.first() }
    }

    override fun deleteComment(commentId: Int): Completable {
        // An exception thrown in doOnSubscribe is delivered as onError, so a blocked account fails
        // before the delete request is made.
        return api.deleteComment(commentId)
            .doOnSubscribe { checkAccountIsBlocked() }
    }

    override fun updateComment(
        commentId: Int,
        content: String,
        newImages: List<String>?,
        deletedImages: List<Int>?,
        isShocked: Boolean?
    ): Completable {
        // A null or empty list becomes an already-completed Completable, so no image request is
        // sent.
        val createComplete = if (newImages.isNullOrEmpty()) Completable.complete() else createCommentImages(commentId, newImages)

        val deleteComplete = if (deletedImages.isNullOrEmpty()) Completable.complete() else deleteCommentImages(deletedImages)

        // merge subscribes to all three sources together, so uploads, deletions and the text
        // update have no fixed order; the first error fails the whole Completable.
        val fullComplete = Completable.merge(
            listOf(
                createComplete,
                deleteComplete,
                api.updateComment(commentId, PostCommentUpdateDto(content, isShocked)),
            )
        )

        // The check runs before merge subscribes to its sources, so a blocked account sends none
        // of the three requests.
        return fullComplete.doOnSubscribe { checkAccountIsBlocked() }
    }

    override fun updateCommentLikeStatus(
        postId: Int,
        commentId: Int,
        isLiked: Boolean
    ): Completable {
        // Liking sends both ids in a DTO, while unliking needs only the comment id; neither path
        // checks the blocked flag.
        return if (isLiked) {
            api.likeComment(PostCommentLikeDto(postId, commentId))
        } else {
            api.unLikeComment(commentId)
        }
    }

    override fun createComment(
        postId: Int,
        content: String,
        images: List<String>?,
        isShocked: Boolean
    ): Single<PostComment> {
        // Null comment and mainComment mark this as a top-level comment rather than a reply.
        return api.createComment(
            postId,
            PostCommentCreateDto(
                comment = null,
                mainComment = null,
                content = content,
                user = null,
                isShockedContent = isShocked,
            )
        )
            .doOnSubscribe { checkAccountIsBlocked() }
            .flatMap { comment ->
                createCommentImages(comment.id, images.orEmpty())
                    .toSingleDefault(0)
                    .flatMap {
                        // Fetching again after the uploads lets the returned comment include its
                        // images; toSingleDefault(0) only turns the Completable into a Single so
                        // it can be chained.
                        getComment(postId, comment.id)
                    }
            }
            .onErrorResumeNext {
                // Any failure in the chain passes through extractError; unrecognised errors are
                // re-emitted unchanged.
                Single.error(extractError(it, NON_FIELD_ERROR) ?: it)
            }
    }

    override fun createReply(
        postId: Int,
        commentId: Int?,
        mainComment: Int?,
        content: String,
        user: User?,
        images: List<String>?,
        isShocked: Boolean
    ): Single<PostComment> {
        // Same chain as createComment, but with parent ids and an optional user, and without the
        // blocked-account check.
        return api.createComment(
            postId,
            PostCommentCreateDto(
                comment = commentId,
                mainComment = mainComment,
                content = content,
                user = user?.toDto(),
                isShockedContent = isShocked,
            )
        ).flatMap { comment ->
            createCommentImages(comment.id, images.orEmpty())
                .toSingleDefault(0)
                .flatMap {
                    getComment(postId, comment.id)
                }
        }.onErrorResumeNext {
            Single.error(extractError(it, NON_FIELD_ERROR) ?: it)
        }
    }

    override fun getReplyComments(
        postId: Int,
        commentId: Int,
        limit: Int,
        offset: Int,
    ): Single<PostComments> {
        // Non-top-level comments replying to commentId, ordered by "-created_timestamp".
        return api.getComments(postId, false, commentId, "-created_timestamp", limit, offset)
            .map { it.toModel(getContext(), postId) }
    }

    private fun createCommentImages(
        id: Int,
        files: List<String>,
    ): Completable {
        // Each URI string is resolved to a file path; an empty list completes at once without
        // requests.
        return Observable.fromIterable(files)
            .map {
                val uri = Uri.parse(it)
                fileHelper.getFilePathFromUri(uri)
            }
            .flatMapCompletable {
                val file = File(it)
                // Content type is "image/" plus the extension fileHelper returns, e.g. "png" gives
                // image/png.
                val contentType = "image/${fileHelper.getFileExtension(file.name)}".toMediaType()

                val filePart = file.asRequestBody(contentType)
                    .let { type -> MultipartBody.Part.createFormData("img", file.name, type) }

                // The comment id goes as a text/plain form part next to the "img" file part.
                val commentId = id.toString().toRequestBody("text/plain".toMediaType())
                api.createCommentImage(filePart, commentId)
            }
    }

    private fun deleteCommentImages(ids: List<Int>): Completable {
        // Each id is deleted in its own request; flatMapCompletable runs them concurrently and any
        // failure fails the whole.
        return Observable.fromIterable(ids)
            .flatMapCompletable {
                api.deleteCommentImage(it)
            }
    }

    private fun checkAccountIsBlocked() {
        // A null profile or an unblocked one passes; only isBlocked true throws.
        repositoryPreferences.userProfile?.takeIf { it.isBlocked }?.let {
            throw PostUserException(PostUserErrorReason.AccountBlocked)
        }
    }

    /**
     * Built on each call, so a language change applies to the next mapped response.
     */
    private fun getContext(): Context =
        LocaleUtil.getLocalizedContext(context, repositoryLang.getLocale())

    /**
     * Returns a replacement only when the field's first message matches USER_BLOCK_YOU exactly;
     * null tells the caller to keep the original error.
     */
    private fun extractError(throwable: Throwable, field: String): Throwable? {
        return if (throwable is BadRequestException && throwable.fields.containsKey(field)) {
            val error = throwable.fields[field]?.firstOrNull()
            if (error == USER_BLOCK_YOU) {
                PostUserException(PostUserErrorReason.UserBlockYou)
            } else {
                null
            }
        } else {
            null
        }
    }
}
