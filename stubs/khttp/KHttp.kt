// Stand-in for khttp (khttp.KHttp), whose served build cannot be called as the app does; a plain HTTP GET over HttpURLConnection.
package khttp

import khttp.responses.Response
import java.net.HttpURLConnection
import java.net.URL

object KHttp {
    /** Sends a GET request and reads the whole answer. */
    fun get(url: String): Response {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "GET"
            connection.connectTimeout = 30_000
            connection.readTimeout = 30_000
            val code = connection.responseCode
            val stream = if (code >= 400) connection.errorStream else connection.inputStream
            val body = stream?.use { it.readBytes() } ?: ByteArray(0)
            val charset = Regex("charset=([^;\\s]+)", RegexOption.IGNORE_CASE)
                .find(connection.contentType.orEmpty())?.groupValues?.get(1) ?: "UTF-8"
            return Response(url, code, String(body, charset(charset)))
        } finally {
            connection.disconnect()
        }
    }
}
