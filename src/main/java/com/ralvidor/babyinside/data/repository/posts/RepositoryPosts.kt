/*
 * Declares the contract for post operations, in which lookups emit one value through an RxJava
 * Single and actions with no result complete through a Completable. A same-named factory function
 * below returns the implementation built from the platform and data dependencies, so callers can
 * hold just the interface.
 */
package com.ralvidor.babyinside.data.repository.posts

import com.ralvidor.babyinside.data.model.posts.PostItem
import com.ralvidor.babyinside.data.model.posts.PostList
import io.reactivex.Completable
import io.reactivex.Single
import android.content.Context
import com.ralvidor.babyinside.data.network.Api
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.platform.InviteProfilesCache
import com.ralvidor.babyinside.platform.files.FileHelper

interface RepositoryPosts {
    /**
     * Kotlin forbids overrides from redeclaring default values, so these trailing null defaults
     * apply to every implementation and callers may omit any filter after offset.
     */
    fun getPosts(userId: Int?, inFavorites: Boolean?, onlyFollowers: Boolean?, onlyHidden: Boolean?, limit: Int, offset: Int, currentWeek: Boolean? = null, samePeriod: Boolean? = null, trimester: Int? = null, children: Boolean? = null, popular: Boolean? = null): Single<PostList>
    /**
     * Because query is a non-null String, a call whose first argument is null always resolves to
     * the userId overload above.
     */
    fun getPosts(query: String, limit: Int, offset: Int, currentWeek: Boolean? = null, samePeriod: Boolean? = null, trimester: Int? = null, children: Boolean? = null, popular: Boolean? = null): Single<PostList>
    fun getPost(id: Int): Single<PostItem>
    fun createPost(content: String, isShockedContent: Boolean, files: List<String>): Single<Int>
    fun addPostToFavorites(postId: Int): Completable
    fun removePostFromFavorites(postId: Int): Completable
    fun likePost(postId: Int): Completable
    fun unlikePost(postId: Int): Completable
    fun deletePost(id: Int): Completable
    /**
     * Takes the whole previous PostItem along with the new values and, like createPost, emits an
     * Int.
     */
    fun editPost(oldPost: PostItem, newContent: String, newIsShockedContent: Boolean, newFiles: List<String>): Single<Int>
    fun createComplain(postId: Int, commentId: Int?, content: String): Completable
    fun notifyAboutComment(postId: Int): Completable
    fun deleteCommentNotifications(postId: Int): Completable
    fun hidePost(postId: Int): Completable
    fun unHidePost(postId: Int): Completable
    fun disableNotifications(postId: Int, content: String, disableNotifications: Boolean): Completable
    fun inviteReadFollowers(userId: Int, postId: Int): Completable
}

/**
 * Named arguments bind each dependency by name, so reordering the implementation's constructor
 * parameters cannot swap two values of the same type.
 */
fun RepositoryPosts(
    context: Context,
    api: Api,
    repositoryLang: RepositoryLang,
    repositoryPreferences: RepositoryPreferences,
    fileHelper: FileHelper,
    inviteProfilesCache: InviteProfilesCache,
): RepositoryPosts = RepositoryPostsImpl(
    context = context,
    api = api,
    repositoryLang = repositoryLang,
    repositoryPreferences = repositoryPreferences,
    fileHelper = fileHelper,
    inviteProfilesCache = inviteProfilesCache
)
