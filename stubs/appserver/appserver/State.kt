// Stand-in for the app's server: the in-memory state that every part of the stand-in reads and writes.
package appserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * What the server knows: users and their sessions, and what they save. Each part (one file a part,
 * see AppServer.parts) keeps the tables of its own jobs in its own file; what several parts read
 * (users, follows, balances) stands here. [data] is the server's own data (regions, gifts, ...) read
 * from data.json beside the stand-in.
 */
class State(val data: JsonObject = loadData()) {
    // Sent sms codes by mobile.
    val smsCodes = ConcurrentHashMap<String, String>()
    // Users by identity: the fields the app's user models read (identity, nick_name, avatar, ...).
    val users = ConcurrentHashMap<String, MutableMap<String, Any?>>()
    // Sessions: the identity of each access token.
    val tokens = ConcurrentHashMap<String, String>()
    // Whom each user follows.
    val follows = ConcurrentHashMap<String, MutableSet<String>>()
    val blackLists = ConcurrentHashMap<String, MutableSet<String>>()
    val aliases = ConcurrentHashMap<String, MutableMap<String, String>>()
    // Balances by identity; nothing is paid here, so they move only as the app's own calls move them.
    val coins = ConcurrentHashMap<String, Long>()
    val beans = ConcurrentHashMap<String, Long>()

    fun user(identity: String?): MutableMap<String, Any?>? = identity?.let { users[it] }

    fun followsOf(identity: String): MutableSet<String> = follows.getOrPut(identity) { ConcurrentHashMap.newKeySet() }

    fun fansOf(identity: String): List<String> = follows.filterValues { identity in it }.keys.toList()

    /** One list of the server's data, e.g. list("hobbies"). */
    fun list(name: String): List<JsonObject> = data.getAsJsonArray(name)?.map { it.asJsonObject }.orEmpty()

    companion object {
        /** data.json: the setting app.server.data, else stubs/appserver/data.json under the working folder. */
        fun loadData(): JsonObject {
            val file = dataFile()
            return if (file.isFile) JsonParser.parseString(file.readText()).asJsonObject else JsonObject()
        }

        private fun dataFile() = File(System.getProperty("app.server.data") ?: "stubs/appserver/data.json")

        /** The folder of data.json: the pictures it names are in files/ there. */
        fun dataDir(): File = dataFile().absoluteFile.parentFile

    }
}
