/*
 * Shows an admin sheet with hide, delete and cancel items for one post or comment, whose id and
 * type flag newInstance puts into the arguments. Opening the view starts fetching the reason list.
 * Tapping hide or delete shows a ReasonDialog built from that list, fetching first if the list is
 * not there yet. Picking a reason sends the request, and only a successful delete calls
 * deleteListener before the sheet closes.
 */
package com.solvotec.moment.admin

import android.os.Bundle
import com.solvotec.commonbase.base.fragment.CommonDialogFragment
import com.solvotec.moment.R
import ui.binding.TripleTextBinding
import ui.dialog.DialogFraConfig
import netdata.NetData
import reason.ReasonDialog
import resource.getColor
import resource.getDrawable
import app.common.flow.ApiResult

/**
 * 管理员动态管理弹窗
 *
 * 功能：
 * 1. 仅自己可见：弹出原因选择弹窗，选择后以非删除方式管理动态/评论
 * 2. 删除：弹出原因选择弹窗，选择后删除动态/评论
 * 3. 取消：关闭弹窗
 */
class AdminMomentManageDialog : CommonDialogFragment() {
    private val binding by lazy { TripleTextBinding.inflate(layoutInflater) }

    // 动态/评论 ID
    private val argId by lazy { arguments?.getInt(ARG_ID) }
    // 是否是动态（true=动态，false=评论）
    val argMomentId by lazy { arguments?.getBoolean(ARG_MOMENT_ID) }
    // 是否暗黑模式
    val argIsDark by lazy { arguments?.getBoolean(ARG_IS_DARK) }

    // 原因列表
    private var momentOptions: List<String>? = null
    // 原因选择弹窗
    private var optionsPopup: ReasonDialog? = null
    // 原因选择弹窗当前对应的操作（true=删除）
    private var optionsIsDelete = false
    // 删除回调
    var deleteListener: MomentDeleteListener? = null

    override fun initUiConfig(uiConfig: DialogFraConfig) {
        uiConfig.rootView = binding.root
    }

    override fun initView() {
        // Only an explicit true picks the dark colors, so null arguments fall back to the light
        // theme.
        val textColor = if (argIsDark == true) {
            getColor(R.color.light_color)
        } else {
            getColor(R.color.dark_color)
        }
        val background = if (argIsDark == true) {
            getDrawable(R.drawable.bg_night_round15)
        } else {
            getDrawable(R.drawable.bg_white_round15)
        }
        binding.root.background = background
        binding.item.setTextColor(textColor)
        binding.item1.setTextColor(textColor)
        binding.item2.setTextColor(textColor)

        // 点击监听
        addClick(binding.item2, binding.item1, binding.item)

        // 预加载原因列表
        getMomentOptions()
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            binding.item2.id -> { // 仅自己可见
                showOptions(false)
            }
            binding.item1.id -> { // 删除
                showOptions(true)
            }
            binding.item.id -> { // 取消
                dismiss()
            }
        }
    }

    /**
     * 加载动态/评论原因列表
     *
     * @param isDelete null=仅加载列表，true=加载后显示删除原因，false=加载后显示仅自己可见原因
     */
    private fun getMomentOptions(isDelete: Boolean? = null) {
        runOnCoroutine {
            val result = NetData.Admin.getBriefReason(3)
            when (result) {
                is ApiResult.Failure -> {
                    // A failed preload stays silent; a later tap fetches again and only then shows
                    // the error toast.
                    if (isDelete != null) {
                        showToast(result.exception.message)
                    }
                }
                is ApiResult.Success -> {
                    momentOptions = result.data.optionList
                    // A fetch started by showOptions calls it again with the same action once the
                    // list is stored, so the tap that started it still opens the popup.
                    if (isDelete != null) {
                        showOptions(isDelete)
                    }
                }
            }
        }
    }

    /**
     * 显示原因选择弹窗
     *
     * @param isDelete true=删除原因，false=仅自己可见原因
     */
    private fun showOptions(isDelete: Boolean) {
        val options = momentOptions
        // A null list means the preload has not finished or has failed, so the popup is not built
        // until a fetch succeeds.
        if (options == null) {
            getMomentOptions(isDelete)
            return
        }
        optionsIsDelete = isDelete
        if (optionsPopup == null) {
            optionsPopup = ReasonDialog(context, options) { reason ->
                manageMoment(optionsIsDelete, reason)
            }
        }
        optionsPopup?.show()
    }

    /**
     * 管理（仅自己可见/删除）动态或评论
     *
     * @param isDelete true=删除，false=仅自己可见
     * @param reason 选择的原因
     */
    private fun manageMoment(isDelete: Boolean, reason: String) {
        // Without an id nothing is sent and the sheet stays open.
        val id = argId ?: return
        runOnCoroutine {
            showLoading()
            val result = if (argMomentId == true) {
                NetData.Admin.deleteMoment(id, isDelete, reason)
            } else {
                NetData.Admin.deleteComment(id, isDelete, reason)
            }
            // The spinner is hidden before the branch, so it clears after both success and
            // failure.
            hideLoading()
            when (result) {
                is ApiResult.Failure -> {
                    showToast(result.exception.message)
                }
                is ApiResult.Success -> {
                    // A successful hide (isDelete false) only dismisses and toasts, with no
                    // callback.
                    if (isDelete) {
                        deleteListener?.delete()
                    }
                    dismiss()
                    showToast(R.string.moment110)
                }
            }
        }
    }

    /**
     * 删除回调接口
     */
    fun interface MomentDeleteListener {
        fun delete()
    }

    companion object {
        const val ARG_ID = "arg_id"
        const val ARG_MOMENT_ID = "arg_moment_id"
        const val ARG_IS_DARK = "arg_is_dark"

        /**
         * 创建实例
         *
         * @param momentId 动态/评论 ID
         * @param isMoment true=动态，false=评论
         * @param isDark 是否暗黑模式
         */
        fun newInstance(momentId: Int, isMoment: Boolean, isDark: Boolean = false): AdminMomentManageDialog {
            // The values go into arguments rather than fields, because the lazy properties read
            // them back from arguments.
            val bundle = Bundle()
            bundle.putInt(ARG_ID, momentId)
            bundle.putBoolean(ARG_MOMENT_ID, isMoment)
            bundle.putBoolean(ARG_IS_DARK, isDark)
            return AdminMomentManageDialog().apply {
                arguments = bundle
            }
        }
    }
}
