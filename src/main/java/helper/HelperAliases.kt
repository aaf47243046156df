package helper

import app.indicator.bindViewPager2 as bindIndicator
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

// Helpers known in this package under these names; each is the app.helper / app.log one.

typealias EventBusHelper = app.log.EventBusUtils
typealias ResourceHelper = app.log.ResUtils
typealias ResHelper = app.log.ResUtils
/** Size conversions (app.helper.SizeHelper) with the sp form these callers use. */
object DensityUtils {
    @JvmStatic fun dp2px(dp: Int): Int = app.helper.SizeHelper.dp2px(dp)
    @JvmStatic fun dp2px(dp: Float): Int = app.helper.SizeHelper.dp2px(dp)
    @JvmStatic fun dpToPx(dp: Int): Int = app.helper.SizeHelper.dpToPx(dp)
    @JvmStatic fun dpToPx(dp: Float): Int = app.helper.SizeHelper.dpToPx(dp)
    @JvmStatic fun sp2px(sp: Int): Int = app.helper.SizeHelper.spToPx(sp)
    @JvmStatic fun spToPx(sp: Int): Int = app.helper.SizeHelper.spToPx(sp)
    @JvmStatic fun pxToDp(px: Int): Int = app.helper.SizeHelper.pxToDp(px)
}
typealias DensityHelper = app.helper.SizeHelper
typealias DpUtil = app.helper.SizeHelper
typealias ServerTimeHelper = app.helper.TimeFormatHelper
typealias ServerClock = app.helper.TimeFormatHelper
typealias TimeHelper = app.helper.TimeFormatHelper

suspend fun <T> withCommonContext(context: CoroutineContext? = null, block: suspend CoroutineScope.() -> T): T =
    app.helper.withCommonContext(context, block)

/** This text with its emoji codes drawn as emoji images of [emojiSize] dp (EmojiManager.toEmojiText). */
fun String?.toEmojiText(emojiSize: Int = 22): android.text.SpannableStringBuilder =
    app.helper.EmojiManager.toEmojiText(this, emojiSize)

fun String?.truncateNickName(maxLength: Int = app.helper.NickNameHelper.DEFAULT_MAX_LENGTH): String =
    app.helper.NickNameHelper.truncateNickName(this, maxLength)

/** Keeps [indicator] in step with [viewPager] (app.indicator's bindViewPager2). */
fun bindViewPager2(
    indicator: net.lucode.hackware.magicindicator.MagicIndicator,
    viewPager: androidx.viewpager2.widget.ViewPager2,
) = indicator.bindIndicator(viewPager)

/** Runs [block] on the app's common dispatcher (AppScopeHelper.commonDispatcher). */
suspend fun <T> withAppContext(block: suspend CoroutineScope.() -> T): T =
    kotlinx.coroutines.withContext(app.helper.AppScopeHelper.commonDispatcher, block)

/** Runs [block] on the IO dispatcher. */
suspend fun <T> withBackgroundContext(block: suspend CoroutineScope.() -> T): T =
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO, block)

/** Runs [block] on the IO dispatcher. */
suspend fun <T> runOnIo(block: suspend CoroutineScope.() -> T): T = withBackgroundContext(block)
