/*
 * Keeps the sets of gift ids marked read and marked pinned, loaded once from SpHelper when the
 * tracker is built, or empty when nothing is stored. Each mark method adds to its set in place,
 * calls giftReadChange, then saves the whole record, so the callback sees the new counts before
 * they are written.
 */
package app.homepage.prinolia

import app.function.NullaryFunction
import app.helper.SpHelper
import com.solvotec.commonbase.dao.local.HomepagePrinoLiaReadGiftInfo
import java.util.HashSet

class GiftReadTracker(
    val giftReadChange: NullaryFunction<Unit>,
) {
    /**
     * Ids already present are not added again, so the counts below are numbers of distinct ids.
     */
    private val readGiftInfo = SpHelper.getHomepagePrinoLiaReadGiftInfo() ?: HomepagePrinoLiaReadGiftInfo(HashSet(), HashSet())

    /** 已读礼物数 */
    val readCount: Int get() = readGiftInfo.normalGiftIdSet.size

    /** 已收藏礼物数 */
    val pinnedCount: Int get() = readGiftInfo.setGiftIdSet.size

    fun isRead(giftId: Int): Boolean = giftId in readGiftInfo.normalGiftIdSet

    fun isPinned(giftId: Int): Boolean = giftId in readGiftInfo.setGiftIdSet

    fun save() {
        SpHelper.setHomepagePrinoLiaReadGiftInfo(readGiftInfo)
    }

    fun markRead(giftId: Int) {
        readGiftInfo.normalGiftIdSet.add(giftId)
        giftReadChange()
        save()
    }

    fun markAllRead(giftIdSet: Set<Int>) {
        readGiftInfo.normalGiftIdSet.addAll(giftIdSet)
        giftReadChange()
        save()
    }

    fun markPinned(giftId: Int) {
        readGiftInfo.setGiftIdSet.add(giftId)
        giftReadChange()
        save()
    }

    fun markAllPinned(giftIdSet: Set<Int>) {
        readGiftInfo.setGiftIdSet.addAll(giftIdSet)
        giftReadChange()
        save()
    }
}
