package helper

import android.content.Context
import app.helper.NobleTitleHelper
import app.helper.SpHelper
import app.helper.TimeFormatHelper
import app.log.KvStore
import com.bumptech.glide.Glide
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Helpers this package's callers import by these names; each forwards to the app.* helper that
// does the work.

/** The router (app.helper.RouterHelper): page opening, redirects, services. */
typealias Router = app.helper.RouterHelper

/** The splash transit page opener (RouterHelper.openSplashTransit). */
typealias SplashTransitHelper = app.helper.RouterHelper

/** The service lookup (RouterHelper.getService). */
typealias ServiceManager = app.helper.RouterHelper

/** Time texts for moments. */
object TimeUtils {
    /** A moment's creation time (seconds) as a relative text ("just now", "5 min ago", a date). */
    @JvmStatic
    fun formatMomentTime(seconds: Int): String = TimeFormatHelper.formatRelativeTime(seconds)

    @JvmStatic
    fun formatMomentTime(seconds: Long): String = TimeFormatHelper.formatRelativeTime(seconds)
}

/** Noble level names. */
object NobleNameFormatter {
    /** The display title of a noble level (prefix and title name; empty without a title). */
    @JvmStatic
    fun format(nobleLevel: Int): String = NobleTitleHelper.getDisplayTitle(nobleLevel)
}

/** The dispatchers by role. */
object DispatcherHelper {
    /** For CPU work off the main thread. */
    @JvmStatic
    fun background(): CoroutineDispatcher = Dispatchers.Default

    @JvmStatic
    fun io(): CoroutineDispatcher = Dispatchers.IO

    @JvmStatic
    fun main(): CoroutineDispatcher = Dispatchers.Main
}

/** Pictures fetched into Glide's disk cache. */
object ImageDownloader {
    /** The cached file of the picture at [url], downloading it first; null when that fails. */
    @JvmStatic
    suspend fun downloadImage(context: Context, url: String?): File? {
        if (url.isNullOrEmpty()) return null
        return withContext(Dispatchers.IO) {
            runCatching { Glide.with(context.applicationContext).downloadOnly().load(url).submit().get() }.getOrNull()
        }
    }
}

/** Small user settings kept in the key-value store. */
object AppSettings {
    private const val KEY_NEED_BIND_TIP = "need_bind_login_type_tip"

    /** Whether the homepage should point the user at binding another login method. */
    @JvmStatic
    fun setNeedBindTip(needBindTip: Boolean) = KvStore.putBoolean(KEY_NEED_BIND_TIP, needBindTip)

    @JvmStatic
    fun isNeedBindTip(): Boolean = KvStore.getBoolean(KEY_NEED_BIND_TIP, false)

    /** The login types the user may still bind besides the phone number (the server's supported list). */
    @JvmStatic
    fun getExceptLoginTypes(): Set<String> = SpHelper.getSupportLoginTypes()
}

/** Whether the wallet page is open to the user; stored when the config says so. */
object WalletSwitch {
    private const val KEY_WALLET_OPEN = "wallet_switch_open"

    /** The stored switch, or [default] when the config never set it. */
    @JvmStatic
    fun isOpen(default: Boolean = true): Boolean = KvStore.getBoolean(KEY_WALLET_OPEN, default)

    @JvmStatic
    fun setOpen(open: Boolean) = KvStore.putBoolean(KEY_WALLET_OPEN, open)
}

/** Event reports of the relation pages. */
object EventHelper {
    /** The user asked another for a relation. */
    @JvmStatic
    fun onRelationApply() = app.helper.EventReporter.reportRelationAdd("apply")
}
