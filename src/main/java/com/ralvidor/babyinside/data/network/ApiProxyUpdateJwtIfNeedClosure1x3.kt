/*
 * Ignores the token and returns the stored Single, so a flatMap step continues with that source.
 */
package com.ralvidor.babyinside.data.network

import com.ralvidor.babyinside.data.network.dto.auth.TokenDto

import io.reactivex.Single
import io.reactivex.SingleSource

internal class ApiProxyUpdateJwtIfNeedClosure1x3<T : Any>(private val source: Single<T>) : (TokenDto) -> SingleSource<T> {
	override fun invoke(token: TokenDto): SingleSource<T> = source
}
