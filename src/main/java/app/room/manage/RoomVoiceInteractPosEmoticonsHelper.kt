/*
 * Holds a first-in, first-out queue of position emoticon messages for each user in a concurrent
 * map. addEmoticons appends a message under its userId, and getEmoticons takes the oldest one.
 * keepEmoticons and removeEmoticons drop whole queues.
 */
package app.room.manage

import app.log.LogHelper
import app.room.RoomInteractPosEmoticonsMsg
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue

object RoomVoiceInteractPosEmoticonsHelper {
    private const val TAG = "RoomVoiceInteractPosEmoticonsHelper"

    /**
     * Keyed by userId, with each queue created lazily on the first add for that user.
     */
    private val queues = ConcurrentHashMap<String, LinkedBlockingQueue<RoomInteractPosEmoticonsMsg>>()

    fun addEmoticons(emoticonsMsg: RoomInteractPosEmoticonsMsg) {
        emoticonsMsg.updateTimestamp()
        LogHelper.instance.logInfo(TAG, "addEmoticons identity:${emoticonsMsg.userId} key:${emoticonsMsg.timestamp}")
        // 如果未找到对象就新建，如果有就应用原来的对象
        val queue = queues.getOrPut(emoticonsMsg.userId) { LinkedBlockingQueue<RoomInteractPosEmoticonsMsg>() }
        queue.offer(emoticonsMsg)
    }

    fun clearEmoticons() {
        LogHelper.instance.logInfo(TAG, "clearEmoticons")
        queues.clear()
    }

    // 获取消息时如果队列为空，直接清除
    fun getEmoticons(identity: String?): RoomInteractPosEmoticonsMsg? {
        LogHelper.instance.logInfo(TAG, "getEmoticons identity:$identity")
        // An identity with no queue returns null without creating one.
        val queue = queues[identity] ?: return null
        val msg = queue.poll()
        if (msg == null) removeEmoticons(identity)
        return msg
    }

    fun keepEmoticons(identitySet: Set<String>) {
        // Iterates over a copied key list, so removals happen against a fixed snapshot; with keys
        // {a,b,c} and identitySet {a}, it removes b and c.
        queues.keys.toList().forEach { identity ->
            if (!identitySet.contains(identity)) {
                LogHelper.instance.logInfo(TAG, "keepEmoticons remove identity:$identity")
                removeEmoticons(identity)
            }
        }
    }

    fun removeEmoticons(identity: String?) {
        LogHelper.instance.logInfo(TAG, "removeEmoticons identity:$identity")
        // Discards every pending message for that identity at once.
        queues.remove(identity)
    }
}
