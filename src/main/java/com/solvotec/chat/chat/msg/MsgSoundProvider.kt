/*
 * Renders voice-message rows in a chat list and lets a tap play or stop their audio. convertMsg
 * fills in the duration label, the width and icons, and the bubble styling. It then checks in a
 * coroutine whether a local copy of the audio exists; if not, it downloads into a separate loading
 * path and renames the result into the cache path. clickChild looks for a local file in the same
 * order and toggles playback through MsgAudioHelper, showing an animated icon while audio plays.
 * Both share the path helpers, so a file cached during binding is found by a later tap.
 */
package com.solvotec.chat.chat.msg

import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.chat.utils.ChatBubbleHelper
import app.chat.utils.MsgAudioHelper
import app.common.flow.StringUtils
import app.helper.AppScopeHelper
import app.helper.PathHelper
import app.helper.SizeHelper
import app.im.FileDownloadCallback
import app.log.FileHelper
import app.log.LogHelper
import app.log.getColor
import app.log.parseColor
import app.message.MsgInfo
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import kotlinx.coroutines.withContext
import java.io.File

class MsgSoundProvider : MsgCommonProvider() {

    companion object {
        private const val TAG = "MsgSoundProvider"
    }

    /**
     * Taps and long-presses on the sound container are routed to clickChild and to the long-click
     * handling.
     */
    init {
        addChildClickViewIds(R.id.layout_container_sound)
        addChildLongClickViewIds(R.id.layout_container_sound)
    }

    /**
     * Bounds for the duration label width: the 220dp maximum is reached at 60 seconds, and the
     * 30dp minimum keeps short clips tappable.
     */
    private val mMaxSoundWidth by lazy {
        SizeHelper.dpToPx(220)
    }

    private val mMinSoundWidth by lazy {
        SizeHelper.dpToPx(30)
    }


    override fun getGetContentLayoutID(): Int {
        return R.layout.win_item_message_layout_sound
    }

    /**
     * Binds this provider to messages whose show type is Sound.
     */
    override val itemViewType: Int
        get() = MsgShowType.Sound.value

    override fun clickChild(
        helper: BaseViewHolder,
        view: View,
        item: MsgInfo,
        position: Int
    ) {
        // normalIconRes is the static frame restored when playback stops or ends.
        if (view.id == R.id.layout_container_sound) {
            val self = item.isSelfMsg()
            val sound = item.timMsg.soundElem
            val normalIconRes = if (self)
                R.drawable.win_icon_item_self_sound_voice_3
            else
                R.drawable.win_icon_item_other_sound_voice_3

            msgAdapter?.runOnCoroutine {
                val uuid = sound.uuid
                val downloadPath = getCacheSoundPath(uuid)
                // File checks run on commonDispatcher. The message's own path wins, then the
                // downloaded cache file. Null means no local audio, and then the tap does nothing.
                val path = withContext(AppScopeHelper.commonDispatcher) {
                    when {
                        StringUtils.isNotEmpty(sound.path) && FileHelper.isFile(sound.path) -> {
                            sound.path
                        }
                        FileHelper.isFile(downloadPath) -> {
                            downloadPath
                        }
                        else -> null
                    }
                }

                if (!path.isNullOrEmpty()) {
                    val soundImgView =
                        helper.getView<ImageView>(if (self) R.id.item_chat_sound_icon_left else R.id.item_chat_sound_icon_right)
                    // Tapping the row whose file is already playing stops it and restores the
                    // static icon.
                    if (MsgAudioHelper.isPlayingPath(path)) {
                        val drawable = soundImgView.drawable
                        if (drawable is AnimationDrawable) {
                            drawable.stop()
                        }
                        MsgAudioHelper.stopPlayback()
                        soundImgView.setImageResource(normalIconRes)
                    } else {
                        // While any other clip is playing, the tap is ignored, so the user must
                        // stop that clip first.
                        if (MsgAudioHelper.hasPlayPath()) {
                            return@runOnCoroutine
                        }
                        // The flag marks the clip as heard; convertMsg and setBubbleInfo hide the
                        // unread dot for flagged messages.
                        item.markCustomFlag()
                        val soundVoiceAnimRes =
                            if (self) R.drawable.win_message_play_right_bg else R.drawable.win_message_play_left_bg
                        soundImgView.setImageResource(soundVoiceAnimRes)

                        val animationDrawable =
                            soundImgView.drawable as? AnimationDrawable
                        animationDrawable?.start()

                        // The completion callback posts to the view so that hiding the dot,
                        // stopping the animation and resetting the icon run on the UI thread.
                        MsgAudioHelper.startPlayback(path) {
                            soundImgView.post {
                                helper.setGone(R.id.item_chat_sound_voice_point, true)
                                animationDrawable?.stop()
                                soundImgView.setImageResource(normalIconRes)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Final location of a fully downloaded clip, keyed by uuid.
     */
    internal fun getCacheSoundPath(uuid: String): String {
        return PathHelper.soundDownloadDir + File.separator + "sound_${uuid}"
    }

    /**
     * In-progress downloads go to a separate directory, so a partial file is never found by the
     * cache lookup.
     */
    internal fun getSoundDownloadingPath(uuid: String): String {
        return PathHelper.soundLoadingDir + File.separator + "sound_${uuid}"
    }

    override fun convertMsg(helper: BaseViewHolder, item: MsgInfo) {
        val self = item.isSelfMsg()
        val sound = item.timMsg.soundElem

        val contentView = helper.getView<TextView>(R.id.item_chat_sound_content)
        contentView.setTextColor(
            getColor(
                context,
                if (self) R.color.winText_conversation_me
                else R.color.winText_conversation_other
            )
        )
        // 设置音频时长
        val soundDuration = sound.duration.coerceAtLeast(1)
        // Durations below 1 are shown as 1'', so a zero-length clip still reads sensibly.
        contentView.text = "${soundDuration}''"
        val layoutParams = contentView.layoutParams
        // Width grows linearly up to 60 seconds: 30s gives 0.5 × 220dp = 110dp, 90s is capped at
        // 220dp, and 5s gives about 18dp, which is raised to 30dp.
        layoutParams.width = (soundDuration / 60.0f).coerceAtMost(1.0f).times(mMaxSoundWidth).toInt()
            .coerceAtLeast(mMinSoundWidth)
        contentView.layoutParams = layoutParams

        contentView.gravity =
            (if (self) Gravity.START else Gravity.END) or Gravity.CENTER_VERTICAL

        //update sound play state
        helper.setImageResource(
            R.id.item_chat_sound_icon_left,
            R.drawable.win_icon_self_sound_default
        )
        // Both icons are reset on every bind because view holders are reused, and a leftover
        // animation frame from another row must not show.
        helper.setImageResource(
            R.id.item_chat_sound_icon_right,
            R.drawable.win_icon_other_sound_default
        )
        helper.setGone(R.id.item_chat_sound_icon_left, !self)
        helper.setGone(R.id.item_chat_sound_icon_right, self)
        // The unread dot appears only on other people's messages that have not been flagged as
        // heard.
        helper.setGone(R.id.item_chat_sound_voice_point, self || item.isCustomFlagSet())
        setBubbleInfo(helper, item)

        // A null uuid skips the download; an empty uuid is rejected inside the coroutine.
        val uuid = sound.uuid ?: return
        val soundPath = sound.path

        msgAdapter?.runOnCoroutine {
            if (uuid.isEmpty()) {
                return@runOnCoroutine
            }
            val downloadPath = getCacheSoundPath(uuid)
            val path = withContext(AppScopeHelper.commonDispatcher) {
                when {
                    StringUtils.isNotEmpty(soundPath) && FileHelper.isFile(soundPath) -> {
                        soundPath
                    }
                    FileHelper.isFile(downloadPath) -> {
                        downloadPath
                    }
                    else -> null
                }
            }
            // A local file already exists, so no download is needed.
            if (StringUtils.isNotEmpty(path)) {//已有缓存的语音文件
                return@runOnCoroutine
            }

            // A leftover partial file from an earlier interrupted download is removed before a
            // fresh download starts.
            val partPhotoPath = getSoundDownloadingPath(uuid)
            withContext(AppScopeHelper.commonDispatcher) {
                if (FileHelper.isFile(partPhotoPath)) {
                    LogHelper.logWarn(
                        TAG,
                        "delete download not complete pic result：" + FileHelper.deleteFile(
                            partPhotoPath
                        )
                    )
                }
            }

            // On success, the partial file is renamed into the cache path. If the rename fails,
            // both files are deleted so that a later bind starts cleanly. On failure, the partial
            // file is deleted.
            sound.downloadSound(
                partPhotoPath,
                FileDownloadCallback(uuid, {
                    AppScopeHelper.aloneCoroutine {
                        val desPhotoPath = downloadPath

                        if (!FileHelper.renameFile(partPhotoPath, desPhotoPath)) {
                            LogHelper.logError(TAG, "move sound msg file to cache dir failure")
                            LogHelper.logWarn(
                                TAG,
                                "delete downloading sound file " + FileHelper.deleteFile(
                                    partPhotoPath
                                )
                            )
                            LogHelper.logWarn(
                                TAG,
                                "delete cache sound file " + FileHelper.deleteFile(
                                    desPhotoPath
                                )
                            )
                        }
                    }
                }, {
                    AppScopeHelper.aloneCoroutine {
                        if (!FileHelper.deleteFile(partPhotoPath)) {
                            LogHelper.logError(TAG, "delete download failure sound file failure")
                        }
                    }
                })
            )
        }
    }

    /**
     * Applies the sender's network bubble, falling back to a left or right default by direction.
     * It parses the bubble font color with a directional fallback and tints the label and both
     * icons with it. Icon and dot visibility is set again here so that updateBubbleInfo alone
     * leaves the row consistent.
     */
    private fun setBubbleInfo(helper: BaseViewHolder, msgInfo: MsgInfo) {
        val containerView = helper.getView<LinearLayout>(R.id.layout_container_sound)
        val nimUserInfo = msgInfo.sender
        val bubbleDress = nimUserInfo?.bubbleDressInfo
        val defBubbleDrawable =
            if (msgInfo.isSelfMsg()) R.drawable.win_icon_conversation_right_bubble else R.drawable.win_icon_conversation_left_bubble
        ChatBubbleHelper.applyNetworkBubble(containerView, bubbleDress?.picValue, defBubbleDrawable)

        val defFontColor =
            if (msgInfo.isSelfMsg()) R.color.winText_conversation_me else R.color.winText_conversation_other
        val fontColor = parseColor(context, bubbleDress?.fontColorValue, defFontColor)
        helper.getView<TextView>(R.id.item_chat_sound_content).setTextColor(fontColor)
        helper.getView<ImageView>(R.id.item_chat_sound_icon_left).setColorFilter(fontColor)
        helper.getView<ImageView>(R.id.item_chat_sound_icon_right).setColorFilter(fontColor)

        helper.setGone(R.id.item_chat_sound_icon_left, !msgInfo.isSelfMsg())
        helper.setGone(R.id.item_chat_sound_icon_right, msgInfo.isSelfMsg())
        helper.setGone(
            R.id.item_chat_sound_voice_point, msgInfo.isSelfMsg() || msgInfo.isCustomFlagSet()
        )
    }

    /**
     * Runs the base bubble update first and then reapplies the sound-specific styling on top of
     * it.
     */
    override fun updateBubbleInfo(
        helper: BaseViewHolder,
        item: MsgInfo
    ) {
        super.updateBubbleInfo(helper, item)
        setBubbleInfo(helper, item)
    }
}
