// Stand-in for the app's server: a small HTTP server on this machine that answers the gateway calls the app makes, from in-memory state.
package appserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import java.util.Base64
import java.util.UUID
import java.util.zip.GZIPOutputStream

/**
 * Serves gateway/v4/service (body {service, interface, data}), gateway/v3/timestamp, uploads
 * (gateway/v3/file/upload, kept and served back under files/) and the two report paths. Replies are
 * {code, message, data}, gzipped and Base64-encoded as the app's interceptor reads them. Each part
 * of the app has one file that registers its interfaces on the shared [state]. Point the app at it
 * with the setting app.api.host = AppServer.url.
 */
class AppServer(port: Int = 0, val state: State = State()) {

    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val handlers = java.util.concurrent.ConcurrentHashMap<String, (identity: String?, data: JsonObject) -> Reply>()
    private val uploads: File = Files.createTempDirectory("appserver-files").toFile()

    // The URL of each upload by the id its reply gave (a profile update names an upload by its id).
    val uploaded = java.util.concurrent.ConcurrentHashMap<Int, String>()

    // Every request's interface, in order: what a run asked of the server.
    val asked = java.util.concurrent.CopyOnWriteArrayList<String>()

    // The interfaces a run asked that no part answers (each got 10404 "unknown interface").
    val unknown = java.util.concurrent.CopyOnWriteArraySet<String>()

    class Reply(val code: Int, val message: String, val data: Any?)

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/gateway/v4/service") { serve(it) }
        server.createContext("/gateway/v3/timestamp") { ex ->
            send(ex, Reply(OK, "ok", System.currentTimeMillis() / 1000.0))
        }
        // The upload key the app asks for first (its body names the file's md5); any key is taken.
        server.createContext("/gateway/v3/file/secret") { ex -> ex.requestBody.readBytes(); send(ex, Reply(OK, "ok", UUID.randomUUID().toString())) }
        server.createContext("/gateway/v3/file/upload") { ex -> send(ex, upload(ex)) }
        server.createContext("/files/") { ex -> file(ex) }
        server.createContext("/v3/apiReport") { ex -> ex.requestBody.readBytes(); send(ex, Reply(OK, "ok", null)) }
        server.createContext("/v3/behaviorReport") { ex -> ex.requestBody.readBytes(); send(ex, Reply(OK, "ok", null)) }
    }

    // The parts, one file each; each registers its interfaces in its constructor.
    val start = StartApi(this)
    val login = LoginApi(this)
    val home = HomeApi(this)
    val rooms = RoomApi(this)
    val roomPlay = RoomPlayApi(this)
    val chat = ChatApi(this)
    val calls = CallApi(this)
    val profiles = ProfileApi(this)
    val moments = MomentApi(this)
    val wallet = WalletApi(this)
    val settings = SettingsApi(this)

    fun start(): AppServer = apply { server.start() }

    fun stop() = server.stop(0)

    /** Adds or replaces the answer to one interface. */
    fun handle(interfaceName: String, handler: (identity: String?, data: JsonObject) -> Reply) {
        handlers[interfaceName] = handler
    }

    /** Answers [block]'s result for a signed-in caller, and "login expired" to anyone else. */
    fun signed(identity: String?, block: (String) -> Any?): Reply =
        if (identity == null || state.users[identity] == null) Reply(15001, "login expired", null) else Reply(OK, "ok", block(identity))

    /** A URL on this server that serves a kept file back. */
    fun fileUrl(name: String) = url + "files/" + name

    private fun serve(ex: HttpExchange) {
        val reply = try {
            val body = JsonParser.parseString(ex.requestBody.readBytes().toString(Charsets.UTF_8)).asJsonObject
            val name = body.str("interface")
            asked.add(name)
            val data = body.get("data")?.takeIf { !it.isJsonNull }?.asString?.let { JsonParser.parseString(it) }
                ?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
            val identity = ex.requestHeaders.getFirst("access_token")?.let { state.tokens[it] }
            handlers[name]?.invoke(identity, data) ?: Reply(10404, "unknown interface $name", null).also { unknown.add(name) }
        } catch (e: Exception) {
            Reply(10000, "bad request: ${e.message}", null)
        }
        send(ex, reply)
    }

    /** Keeps the uploaded file (a multipart part with a file name, or the whole body) and answers its URL. */
    private fun upload(ex: HttpExchange): Reply {
        val body = ex.requestBody.readBytes()
        val boundary = ex.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")?.trim('"').orEmpty()
        var name = "upload"
        var bytes = body
        if (boundary.isNotEmpty()) {
            val text = String(body, Charsets.ISO_8859_1)
            val part = text.split("--$boundary").firstOrNull { it.contains("filename=") } ?: return Reply(10001, "no file", null)
            name = Regex("filename=\"([^\"]*)\"").find(part)?.groupValues?.get(1)?.substringAfterLast('/').orEmpty().ifEmpty { "upload" }
            bytes = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }
        if (bytes.isEmpty()) return Reply(10001, "empty file", null)
        val kept = UUID.randomUUID().toString().take(8) + "-" + name.replace(Regex("[^A-Za-z0-9._-]"), "_")
        File(uploads, kept).writeBytes(bytes)
        val id = synchronized(uploaded) { (uploaded.size + 1).also { uploaded[it] = fileUrl(kept) } }
        return Reply(OK, "ok", mapOf("id" to id, "url" to fileUrl(kept)))
    }

    private fun file(ex: HttpExchange) {
        val name = ex.requestURI.path.substringAfter("/files/").substringAfterLast('/')
        // An upload, else a picture that data.json names (placeholders in stubs/appserver/files beside it).
        val f = File(uploads, name).takeIf { it.isFile } ?: File(State.dataDir(), "files/$name")
        if (!f.isFile) {
            ex.sendResponseHeaders(404, -1); ex.close(); return
        }
        ex.sendResponseHeaders(200, f.length())
        ex.responseBody.use { it.write(f.readBytes()) }
    }

    private fun send(ex: HttpExchange, reply: Reply) {
        val json = gson.toJson(mapOf("code" to reply.code, "message" to reply.message, "data" to reply.data))
        val zipped = ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(json.toByteArray()) } }
        val bytes = Base64.getEncoder().encode(zipped.toByteArray())
        ex.responseHeaders.add("Content-Type", "text/plain; charset=utf-8")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    companion object {
        const val OK = 12000

        /** Starts the stand-in alone: AppServer [port], 8080 when none is given. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = AppServer(args.firstOrNull()?.toInt() ?: 8080).start()
            println("app server at ${server.url}")
        }
    }
}

fun JsonObject.str(key: String): String = get(key)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }.orEmpty()
