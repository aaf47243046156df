/*
 * Queues room top-banner broadcasts and plays them one at a time in a shared container, sliding
 * each banner in and then out. addBroadcast only stages raw items in a concurrent queue.
 * checkCacheBroadcast converts them through toItem into RoomTopBroadcastState entries in a
 * priority queue, then calls playNextBroadcast. playNextBroadcast binds the head state to a cached
 * view per type and starts a cached AnimatorSet, and each natural animation end clears the
 * container and calls playNextBroadcast again, so the queue drains as a chain. Call setListener
 * before the first gift or common view is created, and use clearAll to reset both queues and
 * caches.
 */
package app.room.manage

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import app.api.AppConfig
import app.api.AppMemoryCache
import app.binding5.RoomLayoutBinding
import app.ext.isViewRtl
import app.helper.withCommonContext
import app.log.LogHelper
import app.room.broadcast.NoticeState
import app.room.broadcast.PrioritizedItem
import app.room.broadcast.RoomTopBroadcastListener
import app.room.broadcast.RoomTopBroadcastState
import com.solvotec.room.core.manage.RoomTopBroadcastBlindBoxView
import com.solvotec.room.core.manage.RoomTopBroadcastGiftView
import com.solvotec.room.core.manage.RoomTopBroadcastLotteryView
import com.solvotec.room.core.manage.RoomTopBroadcastNobleLevelUpView
import com.solvotec.room.core.manage.RoomTopBroadcastSpaceLotteryEnterAdventureView
import com.solvotec.room.core.manage.broadcast.RoomTopBroadcastCommonView
import com.solvotec.room.core.manage.broadcast.RoomTopBroadcastSelfGamingNoticeView
import kotlin.time.Duration.Companion.seconds
import ui.dialog.CoroutineExecutor
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.PriorityBlockingQueue
import app.helper.NobleTitleHelper
import app.helper.SizeHelper
import app.helper.SpHelper
import app.helper.truncateNickName
import app.log.AppLangHelper
import app.log.getString
import app.room.LotteryNotice
import app.room.NobleUpgradeMsg
import app.room.R
import app.room.RoomBlindBoxGiftNotice
import app.room.RoomCommonBroadcast
import app.room.RoomGiftNotice
import app.room.CaldeRiaBroadcastMsgInfo
import app.room.SpaceLotteryEnterAdventureMsg

class RoomTopBroadcastManage(val binding: RoomLayoutBinding, val suspendAbility: CoroutineExecutor) {

    /**
     * Orders by priorityLevel ascending, so the queue head is the state with the smallest level,
     * not the largest.
     */
    private class PriorityComparator :
        Comparator<RoomTopBroadcastState> {

        override fun compare(
            o1: RoomTopBroadcastState,
            o2: RoomTopBroadcastState
        ): Int {
            return compareValues(o1.priorityLevel, o2.priorityLevel)
        }
    }

    companion object {

        private const val TAG = "RoomTopBroadcastManage"

        const val TYPE_GIFT = "Gift"

        const val TYPE_NOBLE_UPGRADE = "NobleUpgrade"

        const val TYPE_LOTTERY = "Lottery"

        const val TYPE_BLIND_BOX = "BlindBox"

        const val TYPE_SPACE_LOTTERY_ENTER_ADVENTURE = "SpaceLotteryEnterAdventure"

        const val TYPE_COMMON = "Common"

        const val TYPE_SELF_GAME_NOTICE = "SelfGameNotice"

    }

    /**
     * The head is the lowest priorityLevel, and among equal levels the earliest timeMillis. For
     * example, (level 2, t=500), (level 1, t=900) and (level 1, t=100) are polled in the order
     * t=100, t=900, t=500. The capacity of 128 is only initial, because PriorityBlockingQueue
     * grows.
     */
    private val priorityQueue = PriorityBlockingQueue<RoomTopBroadcastState>(
        128, PriorityComparator()
            .thenComparing { it.timeMillis }
    )

    /**
     * Passed to gift and common views only when obtainView first creates them, so a listener set
     * later never reaches views already cached in viewMap.
     */
    private var listener: GiftActionListener? = null

    /**
     * True only while cancelCurrentAnimation runs. Android's cancel() calls onAnimationEnd
     * synchronously, and the end listener checks this flag to skip hiding the container and
     * chaining to playNextBroadcast.
     */
    private var cancelling = false

    /**
     * Refers to a set from animatorSetCache, so the same object is restarted by later broadcasts
     * of the same type and duration.
     */
    private var currentAnimator: AnimatorSet? = null

    /**
     * Thread-safe staging queue; items wait here unconverted until checkCacheBroadcast moves them.
     */
    private val cacheQueue = ConcurrentLinkedQueue<PrioritizedItem>()

    /**
     * Only stages the item; nothing is shown until checkCacheBroadcast runs.
     */
    fun addBroadcast(info: PrioritizedItem) {
        LogHelper.instance.info(
            TAG,
            "addBroadcast priority:${info.priority} timestamp:${info.lastUpdateTime}"
        )
        cacheQueue.offer(info)
    }

    fun setListener(listener: GiftActionListener) {
        this.listener = listener
    }

    /**
     * The cancel ends the set synchronously while cancelling is true, so the end listener neither
     * clears the container nor starts another broadcast; callers decide what comes next.
     */
    fun cancelCurrentAnimation() {
        cancelling = true
        if (currentAnimator?.isStarted == true) {
            currentAnimator?.cancel()
        }
        cancelling = false
    }

    fun playNextBroadcast() {
        try {
            // Does nothing while a set is running, so a call from the transfer path never
            // interrupts a banner on screen. The chained call from onAnimationEnd arrives after
            // the set has stopped running.
            if (priorityQueue.peek() != null && currentAnimator?.isRunning != true) {
                var broadcast:RoomTopBroadcastState? = null
                var broadcastView:View? = null
                // Each iteration removes the head. States that fail isBroadcastValid or get no
                // view are discarded rather than re-queued, and the loop stops at the first usable
                // state.
                while (priorityQueue.peek() != null
                    && priorityQueue.poll()
                        .also { broadcast = it } != null
                ) {
                    if (broadcast != null
                        && isBroadcastValid(broadcast)
                    ) {
                        broadcastView = obtainView(broadcast)
                        if (broadcastView != null) break
                    }
                }
                if (broadcastView != null && broadcast != null) {
                    showGlobalBroadcast(broadcastView, broadcast)
                }
            }
        } catch (e: Exception) {
            // Exceptions are logged and swallowed, so the chain stops until the next
            // checkCacheBroadcast call.
            LogHelper.instance.error(
                "CatchUtils",
                "RoomTopBroadcastManage-playBroadcast failure error = ${e.message}"
            )
        }
    }

    fun checkCacheBroadcast() {
        // Avoids launching a coroutine when nothing is staged.
        if (cacheQueue.peek() == null) {
            return
        }
        // The transfer completes inside withCommonContext before playback is attempted, so states
        // converted on this pass can be picked immediately.
        suspendAbility.runOnCoroutine {
            withCommonContext {
                transferPendingBroadcasts()
            }
            playNextBroadcast()
        }
    }

    /**
     * Drains cacheQueue completely; items whose toItem returns null are dropped.
     */
    private fun transferPendingBroadcasts() {
        try {
            var pending: PrioritizedItem? = null
            while (cacheQueue.peek() != null && cacheQueue.poll()
                    .also { pending = it } != null
            ) {
                if (pending == null) continue

                var converted = pending?.toItem()
                if (converted == null) continue
                // Ordering uses effectivePriority and lastUpdateTime, while addBroadcast logs
                // priority.
                priorityQueue.offer(
                    RoomTopBroadcastState(
                        priorityLevel = pending.effectivePriority,
                        timeMillis = pending.lastUpdateTime,
                        uiStateValue = converted!!
                    )
                )
            }
        } catch (e: Exception) {
            LogHelper.instance.error(
                "CatchUtils",
                "RoomTopBroadcastManage-checkPendingBroadcast failure error = ${e.message}"
            )
        }
    }

    private fun getViewType(broadcastState: RoomTopBroadcastState): String {
        // Exhaustive over NoticeState; each subtype maps to one key used for both viewMap and
        // animatorSetCache.
        return when (broadcastState.uiStateValue) {
            is NoticeState.GiftState -> TYPE_GIFT
            is NoticeState.NobleUpgradeState -> TYPE_NOBLE_UPGRADE
            is NoticeState.LotteryState -> TYPE_LOTTERY
            is NoticeState.BlindBoxState -> TYPE_BLIND_BOX
            is NoticeState.SpaceLotteryEnterAdventure -> TYPE_SPACE_LOTTERY_ENTER_ADVENTURE
            is NoticeState.CommonState -> TYPE_COMMON
            is NoticeState.RoomSelfGamingNoticeState -> TYPE_SELF_GAME_NOTICE
        }
    }

    private fun obtainView(broadcast: RoomTopBroadcastState): View? {
        val viewType = getViewType(broadcast)
        // One view per type is created and then reused for every later broadcast of that type,
        // rebound through onStateChanged in showGlobalBroadcast.
        viewMap[viewType]?.let { return it }
        val viewRes = when (viewType) {
            TYPE_SPACE_LOTTERY_ENTER_ADVENTURE -> {
                RoomTopBroadcastSpaceLotteryEnterAdventureView(binding.root.context)
            }

            TYPE_BLIND_BOX -> {
                RoomTopBroadcastBlindBoxView(binding.root.context)
            }

            TYPE_GIFT -> {
                RoomTopBroadcastGiftView(binding.root.context, listener = listener)
            }

            TYPE_NOBLE_UPGRADE -> {
                RoomTopBroadcastNobleLevelUpView(binding.root.context)
            }

            TYPE_LOTTERY -> {
                RoomTopBroadcastLotteryView(binding.root.context)
            }
            TYPE_COMMON -> {
                RoomTopBroadcastCommonView(binding.root.context, listener = listener)
            }
            TYPE_SELF_GAME_NOTICE -> {
                RoomTopBroadcastSelfGamingNoticeView(binding.root.context)
            }
            else -> null
        }
        // Only non-null views are cached; a null makes playNextBroadcast try the next queued
        // state.
        viewRes?.let {
            viewMap[viewType] = it
        } ?: return null
        return viewRes
    }

    private fun buildAnimatorSet(stayDurationSeconds: Int, viewType: String): AnimatorSet {
        LogHelper.instance.logInfo(
            TAG,
            "buildAnimSet: stayDurationSeconds = $stayDurationSeconds , viewType = $viewType"
        )

        // Self-game notices slide in over 300 ms with overshoot. All other types use 500 ms with
        // the animator's default interpolator, and the exit always uses the default.
        val (
            displayDuration,
            overshoot,
        ) = when (viewType) {
            TYPE_SELF_GAME_NOTICE -> {
                300L to OvershootInterpolator()
            }

            else -> {
                500L to null
            }
        }

        // Slide in from the start edge, mirrored for right-to-left layouts
        val startPoint =
            if (binding.root.isViewRtl()) -AppConfig.screenWidth.toFloat() else AppConfig.screenWidth.toFloat()

        val animIn = ObjectAnimator.ofFloat(
            binding.flGlobalBroadcastContainer, "translationX", startPoint, 0f
        ).apply {
            duration = displayDuration
            overshoot?.let { interpolator = it }
        }

        // Exits to the opposite side. With a screenWidth of 1080 in a left-to-right layout, the
        // view moves in from 1080 to 0 and out from 0 to -1080; right-to-left mirrors this to
        // -1080, 0, 1080.
        val animOut = ObjectAnimator.ofFloat(
            binding.flGlobalBroadcastContainer, "translationX", 0f, -startPoint
        ).apply {
            duration = displayDuration
        }

        return AnimatorSet().apply {
            // after(long) adds a delay animator that starts with the set alongside animIn, and
            // animOut waits for both. The exit therefore begins at max(stay, in duration): for a
            // Gift with 6 seconds, the slide-in runs 0–500 ms and the exit 6000–6500 ms.
            play(animOut)
                .after(stayDurationSeconds.seconds.inWholeMilliseconds)
                .after(animIn)

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Makes the container visible at every start, because each natural end hides
                    // it.
                    binding.flGlobalBroadcastContainer.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })

            // Added once when the set is built; because sets are cached, it fires on every reuse.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // A natural end hides and empties the container and starts the next queued
                    // broadcast, which keeps the chain running.
                    if (!cancelling) {
                        binding.flGlobalBroadcastContainer.visibility = View.GONE
                        binding.flGlobalBroadcastContainer.removeAllViews()
                        playNextBroadcast()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

    }

    /**
     * Only gift states are filtered; all other states always pass.
     */
    private fun isBroadcastValid(broadcast: RoomTopBroadcastState): Boolean {
        if (broadcast.uiStateValue is NoticeState.GiftState) {
            val ageMillis = System.currentTimeMillis() - broadcast.timeMillis
            // threshold is compared in seconds. A younger gift passes whatever its value; an older
            // one passes only if price × count reaches cacheStamp, e.g. a price of 100 and a count
            // of 3 give 300.
            if (ageMillis <= AppMemoryCache.threshold * 1000) {
                return true
            }
            val totalValue =
                broadcast.uiStateValue.price * broadcast.uiStateValue.count
            return totalValue >= AppMemoryCache.cacheStamp
        }
        return true
    }

    /**
     * Keyed by getViewType strings, so it holds at most seven views.
     */
    private val viewMap by lazy {
        mutableMapOf<String, View>()
    }

    /**
     * Keyed "type_seconds", for example "Gift_6"; each entry serves every broadcast with that type
     * and exposure.
     */
    private val animatorSetCache = mutableMapOf<String, AnimatorSet>()

    fun clearAll() {
        // Cancels first so the end listener does not chain to another broadcast, then drops queued
        // states, staged items and both caches. Views and animators are rebuilt on demand.
        cancelCurrentAnimation()
        binding.flGlobalBroadcastContainer.visibility = View.GONE
        binding.flGlobalBroadcastContainer.removeAllViews()
        priorityQueue.clear()
        cacheQueue.clear()
        viewMap.clear()
        animatorSetCache.clear()
    }

    private fun showGlobalBroadcast(view: View, broadcast: RoomTopBroadcastState) {
        // A reused view may still have a parent, since a cancelled set skips removeAllViews;
        // addView throws if the child is already attached.
        val parentView = view.parent

        if (parentView is ViewGroup) {
            parentView.removeView(view)
        }
        binding.flGlobalBroadcastContainer.addView(view)
        // Views that do not implement RoomTopBroadcastListener are shown without receiving the new
        // state.
        if (view is RoomTopBroadcastListener) {
            view.onStateChanged(broadcast.uiStateValue)
        }
        val exposureSeconds = broadcast.uiStateValue.displaySeconds
        LogHelper.instance.info(
            TAG,
            "showGlobalBroadcast priority:${broadcast.priorityLevel} timestamp:${broadcast.timeMillis} , exposureSeconds:${exposureSeconds}"
        )
        // Runs after the view is added; the cancelling flag stops this cancel from clearing the
        // view or recursing into playNextBroadcast.
        cancelCurrentAnimation()

        view.visibility = View.VISIBLE

        val viewType = getViewType(broadcast)
        val key = "${viewType}_${exposureSeconds}"

        // start() on a cached set replays it from the beginning.
        currentAnimator = animatorSetCache.getOrPut(key) {
            buildAnimatorSet(exposureSeconds, viewType)
        }
        currentAnimator?.start()
    }
}

/**
 * Used when the server sends non-positive seconds; FALLBACK_SECONDS is the default passed only for
 * space-lottery adventure broadcasts.
 */
const val DEFAULT_SECONDS = 6
const val FALLBACK_SECONDS = 10

fun PrioritizedItem.toItem(): NoticeState? = toBroadcastItem()

/**
 * Positive values pass unchanged, while zero or negative values log a warning and use the
 * fallback: 8 gives 8, 0 gives 6, and -3 with FALLBACK_SECONDS gives 10.
 */
fun toExposureSeconds(seconds: Int, fallback: Int = DEFAULT_SECONDS): Int {
    return seconds
        .takeIf { it > 0 }
        .apply {
            if (this == null) {
                LogHelper.instance.logWarn("RoomTopBroadcastManage", "toExposureSeconds: exposure seconds from server is a exceptional data [$seconds] , will use default seconds")
            }
        } ?: fallback
}

/**
 * Maps each supported message type to its NoticeState; any other type yields null and is dropped
 * during the transfer.
 */
internal fun PrioritizedItem.toBroadcastItem(): NoticeState? = when (this) {
    is RoomGiftNotice -> {
        // Only the first recipient's profile is shown, although every recipient id is passed. With
        // no recipients those fields are null and the name is empty.
        val user = recipients.getOrNull(0)
        // The displayed count multiplies count by multiplier (count 2 and multiplier 5 give
        // "x10"), while the raw price and count feed the value check in isBroadcastValid.
        NoticeState.GiftState(
            roomId,
            sender.identityValue,
            sender.avatarOrBlockedId,
            sender.countryCode,
            sender.avatarBox,
            sender.displayName,
            recipients.map { it.identityValue },
            user?.avatarOrBlockedId,
            user?.countryCode,
            user?.avatarBox,
            user?.displayName ?: "",
            gift.panelPic,
            "x${gift.count * gift.multiplier}",
            watch == true,
            backgroundText ?: "",
            gift.price.toLong(),
            gift.count,
            toExposureSeconds(exposureSeconds),
        )
    }

    is NobleUpgradeMsg -> NoticeState.NobleUpgradeState(
        localBlockedAvatarOrUrl,
        nationFlag,
        avatarBox,
        displayName.truncateNickName(),
        NobleTitleHelper.getTitleName(nobleLevel),
        "${SpHelper.getNobleUrlPrefix()}/noble/upgrade/bg_room_top_broadcast_noble_upgrade_7_above.webp",
        toExposureSeconds(exposureSeconds),
    )

    is LotteryNotice -> NoticeState.LotteryState(
        localBlockedAvatarOrUrl,
        nationFlag,
        avatarBox,
        identity,
        nobleLevel,
        propPic,
        "x$propCount",
        when {
            // The first matching flag wins, so isLotteryType34 overrides isLotteryType1, and the
            // blue background needs both isTagType2 and isLotteryType0.
            isLotteryType34 -> R.drawable.bg_lottery_broadcast_purple0
            isLotteryType1 -> R.drawable.bg_lottery_broadcast_purple3
            isTagType2 && isLotteryType0 -> R.drawable.bg_lottery_broadcast_blue0
            else -> R.drawable.bg_lottery_broadcast
        },
        when {
            // The text and the icon follow the same precedence but have no tag-dependent case.
            isLotteryType34 -> getString(R.string.msg_ll_lottery_content)
            isLotteryType1 -> getString(R.string.msg_ll_lottery_activity_one_content)
            else -> getString(R.string.msg_ll_lottery_activity_content_02)
        },
        when {
            isLotteryType34 -> R.drawable.ic_lottery_broadcast_start_bling3
            isLotteryType1 -> R.drawable.ic_lottery_broadcast_start_bling1
            else -> R.drawable.ic_lottery_broadcast_start_bling2
        },
        mutableListOf(
            NoticeState.SpaceLotteryContent(content = getString(R.string.congratulations), isSpecial = false),
            NoticeState.SpaceLotteryContent(content = displayName, isSpecial = true),
            NoticeState.SpaceLotteryContent(content = getString(R.string.get), isSpecial = false),
            NoticeState.SpaceLotteryContent(content = propName, isSpecial = true),
        ),
        toExposureSeconds(exposureSeconds),
    )

    is RoomBlindBoxGiftNotice -> {
        // Only the first gift is used; without one, the count text and the panel picture are null
        // and the gift name is empty.
        val gift = gifts.getOrNull(0)
        // Names come from the current language code, then "en", then an empty string; the plain
        // name is used only when the language map itself is null. The count text multiplies count
        // by serialNumber, so 3 and 2 give "x6".
        NoticeState.BlindBoxState(
            senderName = sender.displayName.truncateNickName(7),
            recipientName = recipient.displayName.truncateNickName(7),
            recipientAvatar = recipient.avatarOrBlockedId,
            recipientNationalFlag = recipient.countryCode ?: "",
            recipientAvatarBox = recipient.avatarBox,
            giftCountStr = gift?.let { "x${it.count * it.serialNumber}" },
            giftContentText = String.format(
                getString(R.string.show_blind_box_gift_content),
                (blindBoxNameLanguage.let { if (it == null) blindBoxName else it[AppLangHelper.getLangCode()] ?: it["en"] }) ?: "",
                (gift?.giftNameLanguage.let { if (it == null) gift?.name else it[AppLangHelper.getLangCode()] ?: it["en"] }) ?: "",
            ),
            giftPanelPic = gift?.panelPic,
            bgUrl = background ?: "",
            exposureSeconds = toExposureSeconds(exposureSeconds),
        )
    }

    is SpaceLotteryEnterAdventureMsg -> {
        val contents = mutableListOf<NoticeState.SpaceLotteryContent>()
        // Names are wrapped as "$&+name$&" and the result is split on "$&"; segments containing
        // "+" are marked special and stripped of it. A template "%1$s got %2$s" yields "", "Ann"
        // (special), " got ", "Ring" (special), "".
        String.format(getString(R.string.msg_enter_adventure_pk_pool_content), "$&+${getDisplayName()}$&", "$&+${getLocalizedPropName()}$&")
            .split("$&")
            .forEach { s -> contents.add(NoticeState.SpaceLotteryContent(s.replace("+", ""), s.contains("+"))) }

        // Uses FALLBACK_SECONDS, so a non-positive value shows for 10 seconds instead of 6.
        NoticeState.SpaceLotteryEnterAdventure(
            getDisplayAvatar(),
            nationalFlag ?: "",
            avtarBox,
            propPic,
            contents,
            toExposureSeconds(exposureSeconds, FALLBACK_SECONDS)
        )
    }

    is RoomCommonBroadcast -> NoticeState.CommonState(
        bgUrl,
        contentMap,
        hotMaps,
        contentColor,
        user?.getAvatarOrFallback(),
        user?.nationFlag,
        user?.avatarBox,
        user?.nickname,
        user?.getDisplayNameOrNickname(),
        endPicInfo?.picUrl,
        SizeHelper.dpToPx(endPicInfo?.widthDp?.coerceAtLeast(0) ?: 0),
        SizeHelper.dpToPx(endPicInfo?.heightDp?.coerceAtLeast(0) ?: 0),
        toExposureSeconds(exposureSeconds),
    )

    is CaldeRiaBroadcastMsgInfo -> {
        // Missing user fields become empty strings, except avatarBox, which stays null. A null or
        // empty bgImg is replaced by a drawable resource id, and a null exposureSeconds becomes 0
        // and therefore 6.
        val userInfo = this.userInfo
        NoticeState.RoomSelfGamingNoticeState(
            userInfo?.avatar ?: "",
            userInfo?.avatarBox,
            userInfo?.nickname ?: "",
            userInfo?.nationFlag ?: "",
            userInfo?.identity ?: "",
            contentMap?.getLocalized() ?: "",
            bgImg?.takeIf { it.isNotEmpty() } ?: R.drawable.bg_room_self_game_broadcast,
            bigImg ?: "",
            toExposureSeconds(exposureSeconds ?: 0),
        )
    }

    else -> null
}
