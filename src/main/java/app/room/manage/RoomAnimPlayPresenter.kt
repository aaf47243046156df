/*
 * Collects incoming ride and gift notices, resolves their animation and audio files (downloading
 * props when needed), and hands one full-screen animation at a time to the manage object. Rides
 * and gift notices are first buffered by offerRides and offerGiftNotice, then drained by
 * checkCacheDataQueue on RoomCorePresenter.roomCoreDispatcher. Each ride becomes a single entry in
 * animStateQueue, while each gift notice becomes one or more groups in giftStateQueue, ordered by
 * sortId. doAnimPlayCheck starts playback when the manage object is free, choosing the next
 * animation through getAnimPlayState: animStateQueue first, then the rest of the current group,
 * then new groups. currentState keeps the group being played between checks.
 */
package app.room.manage

import app.api.AppMemoryCache
import app.helper.NickNameHelper
import app.helper.PathHelper
import app.helper.SpHelper
import app.log.DecorateHelper
import app.log.LogHelper
import app.model.PropResInfo
import app.model3.GiftDownloadInfo
import app.room.AnimConfig
import app.room.GiftEffect
import app.room.RoomFullAnimState
import app.room.RoomFullGiftAnimPlayQueueState
import app.room.RoomGiftNotice
import app.room.RoomRidesInfo
import app.room.gift4.PropDownloadCallback
import app.room.gift4.PropDownloadTask
import app.room.gift4.RoomPropResHelper
import app.room.video.RoomHelper
import com.solvotec.commonbase.base.BasicPresenter
import com.solvotec.commonbase.dao.resp.RoomMember
import com.solvotec.commonbase.type.DecorateResType
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.room.core.RoomCorePresenter
import java.io.File
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.withContext

/**
 * Owns every queue and the group in progress; manage is asked about blocking UI states and
 * receives the chosen animation through showFullAnim.
 */
class RoomAnimPlayPresenter(
    val manage: RoomAnimPlayManage
) : BasicPresenter() {

    /**
     * Single animations served before any gift group; in this class only rides that passed
     * prepareCheckRidesRes are offered here. getAnimPlayState removes an entry when it looks at
     * it, even when it then does not play it.
     */
    private val animStateQueue = ConcurrentLinkedQueue<RoomFullAnimState>()

    /**
     * Gift groups with the highest sortId at the head; ascending hashCode breaks ties between
     * equal sortIds. Groups are offered on roomCoreDispatcher once a notice's files are resolved.
     */
    private val giftStateQueue: PriorityBlockingQueue<RoomFullGiftAnimPlayQueueState> = PriorityBlockingQueue(
        11,//控制队列初始容量
        PriceComparator().thenComparing { o -> o.hashCode() }
    )


    /**
     * Inbound buffers: offerRides and offerGiftNotice only append, so nothing is processed until
     * checkCacheDataQueue drains them.
     */
    private val ridesQueue = ConcurrentLinkedQueue<RoomRidesInfo>()
    private val giftNoticeQueue = ConcurrentLinkedQueue<RoomGiftNotice>()
    // resource types handled: 1 = animation, 0 = audio
    private val resTypeIds = setOf(1, 0)
    /**
     * Added once per weight level so weight outranks price in sortId: a price of 200 from me
     * (weight 3) gives 3_000_000_200, which beats a price of 99_999 from others at 1_000_099_999,
     * as long as prices stay below this step.
     */
    private val weightStep = 1_000_000_000L
    /**
     * Parsed from SpHelper config on first use only; this presenter does not see later config
     * changes.
     */
    private val sendGiftSupportCounts by lazy(LazyThreadSafetyMode.NONE) {
        loadSendGiftSupportCounts()
    }

    /**
     * Group whose giftAnimQueue is being played; kept across doAnimPlayCheck calls so the
     * remaining entries of one notice play before the next group starts.
     */
    private var currentState: RoomFullGiftAnimPlayQueueState? = null
    /**
     * Set while getAnimPlayState runs so doAnimPlayCheck does not start a second selection at the
     * same time.
     */
    private val checking = AtomicBoolean(false)
    /**
     * Builds the attachState objects for rides and gifts that travel with each RoomFullAnimState.
     */
    private val animConfigBuilder = GiftNoticeFactory()

    fun offerRides(rides: RoomRidesInfo) {
        ridesQueue.offer(rides)
    }

    fun offerGiftNotice(giftNotice: RoomGiftNotice) {
        giftNoticeQueue.offer(giftNotice)
    }

    /**
     * Drops the group in progress along with its remaining animations; groups still queued are
     * kept.
     */
    fun clearCurrentState() {
        currentState = null
    }

    /**
     * Clears only the single-animation queue; giftStateQueue and currentState are left as they
     * are.
     */
    fun clearAnimStateQueue() {
        animStateQueue.clear()
    }

    /**
     * Each queue is drained on RoomCorePresenter.roomCoreDispatcher. The peek and the "?: break" on poll
     * end the loop cleanly if another drain empties the queue first.
     */
    fun checkCacheDataQueue() {
        // Each non-empty queue gets its own coroutine, so rides and gift notices are handled
        // independently.
        if (ridesQueue.peek() != null) {
            doOnCoroutine {
                withContext(RoomCorePresenter.roomCoreDispatcher) {
                    while (true) {
                        if (ridesQueue.peek() == null) {
                            break
                        }
                        val rides = ridesQueue.poll() ?: break
                        // prepareCheckRidesRes suspends; the ride is queued later from the
                        // DecorateHelper callback.
                        prepareCheckRidesRes(rides)
                    }
                }
            }
        }

        if (giftNoticeQueue.peek() != null) {
            doOnCoroutine {
                withContext(RoomCorePresenter.roomCoreDispatcher) {
                    while (true) {
                        if (giftNoticeQueue.peek() == null) {
                            break
                        }
                        val giftNotice = giftNoticeQueue.poll() ?: break
                        // Resolves files and may start a download; the notice reaches
                        // giftStateQueue only through handleGiftAnimDownloadComplete.
                        handleCacheGiftData(giftNotice)
                    }
                }
            }
        }
    }

    /**
     * Trims giftStateQueue to AppMemoryCache.getPageSize() entries when the app resumes; a queue
     * at or under that size is left alone.
     */
    fun checkGiftQueueOnAppResume() {
        LogHelper.logInfo(TAG, "checkGiftQueueOnAppResume")
        val retainLength = AppMemoryCache.getPageSize()
        if (giftStateQueue.size <= retainLength) return
        LogHelper.logInfo(
            TAG,
            "checkGiftQueueOnAppResume mAnimGiftStateQueue.size:" + giftStateQueue.size + ">retainLength:" + AppMemoryCache.getPageSize() + " "
        )
        try {
            // Keeps the first retainLength entries the iterator visits and removes the rest: with
            // 15 queued and a retain length of 10, the last 5 visited are removed.
            var i = 0
            val iterator: MutableIterator<RoomFullGiftAnimPlayQueueState> =
                giftStateQueue.iterator()
            while (iterator.hasNext()) {
                iterator.next()
                if (i >= retainLength) {
                    iterator.remove()
                }
                i++
            }
        } catch (e: Throwable) {
            // A failure ends the trim early, and entries removed before it stay removed.
            LogHelper.logError(TAG, "checkGiftQueueOnAppResume failure " + e.message)
            return
        }
        LogHelper.logInfo(TAG, "checkGiftQueueOnAppResume success")
    }

    /**
     * Checks run in order: is there any work, then the blocking UI states from manage, then the
     * view binding, then whether an animation is still visible. The first check that fails returns
     * without playing.
     */
    fun doAnimPlayCheck() {
        val hasPlayAnim =
            animStateQueue.peek() != null || giftStateQueue.peek() != null || !isCurrentStateIdle()
        if (!hasPlayAnim) {
            return
        }

        if (manage.isMysticAppearShowing()) {
            LogHelper.logWarn(TAG, "doAnimPlayCheck misticAppearShowing")
            return
        }

        if (manage.isAdmissionPlaying()) {
            LogHelper.logWarn(TAG, "doAnimPlayCheck AdmissionNoticePlaying")
            return
        }

        if (manage.isAdmissionPendingPlay()) {
            LogHelper.warn(TAG, "doAnimPlayCheck AdmissionNoticePendingPlay")
            return
        }
        // Inflating the stub plays nothing; a later doAnimPlayCheck call is needed once the
        // binding exists.
        if (!manage.hasAnimBinding()) {
            LogHelper.logWarn(TAG, "doAnimPlayCheck vs  not inflated")
            manage.inflateAnimStub()
            return
        }

        // A visible anim view means something is playing, so the next animation waits for a later
        // check.
        if (!manage.isAnimHidden()) {
            return
        }

        if (checking.get()) {
            LogHelper.logWarn(TAG, "doAnimPlayCheck checking")
            return
        }
        doOnCoroutine {
            // The flag covers only the selection on roomCoreDispatcher, not the playback started
            // by showFullAnim.
            checking.set(true)

            val fullAnim = withContext(RoomCorePresenter.roomCoreDispatcher) {
                getAnimPlayState()
            }

            checking.set(false)

            // With nothing playable, clearing currentState makes isCurrentStateIdle true, so the
            // next check returns early unless new work has arrived.
            if (fullAnim == null) {
                currentState = null
                return@doOnCoroutine
            }

            manage.showFullAnim(fullAnim)
        }

    }

    /**
     * Picks the next animation in three steps: one entry of animStateQueue, then the rest of
     * currentState, then new groups from giftStateQueue. Any exception gives null.
     */
    private fun getAnimPlayState(): RoomFullAnimState? {
        try {
            //! polling animStateQueue
            val fullAnimState = animStateQueue.poll()
            if (fullAnimState?.animConfig?.path?.isNotEmpty() == true) {
                if (RoomHelper.isCachedAvailable() || fullAnimState.attachState !is GiftEffect.NormalGift) {
                    return fullAnimState
                }
            }
            //! polling giftAnimQueue
            val currentState = currentState
            if (currentState != null && currentState.giftAnimQueue.peek() != null) {
                // A group whose totalPrice is below RoomHelper.getCachedVideoSize() is given up
                // here with its remaining entries, because currentState is cleared next.
                if (currentState.totalPrice < RoomHelper.getCachedVideoSize()) {
                    LogHelper.logWarn(
                        TAG,
                        "getAnimPlayState playing skill price less than limit " + currentState.totalPrice + " < RoomHelper.getGiftAnimShowPriceLimit():" + RoomHelper.getCachedVideoSize()
                    )
                } else {
                    val retAnim = pollPlayableAnim(currentState.giftAnimQueue)
                    if (retAnim != null) {
                        return retAnim
                    }
                }
            }

            this.currentState = null
            while (giftStateQueue.peek() != null) {
                val animStateList = giftStateQueue.poll()
                if (animStateList == null) {
                    LogHelper.logWarn(TAG, "getAnimPlayState animStateList is null")
                    this.currentState = null
                    return null
                }
                val totalPrice = animStateList.totalPrice
                // The same limit filters new groups; a group below it is removed from the queue
                // without playing.
                if (totalPrice < RoomHelper.getCachedVideoSize()) {
                    LogHelper.logWarn(
                        TAG,
                        "getAnimPlayState playing skill price less than limit " + totalPrice + "<RoomHelper.getGiftAnimShowPriceLimit()" + RoomHelper.getCachedVideoSize()
                    )
                    continue
                }
                val anim = animStateList.time
                // time is in seconds, so the clock is divided by 1000: with time 1000, now 1030 s
                // and a limit of 20, passTime is 30 and the group is skipped.
                val passTime = System.currentTimeMillis() / 1000 - anim
                if (passTime > AppMemoryCache.getMessageLimit()) {
                    LogHelper.logWarn(
                        TAG,
                        "getAnimPlayState animStateList time out " + AppMemoryCache.getMessageLimit() + " animTime:" + anim
                    )
                    continue
                }
                // If this group yields nothing playable, the loop moves on to the next group.
                this.currentState = animStateList

                if (this.currentState != null && this.currentState?.giftAnimQueue?.peek() != null) {
                    val retAnim = pollPlayableAnim(this.currentState?.giftAnimQueue)
                    if (retAnim != null) {
                        return retAnim
                    }
                }
            }
            return null
        } catch (e: Throwable) {
            LogHelper.logError(TAG, "getAnimPlayState failure " + e.message)
            return null
        }

    }

    private class PriceComparator : Comparator<RoomFullGiftAnimPlayQueueState> {
        override fun compare(
            o1: RoomFullGiftAnimPlayQueueState,
            o2: RoomFullGiftAnimPlayQueueState
        ): Int {
            // Swapping the arguments gives descending order, so the queue head is the group with
            // the largest sortId.
            return compareValues(o2.sortId, o1.sortId)
        }
    }

    @JvmName("sendGiftSupportCountList")
    private fun getSendGiftSupportCounts(): List<Int> {
        return sendGiftSupportCounts
    }

    /**
     * Returns null when giftResList is null or empty, and an empty list when no resource has
     * catCode 1 or 0 or none has a cached variant for the count. The whole list is first passed to
     * RoomPropResHelper.cachePropResList, so findGiftRes can look variants up.
     */
    private fun getGiftDownloadInfo(
        giftId: Int,
        giftCount: Int,
        giftResList: List<PropResInfo>?
    ): List<GiftDownloadInfo>? {
        var giftDownloadInfoList: MutableList<GiftDownloadInfo>? = null
        if (!giftResList.isNullOrEmpty()) {
            RoomPropResHelper.cachePropResList(giftResList)
            giftDownloadInfoList = ArrayList()
            for (giftResInfo in giftResList) {
                if (!resTypeIds.contains(giftResInfo.catCode)) {
                    continue
                }
                val targetResInfo = findGiftRes(giftCount, giftResInfo) ?: continue

                // Target file under PathHelper.propDir; handleCacheGiftData checks this same path
                // with RoomPropResHelper.isDownloaded.
                val localPath =
                    PathHelper.propDir + File.separator + RoomPropResHelper.buildPropFileName(
                        targetResInfo
                    )
                // giftId ties the file to its gift, and resType keeps catCode so
                // handleGiftAnimDownloadComplete can sort animation files from audio files.
                giftDownloadInfoList.add(
                    GiftDownloadInfo(
                        giftId, System.currentTimeMillis(), localPath,
                        targetResInfo.url, resType = giftResInfo.catCode
                    )
                )
            }
            if (giftDownloadInfoList.isEmpty()) {
                LogHelper.logWarn(TAG, "getGiftDownloadInfo giftList isEmpty giftId $giftId")
            }
        }
        return giftDownloadInfoList
    }

    /**
     * Builds one group for a blind box notice: the main gift's animation first, if it has one,
     * then one animation per sub-gift in blindBoxGiftList order. totalPrice is the main price ×
     * count plus each sub-gift's price once per related user; for example 100 × 1 plus a 50
     * sub-gift for 3 users gives 250. The list always holds one group, even with an empty queue,
     * which getAnimPlayState then passes over.
     */
    private fun buildGiftStates(
        giftNotice: RoomGiftNotice,
        animMap: Map<Int, String>,
        audioMap: Map<Int, String>
    ): List<RoomFullGiftAnimPlayQueueState> {
        // This local queue hides the field of the same name and becomes the group's giftAnimQueue.
        val animStateQueue = ConcurrentLinkedQueue<RoomFullAnimState>()
        val mainGiftInfo = giftNotice.gift
        var totalPrice = (mainGiftInfo.price * mainGiftInfo.count).toLong()
        // weight: 3 = sent by me, 2 = received by me, 1 = others
        val weight = when {
            // A sender match wins over a recipient match, and one weight is used for the whole
            // group.
            giftNotice.sender.identity == UserInfoManager.getIdentity() -> 3
            giftNotice.recipients.any { it.identity == UserInfoManager.getIdentity() } -> 2
            else -> 1
        }
        val sortId = mainGiftInfo.price.toLong() + weight * weightStep

        // Only the sender's animMixList entry supplies the coverage map, both here and for every
        // sub-gift.
        val coverageMap = giftNotice.animMixList?.firstOrNull { it.userId == giftNotice.sender.identity }
            ?.mixMap

        val resPath = animMap[mainGiftInfo.id]
        val audioPath = audioMap[mainGiftInfo.id]
        // The main config needs a non-empty path ending in .mp4 or .svga; the mp4 form carries the
        // coverage map and the svga form carries the audio path.
        val bindBoxAnimConfig = when {
            !resPath.isNullOrEmpty() -> when {
                resPath.endsWith(".mp4") -> AnimConfig.Mp4(
                    attachGiftId = mainGiftInfo.id,
                    path = resPath,
                    coverageMap = coverageMap
                )

                resPath.endsWith(".svga") -> AnimConfig.Svga(
                    attachGiftId = mainGiftInfo.id,
                    path = resPath,
                    audioPath = audioPath
                )

                else -> null
            }

            else -> null
        }

        if (bindBoxAnimConfig == null) {
            LogHelper.logWarn(
                TAG,
                "handleGiftAnimDownloadComplete bindBoxAnimConfig is null path:$resPath"
            )
        } else {
            animStateQueue.offer(
                RoomFullAnimState(
                    animConfig = bindBoxAnimConfig,
                    attachState = animConfigBuilder.createGiftNotice(
                        giftNotice,
                        giftNotice.recipients.map { it.nickName }
                    )
                )
            )
        }

        // Maps identity to member so the related user ids of sub-gifts can become names and
        // avatars; a repeated identity replaces the earlier member.
        val receiverMap = linkedMapOf<String, RoomMember>()
        for (recipient in giftNotice.recipients) {
            receiverMap[recipient.identity] = recipient
        }
        giftNotice.blindBoxGiftList?.let { gifts ->
            gifts.forEach {
                val coverageMap = giftNotice.animMixList?.firstOrNull { it.userId == giftNotice.sender.identity }?.mixMap

                val resPath = animMap[it.id]
                val audioPath = audioMap[it.id]
                val giftAnimConfig = when {
                    resPath != null && resPath.endsWith(".mp4") -> {
                        AnimConfig.Mp4(
                            attachGiftId = it.id,
                            path = resPath,
                            coverageMap = coverageMap
                        )
                    }

                    resPath != null && resPath.endsWith(".svga") -> {
                        AnimConfig.Svga(
                            attachGiftId = it.id,
                            path = resPath,
                            audioPath = audioPath
                        )
                    }

                    else -> null
                }
                if (giftAnimConfig == null) {
                    LogHelper.logWarn(
                        TAG,
                        "handleGiftAnimDownloadComplete giftAnimConfig is null path:$resPath"
                    )
                } else {
                    // Only sub-gifts that got a config add to totalPrice, counted once per related
                    // user even when that user is not among the recipients.
                    totalPrice += it.price * it.relatedUserIdList.size
                    val subRecipientIds = mutableListOf<String>()
                    val subRecipientAvatars = mutableListOf<Any>()
                    // Related ids missing from receiverMap are skipped; a null avatar still adds
                    // its fallback value, so the name and avatar lists keep equal length.
                    for (relatedUserId in it.relatedUserIdList) {
                        val receiver = receiverMap[relatedUserId]
                        if (receiver != null) {
                            subRecipientIds.add(NickNameHelper.truncateNickName(receiver.displayName))
                            subRecipientAvatars.add(receiver.avatarOrBlockedId ?: "")
                        }
                    }
                    animStateQueue.offer(
                        RoomFullAnimState(
                            animConfig = giftAnimConfig,
                            attachState = animConfigBuilder.createGiftMessageWithReceivers(
                                giftNotice,
                                it,
                                subRecipientIds,
                                subRecipientAvatars
                            )
                        )
                    )
                }
            }
        }

        return listOf(
            RoomFullGiftAnimPlayQueueState(
                sortId, totalPrice, giftAnimQueue = animStateQueue
            )
        )
    }

    /**
     * Builds one group per recipient of a plain notice, each holding one animation of the main
     * gift with that recipient's coverage map from animMixList. Each group's totalPrice is price ×
     * count, and weight 2 goes only to the group of the recipient who is the current user. Three
     * recipients and a resolved .mp4 path give three groups; no animation path gives none.
     */
    private fun buildMemberGiftStates(
        giftNotice: RoomGiftNotice,
        audioMap: Map<Int, String>,
        animMap: Map<Int, String>
    ): List<RoomFullGiftAnimPlayQueueState> {
        val result = mutableListOf<RoomFullGiftAnimPlayQueueState>()
        val mainGiftInfo = giftNotice.gift
        for (member_index in giftNotice.recipients.indices) {
            val member = giftNotice.recipients[member_index]

            val animFile = giftNotice.animMixList?.firstOrNull {
                it.userId == member.identity
            }?.mixMap

            val audioPath = audioMap[mainGiftInfo.id]
            val resPath = animMap[mainGiftInfo.id]

            // An audio file alone is not enough: a gift with no animation file produces no group.
            if (resPath == null) {
                continue
            }

            val animConfig = when {
                resPath.endsWith(".mp4") -> {
                    AnimConfig.Mp4(
                        attachGiftId = mainGiftInfo.id,
                        path = resPath,
                        coverageMap = animFile
                    )
                }

                resPath.endsWith(".svga") -> {
                    AnimConfig.Svga(
                        attachGiftId = mainGiftInfo.id,
                        path = resPath,
                        audioPath = audioPath
                    )
                }

                else -> null
            }
            if (animConfig == null) {
                LogHelper.logWarn(
                    TAG,
                    "handleGiftAnimDownloadComplete animConfig is null path:$resPath"
                )
                continue
            }
            val animStateQueue = ConcurrentLinkedQueue<RoomFullAnimState>()
            animStateQueue.offer(
                RoomFullAnimState(
                    animConfig = animConfig,
                    attachState = animConfigBuilder.createGiftNoticeForReceiver(
                        giftNotice,
                        member.nickName
                    )
                )
            )

            // weight: 3 = sent by me, 2 = received by me, 1 = others
            val weight = when {
                giftNotice.sender.identity == UserInfoManager.getIdentity() -> 3
                giftNotice.recipients[member_index].identity == UserInfoManager.getIdentity() -> 2
                else -> 1
            }
            result.add(
                RoomFullGiftAnimPlayQueueState(
                    mainGiftInfo.price.toLong() + weight * weightStep,
                    (mainGiftInfo.price * mainGiftInfo.count).toLong(),
                    giftAnimQueue = animStateQueue
                )
            )
        }
        return result
    }

    /**
     * Tries the variant for the exact giftCount first, then each configured count below giftCount
     * in the order the config lists them, returning the first cached one. With counts 1,10,99,
     * giftCount 50 and no cached 50 variant, 1 is tried before 10; counts at or above giftCount
     * are never used.
     */
    private fun findGiftRes(giftCount: Int, giftRes: PropResInfo): PropResInfo? {
        RoomPropResHelper.getCachedProp(giftCount, giftRes)?.let { return it }
        for (count in getSendGiftSupportCounts()) {
            if (count >= giftCount) {
                continue
            }
            RoomPropResHelper.getCachedProp(count, giftRes)?.let { return it }
        }
        return null
    }

    /**
     * Gathers download entries for the main gift at its own count and for each blind box sub-gift
     * at count 1, and starts a download only if some file is missing. Either way
     * handleGiftAnimDownloadComplete gets the whole list, including entries already on disk.
     */
    private fun handleCacheGiftData(giftNotice: RoomGiftNotice) {
        val mainGiftInfo = giftNotice.gift
        // Only logged: processing goes on, and getGiftDownloadInfo returns null for this gift.
        if (mainGiftInfo.resources.isNullOrEmpty()) {
            LogHelper.logWarn(
                TAG,
                "handleCacheGiftData  mainGiftInfo gift id : ${mainGiftInfo.id} res is null or empty"
            )
        }
        val giftDownload = ArrayList<GiftDownloadInfo>()
        val mainGiftDownLoadInfoList =
            getGiftDownloadInfo(
                mainGiftInfo.id,
                mainGiftInfo.count,
                mainGiftInfo.resources
            )
        if (mainGiftDownLoadInfoList.isNullOrEmpty()) {
            LogHelper.logInfo(
                TAG,
                "handleCacheGiftData mainGiftInfo gift id : ${mainGiftInfo.id} mainGiftDownLoadInfoList is null or empty"
            )
        } else {
            giftDownload.addAll(mainGiftDownLoadInfoList)
        }
        giftNotice.blindBoxGiftList?.forEach {
            val subGiftDownLoadInfoList =
                getGiftDownloadInfo(
                    it.id,
                    1,
                    it.resources
                )
            if (!subGiftDownLoadInfoList.isNullOrEmpty()) {
                giftDownload.addAll(subGiftDownLoadInfoList)
            }
        }
        // Entries already on disk are flagged isDownloaded; only the others are counted.
        var giftAnimDownloadCount = 0
        giftDownload.forEach { downloadInfo ->
            if (RoomPropResHelper.isDownloaded(downloadInfo.localPath)) {
                downloadInfo.isDownloaded = true
            } else {
                giftAnimDownloadCount++
            }
        }
        if (giftAnimDownloadCount > 0) {
            LogHelper.logInfo(
                TAG,
                "handleCacheGiftData need download anim count:$giftAnimDownloadCount"
            )
            // The completion callback reuses the same giftDownload list and notice.
            val task = PropDownloadTask()
            task.setDownloadList(giftDownload)
            task.setCallback(object : PropDownloadCallback {
                override fun onComplete() {
                    handleGiftAnimDownloadComplete(
                        giftDownload,
                        giftNotice
                    )
                }
            })
            RoomPropResHelper.downloadProp(task)
        } else {
            handleGiftAnimDownloadComplete(
                giftDownload,
                giftNotice
            )
        }
    }

    /**
     * Splits the entries into animation and audio paths keyed by gift id, builds groups with
     * buildGiftStates when the notice has blind box ids or with buildMemberGiftStates otherwise,
     * queues them on roomCoreDispatcher and then asks for playback. A later entry with the same
     * gift id and type replaces an earlier one.
     */
    private fun handleGiftAnimDownloadComplete(
        giftDownloadList: List<GiftDownloadInfo>,
        giftNotice: RoomGiftNotice
    ) {
        LogHelper.logInfo(TAG, "handleGiftAnimDownloadComplete")

        if (giftDownloadList.isEmpty()) {
            LogHelper.logWarn(
                TAG,
                "handleGiftAnimDownloadComplete giftDownloadList is null or empty"
            )
            return
        }

        val animMap = linkedMapOf<Int, String>()
        val audioMap = linkedMapOf<Int, String>()
        giftDownloadList.forEach {
            LogHelper.logInfo(TAG, "handleGiftAnimDownloadComplete info $it")

            // resType 1 = animation, 0 = audio
            when (it.resType) {
                1 -> {
                    animMap[it.giftId] = it.localPath
                }
                0 -> {
                    audioMap[it.giftId] = it.localPath
                }
                else -> {

                }
            }
        }

        // Entries with any other resType are ignored, so a list made only of them ends here.
        if (animMap.isEmpty() && audioMap.isEmpty()) {
            LogHelper.logWarn(
                TAG,
                "handleGiftAnimDownloadComplete animMap and audioMap is empty"
            )
            return
        }

        doOnCoroutine {
            val giftStateList = if (!giftNotice.blindBoxGiftIds.isNullOrEmpty()) {
                buildGiftStates(giftNotice, animMap, audioMap)
            } else {
                buildMemberGiftStates(giftNotice, audioMap, animMap)
            }

            if (giftStateList.isEmpty()) {
                LogHelper.logWarn(
                    TAG,
                    "handleGiftAnimDownloadComplete giftStateList is empty"
                )
                return@doOnCoroutine
            }

            withContext(RoomCorePresenter.roomCoreDispatcher) {
                try {
                    for (state in giftStateList) {
                        giftStateQueue.offer(state)
                    }
                } catch (e: Throwable) {
                    LogHelper.logError(
                        TAG,
                        "handleGiftAnimDownloadComplete updateGiftAnimQueue failure $e"
                    )
                }
            }
            // Runs after the groups are queued so a new group can start at once if nothing is
            // playing.
            doAnimPlayCheck()
        }
    }

    /**
     * True when no group is in progress or its queue has no animations left.
     */
    private fun isCurrentStateIdle(): Boolean {
        return currentState?.giftAnimQueue?.peek() == null
    }

    /**
     * Resolves the ride file through DecorateHelper and queues it as a single animation from
     * onSuccess. Only .mp4 and .svga paths are used; other paths, a null ride message, or another
     * user's ride in a mini game room are dropped.
     */
    private suspend fun prepareCheckRidesRes(rides: RoomRidesInfo) {
        DecorateHelper.getDecorateFilePath(
            rides.resId,
            rides.resUrl,
            DecorateResType.Rides,
            object : DecorateHelper.Callback {
                override fun onSuccess(path: String, dressId: Int) {
                    val animConfig = when {
                        path.endsWith(".mp4") -> AnimConfig.Mp4(
                            dressId,
                            path = path
                        )

                        path.endsWith(".svga") -> AnimConfig.Svga(
                            attachGiftId = dressId,
                            path = path,
                            audioPath = null
                        )

                        else -> null
                    }
                    animConfig?.let {
                        val state = animConfigBuilder.createRideMessage(rides)
                        if (state != null) {
                            val shouldIgnore =
                                rides.identity != UserInfoManager.getIdentity() && manage.getRoomInfo()?.isMiniGameRoom() == true
                            if (shouldIgnore) {
                                return
                            }
                            // Queued in a new coroutine and followed by a play check, so the ride
                            // can start without waiting for other events.
                            doOnCoroutine {
                                animStateQueue.offer(
                                    RoomFullAnimState(
                                        animConfig = animConfig,
                                        attachState = state
                                    )
                                )
                                doAnimPlayCheck()
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Removes entries from the front until one may play; in a mini game room, entries whose sender
     * id is set and differs from the current user are discarded for good. Returns null for a null
     * queue, or when every entry was skipped, which leaves the queue empty.
     */
    private fun pollPlayableAnim(giftAnimQueue: ConcurrentLinkedQueue<RoomFullAnimState>?): RoomFullAnimState? {
        if (giftAnimQueue == null) {
            return null
        }

        var result: RoomFullAnimState? = null
        while (giftAnimQueue.isNotEmpty()) {
            // poll returns null if another thread emptied the queue after isNotEmpty; the loop
            // condition then ends the loop.
            val currentAnimState = giftAnimQueue.poll() ?: continue
            // Effects other than the three gift kinds have no sender id, so they are never
            // skipped.
            val senderId = when (val effect = currentAnimState.attachState) {
                is GiftEffect.NormalGift -> effect.senderId
                is GiftEffect.BlindBoxGift -> effect.senderId
                is GiftEffect.BlindBoxOpenGift -> effect.senderId
                else -> null
            }
            val shouldIgnore =
                manage.getRoomInfo()?.isMiniGameRoom() == true && !senderId.isNullOrEmpty() && senderId != UserInfoManager.getIdentity()
            if (!shouldIgnore) {
                result = currentAnimState
                break
            } else {
                LogHelper.logWarn(
                    TAG,
                    "processPlayingQueue playing skill animId: ${currentAnimState.attachState.animId} animName:${currentAnimState.attachState.resName}"
                )
            }
        }

        return result
    }

    companion object {
        const val TAG = "RoomAnimPlayPresenter"

        /**
         * Splits the comma-separated config into integers in their listed order, which findGiftRes
         * relies on; an entry that does not parse, such as one with spaces around the number, is
         * logged and left out, so the list may be shorter than the config or empty.
         */
        private fun loadSendGiftSupportCounts(): List<Int> {
            val countList = ArrayList<Int>()

            val countStringArray =
                SpHelper.getRoomSendGiftSupportCountConfig().split(",")

            for (value in countStringArray) {
                try {
                    countList.add(value.toInt())
                } catch (e: Exception) {
                    LogHelper.logError(
                        "CatchUtils",
                        "handle SendGiftSupportCounts failure error = " + e.message
                    )
                }
            }
            // Returns a read-only copy of the parsed values.
            return countList.toList()
        }
    }
}
