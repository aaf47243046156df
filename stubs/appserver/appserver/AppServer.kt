// Stand-in for the app's server: a small HTTP server on this machine that answers the gateway calls the app makes, from in-memory state.
package appserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.GZIPOutputStream

/**
 * Serves gateway/v4/service (body {service, interface, data}) and gateway/v3/timestamp. Replies are
 * {code, message, data}, gzipped and Base64-encoded as the app's interceptor reads them. Point the
 * app at it with the setting app.api.host = AppServer.url.
 */
class AppServer(port: Int = 0) {

    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    // In-memory state: sent sms codes by mobile, users by identity, sessions by access token.
    val smsCodes = ConcurrentHashMap<String, String>()
    val users = ConcurrentHashMap<String, MutableMap<String, Any?>>()
    val tokens = ConcurrentHashMap<String, String>()
    val blackLists = ConcurrentHashMap<String, MutableSet<String>>()
    val aliases = ConcurrentHashMap<String, MutableMap<String, String>>()

    private val handlers = mutableMapOf<String, (identity: String?, data: JsonObject) -> Reply>()

    class Reply(val code: Int, val message: String, val data: Any?)

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/gateway/v4/service") { serve(it) }
        server.createContext("/gateway/v3/timestamp") { ex ->
            send(ex, Reply(OK, "ok", System.currentTimeMillis() / 1000.0))
        }
        handlers["v3.SmsService.SendCode"] = { _, d ->
            val mobile = d.str("mobile")
            if (mobile.isEmpty()) Reply(10001, "mobile is required", null)
            else {
                smsCodes[mobile] = (100000 + (Math.random() * 900000).toInt()).toString()
                Reply(OK, "ok", null)
            }
        }
        handlers["v3.UserService.Login"] = { _, d -> login(d) }
        handlers["v1.imService.GetUserSig"] = { id, _ -> signed(id) { mapOf("sig" to "sig-$it") } }
        handlers["v1.imService.GetTempSig"] = { id, _ -> signed(id) { mapOf("sig" to "temp-$it") } }
        handlers["User.BlackList"] = { id, _ -> signed(id) { mapOf("list" to blackLists[it].orEmpty().toList()) } }
        handlers["v1.UserService.Black"] = { id, d ->
            signed(id) {
                val set = blackLists.getOrPut(it) { mutableSetOf() }
                if (d.get("is_black")?.asBoolean != false) set.add(d.str("identity")) else set.remove(d.str("identity"))
                null
            }
        }
        handlers["User.Aliases"] = { id, _ ->
            signed(id) { me -> mapOf("list" to aliases[me].orEmpty().map { mapOf("identity" to it.key, "alias" to it.value) }) }
        }
        handlers["User.SaveAlias"] = { id, d ->
            signed(id) { aliases.getOrPut(it) { mutableMapOf() }[d.str("identity")] = d.str("alias"); null }
        }
        handlers["v1.ConfigService.CountryCode"] = { _, _ ->
            Reply(OK, "ok", mapOf("list" to listOf(mapOf("key" to "C", "title" to "C", "list" to listOf(mapOf("country" to "China", "code" to "86"))))))
        }
        handlers["v1.ConfigService.AppConfig"] = { _, _ -> Reply(OK, "ok", mapOf("list" to emptyList<Any>())) }
        handlers["ClientConfig"] = { _, _ -> Reply(OK, "ok", emptyMap<String, Any>()) }
        handlers["v2.ConfigService.GetAppVersion"] = { _, _ -> Reply(OK, "ok", mapOf("version_code" to 0, "update_type" to 0)) }
        handlers["v1.RoomService.Config"] = { _, _ -> Reply(OK, "ok", emptyMap<String, Any>()) }
        handlers["wallet.IsFirst"] = { id, _ -> signed(id) { emptyMap<String, Any>() } }
    }

    fun start(): AppServer = apply { server.start() }

    fun stop() = server.stop(0)

    /** Adds or replaces the answer to one interface. */
    fun handle(interfaceName: String, handler: (identity: String?, data: JsonObject) -> Reply) {
        handlers[interfaceName] = handler
    }

    private fun login(d: JsonObject): Reply {
        val mobile = d.str("mobile")
        val code = d.str("verification_code")
        if (mobile.isEmpty() || smsCodes[mobile] == null || smsCodes[mobile] != code) {
            return Reply(15010, "wrong verification code", null)
        }
        smsCodes.remove(mobile)
        val user = users.values.firstOrNull { it["mobile"] == mobile }
            ?: mutableMapOf<String, Any?>("identity" to (100000 + users.size).toString(), "mobile" to mobile, "nick_name" to "")
                .also { users[it["identity"] as String] = it }
        val token = UUID.randomUUID().toString()
        tokens[token] = user["identity"] as String
        return Reply(OK, "ok", mapOf("status" to 0, "data" to token, "user" to user))
    }

    private fun signed(identity: String?, block: (String) -> Any?): Reply =
        if (identity == null) Reply(15001, "login expired", null) else Reply(OK, "ok", block(identity))

    private fun serve(ex: HttpExchange) {
        val reply = try {
            val body = JsonParser.parseString(ex.requestBody.readBytes().toString(Charsets.UTF_8)).asJsonObject
            val name = body.str("interface")
            val data = body.get("data")?.takeIf { !it.isJsonNull }?.asString?.let { JsonParser.parseString(it) }
                ?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
            val identity = ex.requestHeaders.getFirst("access_token")?.let { tokens[it] }
            handlers[name]?.invoke(identity, data) ?: Reply(10404, "unknown interface $name", null)
        } catch (e: Exception) {
            Reply(10000, "bad request: ${e.message}", null)
        }
        send(ex, reply)
    }

    private fun send(ex: HttpExchange, reply: Reply) {
        val json = gson.toJson(mapOf("code" to reply.code, "message" to reply.message, "data" to reply.data))
        val zipped = ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(json.toByteArray()) } }
        val bytes = Base64.getEncoder().encode(zipped.toByteArray())
        ex.responseHeaders.add("Content-Type", "text/plain; charset=utf-8")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun JsonObject.str(key: String): String = get(key)?.takeIf { !it.isJsonNull }?.asString.orEmpty()

    companion object {
        const val OK = 12000

        @JvmStatic
        fun main(args: Array<String>) {
            val server = AppServer(args.firstOrNull()?.toInt() ?: 8080).start()
            println("app server at ${server.url}")
        }
    }
}
