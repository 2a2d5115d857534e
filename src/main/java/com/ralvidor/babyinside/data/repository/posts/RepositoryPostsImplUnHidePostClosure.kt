/*
 * Same test as the hide predicate: true only for BadRequestException or a subclass.
 */
package com.ralvidor.babyinside.data.repository.posts

import com.ralvidor.babyinside.data.network.errors.BadRequestException

internal object RepositoryPostsImplUnHidePostClosure : (Throwable) -> Boolean {
    override fun invoke(error: Throwable): Boolean = error is BadRequestException
}
