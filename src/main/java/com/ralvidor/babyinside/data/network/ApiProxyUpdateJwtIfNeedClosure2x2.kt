/*
 * Error callback that clears the proxy's profile data on any Throwable.
 */
package com.ralvidor.babyinside.data.network

internal class ApiProxyUpdateJwtIfNeedClosure2x2(private val proxy: ApiProxy) : (Throwable) -> Unit {
	override fun invoke(error: Throwable) {
		proxy.clearProfileData()
	}
}
