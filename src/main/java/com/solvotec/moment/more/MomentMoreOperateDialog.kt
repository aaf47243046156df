/*
 * Shows a centred options dialog about one moment's author: report, unfollow and hide all of their
 * moments. newInstance stores the moment in arguments, and initView reads it back and fills the
 * labels with the truncated nickname. viewClick sends unfollow or block to
 * MomentMoreDialogPresenter, whose success callbacks close the dialog. A block success also hands
 * the author identity to the callback set through hideUserAllMomentCallBack.
 */
package com.solvotec.moment.more

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import androidx.core.view.isGone
import ui.binding.CommonLabelBinding
import com.solvotec.commonbase.base.fragment.BaseDialogFragment
import com.solvotec.commonbase.entity.MomentInfo
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.type.ReportType
import com.solvotec.moment.R
import ui.dialog.DialogFraConfig
import app.helper.RouterHelper
import helper.truncateNickName
import app.picker.listener.UserIdCallback

class MomentMoreOperateDialog : BaseDialogFragment<MomentMoreDialogPresenter>(),
    MomentMoreContract.View2 {
    private var momentInfo: MomentInfo? = null
    private var userInfo: UserInfo? = null
    private val binding: CommonLabelBinding by lazy(LazyThreadSafetyMode.NONE) {
        CommonLabelBinding.inflate(layoutInflater)
    }

    override fun initUiConfig(uiConfig: DialogFraConfig) {
        uiConfig.rootView = binding.root
        uiConfig.gravity = Gravity.CENTER
        uiConfig.lightNavigationBarIcon = isDarkModel()
    }

    override fun initView() {
        // API 33 and later use the typed getParcelable overload; older versions use the untyped
        // one.
        momentInfo = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable(ARG_MOMENT_INFO, MomentInfo::class.java)
        } else {
            arguments?.getParcelable<MomentInfo>(ARG_MOMENT_INFO)
        }
        // Without a moment nothing is wired: no clicks are added and the labels keep their layout
        // text.
        val momentInfo = momentInfo ?: return
        userInfo = momentInfo.user
        addClick(
            binding.tvReport, binding.tvUnfollow,
            binding.tvHideAll, binding.ivClose
        )
        val hideUser =
            String.format(log.getString(R.string.hide_user_moment), userInfo?.nickName.truncateNickName())
        binding.tvHideAll.text = hideUser
        val showLabFourth = "${log.getString(R.string.unfollow)}${userInfo?.nickName.truncateNickName()}"
        binding.tvUnfollow.text = showLabFourth

        // The unfollow row and its divider appear only while the author is followed.
        binding.tvUnfollow.isGone = !momentInfo.user.isFollow
        binding.line3.isGone = !momentInfo.user.isFollow
    }

    override fun viewClick(viewId: Int) {
        if (viewId == R.id.iv_close) {
            dismiss()
            return
        }
        // A missing author identity sends an empty id.
        val userId = userInfo?.identity ?: ""

        when (viewId) {
            R.id.tv_unfollow -> {
                mPresenter.unFollow(userId)
            }

            R.id.tv_report -> {
                reportMoment()
            }

            R.id.tv_hide_all -> {//屏蔽此用户朋友圈
                mPresenter.blockUserMoment(userId)
            }
        }
    }

    /**
     * Set by the host before showing; while it is null, a block success only dismisses.
     */
    private var hideUserAllMomentCallBack: UserIdCallback? = null

    /**
     * 设置屏蔽用户动态成功回调
     */
    fun hideUserAllMomentCallBack(hideUserAllMomentCallBack: UserIdCallback) {
        this.hideUserAllMomentCallBack = hideUserAllMomentCallBack
    }

    override fun onUnfollowSuccess() {
        dismiss()
    }

    override fun onBlockSuccess() {
        dismiss()
        hideUserAllMomentCallBack?.onUserSelected(userInfo?.identity ?: "")
    }

    /**
     * 动态举报
     */
    private fun reportMoment() {
        // Opens the report page with the moment id, and only when a moment was read.
        momentInfo?.let {
            val momentId = it.id
            RouterHelper.openReportWeb(context, ReportType.Moment.type,momentId.toString() )
        }
    }

    override fun createPresenter(): MomentMoreDialogPresenter = MomentMoreDialogPresenter()

    companion object {
        const val ARG_MOMENT_INFO = "arg_moment_info"
        // Passes the moment through the fragment arguments, which Android restores when the
        // fragment is re-created.
        fun newInstance(momentInfo: MomentInfo): MomentMoreOperateDialog {
            val args = Bundle()
            val fragment = MomentMoreOperateDialog()
            args.putParcelable(ARG_MOMENT_INFO, momentInfo)
            fragment.arguments = args
            return fragment
        }
    }
}
