/*
 * Dialog that shows a summary of an existing room (nation flags, topic and member count) and lets
 * the user cancel, create a new room anyway, or join the existing room. newInstance stores the
 * brief info, an optional group id and a dark-mode flag in the arguments Bundle, and lazy fields
 * read them back. Create and join both dismiss the dialog first and then run RoomCheckHelper
 * checks. Their outcomes are reported through EventReporter, and a successful create opens the
 * room-creation screen for the group id.
 */
package com.solvotec.room.create.exist

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding5.LottieHeaderBinding
import app.binding5.RoomBottomBarBinding
import app.helper.EventReporter
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.image.loadSizedUrl
import app.log.getColor
import app.room.voice.RoomCheckHelper
import app.util2.ActivityUtils
import com.solvotec.commonbase.base.fragment.BaseDialogFragment
import com.solvotec.commonbase.dao.resp.ExistRoomBriefInfo
import com.solvotec.room.R
import de.hdodenhof.circleimageview.CircleImageView
import androidx.viewbinding.ViewBinding
import ui.dialog.DialogFraConfig

class CreateRoomFromExistDialog :
    BaseDialogFragment<CreateRoomFromExistPresenter>(),
    CreateRoomFromExistContract.Presenter {

    /**
     * Read from arguments on first use; null when no group id was given, and passed on to the
     * room-creation screen.
     */
    private val groupId: String? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(ARG_GROUP_ID)
    }

    /**
     * Null only when arguments are missing, because newInstance stores this flag with a default of
     * false.
     */
    val darkMode: Boolean? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean(ARG_IS_DARK_MODE)
    }

    val binding by lazy {
        createBinding()
    }

    /**
     * Dark mode inflates RoomBottomBarBinding, and anything else, including null, inflates
     * LottieHeaderBinding; both layouts need the ids that initView looks up with requireViewById,
     * which throws when an id is absent.
     */
    private fun createBinding(): ViewBinding {
        return when (darkMode == true) {
            true -> RoomBottomBarBinding.inflate(layoutInflater)
            else -> LottieHeaderBinding.inflate(layoutInflater)
        }
    }

    override fun createPresenter(): CreateRoomFromExistPresenter = CreateRoomFromExistPresenter()

    override fun initUiConfig(uiConfig: DialogFraConfig) {
        uiConfig.rootView = binding.root
        // Navigation bar icons are light only in dark mode.
        uiConfig.lightNavigationBarIcon = darkMode ?: false
    }

    override fun initView() {
        binding.root.run {
            val nationContainer: LinearLayout = requireViewById(R.id.ll_nation)
            val topicTextView: TextView = requireViewById(R.id.tv_topic)
            val memberNumTextView: TextView = requireViewById(R.id.tv_member_num)
            val cancelTextView: FrameLayout = requireViewById(R.id.fl_cancel)
            val createTextView: TextView = requireViewById(R.id.tv_create)
            val joinTextView: TextView = requireViewById(R.id.tv_join)

            // The back button is wired only outside dark mode, and findViewById with a safe call
            // lets a layout without it pass.
            if (darkMode != true) {
                findViewById<ImageView>(R.id.iv_back)?.setOnClickListener {
                    onBackClick(it)
                }
            }

            // Without brief info, the dialog dismisses itself and the return leaves initView
            // before any view is filled or any listener is set.
            val briefInfo: ExistRoomBriefInfo = arguments?.getParcelable(ARG_BRIEF_INFO) ?: run {
                dismiss()
                return
            }

            // Old flag views are cleared first so that a repeated initView does not stack
            // duplicate flags.
            nationContainer.removeAllViews()
            // Each flag is drawn as a 15 dp circle with a 1 dp white border.
            val size = SizeHelper.dpToPx(15)
            val strokeWidth = SizeHelper.dpToPx(1)
            briefInfo.nationListValue?.forEach {
                val imageView = CircleImageView(this@CreateRoomFromExistDialog.context).apply {
                    layoutParams = ViewGroup.LayoutParams(size, size)
                    borderColor = getColor(R.color.color_FFFFFF)
                    borderWidth = strokeWidth
                }
                nationContainer.addView(imageView)
                imageView.loadSizedUrl(it.flagUrl)
            }
            // A missing topic shows as empty text, and a missing member count shows as 0.
            topicTextView.text = briefInfo.roomTopicValue ?: ""
            memberNumTextView.text = (briefInfo.memberNumValue ?: 0).toString()

            cancelTextView.setOnClickListener {
                onCancelClick(it)
            }
            createTextView.setOnClickListener {
                onCreateClick(it)
            }
            joinTextView.setOnClickListener {
                onJoinClick(briefInfo, it)
            }
        }
    }

    private fun onBackClick(v: View) {
        dismiss()
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    /**
     * The dialog is dismissed before the check runs, so the success path opens room creation from
     * the top activity rather than from this dialog.
     */
    private fun onCreateClick(v: View) {
        dismiss()
        RoomCheckHelper.createRoom(
            success = {
                onCreateSucceeded()
            },
            fail = {
                onCreateFailed(it)
            }
        )
    }

    /**
     * Both outcomes of create are reported with isCreateRoom = true, and only success goes on to
     * open room creation with groupId.
     */
    private fun onCreateSucceeded() {
        EventReporter.reportRoomCreateFormerExistWindow(
            isCreateRoom = true,
            msg = "成功"
        )
        RouterHelper.openCreateRoom(ActivityUtils.getTopActivity(), groupId)
    }

    private fun onCreateFailed(error: String) {
        EventReporter.reportRoomCreateFormerExistWindow(
            isCreateRoom = true,
            msg = "创建失败：${error}"
        )
    }

    private fun onJoinClick(briefInfo: ExistRoomBriefInfo, v: View) {
        // Without a room id the click does nothing and the dialog stays open.
        val existRoomId = briefInfo.roomIdValue ?: return
        dismiss()
        RoomCheckHelper.joinRoomCheck(existRoomId, callback = JoinRoomCheckHandler(existRoomId))
    }

    /**
     * A nested class rather than an inner class, so it holds only the room id and no reference to
     * the dismissed dialog; onResult runs the actual join with the given fromFloat and a fixed
     * source label.
     */
    class JoinRoomCheckHandler(private val existRoomId: String) : RoomCheckHelper.JoinRoomCheckCallback {
        override fun onResult(fromFloat: Boolean) {
            RoomCheckHelper.joinRoom(existRoomId, fromFloat, "CreateFromExitRoom", callback = JoinRoomListener())
        }

        /**
         * The interface's default handling runs first, then a join failure is reported.
         */
        override fun onFail(msg: String) {
            super.onFail(msg)
            EventReporter.reportRoomCreateFormerExistWindow(
                isCreateRoom = false,
                msg = "加入失败：${msg}"
            )
        }

        class JoinRoomListener: RoomCheckHelper.JoinRoomCallback {
            /**
             * Both outcomes of the join are reported with isCreateRoom = false.
             */
            override fun onJoinSuccess() {
                EventReporter.reportRoomCreateFormerExistWindow(
                    isCreateRoom = false,
                    msg = "成功"
                )
            }

            override fun onJoinFail(isFinished: Boolean, msg: String) {
                super.onJoinFail(false, msg)
                EventReporter.reportRoomCreateFormerExistWindow(
                    isCreateRoom = false,
                    msg = "加入失败：${msg}"
                )
            }
        }
    }

    companion object {

        const val ARG_BRIEF_INFO = "arg_brief_info"
        const val ARG_GROUP_ID = "arg_group_id"
        const val ARG_IS_DARK_MODE = "arg_is_dark_mode"

        /**
         * groupId defaults to null and isDarkMode to false; a dialog built without brief info
         * dismisses itself in initView.
         */
        fun newInstance(info: ExistRoomBriefInfo, groupId: String? = null, isDarkMode: Boolean = false): CreateRoomFromExistDialog {
            return CreateRoomFromExistDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_BRIEF_INFO, info)
                    putString(ARG_GROUP_ID, groupId)
                    putBoolean(ARG_IS_DARK_MODE, isDarkMode)
                }
            }
        }
    }
}
