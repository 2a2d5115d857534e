/*
 * Callback that writes the received token string into the proxy's repositoryPreferences.jwt,
 * replacing the stored value.
 */
package com.ralvidor.babyinside.data.network

import com.ralvidor.babyinside.data.network.dto.auth.TokenDto

internal class ApiProxyUpdateJwtIfNeedClosure2x1(private val proxy: ApiProxy) : (TokenDto) -> Unit {
	override fun invoke(dto: TokenDto) {
		proxy.repositoryPreferences.jwt = dto.token
	}
}
