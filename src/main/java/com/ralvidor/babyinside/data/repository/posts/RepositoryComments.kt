package com.ralvidor.babyinside.data.repository.posts

import com.ralvidor.babyinside.data.model.posts.CommentsSortOrder
import com.ralvidor.babyinside.data.model.posts.PostComment
import com.ralvidor.babyinside.data.model.posts.PostComments
import com.ralvidor.babyinside.data.model.user.User

import io.reactivex.Completable
import io.reactivex.Single
import android.content.Context
import com.ralvidor.babyinside.data.network.Api
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.platform.files.FileHelper

/**
 * Comment operations for posts. Paged calls take limit and offset; listing results arrive as a
 * Single, while like, delete and update give only a Completable with no data. In createReply,
 * commentId, mainComment and user are nullable, so a reply may omit any of them. In updateComment,
 * null lists or a null isShocked are allowed and are passed through as they are; newImages holds
 * image addresses, while deletedImages holds numeric image ids.
 */
interface RepositoryComments {

    /** Получить комментарии поста */
    fun getComments(
        postId: Int, order: CommentsSortOrder?, limit: Int, offset: Int
    ): Single<PostComments>

    /** Получить информацию о сохраненном комментарии */
    fun getComment(postId: Int, commentId: Int): Single<PostComment>

    /** Получить ответы на комментарий */
    fun getReplyComments(
        postId: Int, commentId: Int, limit: Int, offset: Int
    ): Single<PostComments>

    /** Получить количество комментариев */
    fun getCommentsCount(postId: Int): Single<Int>

    /** Оценить комментарий */
    fun updateCommentLikeStatus(
        postId: Int, commentId: Int, isLiked: Boolean
    ): Completable

    /** Удалить комментарий */
    fun deleteComment(commentId: Int): Completable

    /** Создать новый комментарий */
    fun createComment(
        postId: Int, content: String, images: List<String>?, isShocked: Boolean
    ): Single<PostComment>

    /**
     * Создать ответ на комментарий
     * @param postId Номер поста
     * @param commentId Номер комментария
     * @param mainComment Номер основного комментария (первый в цепочке)
     * @param user Пользователь, которому адресуется ответ
     */
    fun createReply(
        postId: Int, commentId: Int?, mainComment: Int?,
        content: String, user: User?, images: List<String>?, isShocked: Boolean
    ): Single<PostComment>

    /**
     * Редактировать комментарий
     * @param newImages Список адрессов новых изображений
     * @param deletedImages Список номеров удаляемых изображений
     */
    fun updateComment(
        commentId: Int, content: String, newImages: List<String>?,
        deletedImages: List<Int>?, isShocked: Boolean?
    ): Completable
}

/**
 * Factory function named like the interface, so callers construct it like a class; note the
 * implementation takes preferences before lang, unlike this parameter list.
 */
fun RepositoryComments(
    context: Context,
    api: Api,
    repositoryLang: RepositoryLang,
    repositoryPreferences: RepositoryPreferences,
    fileHelper: FileHelper
): RepositoryComments = RepositoryCommentsImpl(context, api, repositoryPreferences, repositoryLang, fileHelper)
