/*
 * Adds an Authorization header carrying the stored JWT and an X-Device-ID header to each request,
 * but only when a token is saved; otherwise the request is forwarded unchanged.
 */
package com.ralvidor.babyinside.data.network.interceptors

import android.content.Context
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.platform.DeviceUtil
import okhttp3.Interceptor
import okhttp3.Response

internal class HeaderInterceptor(
    context: Context,
    private val repositoryPreferences: RepositoryPreferences
) : Interceptor {

    /**
     * The device id is read once, at construction, and reused for every request.
     */
    private val deviceId: String = DeviceUtil.getDeviceId(context)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()

        // The token is read on each request, so a token saved or cleared later applies from the
        // next call.
        val jwt = repositoryPreferences.jwt
        if (jwt.isNotEmpty()) {
            requestBuilder.apply {
                addHeader("Authorization", "JWT $jwt")
                addHeader("X-Device-ID", deviceId)
            }
        }

        return chain.proceed(requestBuilder.build())
    }

}
