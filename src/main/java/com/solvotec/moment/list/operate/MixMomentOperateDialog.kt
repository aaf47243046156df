/*
 * Shows the action menu for one MixMoment. newInstance packs the moment and two flags into the
 * arguments, and initView reads them back, dismissing at once if the moment or its user is
 * missing. It then picks which text items to show from ownership and the recommend flag. Clicks go
 * through viewClick either to MomentOperatePresenter, which reports back through the View2
 * methods, or to local handlers. Each finished action tells the host's Callback and then
 * dismisses.
 */
package com.solvotec.moment.list.operate

import android.os.Build
import android.os.Bundle
import androidx.core.view.isVisible
import app.event.MomentHideEvent
import app.helper.EventReporter
import app.helper.RouterHelper
import app.log.EventBusUtils
import app.log.getColor
import app.log.getDrawable
import common.getResString
import app.notification.NotificationTurnOnDialogHelper
import com.solvotec.commonbase.base.fragment.BaseDialogFragment
import com.solvotec.commonbase.type.ReportType
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.moment.list.MixMoment
import kotlinx.coroutines.delay
import ui.binding.SixTextFrameBinding
import ui.dialog.DialogFraConfig

class MixMomentOperateDialog : BaseDialogFragment<MomentOperatePresenter>(), OperateContract.View2 {

    var callback: Callback? = null
    /**
     * Read once on first access, and false when there are no arguments or the key is absent.
     */
    private val isRecommend by lazy(LazyThreadSafetyMode.NONE) { arguments?.getBoolean(ARG_IS_RECOMMEND) ?: false }
    private val isDark by lazy(LazyThreadSafetyMode.NONE) { arguments?.getBoolean(ARG_IS_DARK) ?: false }
    private val binding by lazy { SixTextFrameBinding.inflate(layoutInflater) }
    /**
     * Assigned in initView only after both null checks pass, and clicks are registered after that,
     * so viewClick can rely on it.
     */
    private lateinit var mMixMoment: MixMoment

    /**
     * Host hooks, each invoked just before the dialog dismisses.
     */
    interface Callback {
        fun onFollowChanged(follow: Boolean)

        fun onDelete()

        fun onRemove()
    }

    /**
     * The toast text follows the direction of the change, so true gives the follow message and
     * false the unfollow one.
     */
    override fun onFollowChanged(follow: Boolean) {
        callback?.onFollowChanged(follow)
        showToast(getString(if (follow) R.string.follow_success else R.string.unfollow_success))
        dismiss()
    }

    override fun onDeleteDone() {
        callback?.onDelete()
        dismiss()
    }

    override fun onRemoveDone() {
        callback?.onRemove()
        dismiss()
    }

    override fun createPresenter(): MomentOperatePresenter = MomentOperatePresenter()

    /**
     * Matches the ids registered in initView's addClick. textItem2 only closes the dialog, and
     * textItem5 is handled locally rather than by the presenter.
     */
    override fun viewClick(viewId: Int) {
        when (viewId) {
            binding.textItem1.id -> mPresenter.blockMoment(mMixMoment)
            binding.textItem2.id -> dismiss()
            binding.textItem3.id -> mPresenter.reportMoment(mMixMoment)
            binding.textItem6.id -> reportCurrent()
            binding.textItem4.id -> mPresenter.blockUser(mMixMoment.userInfo)
            binding.textItem5.id -> {
                removeMoment()
            }
        }
    }

    /**
     * The analytics click is sent only when both the user identity and the moment id exist. The
     * host is notified through onDelete, not onRemove, and a MomentHideEvent carrying true is
     * posted for the moment.
     */
    private fun removeMoment() {
        runOnCoroutine {
            val uid = mMixMoment.userInfo?.identity
            val momentId = mMixMoment.momentInfo?.id
            if (!uid.isNullOrEmpty() && momentId != null) {
                EventReporter.reportMomentTabRemoveClick(uid, momentId)
            }
            showLoading()
            // Keeps the loading indicator up for 100 ms before the success toast.
            delay(100)
            hideLoading()
            showToast(ui.R.string.hide_success)
            callback?.onDelete()
            mMixMoment.momentInfo?.let { info ->
                EventBusUtils.post(MomentHideEvent(info, true))
            }
            dismiss()
        }
    }

    override fun openReport() {
        NotificationTurnOnDialogHelper.checkAfterFollow(context)
    }

    /**
     * Room moments are reported by roomId and content moments by moment id. If the needed id is
     * null the method returns without dismissing. Moments of neither kind just dismiss.
     */
    private fun reportCurrent() {
        if (mMixMoment.isRoomMoment()) {
            val roomId = mMixMoment.room?.roomId ?: return
            RouterHelper.openReportWeb(
                context,
                ReportType.Room.type,
                roomId
            )
        } else if (mMixMoment.isContentMoment()) {
            val momentInfo = mMixMoment.momentInfo ?: return
            RouterHelper.openReportWeb(
                context,
                ReportType.Moment.type,
                momentInfo.id.toString()
            )
        }
        dismiss()
    }

    override fun initUiConfig(uiConfig: DialogFraConfig) {
        uiConfig.rootView = binding.root
        // Uses isDarkModel(), not the isDark argument.
        uiConfig.lightNavigationBarIcon = isDarkModel()
    }

    override fun initView() {
        binding.contentLayout.background =
            getDrawable(if (isDark) R.drawable.corner_20dp_4f4f52 else R.drawable.corner_20dp_white)
        binding.textItem4.setTextColor(getColor(ui.R.color.ui_t88_light))

        val textColor =
            getColor(if (isDark) ui.R.color.ui_t22_dark else ui.R.color.ui_t0)
        binding.textItem5.setTextColor(textColor)
        binding.textItem1.setTextColor(textColor)
        binding.textItem2.setTextColor(textColor)
        // API 33 and above use the typed getParcelable overload, and older versions use the
        // untyped one.
        val data = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable(ARG_MIX_MOMENT_INFO, MixMoment::class.java)
        } else {
            arguments?.getParcelable(ARG_MIX_MOMENT_INFO)
        }
        // Dismisses before any click is registered, so no action can run without data.
        if (data == null) {
            dismiss()
            return
        }
        mMixMoment = data
        val userInfo = mMixMoment.userInfo

        if (userInfo == null) {
            dismiss()
            return
        }

        // Own moment, or a live video moment whose owner matches the current user's signature
        val isSelf: Boolean = UserInfoManager.getIdentity() == userInfo.identity
                || mMixMoment.momentInfo?.attachType == 4 &&
                userInfo.identity == UserInfoManager.userSignature

        // For the viewer's own moment, items 4, 6, 5 and 1 are hidden and 3 is shown. For another
        // user's content moment from the recommend list, 4, 6, 5 and 1 are shown and 3 is hidden.
        // Not being on the recommend list hides 5 and 1. Room moments also hide 6.
        binding.textItem4.isVisible = !isSelf
        binding.textItem3.isVisible = isSelf
        binding.textItem6.isVisible = !isSelf && !mMixMoment.isRoomMoment()
        binding.textItem5.isVisible = !isSelf && isRecommend
        binding.textItem1.isVisible = !isSelf && isRecommend

        // Already following gives the number_fans_text1 string; otherwise the follow label plus
        // the nickname.
        binding.textItem4.text = if (userInfo.isFollow)
            getResString(R.string.number_fans_text1) else
            getResString(R.string.follow) + " " + userInfo.nickName

        // Room moments and any other kind both get sharehere; only content moments get
        // share_moment.
        binding.textItem6.text =
            getResString(
                if (mMixMoment.isContentMoment()) R.string.share_moment
                else if (mMixMoment.isRoomMoment()) R.string.sharehere
                else R.string.sharehere
            )

        addClick(
            binding.textItem4, binding.textItem3, binding.textItem6,
            binding.textItem2, binding.textItem5, binding.textItem1
        )
    }

    companion object {
        const val ARG_MIX_MOMENT_INFO = "arg_mix_moment_info"
        const val ARG_IS_RECOMMEND = "arg_is_recommend"
        const val ARG_IS_DARK = "arg_is_dark"

        /**
         * isDark defaults to false, so callers may pass only the moment and the recommend flag.
         */
        fun newInstance(
            mixMoment: MixMoment,
            isRecommend: Boolean,
            isDark: Boolean = false
        ): MixMomentOperateDialog {
            val bundle = Bundle()
            bundle.putParcelable(ARG_MIX_MOMENT_INFO, mixMoment)
            bundle.putBoolean(ARG_IS_RECOMMEND, isRecommend)
            bundle.putBoolean(ARG_IS_DARK, isDark)
            return MixMomentOperateDialog().apply { arguments = bundle }
        }
    }
}
