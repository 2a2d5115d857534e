/*
 * Ignores the received token and returns the stored Completable, so a token-producing chain
 * continues into that source.
 */
package com.ralvidor.babyinside.data.network

import com.ralvidor.babyinside.data.network.dto.auth.TokenDto

import io.reactivex.Completable
import io.reactivex.CompletableSource

internal class ApiProxyUpdateJwtIfNeedClosure2x3(private val source: Completable) : (TokenDto) -> CompletableSource {
	override fun invoke(token: TokenDto): CompletableSource = source
}
