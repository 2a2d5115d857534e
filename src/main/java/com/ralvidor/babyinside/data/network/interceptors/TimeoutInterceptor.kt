/*
 * Sets 10-second read and connect timeouts for requests whose URL contains the daily-article path;
 * all other requests keep the client's own timeouts.
 */
package com.ralvidor.babyinside.data.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

internal class TimeoutInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The match is a substring test on the full URL, so longer paths or query strings that
        // contain the segment also match.
        return if (chain.request().url.toString().contains(DAILY_ARTICLE_URL)) {
            chain
                .withReadTimeout(10, TimeUnit.SECONDS)
                .withConnectTimeout(10, TimeUnit.SECONDS)
        } else {
            chain
        }.proceed(chain.request())
    }

    private companion object {
        @Deprecated("")
        const val DAILY_ARTICLE_URL = "api/v2/daily-article"
    }
}
