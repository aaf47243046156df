/*
 * Shows the end-of-call summary for one call id, which newInstance stores in the arguments.
 * initView asks mPresenter to load the room. bindData fills the views from a CallFinishData and
 * keeps it for the click handlers. The closed flag ties the exit paths together: explicit exits
 * set it before dismissing, so the dismiss listener does not repeat them, while any other
 * dismissal falls through to closeDialog. A star rating, if one was chosen, is sent when the
 * dialog is destroyed.
 */
package com.solvotec.call.finish

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.call.binding.CallEvaluateBinding
import app.helper.AppScopeHelper
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.helper.TimeFormatHelper
import app.log.AppLangHelper
import app.log.LogHelper
import app.model.CallFinishData
import app.util2.ActivityUtils
import com.solvotec.call.core.CallCoreActivity
import com.solvotec.call.weight.CallEvaluateView
import com.solvotec.commonbase.base.fragment.BaseDialogFragment
import com.solvotec.commonbase.type.ReportType
import net.NetData
import ui.dialog.DialogFraConfig

class CallFinishDialog : BaseDialogFragment<CallFinishPresenter>(), CallFinishContract.Presenter {

    private var callData: CallFinishData? = null

    /**
     * Empty when the arguments or the key are missing, which makes initView dismiss at once.
     */
    private val callId by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(ARG_CALL_ID) ?: ""
    }

    /**
     * Set before any dismissal that has already navigated, so dismissIfNotClosed skips a second
     * navigation.
     */
    private var closed = false

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        CallEvaluateBinding.inflate(layoutInflater)
    }

    /**
     * Null until a star is tapped, then holds the last grade tapped.
     */
    private var starGrade: Int? = null

    /**
     * The flag is set first so the dismiss listener triggered by dismiss() returns early; home is
     * opened and the call activity finished before the dialog goes.
     */
    private fun closeDialog() {
        LogHelper.logInfo(TAG, "closeDialog")
        closed = true
        RouterHelper.openHomeIndex(context)
        ActivityUtils.finishActivityByClass(CallCoreActivity::class.java)
        dismiss()
    }

    private fun dismissIfNotClosed() {
        if (closed) {
            return
        }
        closeDialog()
    }

    override fun bindData(data: CallFinishData) {
        this.callData = data
        // 加载头像
        binding.commonAvatar.setData(data.user.headUrl, data.user.nationFlag)

        binding.ivFreeCallTip.visibility = if (data.isFreeCall) View.VISIBLE else View.GONE

        binding.textSix.setText(data.user.nickname)
        binding.sexAgeView.setSexAndBirthday(data.user.gender, data.user.birthday)
        binding.iconTextView.setText(data.userDisplayText)
        // callDuration is in seconds, so 65 becomes 65000 ms before formatting.
        binding.textOne.setText(
            String.format(
                common.getString(R.string.call_end_time_text),
                TimeFormatHelper.formatDurationMs(data.callDuration * 1000L)
            )
        )

        binding.btnOperate.setText(
            when (data.finishType) {
                // Finish types 1, 5 and 6 get call_end_title, the same group that
                // handleMatchAction sends to checkMatchNext.
                1, 5, 6 -> common.getString(R.string.call_end_title)
                else -> common.getString(R.string.call_end_title_finish)
            }
        )

        (binding.btnOperate.layoutParams as ConstraintLayout.LayoutParams).let {
            // The 35 dp top margin applies only to a normal finish; otherwise the margin is 0 and
            // cgMatchUpperLimit is shown.
            it.topMargin = if (data.isNormalFinish) SizeHelper.dp2px(35f) else 0
            binding.btnOperate.layoutParams = it
        }
        // Languages other than in, th, vi and zh fall back to the English image.
        binding.iconTwo.setBackgroundResource(
            when (AppLangHelper.currentLang) {
                "in" -> R.drawable.ic_call_end_in

                "th" -> R.drawable.ic_call_end_th

                "vi" -> R.drawable.ic_call_end_vi

                "zh" -> R.drawable.ic_call_end_zh

                else -> R.drawable.ic_call_end_en
            }
        )

        binding.cgFreeCallTip.visibility = if (data.isFreeCall) View.VISIBLE else View.GONE
        binding.cgMatchUpperLimit.visibility = if (!data.isNormalFinish) View.VISIBLE else View.GONE

        // Types 2 to 6 each map to a reason string; type 1 and any other value leave the text
        // empty.
        binding.textFive.text = when (data.finishType) {
            2 -> common.getString(R.string.reason_call_end_1)
            3 -> common.getString(R.string.reason_call_end_2)
            4 -> common.getString(R.string.reason_call_end_3)
            5 -> common.getString(R.string.reason_call_end_5)
            6 -> common.getString(R.string.reason_call_end_6)
            else -> ""
        }
    }

    override fun createPresenter(): CallFinishPresenter = CallFinishPresenter()

    override fun initUiConfig(uiConfig: DialogFraConfig) {
        uiConfig.rootView = binding.root
    }

    override fun initView() {
        // Returns before addDismissListener is registered, so this early dismiss never reaches
        // closeDialog.
        if (callId.isEmpty()) {
            dismiss()
            return
        }

        addClick(
            binding.tvHomepage,
            binding.btnOperate,
            binding.ivReport
        )

        // 开始加载数据

        mPresenter.loadRoom(callId)

        binding.evaluateView.setOnStarClickListener(object : CallEvaluateView.OnStarClickListener {
            override fun onStarClick(grade: Int) {
                this@CallFinishDialog.starGrade = grade
            }

        })

        // Catches dismissals that did not come from closeDialog or checkMatchNext and routes them
        // through closeDialog.
        addDismissListener {
            dismissIfNotClosed()
        }
    }

    private fun showCallDetail() {
        // Does nothing until bindData has stored data that has a user identity.
        callData?.user?.identity?.let { rid ->
            RouterHelper.openOtherHomepage(context, rid, "通话结束")
        }
    }

    private fun checkMatchNext() {
        LogHelper.logInfo(TAG, "checkMatchNext")
        val count = callData?.cardNum

        // With at least one card, the call screen closes and matching restarts. With a null or
        // zero count, the dialog stays open and a web category page opens instead.
        if (count != null && count > 0) {
            closed = true
            ActivityUtils.finishActivityByClass(CallCoreActivity::class.java)
            RouterHelper.openMatch(context, true)
            dismiss()
        } else {
            RouterHelper.openWebCategory(context, 0, 6)
        }
    }

    private fun handleMatchAction() {
        // Before bindData has run, the missing data makes this return, so the button does nothing.
        when (callData?.finishType ?: return) {
            1, 5, 6 -> {
                checkMatchNext()
            }

            2, 3 -> {
                RouterHelper.openWebCategory(context, 4, 7)
            }

            4 -> {
                // Type 4 only shows its reason as a toast and navigates nowhere.
                showToast(common.getString(R.string.reason_call_end_3))
            }

            else -> {
                RouterHelper.openWebCategory(context, 4, 7)
            }
        }
    }

    override fun handleContentClick() {
        closeDialog()
    }

    override fun handleBgClick() {
        closeDialog()
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            binding.tvHomepage.id -> {
                showCallDetail()
            }

            binding.btnOperate.id -> {
                handleMatchAction()
            }

            binding.ivReport.id -> {
                RouterHelper.openReportWeb(context, ReportType.Call.type, callId)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // No rating is sent when no star was tapped.
        val grade = starGrade ?: return
        AppScopeHelper.launch {
            NetData.Call.appraiseCall(callId, grade)
        }
    }

    companion object {
        private const val TAG = "CallFinishDialog"
        const val ARG_CALL_ID = "arg_call_id"

        fun newInstance(
            callId: String
        ): CallFinishDialog {
            val args = Bundle()
            val fragment = CallFinishDialog()
            fragment.arguments = args

            // Written after the assignment; it still reaches the fragment because arguments holds
            // this same Bundle.
            args.putString(ARG_CALL_ID, callId)
            return fragment
        }
    }
}
