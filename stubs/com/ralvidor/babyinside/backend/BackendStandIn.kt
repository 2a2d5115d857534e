/*
 * Stand-in for the app's backend (the server behind RestApiFactory's base URL and the Retrofit
 * interface data.network.Api), which cannot be had: a small in-memory HTTP server on a loopback
 * port, built on the JDK's com.sun.net.httpserver. It implements every endpoint of Api that the
 * app calls, answers with the JSON shapes of data/network/dto and with the errors that
 * ErrorInterceptor and data/network/errors expect (401 for a missing or expired token, 400 with
 * {"field": ["message"]}), keeps its state in memory and computes every answer from the
 * requests it got. Written from the app's calls only.
 *
 * Start it from a test or a run with BackendStandIn.start() (or main), which returns the base
 * URL; BackendStandIn.startAndUse() also sets the system property babyinside.api.url that
 * RestApiFactory reads, so the app talks to it.
 */
package com.ralvidor.babyinside.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.internal.bind.util.ISO8601Utils
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayInputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.zip.CRC32
import java.util.zip.Deflater
import javax.imageio.ImageIO

/**
 * Parses each exchange into a Call whose JSON body or multipart parts are read only when a handler
 * first asks for them. Paths under media are served from the in-memory media map, and every other
 * path goes through route, which picks a handler by method and the path segments after api. A
 * handler returns a status and JSON, or throws HttpError, whose code and body become the answer;
 * any other exception becomes a 500. Routing and the hooks run under lock, and all records take
 * ids from one counter, so ids are unique across kinds and id order is creation order. start must
 * run first, because baseUrl goes into stored image URLs and page links.
 */
class BackendStandIn {

    // ---------------------------------------------------------------- state

    private class Account(
        val id: Int,
        var email: String,
        var password: String,
        var name: String,
        var language: String,
    ) {
        var avatar: String? = null
        var about: String? = null
        var notifyOnNewComments = true
        var pregnant = false
        var targetDate: Date? = null
        var childCount = 0
        var isBlocked = false
        var deviceId: String? = null
        var pushToken: String? = null
    }

    private class Token(val userId: Int, var expiresAt: Long)

    private class Image(val id: Int, val url: String, val width: Int, val height: Int, val created: Date)

    private class Post(val id: Int, val userId: Int, var language: String, var content: String, var shock: Boolean) {
        val created = Date()
        var updated = created
        var notificationsDisabled = false
        val images = mutableListOf<Image>()
        val likes = mutableSetOf<Int>()
        val favorites = mutableSetOf<Int>()
        val hiddenBy = mutableSetOf<Int>()
        val notifyAboutComments = mutableSetOf<Int>()
    }

    private class Comment(
        val id: Int, val postId: Int, val userId: Int, val replyTo: Int?, val mainComment: Int?,
        var content: String, var shock: Boolean, val answeredTo: Int?,
    ) {
        val created = Date()
        val images = mutableListOf<Image>()
        val likes = mutableSetOf<Int>()
    }

    private class Follow(val id: Int, val userId: Int, val followerId: Int)

    private class Block(val id: Int, val ownerId: Int, val blockedId: Int)

    private class Notification(val id: Int, val userId: Int, val type: Int, val data: JsonObject) {
        val created = Date()
        var read = false
    }

    private class Restriction(
        val id: Int, val userId: Int, val title: String, val description: String,
        val disturbance: String, val judgment: String, val action: String,
    ) {
        val created = Date()
        var read = false
    }

    private class Reset(val email: String, val code: Int, val token: String) {
        var confirmed = false
    }

    /** A message sent to the feedback address or an appeal against a moderation event. */
    class Letter(val email: String, val text: String)

    private val lock = Any()
    private var nextId = 1
    private val accounts = mutableListOf<Account>()
    private val tokens = mutableMapOf<String, Token>()
    private val posts = mutableListOf<Post>()
    private val comments = mutableListOf<Comment>()
    private val follows = mutableListOf<Follow>()
    private val blocks = mutableListOf<Block>()
    private val notifications = mutableListOf<Notification>()
    private val restrictions = mutableListOf<Restriction>()
    private val resets = mutableListOf<Reset>()
    private val media = mutableMapOf<String, Pair<String, ByteArray>>()
    private val dailyArticles = mutableMapOf<Pair<Int, String>, JsonArray>()
    private val stickerCategories = mutableListOf<Triple<Int, String, String>>()
    private val stickers = mutableMapOf<Int, MutableList<Image>>()
    private val random = SecureRandom()

    /** Letters received by the feedback endpoint, oldest first. */
    val feedback = mutableListOf<Letter>()

    /** Appeals received against moderation events, oldest first. */
    val appeals = mutableListOf<Letter>()

    /** How long an issued token stays valid. */
    var tokenLifetimeMillis: Long = TimeUnit.HOURS.toMillis(1)

    /** The answers of the settings endpoint. */
    var appVersion: String = "1.0"
    var fakePremiumScreen: Boolean = false

    private var server: HttpServer? = null
    private lateinit var baseUrl: String

    private fun newId() = nextId++

    // ---------------------------------------------------------------- start and hooks

    /**
     * Starts on a free loopback port and returns the base URL, e.g. "http://127.0.0.1:40123/".
     */
    fun start(): String {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { exchange -> handle(exchange) }
        http.executor = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "backend-stand-in").apply { isDaemon = true }
        }
        http.start()
        server = http
        baseUrl = "http://127.0.0.1:${http.address.port}/"
        loadDailyArticles()
        return baseUrl
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The code last sent to the e-mail for password recovery, or null. */
    fun passwordRecoveryCode(email: String): Int? = synchronized(lock) {
        resets.lastOrNull { it.email.equals(email, true) }?.code
    }

    /** Makes every token issued so far expired, as if its lifetime had passed. */
    fun expireTokens() = synchronized(lock) {
        tokens.values.forEach { it.expiresAt = 0 }
    }

    /** The moderators block a user: posting and commenting are refused, and she is told so. */
    fun blockUser(email: String) = synchronized(lock) {
        val account = accounts.first { it.email.equals(email, true) }
        account.isBlocked = true
        restrictions += Restriction(
            newId(), account.id, "Account restricted", "Your account was restricted by the moderators.",
            "Repeated violations of the community rules", "Posting and commenting are disabled", "block",
        )
        tell(account.id, TYPE_RESTRICTION, JsonObject())
    }

    /** Publishes a daily article; items are pairs of a page-content type and its text (or null). */
    fun publishDailyArticle(day: Int, language: String, items: List<Pair<String, String?>>) = synchronized(lock) {
        dailyArticles[day to language] = JsonArray().apply {
            items.forEach { (type, content) ->
                add(JsonObject().apply {
                    addProperty("type", type)
                    if (content != null) addProperty("content", content)
                })
            }
        }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private class HttpError(val code: Int, val body: JsonElement) : RuntimeException()

    private class Call(
        val method: String,
        val path: List<String>,
        val query: Map<String, String>,
        val headers: Map<String, String>,
        val contentType: String,
        val body: ByteArray,
    ) {
        val json: JsonObject by lazy {
            runCatching { JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject }
                .getOrElse { throw HttpError(400, fieldError("non_field_errors", "JSON parse error.")) }
        }
        val parts: Map<String, Part> by lazy { parseMultipart(contentType, body) }

        fun int(name: String): Int? = query[name]?.toIntOrNull()
        fun bool(name: String): Boolean? = query[name]?.let { it == "true" || it == "True" || it == "1" }
    }

    private class Part(val fileName: String?, val contentType: String?, val data: ByteArray)

    private fun handle(exchange: HttpExchange) {
        var code: Int
        var type = "application/json; charset=utf-8"
        var bytes: ByteArray
        try {
            val uri = exchange.requestURI
            val path = uri.rawPath.split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it, "UTF-8") }
            val query = (uri.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
                val i = it.indexOf('=')
                if (i < 0) URLDecoder.decode(it, "UTF-8") to ""
                else URLDecoder.decode(it.substring(0, i), "UTF-8") to URLDecoder.decode(it.substring(i + 1), "UTF-8")
            }
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            val call = Call(
                exchange.requestMethod, path, query, headers,
                headers["content-type"] ?: "", exchange.requestBody.readBytes(),
            )
            if (path.firstOrNull() == "media") {
                val file = synchronized(lock) { media[path.joinToString("/")] }
                    ?: throw HttpError(404, fieldError("detail", "Not found."))
                code = 200
                type = file.first
                bytes = file.second
            } else {
                val (status, answer) = synchronized(lock) { route(call) }
                code = status
                bytes = answer?.toString()?.toByteArray(Charsets.UTF_8) ?: ByteArray(0)
            }
        } catch (error: HttpError) {
            code = error.code
            bytes = error.body.toString().toByteArray(Charsets.UTF_8)
        } catch (error: Exception) {
            code = 500
            bytes = fieldError("detail", error.toString()).toString().toByteArray(Charsets.UTF_8)
        }
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) } else exchange.close()
    }

    private fun route(c: Call): Pair<Int, JsonElement?> {
        val p = c.path
        if (p.firstOrNull() != "api") throw notFound()
        val m = c.method
        val a = p.drop(1)
        return when {
            // auth
            m == "POST" && a == listOf("users", "auth") -> googleAuth(c)
            m == "POST" && a == listOf("users", "auth", "email", "signup") -> signup(c)
            m == "POST" && a == listOf("users", "auth", "email", "login") -> login(c)
            m == "POST" && a == listOf("users", "logout") -> logout(c)
            m == "POST" && a == listOf("users", "jwt_refresh") -> refresh(c)
            m == "POST" && a == listOf("users", "password", "reset") -> sendResetCode(c)
            m == "POST" && a == listOf("users", "password", "reset", "confirm") -> confirmResetCode(c)
            m == "POST" && a == listOf("users", "password", "reset", "complete") -> resetPassword(c)
            m == "POST" && a == listOf("users", "password", "change") -> changePassword(c)
            m == "GET" && a == listOf("agreements") -> 200 to agreements()
            // users
            m == "GET" && a == listOf("users", "current") -> 200 to userJson(viewer(c), full = true)
            m == "PATCH" && a == listOf("users", "current") -> updateUser(c)
            m == "DELETE" && a == listOf("users", "current") -> deleteProfile(c)
            m == "GET" && a.size == 2 && a[0] == "users" -> {
                optionalViewer(c)
                200 to userJson(account(a[1].toIntOrNull()), full = false)
            }
            m == "GET" && a == listOf("followers") -> followers(c)
            m == "POST" && a == listOf("followers") -> follow(c)
            m == "DELETE" && a.size == 2 && a[0] == "followers" -> unfollow(c, a[1].toIntOrNull())
            m == "GET" && a == listOf("blacklist") -> blackList(c)
            m == "POST" && a == listOf("blacklist") -> addToBlackList(c)
            m == "DELETE" && a.size == 2 && a[0] == "blacklist" -> removeFromBlackList(c, a[1].toIntOrNull())
            // posts
            m == "GET" && a == listOf("posts", "feed") -> feed(c)
            m == "GET" && a.size == 3 && a[0] == "posts" && a[1] == "feed" -> 200 to postJson(post(a[2]), optionalViewer(c))
            m == "POST" && a == listOf("posts") -> createPost(c)
            m == "POST" && a == listOf("posts", "images") -> createPostImage(c)
            m == "DELETE" && a.size == 3 && a[0] == "posts" && a[1] == "images" -> deletePostImage(c, a[2])
            m == "POST" && a == listOf("posts", "likes") -> likePost(c)
            m == "DELETE" && a.size == 3 && a[0] == "posts" && a[1] == "likes" -> unlikePost(c, a[2])
            m == "POST" && a == listOf("posts", "invite_followers") -> inviteFollowers(c)
            m == "POST" && a == listOf("posts", "comment_notifications") -> notifyAboutComments(c)
            m == "DELETE" && a.size == 3 && a[0] == "posts" && a[1] == "comment_notifications" ->
                stopNotifyingAboutComments(c, a[2])
            m == "POST" && a.size == 3 && a[0] == "posts" && a[2] == "hide" -> hidePost(c, a[1], hide = true)
            m == "DELETE" && a.size == 3 && a[0] == "posts" && a[2] == "hide" -> hidePost(c, a[1], hide = false)
            m == "GET" && a.size == 2 && a[0] == "posts" -> 200 to postJson(post(a[1]), optionalViewer(c))
            m == "PUT" && a.size == 2 && a[0] == "posts" -> editPost(c, a[1])
            m == "DELETE" && a.size == 2 && a[0] == "posts" -> deletePost(c, a[1])
            m == "POST" && a == listOf("favorites") -> addToFavorites(c)
            m == "DELETE" && a.size == 2 && a[0] == "favorites" -> removeFromFavorites(c, a[1])
            m == "POST" && a == listOf("complain", "create") -> complain(c)
            // comments
            m == "GET" && a == listOf("comments") -> comments(c)
            m == "POST" && a == listOf("comments") -> createComment(c)
            m == "POST" && a == listOf("comments", "images") -> createCommentImage(c)
            m == "DELETE" && a.size == 3 && a[0] == "comments" && a[1] == "images" -> deleteCommentImage(c, a[2])
            m == "POST" && a == listOf("comments", "likes") -> likeComment(c)
            m == "DELETE" && a.size == 3 && a[0] == "comments" && a[1] == "likes" -> unlikeComment(c, a[2])
            m == "PUT" && a.size == 2 && a[0] == "comments" -> editComment(c, a[1])
            m == "DELETE" && a.size == 2 && a[0] == "comments" -> deleteComment(c, a[1])
            // notifications
            m == "GET" && a == listOf("notification", "list") -> notificationList(c)
            m == "POST" && a == listOf("notification", "read", "all") -> readAllNotifications(c)
            m == "PUT" && a.size == 3 && a[0] == "notification" && a[1] == "read" -> readNotification(c, a[2])
            m == "DELETE" && a.size == 2 && a[0] == "notification" -> deleteNotification(c, a[1])
            // rules centre
            m == "GET" && a == listOf("restrictions") -> restrictionList(c)
            m == "POST" && a == listOf("restrictions", "appeal") -> appeal(c)
            m == "PATCH" && a.size == 2 && a[0] == "restrictions" -> updateRestriction(c, a[1])
            // the rest
            m == "POST" && a == listOf("feedback") -> sendFeedback(c)
            m == "GET" && a == listOf("settings") -> 200 to JsonObject().apply {
                addProperty("android_app_version", appVersion)
                addProperty("fake_premium_screen", fakePremiumScreen)
            }
            m == "GET" && a == listOf("stickers", "categories") -> stickerCategoryList(c)
            m == "GET" && a.size == 3 && a[0] == "stickers" && a[1] == "categories" -> stickerList(a[2])
            m == "GET" && a == listOf("v2", "daily-article") -> dailyArticle(c)
            m == "GET" && a == listOf("daily-article") -> dailyArticle(c)
            else -> throw notFound()
        }
    }

    // ---------------------------------------------------------------- auth

    private fun issueToken(userId: Int): String {
        val token = ByteArray(24).also(random::nextBytes).joinToString("") { "%02x".format(it) }
        tokens[token] = Token(userId, System.currentTimeMillis() + tokenLifetimeMillis)
        return token
    }

    private fun tokenJson(token: String, newUser: Boolean) = JsonObject().apply {
        addProperty("token", token)
        addProperty("new_user", newUser)
    }

    private fun optionalViewer(c: Call): Account? {
        val header = c.headers["authorization"] ?: return null
        val token = tokens[header.removePrefix("JWT ").trim()]
        if (token == null || token.expiresAt < System.currentTimeMillis()) throw unauthorized()
        return accounts.firstOrNull { it.id == token.userId } ?: throw unauthorized()
    }

    private fun viewer(c: Call): Account = optionalViewer(c) ?: throw unauthorized()

    private fun takeDevice(account: Account, c: Call) {
        c.json.get("device")?.takeIf { it.isJsonObject }?.asJsonObject?.let {
            account.deviceId = it.str("device_id")
            account.pushToken = it.str("registration_token")
        }
    }

    private fun googleAuth(c: Call): Pair<Int, JsonElement?> {
        // Google's tokens cannot be checked here, so Google sign-in always fails.
        c.json
        throw HttpError(400, fieldError("google_token", "Invalid Google token."))
    }

    private fun signup(c: Call): Pair<Int, JsonElement?> {
        val email = c.json.str("email")?.trim().orEmpty()
        val password = c.json.str("password").orEmpty()
        if (!EMAIL.matches(email)) throw badRequest("email", "Enter a valid email address.")
        if (accounts.any { it.email.equals(email, true) }) throw badRequest("email", "user с таким email уже существует.")
        if (password.length < 6) throw badRequest("password", "Ensure this field has at least 6 characters.")
        val account = Account(newId(), email, password, email.substringBefore('@'), c.json.str("language") ?: "en")
        takeDevice(account, c)
        accounts += account
        return 201 to tokenJson(issueToken(account.id), newUser = true)
    }

    private fun login(c: Call): Pair<Int, JsonElement?> {
        val email = c.json.str("email")?.trim().orEmpty()
        val account = accounts.firstOrNull { it.email.equals(email, true) && it.password == c.json.str("password") }
            ?: throw badRequest("non_field_errors", "Wrong email or password")
        takeDevice(account, c)
        c.json.str("language")?.let { account.language = it }
        return 200 to tokenJson(issueToken(account.id), newUser = false)
    }

    private fun logout(c: Call): Pair<Int, JsonElement?> {
        viewer(c)
        tokens.remove(c.headers["authorization"]!!.removePrefix("JWT ").trim())
        return 200 to JsonObject()
    }

    private fun refresh(c: Call): Pair<Int, JsonElement?> {
        val old = c.json.str("token") ?: c.json.str("jwt_token")
        val token = tokens.remove(old.orEmpty()) ?: throw unauthorized()
        return 200 to tokenJson(issueToken(token.userId), newUser = false)
    }

    private fun sendResetCode(c: Call): Pair<Int, JsonElement?> {
        val email = c.json.str("email")?.trim().orEmpty()
        if (accounts.none { it.email.equals(email, true) }) throw badRequest("email", "User with this email does not exist.")
        val reset = Reset(email, 1000 + random.nextInt(9000), issueResetToken())
        resets += reset
        println("[backend stand-in] password recovery code for $email: ${reset.code}")
        return 200 to JsonObject().apply { addProperty("token", reset.token) }
    }

    private fun issueResetToken() = ByteArray(16).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    private fun confirmResetCode(c: Call): Pair<Int, JsonElement?> {
        val reset = resets.lastOrNull { it.token == c.json.str("token") } ?: throw badRequest("token", "Invalid token.")
        if (c.json.int("code") != reset.code) throw badRequest("code", "Invalid code.")
        reset.confirmed = true
        return 200 to JsonObject()
    }

    private fun resetPassword(c: Call): Pair<Int, JsonElement?> {
        val reset = resets.lastOrNull { it.token == c.json.str("token") && it.confirmed }
            ?: throw badRequest("token", "Invalid token.")
        val password = c.json.str("password").orEmpty()
        if (password.length < 6) throw badRequest("password", "Ensure this field has at least 6 characters.")
        val account = accounts.first { it.email.equals(reset.email, true) }
        account.password = password
        takeDevice(account, c)
        resets.remove(reset)
        return 200 to tokenJson(issueToken(account.id), newUser = false)
    }

    private fun changePassword(c: Call): Pair<Int, JsonElement?> {
        val account = viewer(c)
        if (c.json.str("password") != account.password) throw badRequest("password", "Incorrect password")
        val newPassword = c.json.str("new_password").orEmpty()
        if (newPassword.length < 6) throw badRequest("new_password", "Ensure this field has at least 6 characters.")
        account.password = newPassword
        return 200 to JsonObject()
    }

    private fun agreements() = JsonArray().apply {
        add(JsonObject().apply {
            addProperty("content", "We keep your e-mail, your profile and your posts to run the community, and never sell them.")
            addProperty("version", 1)
            addProperty("type", 0)
        })
        add(JsonObject().apply {
            addProperty("content", "Be kind, post no advertising, insults or politics; the moderators may remove what breaks the rules.")
            addProperty("version", 1)
            addProperty("type", 1)
        })
    }

    // ---------------------------------------------------------------- users

    private fun account(id: Int?) = accounts.firstOrNull { it.id == id } ?: throw notFound()

    private fun weeks(account: Account): Int {
        val target = account.targetDate ?: return 0
        if (!account.pregnant) return 0
        val daysLeft = TimeUnit.MILLISECONDS.toDays(target.time - System.currentTimeMillis())
        return (40 - daysLeft / 7).toInt().coerceIn(1, 42)
    }

    private fun trimester(account: Account): Int = when (weeks(account)) {
        0 -> 0
        in 1..13 -> 1
        in 14..27 -> 2
        else -> 3
    }

    /** The user as UserDto (full) or as PostUserDto. */
    private fun userJson(account: Account, full: Boolean) = JsonObject().apply {
        addProperty("id", account.id)
        addProperty("name", account.name)
        addProperty("current_avatar", account.avatar)
        addProperty("preview_avatar", account.avatar)
        addProperty("about_myself", account.about)
        if (full) {
            addProperty("email", account.email)
            addProperty("notify_on_new_comments", account.notifyOnNewComments)
            addProperty("is_blocked", account.isBlocked)
            add("status", JsonObject().apply {
                addProperty("pregnant", account.pregnant)
                addProperty("target_date", account.targetDate?.let { day().format(it) })
                addProperty("weeks_of_pregnancy", weeks(account).toString())
                addProperty("child_count", account.childCount)
            })
        } else {
            addProperty("pregnant", account.pregnant)
            addProperty("weeks_of_pregnancy", weeks(account).toString())
            addProperty("child_count", account.childCount)
        }
    }

    private fun updateUser(c: Call): Pair<Int, JsonElement?> {
        val account = viewer(c)
        if (c.contentType.startsWith("multipart/")) {
            val avatar = c.parts["avatar"] ?: throw badRequest("avatar", "No file was submitted.")
            account.avatar = store("avatars", avatar).url
            c.parts["name"]?.let { account.name = String(it.data, Charsets.UTF_8) }
        } else {
            val json = c.json
            if (json.has("name")) {
                val name = json.str("name")?.trim().orEmpty()
                if (name.isEmpty()) throw badRequest("name", "This field may not be blank.")
                account.name = name
            }
            if (json.has("notify_on_new_comments")) json.bool("notify_on_new_comments")?.let { account.notifyOnNewComments = it }
            if (json.has("pregnant")) account.pregnant = json.bool("pregnant") ?: false
            if (json.has("target_date")) account.targetDate = json.str("target_date")?.let {
                day().parse(it) ?: throw badRequest("target_date", "Date has wrong format. Use YYYY-MM-DD.")
            }
            if (json.has("child_count")) account.childCount = json.int("child_count") ?: 0
            if (json.has("about_myself")) account.about = json.str("about_myself")
        }
        return 200 to JsonObject().apply {
            addProperty("name", account.name)
            addProperty("avatar", account.avatar)
            addProperty("notify_on_new_comments", account.notifyOnNewComments)
            addProperty("pregnant", account.pregnant)
            addProperty("target_date", account.targetDate?.let { day().format(it) })
            addProperty("child_count", account.childCount)
            addProperty("about_myself", account.about)
        }
    }

    private fun deleteProfile(c: Call): Pair<Int, JsonElement?> {
        val account = viewer(c)
        accounts.remove(account)
        tokens.values.removeAll { it.userId == account.id }
        val postIds = posts.filter { it.userId == account.id }.map { it.id }.toSet()
        posts.removeAll { it.id in postIds }
        comments.removeAll { it.userId == account.id || it.postId in postIds }
        follows.removeAll { it.userId == account.id || it.followerId == account.id }
        blocks.removeAll { it.ownerId == account.id || it.blockedId == account.id }
        notifications.removeAll { it.userId == account.id }
        return 204 to null
    }

    private fun isFollowing(followerId: Int?, userId: Int) = follows.any { it.followerId == followerId && it.userId == userId }

    private fun followers(c: Call): Pair<Int, JsonElement?> {
        val me = viewer(c)
        val followerId = c.int("follower")
        val userId = c.int("user") ?: if (followerId == null) me.id else null
        val search = c.query["search"].orEmpty()
        val list = follows
            .filter { (userId == null || it.userId == userId) && (followerId == null || it.followerId == followerId) }
            .filter { follow ->
                val other = account(if (userId != null) follow.followerId else follow.userId)
                search.isEmpty() || other.name.contains(search, true)
            }
            .sortedByDescending { it.id }
        return 200 to page(c, list) { follow ->
            val other = if (userId != null) follow.followerId else follow.userId
            JsonObject().apply {
                addProperty("id", follow.id)
                add("user", if (userId != null) JsonNull.INSTANCE else userJson(account(follow.userId), full = false))
                add("follower", if (userId != null) userJson(account(follow.followerId), full = false) else JsonNull.INSTANCE)
                addProperty("is_my_follower", isFollowing(other, me.id))
                addProperty("i_am_follower", isFollowing(me.id, other))
            }
        }
    }

    private fun follow(c: Call): Pair<Int, JsonElement?> {
        val me = viewer(c)
        val user = account(c.json.int("user"))
        if (user.id == me.id) throw badRequest("user", "You cannot follow yourself.")
        if (isFollowing(me.id, user.id)) throw badRequest("non_field_errors", "You already follow this user.")
        follows += Follow(newId(), user.id, me.id)
        tell(user.id, TYPE_FOLLOW, JsonObject().apply {
            addProperty("follower_id", me.id)
            addProperty("follower__name", me.name)
            addProperty("follower__avatar", me.avatar)
        })
        return 201 to JsonObject().apply { addProperty("user", user.id) }
    }

    private fun unfollow(c: Call, userId: Int?): Pair<Int, JsonElement?> {
        val me = viewer(c)
        if (!follows.removeAll { it.followerId == me.id && it.userId == userId }) throw notFound()
        return 204 to null
    }

    private fun blackList(c: Call): Pair<Int, JsonElement?> {
        val me = viewer(c)
        val search = c.query["search"].orEmpty()
        val list = blocks.filter { it.ownerId == me.id && account(it.blockedId).name.contains(search, true) }
        return 200 to page(c, list) { block ->
            JsonObject().apply {
                addProperty("id", block.id)
                addProperty("user", block.ownerId)
                add("blocked", userJson(account(block.blockedId), full = false))
            }
        }
    }

    private fun isBlocking(ownerId: Int?, blockedId: Int?) = blocks.any { it.ownerId == ownerId && it.blockedId == blockedId }

    private fun addToBlackList(c: Call): Pair<Int, JsonElement?> {
        val me = viewer(c)
        val blocked = account(c.json.int("blocked"))
        if (blocked.id == me.id) throw badRequest("blocked", "You cannot block yourself.")
        if (isBlocking(me.id, blocked.id)) throw badRequest("non_field_errors", "The user is already blocked.")
        blocks += Block(newId(), me.id, blocked.id)
        return 201 to JsonObject().apply { addProperty("blocked", blocked.id) }
    }

    private fun removeFromBlackList(c: Call, userId: Int?): Pair<Int, JsonElement?> {
        val me = viewer(c)
        if (!blocks.removeAll { it.ownerId == me.id && it.blockedId == userId }) throw notFound()
        return 204 to null
    }

    // ---------------------------------------------------------------- posts

    private fun post(id: String) = posts.firstOrNull { it.id == id.toIntOrNull() } ?: throw notFound()

    private fun ownPost(me: Account, id: String): Post {
        val post = post(id)
        if (post.userId != me.id) throw HttpError(403, fieldError("detail", "You do not have permission to perform this action."))
        return post
    }

    private fun imageJson(image: Image) = JsonObject().apply {
        addProperty("id", image.id)
        addProperty("img", image.url)
        addProperty("height", image.height)
        addProperty("width", image.width)
        addProperty("created_timestamp", timestamp(image.created))
    }

    private fun commentsOf(post: Post) = comments.filter { it.postId == post.id }

    /** The post as PostListItemDto. */
    private fun postListItemJson(post: Post, me: Account?) = JsonObject().apply {
        val author = account(post.userId)
        addProperty("id", post.id)
        addProperty("language", post.language)
        addProperty("content", post.content)
        addProperty("status", 0)
        add("images", JsonArray().apply { post.images.forEach { add(imageJson(it)) } })
        addProperty("number_of_comments", commentsOf(post).size)
        addProperty("in_favorites", me?.id in post.favorites)
        addProperty("created_timestamp", timestamp(post.created))
        addProperty("liked", me?.id in post.likes)
        addProperty("number_of_likes", post.likes.size)
        addProperty("content_shock", post.shock)
        add("comments", JsonArray().apply {
            commentsOf(post).takeLast(2).forEach { comment ->
                add(JsonObject().apply {
                    addProperty("user_name", account(comment.userId).name)
                    addProperty("content", comment.content)
                })
            }
        })
        add("user", userJson(author, full = false))
        addProperty("user_is_blocked", isBlocking(me?.id, author.id))
        addProperty("is_my_follower", isFollowing(author.id, me?.id ?: -1))
        addProperty("i_am_follower", isFollowing(me?.id, author.id))
        addProperty("notify_about_comment", me?.id in post.notifyAboutComments)
        addProperty("notifications_disabled", post.notificationsDisabled)
    }

    /** The post as PostItemDto. */
    private fun postJson(post: Post, me: Account?) = JsonObject().apply {
        val author = account(post.userId)
        addProperty("id", post.id)
        add("user", userJson(author, full = true).apply { remove("email") })
        addProperty("language", post.language)
        addProperty("content", post.content)
        addProperty("content_shock", post.shock)
        addProperty("notifications_disabled", post.notificationsDisabled)
        addProperty("created_timestamp", timestamp(post.created))
        addProperty("updated_timestamp", timestamp(post.updated))
        add("images", JsonArray().apply { post.images.forEach { add(imageJson(it)) } })
        addProperty("liked", me?.id in post.likes)
        addProperty("number_of_likes", post.likes.size)
        addProperty("in_favorites", me?.id in post.favorites)
        addProperty("user_is_blocked", isBlocking(me?.id, author.id))
        addProperty("is_my_follower", isFollowing(author.id, me?.id ?: -1))
        addProperty("i_am_follower", isFollowing(me?.id, author.id))
        addProperty("notify_about_comment", me?.id in post.notifyAboutComments)
    }

    private fun feed(c: Call): Pair<Int, JsonElement?> {
        val me = optionalViewer(c)
        val search = c.query["search"]
        val hidden = c.bool("hidden") == true
        var list = posts.asSequence()
        if (search != null) {
            list = list.filter { it.content.contains(search, true) || account(it.userId).name.contains(search, true) }
        } else {
            c.query["language"]?.let { language -> list = list.filter { it.language == language } }
        }
        c.int("user")?.let { userId -> list = list.filter { it.userId == userId } }
        if (c.bool("in_favorites") == true) list = list.filter { me != null && me.id in it.favorites }
        if (c.bool("only_followers") == true) list = list.filter { isFollowing(me?.id, it.userId) }
        list = list.filter { (me != null && me.id in it.hiddenBy) == hidden }
        if (c.bool("current_week") == true) list = list.filter { me != null && weeks(me) > 0 && weeks(account(it.userId)) == weeks(me) }
        if (c.bool("same_period") == true) list = list.filter { me != null && trimester(account(it.userId)) == trimester(me) }
        c.int("trimester")?.let { trimester -> list = list.filter { trimester(account(it.userId)) == trimester } }
        if (c.bool("children") == true) list = list.filter { account(it.userId).childCount > 0 }
        val sorted = if (c.bool("popular") == true) {
            list.sortedWith(compareByDescending<Post> { it.likes.size }.thenByDescending { it.id })
        } else {
            list.sortedByDescending { it.id }
        }
        return 200 to page(c, sorted.toList()) { postListItemJson(it, me) }
    }

    private fun createPost(c: Call): Pair<Int, JsonElement?> {
        val me = viewer(c)
        if (me.isBlocked) throw badRequest("non_field_errors", "Your account is blocked.")
        val content = c.json.str("content")?.trim().orEmpty()
        if (content.isEmpty()) throw badRequest("content", "This field may not be blank.")
        val post = Post(newId(), me.id, c.json.str("language") ?: me.language, content, c.json.bool("content_shock") ?: false)
        c.json.bool("notifications_disabled")?.let { post.notificationsDisabled = it }
        val previous = posts.filter { it.userId == me.id }.maxByOrNull { it.created }
        posts += post
        if (previous != null && post.created.time - previous.created.time >= TimeUnit.DAYS.toMillis(BREAK_DAYS)) {
            follows.filter { it.userId == me.id }.forEach {
                tell(it.followerId, TYPE_POST_AFTER_BREAK, JsonObject().apply {
                    addProperty("post_id", post.id)
                    addProperty("post_user__name", me.name)
                    addProperty("post_user_avatar", me.avatar)
                })
            }
        }
        return 201 to JsonObject().apply { addProperty("id", post.id) }
    }

    private fun editPost(c: Call, id: String): Pair<Int, JsonElement?> {
        val me = viewer(c)
        val post = ownPost(me, id)
        if (me.isBlocked) throw badRequest("non_field_errors", "Your account is blocked.")
        val content = c.json.str("content")?.trim().orEmpty()
        if (content.isEmpty()) throw badRequest("content", "This field may not be blank.")
        post.content = content
        c.json.str("language")?.let { post.language = it }
        c.json.bool("content_shock")?.let { post.shock = it }
        c.json.bool("notifications_disabled")?.let { post.notificationsDisabled = it }
        post.updated = Date()
        return 200 to JsonObject().apply { addProperty("id", post.id) }
    }

    private fun deletePost(c: Call, id: String): Pair<Int, JsonElement?> {
        val post = ownPost(viewer(c), id)
        posts.remove(post)
        comments.removeAll { it.postId == post.id }
        return 204 to null
    }

    private fun createPostImage(c: Call): Pair<Int, JsonElement?> {
        val me = viewer(c)
        val post = ownPost(me, c.parts["post"]?.let { String(it.data, Charsets.UTF_8) }.orEmpty())
        val file = c.parts["img"] ?: throw badRequest("img", "No file was submitted.")
        val image = store("posts", file)
        post.images += image
        return 201 to imageJson(image)
    }

    private fun deletePostImage(c: Call, id: String): Pair<Int, JsonElement?> {
        val me = viewer(c)
        val post = posts.firstOrNull { post -> post.images.any { it.id == id.toIntOrNull() } } ?: throw notFound()
        ownPost(me, post.id.toString())
        post.images.removeAll { it.id == id.toIntOrNull() }
        return 204 to null
    }

    private fun likePost(c: Call): Pair<Int, JsonElement?> {
        val me = viewer(c)
        val post = post(c.json.int("post").toString())
        if (!post.likes.add(me.id)) throw badRequest("non_field_errors", "You already like this post.")
        if (post.userId != me.id && !post.notificationsDisabled) {
            tell(post.userId, TYPE_LIKE_POST, JsonObject().apply {
                addProperty("post_id", post.id)
                addProperty("user_id", me.id)
                addProperty("post_like__user__name", me.name)
                addProperty("post_like__user__avatar", me.avatar)
            })
        }
        return 201 to JsonObject().apply { addProperty("post", post.id) }
    }

    private fun unlikePost(c: Call, id: String): Pair<Int, JsonElement?> {
        if (!post(id).likes.remove(viewer(c).id)) throw notFound()
        return 204 to null
    }

    private fun addToFavorites(c: Call): Pair<Int, JsonElement?> {
        val me = viewer(c)
        val post = post(c.json.int("post").toString())
        if (!post.favorites.add(me.id)) throw badRequest("non_field_errors", "The post is already in favorites.")
        return 201 to JsonObject().apply { addProperty("post", post.id) }
    }

    private fun removeFromFavorites(c: Call, id: String): Pair<Int, JsonElement?> {
        if (!post(id).favorites.remove(viewer(c).id)) throw notFound()
        return 204 to null
    }

    private fun hidePost(c: Call, id: String, hide: Boolean): Pair<Int, JsonElement?> {
        val me = viewer(c)
        val post = post(id)
        val changed = if (hide) post.hiddenBy.add(me.id) else post.hiddenBy.remove(me.id)
        if (!changed) throw badRequest("non_field_errors", if (hide) "The post is already hidden." else "The post is not hidden.")
        return (if (hide) 201 else 204) to null
    }

    private fun notifyAboutComments(c: Call): Pair<Int, JsonElement?> {
        val me = viewer(c)
        val post = post(c.json.int("post").toString())
        if (!post.notifyAboutComments.add(me.id)) throw badRequest("non_field_errors", "Already subscribed.")
        return 201 to JsonObject().apply { addProperty("post", post.id) }
    }

    private fun stopNotifyingAboutComments(c: Call, id: String): Pair<Int, JsonElement?> {
        if (!post(id).notifyAboutComments.remove(viewer(c).id)) throw notFound()
        return 204 to null
    }

    private fun inviteFollowers(c: Call): Pair<Int, JsonElement?> {
        val me = viewer(c)
        val post = post(c.json.int("post_id").toString())
        val followerIds = follows.filter { it.userId == me.id }.map { it.followerId }
        if (followerIds.isEmpty()) throw badRequest("non_field_errors", "no followers to share the post")
        followerIds.forEach {
            tell(it, TYPE_INVITE_READ, JsonObject().apply {
                addProperty("post_id", post.id)
                addProperty("user__name", me.name)
                addProperty("user__avatar", me.avatar)
            })
        }
        return 201 to JsonObject()
    }

    private fun complain(c: Call): Pair<Int, JsonElement?> {
        viewer(c)
        val post = post(c.json.int("post").toString())
        val commentId = c.json.int("comment")
        val comment = commentId?.let { id -> comments.firstOrNull { it.id == id && it.postId == post.id } ?: throw notFound() }
        val content = c.json.str("content")?.trim().orEmpty()
        if (content.isEmpty()) throw badRequest("content", "This field may not be blank.")
        val authorId = comment?.userId ?: post.userId
        val what = if (comment != null) "comment" else "post"
        restrictions += Restriction(
            newId(), authorId, "A complaint about your $what",
            "Someone reported your $what: \"${(comment?.content ?: post.content).take(80)}\"",
            content, "Warning", "warning",
        )
        tell(authorId, TYPE_WARNING, JsonObject().apply {
            addProperty("post_id", post.id)
            if (comment != null) addProperty("comment_id", comment.id)
        })
        return 201 to JsonObject()
    }

    // ---------------------------------------------------------------- comments

    private fun comment(id: String?) = comments.firstOrNull { it.id == id?.toIntOrNull() } ?: throw notFound()

    private fun repliesOf(comment: Comment) = comments.filter { it.mainComment == comment.id }

    /** The comment as PostCommentDto; the replies are given for top-level comments only. */
    private fun commentJson(comment: Comment, me: Account?, withReplies: Boolean): JsonObject = JsonObject().apply {
        val author = account(comment.userId)
        addProperty("id", comment.id)
        add("user", userJson(author, full = true).apply { remove("email") })
        addProperty("comment", comment.replyTo)
        addProperty("main_comment", comment.mainComment)
        addProperty("content", comment.content)
        addProperty("created_timestamp", timestamp(comment.created))
        addProperty("liked", me?.id in comment.likes)
        addProperty("number_of_likes", comment.likes.size)
        addProperty("content_shock", comment.shock)
        add("images", JsonArray().apply { comment.images.forEach { add(imageJson(it)) } })
        if (withReplies) {
            val replies = repliesOf(comment).sortedBy { it.id }
            add("child_comments", JsonArray().apply {
                replies.take(REPLIES_SHOWN).forEach { add(commentJson(it, me, withReplies = false)) }
            })
            addProperty("number_of_child_comments", replies.size)
        }
        addProperty("user_is_blocked", isBlocking(me?.id, author.id))
        addProperty("is_my_follower", isFollowing(author.id, me?.id ?: -1))
        addProperty("i_am_follower", isFollowing(me?.id, author.id))
        addProperty("answered_to", comment.answeredTo?.let { id -> accounts.firstOrNull { it.id == id }?.name })
    }

    private fun comments(c: Call): Pair<Int, JsonElement?> {
        val me = optionalViewer(c)
        val post = post(c.query["post"].orEmpty())
        c.int("id")?.let { id ->
            val list = commentsOf(post).filter { it.id == id }
            return 200 to page(c, list) { commentJson(it, me, withReplies = it.mainComment == null) }
        }
        val isParent = c.bool("is_parent")
        val replyTo = c.int("comment")
        var list = commentsOf(post)
        if (isParent == true) list = list.filter { it.mainComment == null }
        if (isParent == false) list = list.filter { it.mainComment != null }
        if (replyTo != null) list = list.filter { it.mainComment == replyTo }
        list = order(list, c.query["ordering"]) { key ->
            when (key) {
                "created_timestamp" -> compareBy<Comment> { it.id }
                "number_of_likes" -> compareBy<Comment> { it.likes.size }
                else -> null
            }
        }
        return 200 to page(c, list) { commentJson(it, me, withReplies = it.mainComment == null) }
    }

    private fun createComment(c: Call): Pair<Int, JsonElement?> {
        val me = viewer(c)
        val post = post(c.query["post"].orEmpty())
        if (me.isBlocked || isBlocking(post.userId, me.id)) {
            throw badRequest("non_field_errors", "you are not able to leave any comments for this post")
        }
        val content = c.json.str("content")?.trim().orEmpty()
        if (content.isEmpty()) throw badRequest("content", "This field may not be blank.")
        val replyTo = c.json.int("comment")?.let { comment(it.toString()) }
        if (replyTo != null && replyTo.postId != post.id) throw badRequest("comment", "The comment belongs to another post.")
        val mainComment = c.json.int("main_comment") ?: replyTo?.let { it.mainComment ?: it.id }
        val answeredTo = c.json.get("user")?.takeIf { it.isJsonObject }?.asJsonObject?.int("id") ?: replyTo?.userId
        val comment = Comment(newId(), post.id, me.id, replyTo?.id, mainComment, content, c.json.bool("content_shock") ?: false, answeredTo)
        comments += comment
        notifyAboutComment(post, comment, me, replyTo)
        return 201 to commentJson(comment, me, withReplies = comment.mainComment == null)
    }

    private fun notifyAboutComment(post: Post, comment: Comment, me: Account, replyTo: Comment?) {
        fun data(main: Boolean) = JsonObject().apply {
            addProperty("post_id", post.id)
            addProperty("comment_id", comment.id)
            if (main) addProperty("main_comment_id", comment.mainComment)
            addProperty("comment__user__name", me.name)
            addProperty("comment__user__avatar", me.avatar)
        }
        val told = mutableSetOf(me.id)
        if (replyTo != null && told.add(replyTo.userId)) tell(replyTo.userId, TYPE_ANSWER_COMMENT, data(main = true))
        if (!post.notificationsDisabled && told.add(post.userId) && account(post.userId).notifyOnNewComments) {
            tell(post.userId, TYPE_LEFT_COMMENT, data(main = false))
        }
        val type = if (me.id == post.userId) TYPE_AUTHOR_COMMENTED else TYPE_COMMENTED_FOR_SUBSCRIBERS
        post.notifyAboutComments.filter { told.add(it) }.forEach { tell(it, type, data(main = false).apply { remove("comment_id") }) }
    }

    private fun ownComment(me: Account, id: String): Comment {
        val comment = comment(id)
        if (comment.userId != me.id) throw HttpError(403, fieldError("detail", "You do not have permission to perform this action."))
        return comment
    }

    private fun editComment(c: Call, id: String): Pair<Int, JsonElement?> {
        val me = viewer(c)
        val comment = ownComment(me, id)
        val content = c.json.str("content")?.trim().orEmpty()
        if (content.isEmpty()) throw badRequest("content", "This field may not be blank.")
        comment.content = content
        c.json.bool("content_shock")?.let { comment.shock = it }
        return 200 to commentJson(comment, me, withReplies = comment.mainComment == null)
    }

    private fun deleteComment(c: Call, id: String): Pair<Int, JsonElement?> {
        val comment = ownComment(viewer(c), id)
        comments.removeAll { it.id == comment.id || it.mainComment == comment.id }
        return 204 to null
    }

    private fun createCommentImage(c: Call): Pair<Int, JsonElement?> {
        val me = viewer(c)
        val comment = ownComment(me, c.parts["comment"]?.let { String(it.data, Charsets.UTF_8) }.orEmpty())
        val file = c.parts["img"] ?: throw badRequest("img", "No file was submitted.")
        val image = store("comments", file)
        comment.images += image
        return 201 to imageJson(image)
    }

    private fun deleteCommentImage(c: Call, id: String): Pair<Int, JsonElement?> {
        val me = viewer(c)
        val comment = comments.firstOrNull { comment -> comment.images.any { it.id == id.toIntOrNull() } } ?: throw notFound()
        ownComment(me, comment.id.toString()).images.removeAll { it.id == id.toIntOrNull() }
        return 204 to null
    }

    private fun likeComment(c: Call): Pair<Int, JsonElement?> {
        val me = viewer(c)
        val comment = comment(c.json.int("comment")?.toString())
        if (!comment.likes.add(me.id)) throw badRequest("non_field_errors", "You already like this comment.")
        if (comment.userId != me.id) {
            tell(comment.userId, TYPE_LIKE_COMMENT, JsonObject().apply {
                addProperty("post_id", comment.postId)
                addProperty("user_id", me.id)
                addProperty("comment_like__user__name", me.name)
                addProperty("comment_like__user__avatar", me.avatar)
            })
        }
        return 201 to JsonObject()
    }

    private fun unlikeComment(c: Call, id: String): Pair<Int, JsonElement?> {
        if (!comment(id).likes.remove(viewer(c).id)) throw notFound()
        return 204 to null
    }

    // ---------------------------------------------------------------- notifications

    private fun tell(userId: Int, type: Int, data: JsonObject) {
        notifications += Notification(newId(), userId, type, data)
    }

    private fun notificationList(c: Call): Pair<Int, JsonElement?> {
        val me = viewer(c)
        val mine = notifications.filter { it.userId == me.id }
        val list = order(mine, c.query["ordering"]) { key ->
            when (key) {
                "read" -> compareBy<Notification> { it.read }
                "created_timestamp" -> compareBy<Notification> { it.id }
                else -> null
            }
        }
        val answer = page(c, list) { notification ->
            JsonObject().apply {
                addProperty("id", notification.id)
                addProperty("created_timestamp", timestamp(notification.created))
                addProperty("type", notification.type)
                addProperty("read", notification.read)
                add("data", notification.data)
            }
        }
        answer.addProperty("non_read_count", mine.count { !it.read })
        return 200 to answer
    }

    private fun readAllNotifications(c: Call): Pair<Int, JsonElement?> {
        val me = viewer(c)
        notifications.filter { it.userId == me.id }.forEach { it.read = true }
        return 200 to JsonObject()
    }

    private fun readNotification(c: Call, id: String): Pair<Int, JsonElement?> {
        val me = viewer(c)
        val notification = notifications.firstOrNull { it.userId == me.id && it.id.toString() == id } ?: throw notFound()
        notification.read = true
        return 200 to JsonObject()
    }

    private fun deleteNotification(c: Call, id: String): Pair<Int, JsonElement?> {
        val me = viewer(c)
        if (!notifications.removeAll { it.userId == me.id && it.id.toString() == id }) throw notFound()
        return 204 to null
    }

    // ---------------------------------------------------------------- rules centre

    private fun restrictionList(c: Call): Pair<Int, JsonElement?> {
        val me = viewer(c)
        val read = c.bool("read")
        val list = restrictions.filter { it.userId == me.id && (read == null || it.read == read) }.sortedByDescending { it.id }
        return 200 to page(c, list) { restriction ->
            JsonObject().apply {
                addProperty("id", restriction.id)
                addProperty("title", restriction.title)
                addProperty("description", restriction.description)
                addProperty("disturbance", restriction.disturbance)
                addProperty("judgment", restriction.judgment)
                addProperty("created_timestamp", timestamp(restriction.created))
                addProperty("restrict_action", restriction.action)
                addProperty("read", restriction.read)
            }
        }
    }

    private fun updateRestriction(c: Call, id: String): Pair<Int, JsonElement?> {
        val me = viewer(c)
        val restriction = restrictions.firstOrNull { it.userId == me.id && it.id.toString() == id } ?: throw notFound()
        c.json.bool("read")?.let { restriction.read = it }
        return 200 to JsonObject().apply { addProperty("read", restriction.read) }
    }

    private fun appeal(c: Call): Pair<Int, JsonElement?> {
        val me = viewer(c)
        val restriction = restrictions.firstOrNull { it.userId == me.id && it.id == c.json.int("restriction") }
            ?: throw badRequest("restriction", "Invalid pk - object does not exist.")
        if (c.json.int("user") != me.id) throw badRequest("user", "Invalid user.")
        val text = c.json.str("description")?.trim().orEmpty()
        if (text.isEmpty()) throw badRequest("description", "This field may not be blank.")
        appeals += Letter(me.email, "Appeal against event ${restriction.id}: $text")
        return 201 to JsonObject()
    }

    // ---------------------------------------------------------------- feedback, stickers, articles

    private fun sendFeedback(c: Call): Pair<Int, JsonElement?> {
        optionalViewer(c)
        val email = c.json.str("email")?.trim().orEmpty()
        val text = c.json.str("text")?.trim().orEmpty()
        if (!EMAIL.matches(email)) throw badRequest("email", "Enter a valid email address.")
        if (text.isEmpty()) throw badRequest("text", "This field may not be blank.")
        feedback += Letter(email, text)
        return 201 to JsonObject()
    }

    private fun stickerJson(image: Image) = JsonObject().apply {
        addProperty("id", image.id)
        addProperty("img", image.url)
    }

    private fun ensureStickers(language: String) {
        if (stickerCategories.any { it.third == language }) return
        // A small catalogue per language: each sticker is a plain coloured square.
        STICKER_CATEGORIES.forEachIndexed { index, name ->
            val category = newId()
            stickerCategories += Triple(category, name, language)
            stickers[category] = MutableList(STICKERS_PER_CATEGORY) { n ->
                val id = newId()
                val key = "media/stickers/$id.png"
                media[key] = "image/png" to solidPng(STICKER_COLOURS[(index * STICKERS_PER_CATEGORY + n) % STICKER_COLOURS.size])
                Image(id, baseUrl + key, 96, 96, Date())
            }
        }
    }

    private fun stickerCategoryList(c: Call): Pair<Int, JsonElement?> {
        val language = c.query["language"] ?: throw badRequest("language", "This field is required.")
        ensureStickers(language)
        val categories = stickerCategories.filter { it.third == language }
        return 200 to JsonObject().apply {
            add("categories", JsonArray().apply {
                categories.forEach { (id, name, _) ->
                    add(JsonObject().apply {
                        addProperty("id", id)
                        addProperty("name", name)
                    })
                }
            })
            add("first_category_stickers", JsonArray().apply {
                stickers[categories.first().first].orEmpty().forEach { add(stickerJson(it)) }
            })
        }
    }

    private fun stickerList(id: String): Pair<Int, JsonElement?> {
        val images = stickers[id.toIntOrNull()] ?: throw notFound()
        return 200 to JsonArray().apply { images.forEach { add(stickerJson(it)) } }
    }

    private fun dailyArticle(c: Call): Pair<Int, JsonElement?> {
        val day = c.int("day") ?: throw badRequest("day", "A valid integer is required.")
        val language = c.query["language"] ?: throw badRequest("language", "This field is required.")
        val content = dailyArticles[day to language] ?: throw notFound()
        return 200 to JsonObject().apply {
            addProperty("day", day)
            addProperty("language", language)
            add("page_content", content)
        }
    }

    /**
     * The app ships the titles and summaries of its daily articles (main_dailyarticle.json); when
     * that file is at hand, each becomes an article of a header and a text.
     */
    private fun loadDailyArticles() {
        val file = listOf("src/main/assets/main_dailyarticle.json", "assets/main_dailyarticle.json")
            .map(::File).firstOrNull { it.isFile } ?: return
        runCatching {
            JsonParser.parseString(file.readText()).asJsonArray.forEach { element ->
                val item = element.asJsonObject
                val day = item.int("day") ?: return@forEach
                val language = item.str("language") ?: return@forEach
                publishDailyArticle(day, language, listOfNotNull(
                    item.str("title")?.let { "header" to it },
                    "linebreak" to null,
                    item.str("short_description")?.let { "text" to it },
                ))
            }
        }
    }

    // ---------------------------------------------------------------- helpers

    private fun <T> page(c: Call, list: List<T>, json: (T) -> JsonObject): JsonObject {
        val limit = (c.int("limit") ?: DEFAULT_LIMIT).coerceAtLeast(0)
        val offset = (c.int("offset") ?: 0).coerceAtLeast(0)
        fun link(newOffset: Int): String {
            val query = c.query + mapOf("limit" to limit.toString(), "offset" to newOffset.toString())
            return baseUrl + c.path.joinToString("/") + "/?" + query.entries.joinToString("&") { URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8") }
        }
        return JsonObject().apply {
            addProperty("count", list.size)
            addProperty("next", if (offset + limit < list.size) link(offset + limit) else null)
            addProperty("previous", if (offset > 0) link((offset - limit).coerceAtLeast(0)) else null)
            add("results", JsonArray().apply { list.drop(offset).take(limit).forEach { add(json(it)) } })
        }
    }

    /** Orders by the fields named in ordering (separated by commas or "&", "-" for descending). */
    private fun <T> order(list: List<T>, ordering: String?, field: (String) -> Comparator<T>?): List<T> {
        val comparators = ordering.orEmpty().split(',', '&').map { it.trim() }.filter { it.isNotEmpty() }.mapNotNull { key ->
            val comparator = field(key.removePrefix("-")) ?: throw badRequest("ordering", "Invalid ordering field: $key")
            if (key.startsWith("-")) comparator.reversed() else comparator
        }
        return if (comparators.isEmpty()) list else list.sortedWith(comparators.reduce { a, b -> a.then(b) })
    }

    private fun store(folder: String, part: Part): Image {
        val id = newId()
        val extension = part.fileName?.substringAfterLast('.', "")?.takeIf { it.isNotEmpty() } ?: "jpg"
        val key = "media/$folder/$id.$extension"
        media[key] = (part.contentType ?: "application/octet-stream") to part.data
        val picture = runCatching { ImageIO.read(ByteArrayInputStream(part.data)) }.getOrNull()
        return Image(id, baseUrl + key, picture?.width ?: 0, picture?.height ?: 0, Date())
    }

    companion object {
        /** The system property that RestApiFactory reads for the base URL. */
        const val API_URL_PROPERTY = "babyinside.api.url"

        private const val DEFAULT_LIMIT = 20
        private const val REPLIES_SHOWN = 2
        private const val BREAK_DAYS = 14L
        private const val STICKERS_PER_CATEGORY = 6
        private val STICKER_CATEGORIES = listOf("Hearts", "Stars", "Words")
        private val STICKER_COLOURS = listOf(
            0xE57373, 0xF06292, 0xBA68C8, 0x9575CD, 0x7986CB, 0x64B5F6,
            0x4FC3F7, 0x4DD0E1, 0x4DB6AC, 0x81C784, 0xAED581, 0xFFD54F,
        )
        private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

        private const val TYPE_FOLLOW = 1
        private const val TYPE_LEFT_COMMENT = 2
        private const val TYPE_ANSWER_COMMENT = 3
        private const val TYPE_LIKE_POST = 4
        private const val TYPE_LIKE_COMMENT = 5
        private const val TYPE_INVITE_READ = 6
        private const val TYPE_POST_AFTER_BREAK = 7
        private const val TYPE_WARNING = 8
        private const val TYPE_RESTRICTION = 14
        private const val TYPE_COMMENTED_FOR_SUBSCRIBERS = 15
        private const val TYPE_AUTHOR_COMMENTED = 16

        /** Starts a stand-in and points the app at it through the system property. */
        @JvmStatic
        fun startAndUse(): BackendStandIn = BackendStandIn().also {
            System.setProperty(API_URL_PROPERTY, it.start())
        }

        /** Runs the stand-in on its own until the process is stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val url = BackendStandIn().start()
            println("[backend stand-in] listening on $url")
            Thread.currentThread().join()
        }

        private fun fieldError(field: String, message: String) = JsonObject().apply {
            if (field == "detail") addProperty("detail", message)
            else add(field, JsonArray().apply { add(message) })
        }

        private fun badRequest(field: String, message: String) = HttpError(400, fieldError(field, message))
        private fun unauthorized() = HttpError(401, fieldError("detail", "Authentication credentials were not provided or have expired."))
        private fun notFound() = HttpError(404, fieldError("detail", "Not found."))

        private fun timestamp(date: Date): String = ISO8601Utils.format(date, true)

        private fun day() = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
            timeZone = TimeZone.getDefault()
            isLenient = false
        }

        private fun JsonObject.str(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString
        private fun JsonObject.int(name: String): Int? = get(name)?.takeIf { it.isJsonPrimitive }?.let { runCatching { it.asInt }.getOrNull() }
        private fun JsonObject.bool(name: String): Boolean? = get(name)?.takeIf { it.isJsonPrimitive }?.asBoolean

        private fun parseMultipart(contentType: String, body: ByteArray): Map<String, Part> {
            val boundary = contentType.substringAfter("boundary=", "").trim('"').takeIf { it.isNotEmpty() }
                ?: return emptyMap()
            val text = String(body, Charsets.ISO_8859_1)
            val result = mutableMapOf<String, Part>()
            text.split("--$boundary").forEach { chunk ->
                val headerEnd = chunk.indexOf("\r\n\r\n")
                if (headerEnd < 0) return@forEach
                val headers = chunk.substring(0, headerEnd)
                val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: return@forEach
                val fileName = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
                val type = Regex("(?i)content-type:\\s*([^\\r\\n]+)").find(headers)?.groupValues?.get(1)
                val data = chunk.substring(headerEnd + 4).removeSuffix("\r\n")
                result[name] = Part(fileName, type, data.toByteArray(Charsets.ISO_8859_1))
            }
            return result
        }

        /** A 96x96 PNG of one colour. */
        private fun solidPng(rgb: Int): ByteArray {
            val size = 96
            val row = ByteArray(1 + size * 3).also { line ->
                for (x in 0 until size) {
                    line[1 + x * 3] = (rgb shr 16).toByte()
                    line[2 + x * 3] = (rgb shr 8).toByte()
                    line[3 + x * 3] = rgb.toByte()
                }
            }
            val raw = ByteArray(row.size * size).also { for (y in 0 until size) row.copyInto(it, y * row.size) }
            val deflater = Deflater().apply { setInput(raw); finish() }
            val compressed = java.io.ByteArrayOutputStream().also { out ->
                val buffer = ByteArray(8192)
                while (!deflater.finished()) out.write(buffer, 0, deflater.deflate(buffer))
            }.toByteArray()
            val out = java.io.ByteArrayOutputStream()
            fun chunk(type: String, data: ByteArray) {
                val header = type.toByteArray(Charsets.US_ASCII)
                out.write(java.nio.ByteBuffer.allocate(4).putInt(data.size).array())
                out.write(header)
                out.write(data)
                val crc = CRC32().apply { update(header); update(data) }
                out.write(java.nio.ByteBuffer.allocate(4).putInt(crc.value.toInt()).array())
            }
            out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
            chunk("IHDR", java.nio.ByteBuffer.allocate(13).putInt(size).putInt(size).put(8).put(2).put(0).put(0).put(0).array())
            chunk("IDAT", compressed)
            chunk("IEND", ByteArray(0))
            return out.toByteArray()
        }
    }
}
