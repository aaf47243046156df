/*
 * Decides when an auto-translate guide tip may appear, and stores per-key auto-translate settings.
 * checkGuideMsg uses the auto-translate time record and loadTimeRecord uses the send-message
 * record. Each record holds up to five second-based timestamps, kept in preferences as a
 * comma-joined string. A new tip is refused when five are stored and the oldest is today, or when
 * one to four are stored and the last is under an hour old. Settings go through RoomDbHelper under
 * one shared lock.
 */
package chat

import app.chat.entity.UserAutoTranslate
import app.helper.AppScopeHelper
import app.helper.SpHelper
import app.helper.TimeFormatHelper
import app.msglistener.MsgManager
import app.storage.RoomDbHelper
import com.solvotec.commonbase.type.ConvType
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.im.type.MsgType
import java.util.concurrent.locks.ReentrantLock

object ChatTranslateHelper {
    private val lock = ReentrantLock()

    /**
     * 保存并且提示Tip
     */
    private suspend fun saveAndSendGuide(convId: String, timeRecord: List<Int>, currentTime: Int) {
        val newTimeRecord = mutableListOf<Int>()
        // Keeps at most the last four entries, so the record never exceeds five after currentTime
        // is appended; [a,b,c,d,e] becomes [b,c,d,e,now].
        if (timeRecord.size > 4) {
            newTimeRecord.addAll(timeRecord.takeLast(4))
        } else {
            newTimeRecord.addAll(timeRecord)
        }
        newTimeRecord.add(currentTime)
        val value = StringBuilder()
        newTimeRecord.forEachIndexed { index, time ->
            if (index != 0) {
                value.append(",")
            }
            value.append(time)
        }
        SpHelper.setChatAutoTranslateGuideTimeRecord(value.toString())
        // Adds the tip as a custom AutoTranslateGuide message through insertMsgToLocal, with
        // conversation type C2C.
        MsgManager.insertMsgToLocal(
            MsgManager.createCustomMsg(MsgType.AutoTranslateGuide.value),
            convId,
            ConvType.C2C
        )
    }

    fun saveInfoAsync(info: UserAutoTranslate) {
        RoomDbHelper.runAsync {
            saveInfo(info)
        }
    }

    private fun saveInfo(info: UserAutoTranslate) {
        // The same lock guards getConvInfo and saveConvOpen, so these reads and writes never
        // overlap.
        lock.lock()
        RoomDbHelper.saveCustomFace(info)
        lock.unlock()
    }

    fun checkGuideMsg(convId: String) {
        // Joins the identity and the conversation with a hyphen; identity u1 and conversation c9
        // give u1-c9.
        val aboutId = "${UserInfoManager.getIdentity()}-${convId}"
        AppScopeHelper.launch {
            val userSetInfo = getConvInfo(aboutId)
            // A missing record counts as not open, so the guide may still be shown.
            val isOpen = userSetInfo?.isOpen == true
            if (isOpen) {
                return@launch
            }
            val timeRecord = SpHelper.getChatAutoTranslateGuideTimeRecord()
            if (timeRecord.size >= 5) {
                // Stored values are seconds, hence the multiply by 1000. The oldest of five being
                // today means five tips have been shown today.
                if (TimeFormatHelper.isToday(timeRecord[0] * 1000L)) {
                    return@launch
                }
            }
            val currentTime = TimeFormatHelper.getServerTimeSeconds().toInt()
            // With one to four entries, the last tip must be at least 3600 seconds old. Last 1000
            // and now 4000 gives 3000 and returns; now 4600 passes. An empty record, or a full one
            // not starting today, skips this check.
            if (timeRecord.size in 1..4) {
                val lastTime = timeRecord.last()
                val dTime = currentTime - lastTime
                // 间隔时间超过1个小时
                if (dTime < 1 * 60 * 60) {
                    return@launch
                }
            }
            saveAndSendGuide(convId, timeRecord, currentTime)
        }
    }

    /**
     * Returns null when no tip is allowed. Otherwise it returns the trimmed list with the current
     * time appended, which is stored only once saveTimeRecord is called.
     */
    suspend fun loadTimeRecord(): MutableList<Int>? {
        val timeRecord = SpHelper.getChatSendMsgTranslateGuideTimeRecord()
        // 今天可以提示
        if (timeRecord.size >= 5) {
            if (TimeFormatHelper.isToday(timeRecord[0] * 1000L)) {
                return null
            }
        }
        val currentTime = TimeFormatHelper.getServerTimeSeconds().toInt()
        if (timeRecord.size in 1..4) {
            val lastTime = timeRecord.last()
            val dTime = currentTime - lastTime
            // 间隔时间超过1个小时
            if (dTime < 1 * 60 * 60) {
                return null
            }
        }
        val newTimeRecord = mutableListOf<Int>()
        if (timeRecord.size > 4) {
            newTimeRecord.addAll(timeRecord.takeLast(4))
        } else {
            newTimeRecord.addAll(timeRecord)
        }
        newTimeRecord.add(currentTime)
        return newTimeRecord
    }

    /**
     * The key is used as given; checkGuideMsg passes the identity-conversation key here.
     */
    suspend fun getConvInfo(convId: String): UserAutoTranslate? {
        // 从本地读取
        lock.lock()
        val info = RoomDbHelper.getCustomFaceInfo(convId)
        lock.unlock()
        return info
    }
    fun setConvOpenAsync(id: String, isOpen: Boolean) {
        RoomDbHelper.runAsync {
            saveConvOpen(id, isOpen)
        }

    }

    /**
     * Builds a new UserAutoTranslate from only the id and flag, and saves it.
     */
    private fun saveConvOpen(id: String, isOpen: Boolean) {
        lock.lock()
        val info = UserAutoTranslate(id, isOpen)
        RoomDbHelper.saveCustomFace(info)
        lock.unlock()
    }

    /**
     * Writes the list as comma-joined values, so [10,20] becomes "10,20", the same format
     * saveAndSendGuide writes.
     */
    fun saveTimeRecord(timeRecord: List<Int>) {
        val value = StringBuilder()
        timeRecord.forEachIndexed { index, time ->
            if (index != 0) {
                value.append(",")
            }
            value.append(time)
        }
        SpHelper.setChatSendMsgTranslateGuideTimeRecord(value.toString())
    }
}
