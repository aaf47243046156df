/*
 * Makes sure the match screen shows at most one of three overlays at a time: a location permission
 * dialog, a highlight over the first item's video button, or a VIP prompt. Each show path first
 * checks stored flags. It then claims the slot with tryAcquire and its FloatType code, and hands
 * the slot back through release from a dismiss callback. The highlight has no dismiss callback, so
 * only releaseLocationType or reset frees it. Shared state is the single acquiredType slot plus
 * the optional callback. Asynchronous work runs through runOnResumed on the toolkit's lifecycle
 * scope.
 */
package app.match

import android.graphics.Rect
import android.graphics.RectF
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.dialog.CommonNoticeDialogParams
import app.dialog.CustomDialog
import app.dialog.NoticeDialogUtil
import app.helper.AppScopeHelper
import app.helper.EventReporter
import app.helper.LocationHelper
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.helper.SpHelper
import app.helper.TimeFormatHelper
import app.highlight.HighLightViewInfo
import app.image.setDebounceClick
import app.log.AppLangHelper
import app.log.JsonHelper
import app.log.LogHelper
import app.log.getColor
import app.log.getString
import app.model.GreetLimitChargeVipGuide
import app.permission.PermissionHelper
import app.ui.binding5.DialogBinding
import app.version.callback.GuideCallback
import com.solvotec.commonbase.utils.UserInfoManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class MatchFloatManage(private val mToolkit: MatchToolkit) {

    /**
     * Receives the highlight built by scheduleFloat; when it is null the slot is still taken but
     * nothing is shown.
     */
    var callback: GuideCallback? = null
    /**
     * FloatType code of the overlay that currently holds the slot; TYPE_NONE means the slot is
     * free.
     */
    private var acquiredType: Int = FloatType.TYPE_NONE

    /**
     * Frees the slot whoever holds it and drops the callback, so the next tryAcquire for any type
     * succeeds.
     */
    fun reset() {
        acquiredType = FloatType.TYPE_NONE
        callback = null
    }

    /**
     * Only the highlight guide is freed here; a dialog holding the slot is left untouched.
     */
    fun releaseLocationType() {
        if (acquiredType == FloatType.TYPE_LOCATION_FLOAT) {
            release(FloatType.TYPE_LOCATION_FLOAT)
        }
    }

    fun release(type: Int) {
        // A release for a type that does not hold the slot is ignored, so a late dismiss cannot
        // free another overlay's claim.
        if (acquiredType == type) {
            acquiredType = FloatType.TYPE_NONE

            LogHelper.logInfo(tag = TAG, "released: $type")
        }
    }

    // 同一时间只允许一种浮层占用，占用成功返回 true
    fun tryAcquire(type: Int): Boolean {
        // Succeeds only from TYPE_NONE, even for the type already held: two calls with
        // TYPE_VIP_GUIDE return true, then false.
        val result = if (acquiredType == FloatType.TYPE_NONE) {
            acquiredType = type
            LogHelper.logInfo(tag = TAG, "acquired: $type")
            true
        } else {
            LogHelper.logInfo(tag = TAG, "blocked: $type (current=$acquiredType)")
            false
        }
        return result
    }

    /**
     * The inner frame is the target rect itself, and the shown and outer rects grow on every side
     * by their widths; a 100px-wide rect with width 4 gives 108px.
     */
    private fun createFloatStyle(
        rect: Rect,
        radius: Float,
        insideStrokeWidth: Float,
        outsideColorStrokeWidth: Float,
    ): HighLightViewInfo {
        val insideFrameRectF = RectF(rect)
        val mShowRectF = RectF(
            rect.left - insideStrokeWidth, rect.top - insideStrokeWidth,
            rect.right + insideStrokeWidth, rect.bottom + insideStrokeWidth
        )
        val outsideColorRectF = RectF(
            rect.left - outsideColorStrokeWidth,
            rect.top - outsideColorStrokeWidth,
            rect.right + outsideColorStrokeWidth, rect.bottom + outsideColorStrokeWidth
        )
        val tipResColor = getColor(R.color.color_transparent)
        val insideColor = getColor(R.color.transparent_white_85)
        val insideFrameColor = getColor(R.color.colorGreenStandard)
        val viewRadius = radius
        return HighLightViewInfo(
            insideFrameRectF,
            outsideColorRectF,
            mShowRectF,
            viewRadius,
            insideStrokeWidth,
            outsideColorStrokeWidth,
            insideColor,
            tipResColor,
            bgColor = insideFrameColor
        )
    }

    // 仅当处于 RESUMED 状态时执行异步任务，异常只记录日志
    private fun runOnResumed(block: suspend CoroutineScope.() -> Unit) {
        // launchWhenResumed pauses the block whenever the owner drops below RESUMED and resumes it
        // on return.
        mToolkit.lifecycleOwner.lifecycleScope.launchWhenResumed {
            try {
                block()
            } catch (e: Exception) {
                LogHelper.logError(tag = TAG, "runOnResumed: $e")
            }
        }
    }

    private fun requestLocationPermission() = runOnResumed {

        val pResult = PermissionHelper.requestPermission(
            mToolkit.context,
            19
        )


        EventReporter.reportLocationPermission(pResult.isSuccess)

        // The city background is refreshed only when permission was granted and the screen is
        // still RESUMED at this point; the result is reported either way.
        if (pResult.isSuccess && mToolkit.lifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            LocationHelper.updateCityBackground()
        }
    }

    /**
     * The highlight is shown only if the guide flag is unset, the list has been entered at least
     * twice, and video calls are on; nothing here sets the guide flag.
     */
    fun scheduleFloat() {
        if (SpHelper.isMatchCallGuideShowed()) return
        if (SpHelper.getMatchListEnterNum() < 2) return
        if (!SpHelper.isOpenVideoCall()) return

        val adapter = mToolkit.adapter
        // Data and a header are needed because the button is looked up at adapter position 0.
        if (adapter.data.isEmpty() || adapter.headerLayoutCount == 0) return

        // After the one-second delay the view is looked up again, because by then it may be gone
        // or off-screen.
        mToolkit.recyclerView.postDelayed({
            val view = adapter.getViewByPosition(0, R.id.btn_video)
            if (view == null) return@postDelayed

            val rect = Rect()
            // getGlobalVisibleRect returns false when no part of the button is visible, and in
            // that case the slot is never taken.
            if (!view.getGlobalVisibleRect(rect)) return@postDelayed

            if (!tryAcquire(FloatType.TYPE_LOCATION_FLOAT)) return@postDelayed

            // With zero stroke widths all three rects equal the button bounds, and the corner
            // radius is 18dp.
            val info = createFloatStyle(rect, SizeHelper.dpToPxFloat(18f).toFloat(), 0f, 0f)

            callback?.onGuideShown(3, listOf(info))
        }, 1000)
    }

    fun showLocationDialogIfNeeded() {
        // The flag is set before the delay, so the prompt is tried at most once, even if the slot
        // is busy or the screen pauses.
        if (SpHelper.isReqLocationPermission()) return
        SpHelper.markReqLocationPermission()

        runOnResumed {
            delay(1000)

            if (!tryAcquire(FloatType.TYPE_LOCATION_DIALOG)) return@runOnResumed

            val context = mToolkit.context

            val dialogHelper = NoticeDialogUtil(context)

            // Positive click dismisses and then requests permission. Any dismiss, including a
            // click, releases the slot through dismissCallback.
            val params = CommonNoticeDialogParams(
                title = getString(R.string.param_authorization_location_tips),
                content = getString(R.string.param_give_location_tips),
                positiveText = getString(R.string.common_option_allow),
                negativeText = getString(R.string.common_option_refused),
                showNegativeBtn = false,
                onPositiveClick = {
                    dialogHelper.dismiss()
                    requestLocationPermission()
                },
                onNegativeClick = {
                    dialogHelper.dismiss()
                    EventReporter.reportLocationPermission(false)
                },
                supportDarkModel = true,
                dismissCallback = {
                    release(FloatType.TYPE_LOCATION_DIALOG)
                }
            )
            dialogHelper.createDialog(params)
            dialogHelper.show()
        }
    }

    /**
     * The stored prompt JSON is cleared if the user is already VIP, if it has no expiry or the
     * expiry has passed, and after it is shown.
     */
    fun showVipGuideIfNeeded() = runOnResumed {
        if (UserInfoManager.isVip) {
            SpHelper.setGreetLimitChargeVipGuide("")
            return@runOnResumed
        }

        val contentJsonStr = SpHelper.getGreetLimitChargeVipGuide()
        if (contentJsonStr.isEmpty()) return@runOnResumed
        val contentObj =
            withContext(AppScopeHelper.commonDispatcher) {
                JsonHelper.fromJson(
                    contentJsonStr,
                    GreetLimitChargeVipGuide::class.java
                )
            }
                ?: return@runOnResumed
        val contentText = contentObj.content?.getTextByLang(AppLangHelper.currentLang)
        val expireTime = contentObj.expireTime
        val serverTime = TimeFormatHelper.serverTimeSeconds
        // Both times are in seconds: with expireTime 1000, a server time of 1001 clears the
        // prompt, while 1000 still shows it.
        if (expireTime == null || serverTime > expireTime) {
            //无有效期或超过显示有效期时清除提示语
            SpHelper.setGreetLimitChargeVipGuide("")
            return@runOnResumed
        }
        // Missing text for the current language, a null context or a busy slot ends the task, and
        // the stored JSON is kept for a later call.
        if (contentText.isNullOrEmpty()) return@runOnResumed
        val context = mToolkit.context
        if (context == null) {
            LogHelper.logWarn(TAG, "showVipGuideIfNeeded: context is null")
            return@runOnResumed
        }

        if (!tryAcquire(FloatType.TYPE_VIP_GUIDE)) return@runOnResumed

        val contentView = DialogBinding.inflate(LayoutInflater.from(context)).apply {
            content.text = contentText
        }

        val dialog = CustomDialog.Builder(context, contentView.root)
            .width(SizeHelper.dpToPx(314))
            .height(SizeHelper.dpToPx(297))
            .create()
        contentView.ivClose.setDebounceClick {
            dialog.dismiss()
        }
        contentView.rbtvChargeBtn.setDebounceClick {
            RouterHelper.openBuyVip(
                context,
                "36"
            )
        }
        // Every dismiss frees the slot, whether it comes from the close button or elsewhere.
        dialog.setOnDismissListener {
            release(FloatType.TYPE_VIP_GUIDE)
        }
        dialog.show()
        // Cleared only after show, so earlier exits leave the prompt available to retry.
        SpHelper.setGreetLimitChargeVipGuide("")
    }

    companion object {
        private const val TAG = "MatchFloatManage"
    }
}
