/*
 * Shows the current user's custom faces in a four-column grid headed by an add tile, and lets the
 * user add a face from a picked image or, in managing mode, select faces to move to the front or
 * delete. The view model's customFaceLiveData fills the list, the title count and the limit
 * footer, and it also feeds mCustomFaceCount, which the add limits read. Selection is held twice,
 * in each item's loaded flag and in mSelectedCustomFaceList, and every path that clears one also
 * clears the other. Any delete, move or confirmed add sets mIsCustomFaceUpdate, so leaving by the
 * back icon or the system back returns RESULT_OK.
 */
package com.solvotec.chat.chat.custom_face.manager

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import ui.binding.FrameImageBinding
import app.binding.GroupListBinding
import app.binding.SingleFrameBinding
import com.solvotec.chat.R
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.type.CoroutineRunTime
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.media.picker.MediaPickerHelper
import app.dialog.CommonDialog
import app.dialog.CommonNoticeDialogParams
import app.dialog.NoticeDialogUtil
import app.chat.entity.CustomFaceInfo
import app.helper.AppScopeHelper
import app.helper.EventReporter
import app.helper.RouterHelper
import kotlinx.coroutines.withContext
import app.log.LogHelper
import log.ResUtils
import app.log.ToastHelper
import app.permission.PermissionHelper
import app.state.LoadConfig
import app.state.StateViewConfig
import app.storage.CustomFaceRepository

class CustomFaceManagerActivity : BaseActivity<CustomFaceManagerPresenter>(), CustomFaceManagerContract.View {

    private val mBinding: GroupListBinding by lazy(LazyThreadSafetyMode.NONE) { GroupListBinding.inflate(layoutInflater) }
    private val mHeaderBinding: FrameImageBinding by lazy(LazyThreadSafetyMode.NONE) { FrameImageBinding.inflate(layoutInflater) }
    private val mFooterBinding: SingleFrameBinding by lazy(LazyThreadSafetyMode.NONE) { SingleFrameBinding.inflate(layoutInflater) }

    /**
     * Last list size emitted by customFaceLiveData, checked against the 50 (non-VIP) and 200 (VIP)
     * add limits.
     */
    private var mCustomFaceCount = 0
    /**
     * While true, grid taps toggle selection; otherwise item taps do nothing here.
     */
    private var mIsManaging = false
    /**
     * Once set by a delete, move or confirmed add, it stays true for the rest of the screen's life
     * and makes both exit paths return RESULT_OK.
     */
    private var mIsCustomFaceUpdate = false

    private val mAdapter = CustomFaceManagerAdapter()

    /**
     * Holds the same objects whose loaded flag is true; the adapter data and this list must be
     * reset together.
     */
    private val mSelectedCustomFaceList = ArrayList<CustomFaceInfo>()

    private var customFaceVM: CustomFaceManagerVM? = null

    override fun initUiConfig(): LoadConfig {
        return StateViewConfig(mBinding.root)
    }

    override fun createPresenter(): CustomFaceManagerPresenter {
        return CustomFaceManagerPresenter()
    }

    override fun supportRTL(): Boolean {
        return true
    }

    override fun init() {
        addClick(mHeaderBinding.flCustomFaceAdd, mBinding.tvOperate, mBinding.tvMove, mBinding.ivBack, mBinding.tvDelete)

        mBinding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        mAdapter.addHeaderView(mHeaderBinding.root)
        mAdapter.headerViewAsFlow = true

        mBinding.recyclerView.adapter = mAdapter

        // Items match by identity; a cell re-binds when its loaded flag or updateTime differs
        // between the old and new item.
        mAdapter.setDiffCallback(object : DiffUtil.ItemCallback<CustomFaceInfo>() {

            override fun areItemsTheSame(oldItem: CustomFaceInfo, newItem: CustomFaceInfo): Boolean {
                return oldItem.identity == newItem.identity
            }

            override fun areContentsTheSame(oldItem: CustomFaceInfo, newItem: CustomFaceInfo): Boolean {
                return oldItem.loaded == newItem.loaded && oldItem.updateTime == newItem.updateTime
            }
        })

        mAdapter.setOnItemClickListener { _, _, position ->
            if (mIsManaging) {
                mAdapter.getItem(position).apply {
                    // loaded is used as the selection mark while managing.
                    loaded = !loaded

                    // position + 1 skips the header view
                    mAdapter.notifyItemChanged(position + 1)

                    if (loaded) {
                        mSelectedCustomFaceList.add(this)
                    } else {
                        mSelectedCustomFaceList.remove(this)
                    }
                }

                // Move and delete are coloured as active only while at least one face is selected.
                updateBottomTextColor(mSelectedCustomFaceList.size > 0)

                var text = ResUtils.getString(R.string.delete)

                // With three faces selected the label becomes the delete string followed by "(3)";
                // with none it is the bare string.
                if (mSelectedCustomFaceList.size > 0) {
                    text += "(${mSelectedCustomFaceList.size})"
                }

                mBinding.tvDelete.text = text
            }
        }

        customFaceVM = ViewModelProvider(this).get(CustomFaceManagerVM::class.java)

        customFaceVM?.customFaceLiveData?.observe(this) {
            // The title shows the count, for example the custom face string followed by "(12)" for
            // twelve faces.
            mBinding.fourthText.text = "${ResUtils.getString(R.string.custom_face)}(${it.size})"
            mCustomFaceCount = it.size
            mAdapter.setDiffNewData(it.toMutableList())

            // The footer is added when the size is exactly 200 and removed below 200; a size above
            // 200 leaves it unchanged.
            if (it.size == 200 && !mAdapter.hasFooterLayout()) {
                mAdapter.addFooterView(mFooterBinding.root)
            } else if (it.size < 200 && mAdapter.hasFooterLayout()) {
                mAdapter.removeFooterView(mFooterBinding.root)
            }
        }

        // Starts the first load from the database for the current user; the observer above
        // receives the result.
        customFaceVM?.loadCustomFaceInfoByDb(UserInfoManager.getIdentity())

        // Back gestures and the back button follow the same exit rule as the back icon.
        onBackPressedDispatcher.addCallback {
            if (mIsCustomFaceUpdate) {
                setResult(Activity.RESULT_OK)
            }

            finish()
        }

    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.iv_back -> {
                if (mIsCustomFaceUpdate) {
                    setResult(Activity.RESULT_OK)
                }

                finish()
            }
            R.id.fl_custom_face_add -> {
                addCustomFaceFromPic()
            }
            R.id.tv_operate -> {
                operateCustomFace()
            }
            R.id.tv_move -> {
                moveCustomFaceToTheFront()
            }
            R.id.tv_delete -> {
                deleteCustomFace()
            }
        }
    }

    private fun choosePicForCustomFace() {
        runOnCoroutine(CoroutineRunTime.Created) {
            val mediaList = MediaPickerHelper.pickMedia(this@CustomFaceManagerActivity, MediaPickerHelper.MediaPickScene.CustomFace)
            // An empty pick ends the coroutine without opening the preview.
            val info = mediaList.firstOrNull() ?: return@runOnCoroutine

            // The preview runs under REQ_ADD_CUSTOM_FACE, so its RESULT_OK is seen in
            // onActivityResult.
            RouterHelper.openCustomFacePreview(this@CustomFaceManagerActivity, info.path, REQ_ADD_CUSTOM_FACE)
        }
    }

    /**
     * 通过手机图片
     */
    private fun addCustomFaceFromPic() {
        // A non-VIP user with 50 or more faces gets a toast and the buy-VIP screen; a VIP user
        // with 200 or more gets a toast and a report, and no picker opens.
        if (!UserInfoManager.isVip && mCustomFaceCount >= 50) {
            // 自定义贴贴数目大于一定数量
            ToastHelper.showShort(ResUtils.getString(R.string.custom_face_count_limit_exceeded))

            RouterHelper.openBuyVip(this, "16")
            return
        }

        if (UserInfoManager.isVip && mCustomFaceCount >= 200) {
            // 达到贴贴数目大于一定数量
            EventReporter.reportStickerLimitVip(false)
            ToastHelper.showShort(ResUtils.getString(R.string.home_sticker_limit_vip))
            return
        }

        runOnCoroutine {
            // The same code 36 is used for the check, the request and the settings screen.
            if (MediaPickerHelper.hasMediaPermission(this@CustomFaceManagerActivity, 36)) {
                choosePicForCustomFace()
            } else {
                // Without permission, a notice explains why, and only its positive button starts
                // the request.
                val dialog = NoticeDialogUtil(this@CustomFaceManagerActivity).createDialog(CommonNoticeDialogParams(
                        title = ResUtils.getString(R.string.group_head_permission),
                        content = ResUtils.getString(R.string.group_head_permission_notice),
                        onPositiveClick = {
                            requestMediaPermission()
                        }))

                dialog.show()
            }
        }
    }

    private fun createGuideToSettingDialog() {
        val dialog = NoticeDialogUtil(this).createDialog(CommonNoticeDialogParams(
                title = ResUtils.getString(R.string.group_head_permission),
                content = ResUtils.getString(R.string.group_head_permission_notice),
                positiveText = ResUtils.getString(R.string.dialog_confirm),
                onPositiveClick = {
                    PermissionHelper.openPermissionActivity(this, 36)
                }))

        dialog.show()
    }

    private fun requestMediaPermission() {
        runOnCoroutine {
            //本次允许的权限
            val requestSingle = PermissionHelper.requestPermission(this@CustomFaceManagerActivity, 36)

            // Granted goes straight to the picker; a permanent denial (isNever true) points to
            // settings; any other denial shows a toast.
            if (requestSingle.isSuccess) {
                choosePicForCustomFace()
            } else if (requestSingle.isNever == true) {
                createGuideToSettingDialog()
            } else {
                showToast(ResUtils.getString(R.string.user_denied_permission))
            }
        }
    }

    private fun deleteCustomFace() {
        if (mSelectedCustomFaceList.isEmpty()) {
            return
        }

        // Nothing is sent to the presenter unless the user confirms in this dialog.
        CommonDialog.Builder(this)
                .setTitle(ResUtils.getString(R.string.delete_custom_face_notice))
                .setOnlyNotice(false)
                .setPositiveButton(ResUtils.getString(R.string.delete)) { dialog ->
                    dialog.dismiss()

                    mIsCustomFaceUpdate = true

                    // The same list object held by this screen is passed, not a new one.
                    mPresenter.deleteCustomFace(mSelectedCustomFaceList)
                }
                .create().show()
    }

    private fun moveCustomFaceToTheFront() {
        if (mSelectedCustomFaceList.isEmpty()) {
            return
        }

        mIsCustomFaceUpdate = true

        mPresenter.moveCustomFace(mSelectedCustomFaceList)
    }

    private fun operateCustomFace() {
        // Entering and leaving managing mode both drop any selection.
        mIsManaging = !mIsManaging

        mSelectedCustomFaceList.clear()

        mAdapter.changeManaging(mIsManaging)

        mAdapter.data.forEach {
            it.loaded = false
        }

        // Starts at 1 to skip the header and covers every data item.
        mAdapter.notifyItemRangeChanged(1, mAdapter.data.size)

        // While managing, the button reads as save in a blue colour; otherwise it reads manage.
        mBinding.tvOperate.text = ResUtils.getString(if (mIsManaging) R.string.save else R.string.manage)
        mBinding.tvOperate.setTextColor(ResUtils.getColor(if (mIsManaging) R.color.common_chart_blue_7 else R.color.colorPrimary))
        mBinding.groupBottom.visibility = if (mIsManaging) View.VISIBLE else View.GONE

        // Only on entering is the delete label reset and the buttons greyed; on leaving the bottom
        // group is just hidden.
        if (mIsManaging) {
            mBinding.tvDelete.text = ResUtils.getString(R.string.delete)

            updateBottomTextColor(false)
        }
    }

    private fun updateBottomTextColor(hasSelected: Boolean) {
        mBinding.tvDelete.setTextColor(ResUtils.getColor(if (hasSelected) R.color.common_red else R.color.disabled_text_color))
        mBinding.tvMove.setTextColor(ResUtils.getColor(if (hasSelected) R.color.colorPrimary else R.color.disabled))
    }

    /**
     * After a move the selection is reset, but managing mode stays on so the user can continue.
     */
    override fun moveCustomFaceComplete() {
        mSelectedCustomFaceList.clear()

        mAdapter.data.forEach {
            it.loaded = false
        }

        mAdapter.notifyItemRangeChanged(1, mAdapter.data.size)

        updateBottomTextColor(false)

        mBinding.tvDelete.text = ResUtils.getString(R.string.delete)
    }

    /**
     * After a delete the selection list and bottom labels are reset, then the count is read again.
     */
    override fun deleteCustomFaceComplete() {
        updateBottomTextColor(false)

        mBinding.tvDelete.text = ResUtils.getString(R.string.delete)

        mSelectedCustomFaceList.clear()

        runOnCoroutine {
            // The repository read runs on commonDispatcher; a null count is skipped and the
            // presenter is not told.
            withContext(AppScopeHelper.commonDispatcher) {
                CustomFaceRepository.getFaceCount(UserInfoManager.getIdentity())?.let { count ->
                    mPresenter.setCustomFaceCount(count)
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful return from the preview started by choosePicForCustomFace marks the
        // list as changed.
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_ADD_CUSTOM_FACE) {
            mIsCustomFaceUpdate = true
        }
    }

    override fun onStop() {
        LogHelper.logInfo("CustomFaceManagerActivity", "onStop")
        super.onStop()
    }

    companion object {
        /**
         * Request code shared by the preview launch and the onActivityResult check.
         */
        const val REQ_ADD_CUSTOM_FACE = 1001
    }
}
