/*
 * Turns bracketed tokens in text into inline emoji images, using bitmaps decoded from app assets.
 * Loading fills one LRU cache, keyed by each emoji's numbered, Chinese and English name, plus a
 * list of EmojiInfo for pickers. loadEmojis spreads the decoding over idle moments of the calling
 * thread, while getEmojiList loads whatever is still missing in one pass. The span builders only
 * read the cache, so a token shows as an image only after its emoji has been loaded. Each name is
 * checked and loaded under the emojiList lock, which keeps the two loaders from adding the same
 * emoji twice.
 */
package app.helper

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.util.LruCache
import app.api.AppMemoryCache
import app.base.BaseApplication
import app.log.LogHelper
import app.model2.EmojiInfo
import com.solvotec.commonbase.constant.getScreenDensityDpi
import java.io.InputStream
import java.util.concurrent.CopyOnWriteArrayList
import java.util.regex.Pattern
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object EmojiManager {
    /**
     * Set only by getEmojiList after a full pass; loadEmojis checks it but never sets it.
     */
    @JvmField
    var isLoaded:Boolean = false
    /**
     * Each emoji takes three entries (number, Chinese name and English name) that point at one
     * shared Bitmap, so the 121 emojis fill 363 of the 1024 slots.
     */
    private val bitmapCache = LruCache<String, Bitmap?>(1024)
    private val emojiList = CopyOnWriteArrayList<EmojiInfo>()
    private val emojiSizeDp = SizeHelper.dpToPx(30)

    /**
     * Read once, when the object is first used; entry i-1 holds the names of emoji number i, so
     * both arrays need at least 121 entries.
     */
    private val zhNames:Array<String> = BaseApplication.instance.resources.getStringArray(R.array.zh_cn_emoji_filter)
    private val enNames:Array<String> = BaseApplication.instance.resources.getStringArray(R.array.en_emoji_filter)

    private const val TAG = "EmojiManager"
    /**
     * Matches a bracketed run of ASCII letters, digits, slashes, spaces and CJK ideographs, such
     * as "[012]" or "[smile]"; the brackets stay part of the cache key.
     */
    private val emojiPattern = Pattern.compile("[\\[][a-zA-Z0-9\\/\\u4e00-\\u9fa5 ]+[\\]]")

    @JvmStatic
    fun applyEmojiSpans(emojiMsg: SpannableStringBuilder?, emojiSize: Int = 22): SpannableStringBuilder {
        // A null input yields a new empty builder; otherwise spans are set on the caller's own
        // builder, which is also the one returned.
        val sb = emojiMsg ?: SpannableStringBuilder()
        if (emojiMsg.isNullOrEmpty()) return sb

        try {
            val sizePx = SizeHelper.dpToPx(emojiSize)
            val matcher = emojiPattern.matcher(emojiMsg)
            while (matcher.find()) {
                val key = matcher.group()
                // Tokens with no cached bitmap stay plain text.
                val bitmap = bitmapCache[key]
                if (bitmap != null) {
                    val drawable = BitmapDrawable(BaseApplication.instance.resources, bitmap)
                    drawable.setBounds(Rect(0, 0, sizePx, sizePx))
                    // The span type depends on AppMemoryCache.isPendingNotice() at the moment of
                    // the call.
                    val span = if (AppMemoryCache.isPendingNotice()) {
                        CustomEmojiSpan(drawable, 1)
                    } else {
                        ImageSpan(drawable)
                    }
                    sb.setSpan(span, matcher.start(), matcher.end(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        } catch (e: Exception) {
            // A failure stops the scan but keeps the spans already set, and the builder is still
            // returned.
            e.printStackTrace()
            LogHelper.instance.logError(TAG, "handlerEmojiText failure： ${e.message}")
        }
        return sb
    }

    @JvmStatic
    fun toEmojiText(noticeContent: String?, emojiSize: Int = 22): SpannableStringBuilder {
        // Same scan as applyEmojiSpans, but on a fresh builder copied from the string; null gives
        // an empty builder.
        val sb = SpannableStringBuilder(noticeContent.orEmpty())
        if (noticeContent.isNullOrEmpty()) return sb

        try {
            val sizePx = SizeHelper.dpToPx(emojiSize)
            val matcher = emojiPattern.matcher(noticeContent)
            while (matcher.find()) {
                val key = matcher.group()
                val bitmap = bitmapCache[key]
                if (bitmap != null) {
                    val drawable = BitmapDrawable(BaseApplication.instance.resources, bitmap)
                    drawable.setBounds(Rect(0, 0, sizePx, sizePx))
                    val span = if (AppMemoryCache.isPendingNotice()) {
                        CustomEmojiSpan(drawable, 1)
                    } else {
                        ImageSpan(drawable)
                    }
                    sb.setSpan(span, matcher.start(), matcher.end(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogHelper.instance.logError(TAG, "handlerEmojiText failure： ${e.message}")
        }
        return sb
    }

    @JvmStatic
    fun loadEmojis() {
        // Calls made before getEmojiList has run queue the handlers again; the cache check by
        // number then skips emojis that are already decoded.
        if (isLoaded) return

        LogHelper.instance.logInfo(TAG, "load emoji start")
        // The try only covers queueing the handlers; their bodies run later, outside it.
        try {
            // 在当前线程空闲时逐个加载并缓存
            for (i in 101 until 115) {
                // Returning false removes each handler after one run, so every number is decoded
                // in its own idle slot, in the order queued: 101–114, then 1–100, then 115–121.
                Looper.myQueue().addIdleHandler {
                    val emjName = "[$i]"
                    val zhName = zhNames[i - 1]
                    val enName = enNames[i - 1]
                    val path = "emoji/$emjName.webp"
                    synchronized(emojiList) { if (bitmapCache[emjName] == null) loadAssetBitmap(emjName, zhName, enName, path) }
                    false
                }
            }

            for (i in 1 until 101) {
                Looper.myQueue().addIdleHandler {
                    // 编号不足三位时补零
                    val emjName = when {
                        i < 10 -> "[00$i]"
                        i < 100 -> "[0$i]"
                        else -> "[$i]"
                    }
                    val zhName = zhNames[i - 1]
                    val enName = enNames[i - 1]
                    val path = "emoji/$emjName.webp"
                    synchronized(emojiList) { if (bitmapCache[emjName] == null) loadAssetBitmap(emjName, zhName, enName, path) }
                    false
                }
            }

            for (i in 115 until 122) {
                Looper.myQueue().addIdleHandler {
                    val emjName = "[$i]"
                    val zhName = zhNames[i - 1]
                    val enName = enNames[i - 1]
                    val path = "emoji/$emjName.webp"
                    synchronized(emojiList) { if (bitmapCache[emjName] == null) loadAssetBitmap(emjName, zhName, enName, path) }
                    false
                }
            }
        } catch (e: Exception) {
            LogHelper.instance.logError(TAG, "loadEmoji failure：${e.message}")
        }
    }

    /**
     * Runs on the caller's thread with no suspension point: it either resumes at once with the
     * live list or first decodes every missing emoji.
     */
    suspend fun getEmojiList(): List<EmojiInfo> = suspendCoroutine<List<EmojiInfo>> { continuation ->
        try {
            if (isLoaded) {
                continuation.resume(emojiList)
            } else {
                // Holding the lock for the whole pass keeps idle handlers from loading the same
                // number meanwhile; afterwards they find it cached and skip it.
                synchronized(emojiList) {
                    for (i in 101 until 115) {
                        val emjName = "[$i]"
                        if (bitmapCache.get(emjName) != null) continue
                        val zhName = zhNames[i - 1]
                        val enName  = enNames[i - 1]
                        val path = "emoji/$emjName.webp"
                        loadAssetBitmap(emjName, zhName, enName, path)
                    }

                    for (i in 1 until 101) {
                        // 编号不足三位时补零
                        val emjName = when {
                            i < 10 -> "[00$i]"
                            i < 100 -> "[0$i]"
                            else -> "[$i]"
                        }
                        if (bitmapCache[emjName] != null) continue
                        val zhName = zhNames[i - 1]
                        val enName  = enNames[i - 1]
                        val path = "emoji/$emjName.webp"
                        loadAssetBitmap(emjName, zhName, enName, path)
                    }

                    for (i in 115 until 122) {
                        val emjName = "[$i]"
                        if (bitmapCache.get(emjName) != null) continue
                        val zhName = zhNames[i - 1]
                        val enName  = enNames[i - 1]
                        val path = "emoji/$emjName.webp"
                        loadAssetBitmap(emjName, zhName, enName, path)
                    }
                }
                // Set even if some decodes failed; after this, both loaders return early, so those
                // emojis are not tried again.
                isLoaded = true
                continuation.resume(emojiList)
            }
        } catch (e: Exception) {
            LogHelper.instance.logError(TAG, "getEmojiList failure：${e.message}")
        }
    }

    /**
     * When decoding returns null or throws, nothing is cached or listed, so the emoji is absent
     * from both.
     */
    private fun loadAssetBitmap(emjName: String, zhName: String, enName: String, path: String) {
        var ins: InputStream? = null
        try {
            val opts = BitmapFactory.Options()
            // The asset is treated as 480 dpi and scaled to the screen density; for example, a
            // 90-pixel image becomes 60 pixels on a 320 dpi screen.
            opts.inDensity = 480
            opts.inScreenDensity = getScreenDensityDpi()
            opts.inTargetDensity = getScreenDensityDpi()
            ins = BaseApplication.instance.assets.open(path)
            val bitmap = BitmapFactory.decodeStream(ins, Rect(0, 0, emojiSizeDp, emojiSizeDp), opts)
            if (bitmap != null) {
                // Registering all three names lets text refer to the emoji by its number or by
                // either language's name.
                bitmapCache.put(zhName, bitmap)
                bitmapCache.put(enName, bitmap)
                bitmapCache.put(emjName, bitmap)
                emojiList.add(EmojiInfo(bitmap, enName, zhName))
            }
        } catch (e: Exception) {
            LogHelper.instance.logError(TAG, "loadAssetBitmap failure：${e.message}")
        } finally {
            try {
                ins?.close()
            } catch (e: Exception) {
                LogHelper.instance.logError(TAG, "loadAssetBitmap finally failure：${e.message}")
            }
        }
    }

    /**
     * Both aliases forward unchanged to toEmojiText.
     */
    fun parseEmoji(text: String?, emojiSize: Int = 22): SpannableStringBuilder = toEmojiText(text, emojiSize)

    fun toEmojiSpannable(text: String?, emojiSize: Int = 22): SpannableStringBuilder = toEmojiText(text, emojiSize)
}
