/*
 * Callback that completes the held SingleEmitter with the token it receives, bridging a listener
 * into a Single.
 */
package com.ralvidor.babyinside.data.repository.posts

import io.reactivex.SingleEmitter

internal class RepositoryUserPostImplFirebaseTokenClosure1x1(
    private val emitter: SingleEmitter<String>
) : (String) -> Unit {
    override fun invoke(token: String) {
        emitter.onSuccess(token)
    }
}
