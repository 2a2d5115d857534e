/*
 * Error predicate: true only when the Throwable is a BadRequestException or subclass, false
 * otherwise.
 */
package com.ralvidor.babyinside.data.repository.posts

import com.ralvidor.babyinside.data.network.errors.BadRequestException

internal object RepositoryPostsImplHidePostClosure : (Throwable) -> Boolean {
    override fun invoke(error: Throwable): Boolean = error is BadRequestException
}
