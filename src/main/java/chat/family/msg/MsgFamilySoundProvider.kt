/*
 * Renders voice-message rows in the chat list and plays them when tapped. convertContent sizes the
 * duration label and sets the icons, then on a coroutine looks for the audio locally (first the
 * message's own path, then the cache path) and, if neither is a file, downloads it into a loading
 * directory and renames it into the cache directory once complete. bindSoundView applies the
 * sender's bubble and text colour and is shared with updateContent for partial refreshes.
 * onChildClick resolves the file the same way, then toggles playback through MsgAudioHelper, marks
 * the message read and animates the speaker icon until playback ends.
 */
package chat.family.msg

import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.GravityCompat
import app.chat.utils.ChatBubbleHelper
import app.chat.utils.MsgAudioHelper
import app.common.flow.isNotEmpty
import app.helper.AppScopeHelper
import app.helper.PathHelper
import app.helper.SizeHelper
import app.im.FileDownloadCallback
import app.log.FileHelper
import app.log.LogHelper
import app.log.parseColor
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import kotlinx.coroutines.withContext
import java.io.File

class MsgFamilySoundProvider : MsgFamilyCommonProvider() {

    /**
     * The width grows linearly with duration and reaches this maximum at 60 seconds or more.
     */
    private val mMaxSoundWidth: Int by lazy { SizeHelper.dpToPx(220) }
    private val mMinSoundWidth: Int by lazy { SizeHelper.dpToPx(30) }

    /**
     * Registering contentLayout for clicks is what routes taps on the bubble to onChildClick.
     */
    init {
        addChildClickViewIds(R.id.contentLayout)
        addChildLongClickViewIds(R.id.contentLayout)
    }

    override val itemViewType: Int
        get() = MsgShowType.Sound.value

    override fun getGetContentLayoutID(): Int = R.layout.community_item_msg_sound

    override fun convertContent(helper: BaseViewHolder, item: MsgItem) {
        if (item !is MsgItem.MsgItemSoundInfo) return

        val baseInfo = item.baseInfo ?: return
        val isSelf = baseInfo.isSelf
        val soundElem = baseInfo.timMsg.soundElem
        val sound = helper.getView<TextView>(R.id.sound)
        // A zero or negative duration is shown as 1 so the label never reads 0''.
        val duration = item.duration.coerceAtLeast(1)
        sound.text = "$duration''"
        val layoutParams = sound.layoutParams
        // Worked example: 30 s gives progress 0.5 and a width of half of 220dp; 3 s gives 0.05, or
        // 11dp, which is raised to the 30dp minimum; 90 s is capped at 1 and gives the full 220dp.
        val progress = (duration / 60f).coerceAtMost(1f)
        layoutParams.width = (mMaxSoundWidth * progress).toInt().coerceAtLeast(mMinSoundWidth)
        sound.layoutParams = layoutParams
        sound.gravity = (Gravity.CENTER_VERTICAL or
            (if (isSelf) GravityCompat.START else GravityCompat.END))

        helper.setImageResource(R.id.leftSoundIcon, R.drawable.sound_to_icon)
        helper.setImageResource(R.id.rightSoundIcon, R.drawable.sound_from_icon)
        helper.setGone(R.id.leftSoundIcon, !isSelf)
        helper.setGone(R.id.rightSoundIcon, isSelf)
        // The unread marker shows only on other people's messages that have not yet been played.
        helper.setGone(R.id.soundReadIcon, isSelf || item.isSoundMsgRead)

        bindSoundView(helper, item)

        // A null uuid skips caching entirely; the check inside the coroutine also covers an empty
        // one.
        val uuid = item.uuid ?: return
        val path = item.path
        adapter?.runOnCoroutine {
            if (!uuid.isNullOrEmpty()) {
                val cacheSoundPath = getCacheSoundPath(uuid)
                val result = withContext(AppScopeHelper.commonDispatcher) {
                    when {
                        // The message's own file wins over the cache, so nothing is downloaded
                        // when either already exists.
                        isNotEmpty(path) && FileHelper.isFile(path) -> path
                        FileHelper.isFile(cacheSoundPath) -> cacheSoundPath

                        else -> null
                    }
                }
                if (isNotEmpty(result)) return@runOnCoroutine
                val downloadSoundPath = getSoundDownloadingPath(uuid)
                // A file left in the loading directory by an interrupted download is removed so
                // the new download starts from an empty target.
                withContext(AppScopeHelper.commonDispatcher) {
                    if (FileHelper.isFile(downloadSoundPath)) {
                        LogHelper.logWarn(
                            TAG,
                            "delete download not complete pic result：${FileHelper.deleteFile(downloadSoundPath)}"
                        )
                    }
                }
                // Download into a temporary file first and move it into the cache once complete
                soundElem.downloadSound(
                    downloadSoundPath,
                    FileDownloadCallback(
                        soundElem.uuid,
                        {
                            // On success the temporary file is renamed into the cache. If the
                            // rename fails, both files are deleted, so the next bind finds neither
                            // and downloads again instead of keeping a partial file.
                            AppScopeHelper.launch {
                                if (!FileHelper.renameFile(downloadSoundPath, cacheSoundPath)) {
                                    LogHelper.logError(
                                        TAG,
                                        "move sound msg file to cache dir failure"
                                    )
                                    LogHelper.logWarn(
                                        TAG,
                                        "delete downloading sound file ${FileHelper.deleteFile(downloadSoundPath)}"
                                    )
                                    LogHelper.logWarn(
                                        TAG,
                                        "delete cache sound file ${FileHelper.deleteFile(cacheSoundPath)}"
                                    )
                                }
                            }
                        },
                        {
                            // On download failure the partial temporary file is removed so it is
                            // not mistaken for audio later.
                            AppScopeHelper.launch {
                                if (!FileHelper.deleteFile(downloadSoundPath)) {
                                    LogHelper.logError(
                                        TAG,
                                        "delete download failure sound file failure"
                                    )
                                }
                            }
                        }
                    )
                )
            }
        }
    }

    /**
     * After the base refresh, the bubble, colours and icon visibility are applied again, because
     * these depend on sender and read state that may have changed.
     */
    override fun updateContent(helper: BaseViewHolder, item: MsgItem) {
        super.updateContent(helper, item)
        bindSoundView(helper, item)
    }

    /**
     * The bubble comes from the sender's network bubble picture, with a per-side default resource.
     * The text colour comes from the bubble's font colour, falling back to dark for own messages
     * and white for others, and the same colour tints both speaker icons.
     */
    private fun bindSoundView(helper: BaseViewHolder, item: MsgItem) {
        if (item !is MsgItem.MsgItemSoundInfo) return
        val baseInfo = item.baseInfo ?: return

        val contentLayout = helper.getView<LinearLayout>(R.id.contentLayout)
        val senderInfo = baseInfo.sender
        val bubbleDress = senderInfo?.bubbleDressInfo
        val defaultBubbleRes = if (baseInfo.isSelf) {
            R.drawable.right_msg_bg
        } else {
            R.drawable.left_msg_bg
        }
        ChatBubbleHelper.applyNetworkBubble(
            contentLayout,
            bubbleDress?.picValue,
            defaultBubbleRes
        )
        val fallbackTextColor = if (baseInfo.isSelf) {
            R.color.c_text_default_hex
        } else {
            R.color.c_white_hex
        }
        val textColor = parseColor(context, bubbleDress?.fontColorValue, fallbackTextColor)
        helper.getView<TextView>(R.id.sound).setTextColor(textColor)
        helper.getView<ImageView>(R.id.leftSoundIcon).setColorFilter(textColor)
        helper.getView<ImageView>(R.id.rightSoundIcon).setColorFilter(textColor)
        helper.setGone(R.id.leftSoundIcon, !baseInfo.isSelf)
        helper.setGone(R.id.rightSoundIcon, baseInfo.isSelf)
        helper.setGone(
            R.id.soundReadIcon,
            baseInfo.isSelf || item.isSoundMsgRead
        )
    }

    /**
     * Both paths use the same "sound_" + uuid name in different directories, so a finished
     * download becomes a cache hit by renaming alone.
     */
    private fun getSoundDownloadingPath(msgUUID: String): String {
        return PathHelper.soundLoadingDir + File.separator + "sound_" + msgUUID
    }

    private fun getCacheSoundPath(msgUUID: String): String {
        return PathHelper.soundDownloadDir + File.separator + "sound_" + msgUUID
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: MsgItem,
        position: Int
    ) {
        super.onChildClick(helper, view, data, position)
        when (view.id) {
            R.id.contentLayout -> {
                if (data !is MsgItem.MsgItemSoundInfo) return

                val baseInfo = data.baseInfo ?: return
                val isSelf = baseInfo.isSelf
                val soundElem = baseInfo.timMsg.soundElem
                val defaultImageRes = if (isSelf) {
                    R.drawable.sound_to_icon
                } else {
                    R.drawable.sound_from_icon
                }
                // Resolves the playable file in the same order as convertContent, but from the
                // sound element's path and uuid.
                adapter?.runOnCoroutine {
                    val msgUUID = soundElem.uuid
                    val audioPath = getCacheSoundPath(msgUUID)
                    val path = withContext(AppScopeHelper.commonDispatcher) {
                        when {
                            isNotEmpty(soundElem.path) && FileHelper.isFile(soundElem.path) -> {
                                soundElem.path
                            }

                            FileHelper.isFile(audioPath) -> audioPath
                            else -> null
                        }
                    }
                    // A tap does nothing until the audio exists locally.
                    if (path.isNullOrEmpty()) return@runOnCoroutine
                    // Picks the icon that bindSoundView left visible: left for own messages, right
                    // for others.
                    val imageView =
                        helper.getView<ImageView>(if (isSelf) R.id.leftSoundIcon else R.id.rightSoundIcon)
                    // 已经在播放中就停止
                    if (MsgAudioHelper.isPlayingPath(path)) {
                        val logo = imageView.drawable
                        if (logo is AnimationDrawable) {
                            logo.stop()
                        }
                        // The frame animation is stopped first and the static icon restored after
                        // playback stops, so a second tap on the playing message acts as a stop
                        // toggle.
                        MsgAudioHelper.stopPlayback()
                        imageView.setImageResource(defaultImageRes)
                        return@runOnCoroutine
                    }
                    // 只能同时播放一个
                    if (MsgAudioHelper.hasPlayPath()) return@runOnCoroutine

                    // Marks the message read both on the underlying message, through a local
                    // custom int of 1, and on the item, so later binds hide the unread marker.
                    baseInfo.timMsg.setLocalCustomInt(1)
                    data.isSoundMsgRead = true
                    data.baseInfo = baseInfo
                    imageView.setImageResource(
                        if (isSelf) R.drawable.sound_self_play else R.drawable.sound_other_play
                    )
                    // If the play drawable is not an AnimationDrawable, anim is null and playback
                    // still proceeds without animation.
                    val anim = imageView.drawable as? AnimationDrawable
                    anim?.start()
                    // The callback ignores success and posts to the view's thread, so any outcome
                    // hides the unread marker, stops the animation and restores the default icon.
                    MsgAudioHelper.startPlayback(path) { success ->
                        imageView.post {
                            helper.setGone(R.id.soundReadIcon, true)
                            anim?.stop()
                            imageView.setImageResource(defaultImageRes)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Tag used for the download and cache log messages above.
         */
        private const val TAG = "MsgCommunitySoundProvider"
    }
}
