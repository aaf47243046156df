/*
 * Plays the sounds of a chat call: looping background music while one member waits alone, and
 * short join or leave tones queued from member events. One isPlaying flag covers both kinds of
 * sound, so a tone only starts when nothing else plays, and music stops once speaking is possible.
 * Queued tones play one after another, each completion callback starting the next. Enqueuing never
 * starts playback, so callers must invoke checkNotice after adding notices.
 */
package chat.call.manage

import app.audio.AssetAudioPlayUtils
import app.base.BaseApplication
import app.chat.call.ChatEvent
import app.log.LogHelper
import com.solvotec.chat.R
import com.solvotec.commonbase.dao.resp.ChatCallInfo
import java.util.concurrent.ConcurrentLinkedQueue

class ChatCallAudioManager {

    companion object {
        const val TAG = "ChatCallAudioManager"
    }

    /**
     * 是否正在播放Audio
     */
    private var isPlaying = false

    /**
     * 当前播放的聊聊通知
     */
    private var currentNotice: ChatEvent? = null

    /**
     * 播放Audio的工具类
     */
    private val mAudioPlayUtilsDelegate = lazy {
        val context = BaseApplication.getInstance()
        AssetAudioPlayUtils(context)
    }

    /**
     * Reading through the delegate builds the player on first use; the Lazy object is kept so
     * reset and stopBGM can check isInitialized and not create a player just to stop it.
     */
    private val mAudioPlayUtils by mAudioPlayUtilsDelegate

    /**
     * 聊聊通知的Queue
     */
    private val noticeQueue = ConcurrentLinkedQueue<ChatEvent>()

    /**
     * 只有在没有BGM的情况下，才可以播放提示音
     */
    fun checkNotice() {
        try {
            // Background music also sets isPlaying, so queued tones wait until the music is
            // stopped.
            if (isPlaying) {
                return
            }
            //成员变化提示音列表为空时不播放
            if (noticeQueue.isEmpty()) {
                return
            }
            if (noticeQueue.isNotEmpty()) {
                playMemberChangeNoticeAudio()
            }
        } catch (e: Exception) {
            LogHelper.instance.logError(
                "CatchUtils",
                "$TAG-checkMemberChangeNotice failure error = ${e.message}"
            )
            return
        }
    }

    /**
     * 用户加入或者退出
     */
    fun onMemberChangeNotice(notice: ChatEvent) {
        // Only join and leave events are queued; any other event returns here, so the queue never
        // holds a tone without a sound resource.
        when (notice) {
            is ChatEvent.MemberJoin,
            is ChatEvent.MemberLeave -> {}
            else -> return
        }
        LogHelper.instance.logInfo(TAG, "omMemberChangeNotice ")
        noticeQueue.add(notice)
    }

    fun onCallInfoChanged(callInfo: ChatCallInfo) {
        // For example, one joined member with two waiting gives true and starts music; a second
        // joined member gives false and stops it.
        val shouldPlayBgm = callInfo.joinedMemberCount == 1 && callInfo.waitingCount() > 0
        //可以说话之后停止播放背景音乐
        if (callInfo.hasStatusTwo() && isPlaying) {
            stopBGM()
            return
        }
        when {
            //需要播放背景音乐,并且当前没有正在播放的背景音乐，就开始播放背景音乐
            shouldPlayBgm && !isPlaying -> {
                playBGM()
            }
            //如果不需要播放背景音乐 ，并且当前正在播放背景音乐，就停止播放背景音乐
            //currentNotice != null 说明现在在播聊聊提示音，暂不关闭
            !shouldPlayBgm && isPlaying && currentNotice == null -> {
                stopBGM()
            }
            else -> {}
        }
    }

    /**
     * 播放背景音乐
     */
    fun playBGM() {
        LogHelper.instance.logInfo(TAG, "playBGM")
        isPlaying = true
        mAudioPlayUtils.play(R.raw.bg_chat_call_music, 1.0f, true)
    }

    /**
     * 播放有用户变化的提示音
     */
    fun playMemberChangeNoticeAudio() {
        LogHelper.instance.logInfo(TAG, "playMemberChangeNoticeAudio")
        val notice = noticeQueue.poll()
        // An empty queue ends the chain and clears the flag so music or later tones can start.
        if (notice == null) {
            isPlaying = false
            LogHelper.instance.logWarn(TAG, "playAudio: notice is null")
            return
        }
        LogHelper.instance.logInfo(TAG, "playAudio start")
        val res = when (notice) {
            is ChatEvent.MemberJoin -> R.raw.`in`
            is ChatEvent.MemberLeave -> R.raw.out
            else -> null
        }
        res?.let {
            currentNotice = notice
            isPlaying = true
            //提示音播放完毕之后继续播放队列中的下一条提示音
            mAudioPlayUtils.play(it) {
                isPlaying = false
                currentNotice = null
                playMemberChangeNoticeAudio()
            }
        }
    }

    fun reset() {
        LogHelper.instance.logInfo(TAG, "reset")
        noticeQueue.clear()
        isPlaying = false
        currentNotice = null
        // Queue and flags are cleared even when no player was ever built.
        if (!mAudioPlayUtilsDelegate.isInitialized()) {
            LogHelper.instance.logWarn(TAG, "stopBGM mAudioPlayUtilsDelegate not initialized")
            return
        }
        mAudioPlayUtils.release()
    }

    fun stopBGM() {
        LogHelper.instance.logInfo(TAG, "stopBGM")
        isPlaying = false
        if (!mAudioPlayUtilsDelegate.isInitialized()) {
            LogHelper.instance.logWarn(TAG, "stopBGM mAudioPlayUtilsDelegate not initialized")
            return
        }
        mAudioPlayUtils.stop()
    }

}
