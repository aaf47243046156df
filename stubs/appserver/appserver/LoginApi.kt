// Stand-in for the app's server: sms codes, login and the register steps.
package appserver

import appserver.AppServer.Companion.OK
import appserver.AppServer.Reply
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.UUID

/**
 * Phone login with an sms code (4 digits, as the code page takes), the accounts of this device
 * (one device per stand-in: every account made here), the register steps that save into the user
 * (basic info, nationality, languages, hobbies) and the server's lists they pick from
 * (data.json "login": country_codes, regions, languages, hobbies).
 */
class LoginApi(private val server: AppServer) {
    private val state = server.state

    // One of the server's lists in data.json "login".
    private fun list(name: String): List<JsonObject> =
        state.data.getAsJsonObject("login")?.getAsJsonArray(name)?.map { it.asJsonObject }.orEmpty()

    init {
        server.handle("v3.SmsService.SendCode") { id, d ->
            // With no number (flag 6: verify the bound phone) the code goes to the signed-in user's own number.
            val mobile = d.str("mobile").ifEmpty { state.user(id)?.get("mobile")?.toString().orEmpty() }
            if (mobile.isEmpty()) Reply(10001, "mobile is required", null)
            else {
                state.smsCodes[mobile] = (1000 + (Math.random() * 9000).toInt()).toString()
                Reply(OK, "ok", null)
            }
        }
        server.handle("v3.UserService.Login") { _, d -> login(d) }
        server.handle("User.DeviceAccounts") { _, _ ->
            Reply(OK, "ok", mapOf("show_mobile_login" to true, "accounts" to state.users.values.filter { it["mobile"] != null }.map { u ->
                mapOf("nick_name" to u["nick_name"], "head_url" to u["head_url"], "masked_identity" to u["identity"], "status" to 0,
                    "register_method" to mapOf("login_type" to 1, "display_text" to u["mobile"], "is_unbound" to false),
                    "login_methods" to listOf(mapOf("login_type" to 1, "last_login_time" to u["last_login"])))
            }))
        }
        server.handle("v1.UserService.Heart") { id, _ -> server.signed(id) { state.user(it)!!["is_online"] = true; null } }
        server.handle("v1.UserService.UpdateInfo") { id, d ->
            server.signed(id) {
                val user = state.user(it)!!
                // A nickname or avatar change past its limit is refused before the change.
                server.profiles.refusal(it, d)?.let { r -> return@signed r }
                update(user, d)
                // The introduction, and the tourist places sent as "country" (read back as local_tourist_place).
                if (d.has("introduce")) user["introduce"] = d.str("introduce")
                if (d.has("country")) user["local_tourist_place"] = d.get("country")
                null
            }.let { (it.data as? Reply) ?: it }
        }
        server.handle("v1.UserService.SetLearnLanguage") { id, d ->
            server.signed(id) { state.user(it)!!["learn_language"] = languages(d.get("languages")); null }
        }
        server.handle("v1.UserService.SetSkilledLanguage") { id, d ->
            server.signed(id) { state.user(it)!!["skilled_language"] = languages(d.get("languages")); null }
        }
        server.handle("v1.ConfigService.CountryCode") { _, _ -> Reply(OK, "ok", mapOf("list" to list("country_codes"))) }
        server.handle("v1.ConfigService.Country") { id, _ ->
            val mine = (state.user(id)?.get("nationality") as? Number)?.toInt()
            val regions = list("regions")
            Reply(OK, "ok", mapOf("list" to regions.groupBy { it.str("name").take(1) }.map { (letter, list) ->
                mapOf("key" to letter, "title" to letter, "list" to list)
            }, "selected_region" to regions.firstOrNull { it.get("id").asInt == mine }))
        }
        server.handle("v1.ConfigService.Language") { _, _ ->
            Reply(OK, "ok", mapOf("list" to list("languages").groupBy { it.str("main_name").take(1) }.map { (letter, list) ->
                mapOf("key" to letter, "title" to letter, "list" to list)
            }))
        }
        server.handle("v1.ConfigService.Hobby") { _, _ -> Reply(OK, "ok", mapOf("list" to list("hobbies"))) }
    }

    private fun login(d: JsonObject): Reply {
        // Only the phone and its code sign in here (WeChat and the other accounts can't be had).
        if (d.str("login_type") != "1") return Reply(10001, "this sign-in is not available", null)
        val mobile = d.str("mobile")
        val code = d.str("verification_code")
        if (mobile.isEmpty() || state.smsCodes[mobile] == null || state.smsCodes[mobile] != code) {
            return Reply(15010, "wrong verification code", null)
        }
        state.smsCodes.remove(mobile)
        val user = state.users.values.firstOrNull { it["mobile"] == mobile }
            ?: mutableMapOf<String, Any?>("identity" to newIdentity().toString(), "mobile" to mobile,
                "area_code" to d.str("area_code"), "nick_name" to "", "head_url" to "", "registerTime" to System.currentTimeMillis() / 1000)
                .also { state.users[it["identity"] as String] = it }
        user["last_login"] = System.currentTimeMillis() / 1000
        val token = UUID.randomUUID().toString()
        state.tokens[token] = user["identity"] as String
        return Reply(OK, "ok", mapOf("status" to 0, "data" to token, "user" to user))
    }

    // The last identity given: a new user never gets one given before (a deleted account's included).
    private var lastIdentity = 0

    private fun newIdentity() = maxOf(100000 + state.users.size, lastIdentity + 1).also { lastIdentity = it }

    /** Saves what the register steps send, under the names the app's UserInfo reads (other parts may call it too). */
    fun update(user: MutableMap<String, Any?>, d: JsonObject) {
        if (d.has("nickname")) user["nick_name"] = d.str("nickname")
        if (d.has("birthday")) user["birthday"] = d.str("birthday")
        if (d.has("gender")) user["gender"] = d.get("gender").asInt
        if (d.has("head_id")) server.uploaded[d.get("head_id").asInt]?.let { user["head_url"] = it }
        if (d.has("nationality")) {
            val id = d.get("nationality").asInt
            user["nationality"] = id
            user["country"] = list("regions").filter { it.get("id").asInt == id }
        }
        if (d.has("hobbes")) {
            val ids = d.getAsJsonArray("hobbes").map { it.asJsonObject.get("id").asInt }.toSet()
            user["hobbes"] = list("hobbies").filter { it.get("id").asInt in ids }
        }
    }

    /** The languages sent, as the server's entries (with the level and default flag sent). */
    private fun languages(sent: JsonElement?): List<JsonObject> {
        val all = list("languages")
        return sent?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull { e ->
            val o = e.asJsonObject
            all.firstOrNull { it.get("id").asInt == o.get("id")?.asInt }?.deepCopy()?.apply {
                addProperty("practised", o.get("practised")?.asInt ?: 0)
                addProperty("default_language", o.get("default_language")?.asInt ?: 0)
            }
        }.orEmpty()
    }
}
