/*
 * Hosts a room screen. init checks the supplied RoomData and then either adds a live core
 * fragment, shows the finished-room fragment, or closes the activity. A join-request notice banner
 * is fed through a FIFO queue: showInteractApply enqueues members, and showNextMember takes one
 * and fills in the banner. A single reused AnimatorSet slides the banner in, holds it, and slides
 * it out, and its end listener pulls the next member. showFinishedFragment and onDestroy empty
 * that queue before cancelling the animation, so the end listener finds nothing left to show.
 */
package com.solvotec.room.core

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.core.view.isGone
import background.RoomBackgroundController
import bindings.ProfileCardBinding
import app.room.voice.RoomUiCallback
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.dao.local.RoomBehaviorReportInfo
import com.solvotec.commonbase.dao.resp.RoomData
import com.solvotec.commonbase.dao.resp.RoomMember
import com.solvotec.room.core.self_game.convene.CaldeRiaConveneDialog
import com.solvotec.room.finish.RoomFinishedFragment
import com.solvotec.room.rain.RedPacketRainDialog
import com.solvotec.room.share.RoomShareActivity
import com.solvotec.room.weight.DorvaRelView
import dialog.RoomDialogActivity
import app.helper.SizeHelper
import app.util2.ActivityUtils
import app.util2.FragmentHelper
import app.util2.KeyboardHelper
import edge.insets.EdgeToEdgeConfig
import app.dorvarel.DorvaRelHelper
import app.state.LoadConfig
import app.state.StateViewConfig
import app.state.VisibilityPolicy
import app.model2.TipInfo
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getColor as resColor
import java.util.LinkedList

/**
 * 进入房间页面
 */
open class RoomActivity : BaseActivity<RoomPresenter>(), RoomCoreContract.RoomTagView, RoomUiCallback {

    /**
     * Passed unchanged to RoomCoreFragment.createFragment in init, together with isAutoJoin,
     * isRestored and behaviorReportInfo.
     */
    @JvmField
    var entrySource: String? = null

    /**
     * Must be set before init runs, because a null roomInfo makes init finish the activity at
     * once. onNewIntent compares its roomId with the incoming one.
     */
    @JvmField
    var roomData: RoomData? = null

    @JvmField
    var isRestored = false

    @JvmField
    var isAutoJoin = false

    @JvmField
    var behaviorReportInfo: RoomBehaviorReportInfo? = null

    /**
     * Non-null means the finished screen is already added, which makes later showFinishedFragment
     * calls no-ops.
     */
    private var finishedFragment: RoomFinishedFragment? = null
    /**
     * Receives every touch through dispatchTouchEvent until showFinishedFragment removes it and
     * sets this back to null.
     */
    private var coreFragment: RoomCoreFragment? = null

    /**
     * NONE mode skips synchronization, so this lazy value relies on being touched from one thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ProfileCardBinding.inflate(layoutInflater)
    }

    /**
     * Members waiting for the banner; poll takes the oldest first.
     */
    private val memberQueue = LinkedList<RoomMember>()
    private val backgroundController by lazy(LazyThreadSafetyMode.NONE) {
        RoomBackgroundController(binding)
    }
    private var noticeAnimatorIn: ObjectAnimator? = null
    private var noticeAnimatorOut: ObjectAnimator? = null
    /**
     * Built on the first startNoticeAnimation call and reused for every later member.
     */
    private var noticeAnimatorSet: AnimatorSet? = null

    override fun setOverlayHidden(hidden: Boolean) {
    }

    override fun setBackgroundRes(dynamicBackgroundRes: String?, staticBackgroundRes: String?) {
        backgroundController.updateBackground(dynamicBackgroundRes, staticBackgroundRes)
    }

    override fun supportRTL(): Boolean {
        return true
    }

    /**
     * The core fragment sees each event before normal dispatch, even when a child view consumes it
     * later; the return value comes only from super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        coreFragment?.onReceiveTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun createPresenter(): RoomPresenter {
        return RoomPresenter()
    }

    override fun init() {
        DorvaRelHelper.closeFloatByOuter(toCurrentRoom = true)
        val roomInfo = roomData?.roomInfo
        val roomToken = roomData?.roomToken
        if (roomInfo == null) {
            finish()
            return
        }
        // Only status-one rooms with a non-empty token get the live fragment. A playing room shows
        // the finished screen without closing, and any other status closes the activity.
        if (roomInfo.isStatusOne() && !roomToken.isNullOrEmpty()) {
            val fragment = RoomCoreFragment.createFragment(roomInfo, roomToken, isAutoJoin, isRestored, entrySource, behaviorReportInfo)
            coreFragment = fragment
            FragmentHelper.addFragment(supportFragmentManager, fragment, R.id.fragment_container)
        } else if (roomInfo.isStatusPlaying()) {
            showFinishedFragment(false)
        } else {
            finish()
        }
        addClick(binding.tvAgree)
        // Removes DorvaRelView children of the content frame after a 600 ms delay rather than
        // immediately.
        runOnCoroutine(delayMillis = 600L) {
            clearFloatViews()
        }
        // Starts with both background resources null until setBackgroundRes supplies real ones.
        backgroundController.updateBackground(null, null)
    }

    override fun initUiConfig(): LoadConfig {
        val config = StateViewConfig()
        config.rootView = binding.root
        // Limits the state view to just the two listed types; error, empty and swipe are switched
        // off below.
        config.typePolicy = VisibilityPolicy.AllowOnly(
            setOf(5, 10)
        )
        config.errorEnabled = false
        config.emptyEnabled = false
        config.transition = EdgeToEdgeConfig.createWithInsets().also {
            it.lightStatusBarIcon = true
            it.lightNavigationBarIcon = true
        }
        config.swipeEnabled = false
        return config
    }


    override fun viewClick(viewId: Int) {
        if (viewId == R.id.interact_apply) {
            // The nickname tag holds the identityValue of the member currently in the banner,
            // which showNextMember sets.
            mPresenter.showRoomTag(roomData?.roomInfo?.roomId, binding.nickname.tag as String?)
        }
    }

    override fun showCustomToast(customToastInfo: TipInfo) {
        binding.toast.showToast(customToastInfo)
    }

    /**
     * 显示队列中的下一个成员
     */
    private fun showNextMember() {
        if (memberQueue.isEmpty()) {
            return
        }
        // A running set means a member is on screen; the end listener calls back here when it
        // finishes, so the queue drains one member at a time.
        if (noticeAnimatorSet?.isRunning == true) {
            return
        }
        val info = memberQueue.poll()
        if (info != null) {
            binding.nickname.text = info.displayName
            binding.nickname.tag = info.identityValue
            // Members with mysterious access get yellow text with a 45-degree gradient; all others
            // reset to the normal colour.
            if (info.hasMysteriousAccess()) {
                binding.nickname.setTextColor(resColor(R.color.app_yellow))
                binding.nickname.setGradientColor(resColor(R.color.app_yellow_light), resColor(R.color.app_yellow_dark), 45)
            } else {
                binding.nickname.setTextColor(resColor(R.color.app_normal_text_color))
                binding.nickname.resetVipNickname()
            }
            binding.commonAvatar.setData(info.headUrl, national = info.getCountryCode(), sex = info.gender)
            startNoticeAnimation()
        }
    }

    private fun startNoticeAnimation() {
        var animatorSet = noticeAnimatorSet
        if (animatorSet == null) {
            // Slides from 60 dp above the rest position to 120 dp below it in 400 ms; animatorOut
            // runs the reverse path.
            val animatorIn = ObjectAnimator.ofFloat(binding.clNotice, "translationY", -SizeHelper.dpToPx(60).toFloat(), SizeHelper.dpToPx(120).toFloat())
                .setDuration(400)
            val animatorOut = ObjectAnimator.ofFloat(binding.clNotice, "translationY", SizeHelper.dpToPx(120).toFloat(), -SizeHelper.dpToPx(60).toFloat())
                .setDuration(400)
            animatorSet = AnimatorSet()
            // The out animation waits for both the 3400 ms delay, which starts with the set, and
            // the 400 ms in animation. The banner therefore rests for about 3000 ms, and the whole
            // set ends at about 3800 ms.
            animatorSet.play(animatorOut).after(3400).after(animatorIn)
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                // Also fires after cancel(), which is why callers clear memberQueue before
                // cancelling.
                override fun onAnimationEnd(animator: Animator) {
                    showNextMember()
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
            noticeAnimatorSet = animatorSet
        }
        noticeAnimatorSet?.start()
    }

    private fun hideNotice() {
        noticeAnimatorOut?.cancel()
        noticeAnimatorIn?.cancel()
        // Clearing comes before cancelling the set, so the onAnimationEnd that cancel triggers
        // finds an empty queue and shows nothing.
        memberQueue.clear()
        noticeAnimatorSet?.cancel()
        binding.clNotice.isGone = true
    }

    /**
     * Example: A arrives while idle and is shown at once. B arrives during A's animation; the
     * queue is empty after A's poll, so B takes the first branch, but showNextMember returns
     * because the set is running. The end listener then shows B.
     */
    override fun showInteractApply(roomMember: RoomMember) {
        if (memberQueue.isEmpty()) {
            memberQueue.add(roomMember)
            showNextMember()
        } else {
            memberQueue.add(roomMember)
        }
    }


    /**
     * 显示房间结束页面
     *
     * @param needFinish 是否需要finish 此页面
     */
    open fun showFinishedFragment(needFinish: Boolean) {
        // Stops and empties the banner queue before the room content is swapped out.
        hideNotice()
        KeyboardHelper.hideKeyboard(this)
        val roomInfo = roomData?.roomInfo
        if (roomInfo == null) {
            finish()
            return
        }
        // Only the first call adds the finished fragment. Removing coreFragment stops touch
        // forwarding to it.
        if (finishedFragment == null) {
            val fragment = RoomFinishedFragment.newInstance(roomInfo.roomId, needFinish)
            FragmentHelper.addFragmentWithBackStack(supportFragmentManager, fragment, R.id.fragment_container, false)
            finishedFragment = fragment
            coreFragment?.let {
                FragmentHelper.removeFragment(it)
                coreFragment = null
            }
        }
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // From TIRAMISU on, the typed getParcelableExtra overload is used; older versions use the
        // untyped one.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("room_data", RoomData::class.java)
        } else {
            intent.getParcelableExtra<RoomData>("room_data")
        }
        if (data == null) {
            return
        }
        LogHelper.logInfo("RoomActivity", "onNewIntent = ${JsonHelper.toJson(data)}")
        val roomId = data.roomInfo.roomId
        val currentRoomId = this.roomData?.roomInfo?.roomId
        if (roomId == currentRoomId) {
            //同一个房间
        }
    }

    /**
     * Closes every open activity of the four listed overlay types that ActivityUtils reports;
     * onDestroy calls this.
     */
    private fun finishOverlayActivities() {
        for (activity in ActivityUtils.getActivityList2()) {
            if (activity != null && (activity is RedPacketRainDialog
                        || activity is RoomShareActivity || activity is CaldeRiaConveneDialog
                        || activity is RoomDialogActivity)
            ) {
                ActivityUtils.finishActivity(activity, false)
            }
        }
    }

    override fun onDestroy() {
        binding.toast.release()
        // Emptied before the set is cancelled, for the same reason as in hideNotice.
        memberQueue.clear()
        noticeAnimatorSet?.cancel()
        backgroundController.stop()
        backgroundController.release()
        finishOverlayActivities()
        super.onDestroy()
    }

    /**
     * Nothing is written to outState and super is not called, so the framework's default state
     * saving for this activity is skipped.
     */
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every attached fragment gets the result as well as the activity.
        val fragmentList = supportFragmentManager.fragments
        for (fragment in fragmentList) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun clearFloatViews() {
        try {
            val root = window?.decorView
            val content = root?.findViewById<FrameLayout>(android.R.id.content)
            if (content == null) return
            // post runs the removal on the content view's message queue instead of synchronously.
            // Any exception raised in this method before that is logged rather than rethrown.
            content.post {
                // Snapshot first: removing children while iterating the live sequence would skip views
                val views = content.children.filter { it is DorvaRelView }.toList()
                for (view in views) {
                    content.removeView(view)
                }
            }
        } catch (e: Exception) {
            LogHelper.logError("CatchUtils", "clearFloatView failure error = ${e.message}")
        }
    }

}
