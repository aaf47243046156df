// Stand-in for the app's server: settings (teen mode, privacy, notices, anti-harassment, translate language, bind phone,
// authentication, third-party accounts, delete account). Face recognition, network diagnosis and third-party sign-in are services
// not run here: they are refused.
package appserver

import appserver.AppServer.Companion.OK
import appserver.AppServer.Reply
import com.google.gson.JsonObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class SettingsApi(private val server: AppServer) {
    private val state = server.state

    // Teen mode password by identity.
    val teenPasswords = ConcurrentHashMap<String, String>()
    // Push notice switch and its per-kind config by identity.
    val notices = ConcurrentHashMap<String, Pair<Int, JsonObject>>()
    // Anti-harassment: on/off, direct messages and moments, by identity; on, it lasts data.json settings.anti_harass_days.
    val harass = ConcurrentHashMap<String, Map<String, Int>>()
    // When each user's anti-harassment ends (seconds).
    val harassUntil = ConcurrentHashMap<String, Long>()
    // Translate language (an id of data.json login.languages) by identity.
    val translateLangs = ConcurrentHashMap<String, Int>()
    // How often each user was shown the tip to bind more sign-in methods.
    val bindTips = ConcurrentHashMap<String, Int>()
    // Dark mode by identity.
    val dark = ConcurrentHashMap<String, String>()
    // Real names passed by identity: (name, id number).
    val realNames = ConcurrentHashMap<String, Pair<String, String>>()
    // Tokens from verifying the old phone, by identity: needed to bind another number.
    private val changeTokens = ConcurrentHashMap<String, String>()
    // Deleted accounts: identity to reason.
    val deletions = ConcurrentHashMap<String, String>()

    private fun me(id: String?) = id?.takeIf { state.users[it] != null }
    private fun now() = System.currentTimeMillis() / 1000
    private fun setting(key: String): Long = state.data.getAsJsonObject("settings")?.get(key)?.asLong ?: 0

    /** A mainland id number: 17 digits and a check character by the ISO 7064 weights. */
    private fun validIdNumber(n: String): Boolean {
        if (!Regex("\\d{17}[\\dXx]").matches(n)) return false
        val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        val sum = (0 until 17).sumOf { (n[it] - '0') * weights[it] }
        return "10X98765432"[sum % 11] == n[17].uppercaseChar()
    }

    init {
        // Teen mode: the password is a 4-digit code; VerifyPwd answers status 0 when it matches.
        server.handle("Adolescent.HasPwd") { id, _ -> server.signed(id) { mapOf("status" to if (teenPasswords[it] != null) 1 else 0) } }
        server.handle("Adolescent.SavePwd") { id, d ->
            val me = me(id) ?: return@handle Reply(15001, "login expired", null)
            val old = teenPasswords[me]
            when {
                !Regex("\\d{4}").matches(d.str("new_pwd")) -> Reply(10001, "the password is 4 digits", null)
                old != null && old != d.str("old_pwd") -> Reply(10020, "wrong password", null)
                else -> { teenPasswords[me] = d.str("new_pwd"); Reply(OK, "ok", null) }
            }
        }
        server.handle("Adolescent.VerifyPwd") { id, d ->
            val me = me(id) ?: return@handle Reply(15001, "login expired", null)
            if (teenPasswords[me] == null || teenPasswords[me] != d.str("pwd")) Reply(10020, "wrong password", null)
            else Reply(OK, "ok", mapOf("status" to 0))
        }

        // Push notices: on for a new user.
        server.handle("User.GetNoticeConfig") { id, _ ->
            server.signed(id) { me ->
                val (status, config) = notices[me] ?: (1 to JsonObject())
                // A new user's choice for each kind: 100 (everyone) for messages, likes and comments; 1 (on) for the rest.
                val defaults = mapOf("dm" to 100, "create_room" to 1, "moment_like" to 100, "comment_and_reply" to 100, "post_moment" to 1, "followed" to 1)
                mapOf("status" to status, "config" to defaults.mapValues { (k, v) -> config.get(k)?.takeIf { !it.isJsonNull }?.asInt ?: v })
            }
        }
        server.handle("User.SetNoticeConfig") { id, d ->
            server.signed(id) { me ->
                val old = notices[me]?.second ?: JsonObject()
                val config = d.get("config")?.takeIf { it.isJsonObject }?.asJsonObject ?: old
                notices[me] = (d.str("status").toIntOrNull() ?: 1) to config
                null
            }
        }

        // Anti-harassment: turned on, it lasts the configured days; the dm and moment choices are kept either way (sent while on).
        server.handle("User.PreventHarass") { id, _ ->
            server.signed(id) { me ->
                val h = harass[me].orEmpty()
                val until = harassUntil[me] ?: 0
                val on = h["open"] == 1 && until > now()
                // Off, no config: the page then reads the configured days instead of counting down an expiry (seconds).
                mapOf("days" to setting("anti_harass_days"), "status" to if (on) 1 else 0,
                    "config" to if (on) mapOf("dm" to (h["dm"] ?: 1), "moment" to (h["moment"] ?: 1), "expired_time" to until) else null)
            }
        }
        server.handle("User.SetPreventHarass") { id, d ->
            server.signed(id) { me ->
                fun flag(k: String) = d.get(k)?.takeIf { !it.isJsonNull }?.let { if (it.asJsonPrimitive.isBoolean) (if (it.asBoolean) 1 else 0) else it.asInt }
                val h = harass[me].orEmpty()
                val open = flag("open") ?: h["open"] ?: 0
                if (open == 1 && (h["open"] != 1 || (harassUntil[me] ?: 0) <= now())) harassUntil[me] = now() + setting("anti_harass_days") * 86400
                if (open != 1) harassUntil.remove(me)
                harass[me] = mapOf("open" to open, "dm" to (flag("direct_message") ?: h["dm"] ?: 1), "moment" to (flag("moment") ?: h["moment"] ?: 1))
                null
            }
        }

        // Translate language: one of the server's languages; none chosen (0) at first.
        server.handle("v1.UserService.GetTranslateLanguage") { id, _ -> server.signed(id) { mapOf("languageId" to (translateLangs[it] ?: 0)) } }
        server.handle("v1.UserService.SetTranslateLanguage") { id, d ->
            val me = me(id) ?: return@handle Reply(15001, "login expired", null)
            val lang = d.str("lang_id").toIntOrNull()
            val known = state.data.getAsJsonObject("login")?.getAsJsonArray("languages")?.any { it.asJsonObject.get("id").asInt == lang } == true
            if (lang == null || !known) Reply(10001, "no such language", null) else { translateLangs[me] = lang; Reply(OK, "ok", null) }
        }


        // Hidden online is a VIP right: 16000 sends a non-VIP to the VIP page.
        server.handle("v3.UserService.SetHide") { id, d ->
            val me = me(id) ?: return@handle Reply(15001, "login expired", null)
            if (!server.wallet.isVip(me)) return@handle Reply(16000, "hidden online is for VIP members", null)
            state.users[me]!!["hide"] = if (d.str("hide") == "true" || d.str("hide") == "1") 1 else 0
            Reply(OK, "ok", null)
        }
        server.handle("User.UpdateDarkColor") { id, d -> server.signed(id) { dark[it] = d.str("dark"); null } }

        // Real name: a name and a well-formed id number pass.
        server.handle("User.Realname.Status") { id, _ -> server.signed(id) { mapOf("enable" to true, "status" to if (realNames[it] != null) 1 else 0) } }
        server.handle("User.Realname.Auth") { id, d ->
            val me = me(id) ?: return@handle Reply(15001, "login expired", null)
            val name = d.str("name").trim()
            val number = d.str("id_num").trim()
            when {
                realNames[me] != null -> Reply(10021, "already authenticated", null)
                name.isEmpty() || !validIdNumber(number) -> Reply(10022, "name and id number do not match", null)
                else -> { realNames[me] = name to number; Reply(OK, "ok", null) }
            }
        }

        // Phone: verifying the current number gives a token; binding needs the new number's sms code.
        server.handle("User.UnbindMobile") { id, d ->
            val me = me(id) ?: return@handle Reply(15001, "login expired", null)
            val mobile = state.users[me]!!["mobile"] as? String ?: return@handle Reply(10023, "no phone bound", null)
            if (state.smsCodes[mobile] == null || state.smsCodes[mobile] != d.str("code")) return@handle Reply(15010, "wrong verification code", null)
            state.smsCodes.remove(mobile)
            val token = UUID.randomUUID().toString().also { changeTokens[me] = it }
            Reply(OK, "ok", mapOf("token" to token))
        }
        server.handle("User.BindMobileV2") { id, d ->
            val me = me(id) ?: return@handle Reply(15001, "login expired", null)
            val mobile = d.str("mobile")
            val user = state.users[me]!!
            when {
                state.smsCodes[mobile] == null || state.smsCodes[mobile] != d.str("verification_code") -> Reply(15010, "wrong verification code", null)
                user["mobile"] != null && changeTokens[me] != d.str("token") -> Reply(10024, "verify the current phone first", null)
                else -> {
                    state.smsCodes.remove(mobile)
                    val owner = state.users.values.firstOrNull { it["mobile"] == mobile && it["identity"] != me }
                    if (owner != null) Reply(OK, "ok", mapOf("status" to 1, "user" to owner.filterKeys { it in setOf("identity", "nick_name", "head_url", "nation_flag") }))
                    else {
                        user["mobile"] = mobile
                        changeTokens.remove(me)
                        Reply(OK, "ok", mapOf("status" to 0))
                    }
                }
            }
        }

        // Face recognition is a service not run here.
        server.handle("User.Realname.faceRecognition") { id, _ ->
            server.signed(id) { null }.let { if (it.code != OK) it else Reply(10025, "face recognition is not available", null) }
        }
        // Network diagnosis credentials: that service is not run here.
        server.handle("v1.AliAppToken") { id, _ ->
            server.signed(id) { null }.let { if (it.code != OK) it else Reply(10026, "network diagnosis is not available", null) }
        }
        // Third-party accounts: that sign-in is not run here, so none is bound and none can be.
        server.handle("v1.UserService.BindThirdAccount") { id, _ ->
            server.signed(id) { null }.let { if (it.code != OK) it else Reply(10027, "this sign-in is not available", null) }
        }
        server.handle("v1.UserService.UnBindThirdAccount") { id, _ ->
            server.signed(id) { null }.let { if (it.code != OK) it else Reply(10028, "no such account bound", null) }
        }
        // The tip to bind more sign-in methods was shown.
        server.handle("User.BindTipSuccess") { id, _ -> server.signed(id) { bindTips.merge(it, 1, Int::plus); null } }

        // The account page: the user and the third-party accounts bound (none: no third-party sign-in is had here).
        server.handle("v1.UserService.GetUserAccount") { id, _ ->
            server.signed(id) { mapOf("third_accounts" to emptyList<Any>(), "user" to state.user(it)) }
        }
        // The blacklist page, 20 a page.
        server.handle("v1.UserService.GetUserBlack") { id, d ->
            server.signed(id) { me ->
                val page = d.get("page")?.asInt ?: 1
                mapOf("users" to state.blackLists[me].orEmpty().toList().drop((page - 1) * 20).take(20).mapNotNull { state.user(it) })
            }
        }
        // More setting entries (name, url) from data.json.
        server.handle("v1.ConfigService.MoreUrl") { _, _ -> Reply(OK, "ok", mapOf("more_url" to state.list("settings_more_urls"))) }
        // Delete account: the reasons of data.json; the account goes with its sessions and follows (its number registers anew).
        server.handle("v2.UserService.DeleteAccount") { id, d ->
            val me = me(id) ?: return@handle Reply(15001, "login expired", null)
            deletions[me] = d.str("reason")
            state.tokens.entries.removeIf { it.value == me }
            state.users.remove(me)
            state.follows.remove(me)
            state.follows.values.forEach { it.remove(me) }
            Reply(OK, "ok", null)
        }
    }
}
