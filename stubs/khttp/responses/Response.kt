// Stand-in for khttp (khttp.KHttp), whose served build cannot be called as the app does; a plain HTTP GET over HttpURLConnection.
package khttp.responses

import org.json.JSONObject

/** An HTTP answer: its status and its body as text or as a JSON object. */
class Response(val url: String, val statusCode: Int, val text: String) {
    val jsonObject: JSONObject
        get() = JSONObject(text)

    override fun toString(): String = "<Response [$statusCode]>"
}
