/*
 * Turns connectivity problems and HTTP error statuses into typed exceptions inside the OkHttp
 * chain. Before the request goes out, it asks DeviceUtil whether a network is available and throws
 * NotInternetException when it is not. After the rest of the chain returns, status 401 becomes
 * UnauthorizedException, 400 becomes BadRequestException and 500 or above becomes
 * ServerNotResponseException. For a 400, the body is read and parsed with Gson so the exception
 * can carry per-field messages. Any other status is returned to the caller unchanged.
 */
package com.ralvidor.babyinside.data.network.interceptors

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.ralvidor.babyinside.data.network.errors.BadRequestException
import com.ralvidor.babyinside.data.network.errors.EmptyResponseException
import com.ralvidor.babyinside.data.network.errors.NotInternetException
import com.ralvidor.babyinside.data.network.errors.ServerNotResponseException
import com.ralvidor.babyinside.data.network.errors.UnauthorizedException
import com.ralvidor.babyinside.platform.DeviceUtil
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class ErrorInterceptor(
    private val context: Context
) : Interceptor {

    /**
     * A single Gson instance is built with the interceptor and reused to parse every 400 body.
     */
    private val gson = GsonBuilder().create()

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!DeviceUtil.isNetworkAvailable(context)) {
            throw NotInternetException()
        }

        val request = chain.request()
        // proceed runs the remaining interceptors and the network call; any exception thrown after
        // this point reaches the caller instead of the response.
        val response = chain.proceed(request)

        if (response.body == null) {
            throw EmptyResponseException()
        }

        // Every 400 ends in a throw, so only codes other than 400 and 401 that are below 500 reach
        // the return.
        when (response.code) {
            UNAUTHORIZED_ERROR_CODE -> {
                throw UnauthorizedException()
            }
            BAD_REQUEST_ERROR_CODE -> {
                // string() consumes the body, so it can be read only once here; a null body
                // becomes the empty string.
                val text = response.body?.string() ?: ""
                if (text.isNotEmpty()) {
                    // Expects a 400 body shaped like field name to list of messages; a body of
                    // another shape falls back to a BadRequestException with no field errors.
                    val type = object : TypeToken<Map<String, List<String>>>() {}.type
                    val errors = try {
                        gson.fromJson<Map<String, List<String>>>(text, type)
                    } catch (e: JsonParseException) {
                        null
                    }
                    errors
                        ?.takeIf { it.isNotEmpty() }
                        ?.let {
                            // For example, the body {"email":["invalid"]} is logged with the
                            // request URL and then thrown as a map with one entry.
                            Log.e("ErrorInterceptor", "request[${request.url}], errors[$it]")
                            throw BadRequestException(it)
                        }
                }

                // Reached for an empty body, an unparsable body or an empty map, giving a BadRequestException with no
                // field errors.
                throw BadRequestException()
            }
            else -> {
                // For example, 503 throws here, while 404 falls through and is returned just like
                // a 200.
                if (response.code >= SERVER_ERROR_CODE) {
                    throw ServerNotResponseException()
                }
            }

        }

        return response
    }

    private fun getJsonObject(json: String): JSONObject? {
        return try {
            JSONObject(json)
        } catch (e: JSONException) {
            null
        }
    }

    private fun getJsonArray(json: String): JSONArray? {
        return try {
            JSONArray(json)
        } catch (e: JSONException) {
            null
        }
    }

    companion object {
        private const val BAD_REQUEST_ERROR_CODE = 400
        private const val UNAUTHORIZED_ERROR_CODE = 401
        private const val SERVER_ERROR_CODE = 500
    }

}
