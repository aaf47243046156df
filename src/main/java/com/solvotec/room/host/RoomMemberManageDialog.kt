/*
 * A dialog that shows one room member's profile and the actions the viewer may take on them.
 * initView reads the arguments built by newInstance, gives the room id to the presenter and asks
 * it for the member; the presenter answers through showMemberInfo, which stores memberInfo and has
 * refreshUi rebuild the labels and buttons from the member's state and the viewer's selfRole. Taps
 * reach viewClick and are passed to presenter actions, except kick-out, which first needs a
 * confirmation popup, and the avatar, which opens a nested homepage dialog whose member selection
 * is forwarded to listener.
 */
package com.solvotec.room.host

import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.binding5.AvatarTextItemBinding
import app.binding5.ItemProfileHeaderBinding
import app.dialog.PopupDialog
import app.helper.EventReporter
import app.helper.RouterHelper
import app.log.getColor
import app.log.getDrawable
import app.ui.overlay.ThemedLottieBackgroundView
import app.ui.overlay.ThemedTextBackgroundView
import com.solvotec.commonbase.base.fragment.BaseDialogFragment
import com.solvotec.commonbase.dao.resp.RoomMember
import com.solvotec.commonbase.type.ReportType
import com.solvotec.room.R
import com.solvotec.room.homepage.RoomHomepageDialog
import gift.RoomMemberListener
import ui.dialog.DialogFraConfig

class RoomMemberManageDialog :
    BaseDialogFragment<RoomMemberManagePresenter>(),
    RoomMemberManageContract.RoomMemberView {
    /**
     * Starts empty and is overwritten in initView from the arguments; stopScreenShare receives it
     * as well.
     */
    var roomId: String = ""
    /**
     * In refreshUi only the values 2 and 3 are checked, and only for a member in interaction
     * status three; any other role matches no branch there.
     */
    private var selfRole: Int = 1
    /**
     * Read without locking; a missing argument gives an empty identity.
     */
    private val memberIdentity: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(ARG_MEMBER_IDENTITY) ?: ""
    }
    /**
     * Stays null when newInstance was called without a share id, and is handed to loadMemberInfo
     * as is.
     */
    private val screenShareUserId: String? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(
            ARG_SCREEN_SHARE_USER_ID
        )
    }
    /**
     * Set only in showMemberInfo, so the report, homepage and kick-out paths, which read it, throw
     * if tapped before the presenter has answered.
     */
    lateinit var memberInfo: RoomMember
    /**
     * Receives the member chosen in the nested homepage dialog.
     */
    var listener: RoomMemberListener? = null
    /**
     * Inflated on first access and reused for the dialog's whole life; its root becomes the dialog
     * content in initUiConfig.
     */
    private val binding: ItemProfileHeaderBinding by lazy(LazyThreadSafetyMode.NONE) {
        ItemProfileHeaderBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Keys shared by newInstance and the readers in initView and the lazy fields; a key
         * changed on one side only makes the read return its default.
         */
        const val ARG_ROOM_ID: String = "arg_room_id"
        const val ARG_SELF_ROLE: String = "arg_self_role"
        const val ARG_MEMBER_IDENTITY: String = "arg_member_identity"
        const val ARG_SCREEN_SHARE_USER_ID: String = "agr_screen_share_user_id"

        fun newInstance(
            roomId: String,
            role: Int?,
            identity: String,
            screenShareUserId: String? = null
        ): RoomMemberManageDialog {
            val args = Bundle()
            args.putString(ARG_ROOM_ID, roomId)
            // A null role is stored as 1, so newInstance(roomId, null, id) gives a dialog whose
            // selfRole is 1.
            args.putInt(ARG_SELF_ROLE, role ?: 1)
            args.putString(ARG_MEMBER_IDENTITY, identity)
            args.putString(ARG_SCREEN_SHARE_USER_ID, screenShareUserId)
            val fragment = RoomMemberManageDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Both view callbacks end in dismiss, so the presenter can use either one.
     */
    override fun closeDialog() {
        dismiss()
    }

    override fun hideDialog() {
        dismiss()
    }

    /**
     * May run more than once; each call replaces the member and redraws everything from it.
     */
    override fun showMemberInfo(roomMember: RoomMember) {
        memberInfo = roomMember
        refreshUi()
    }

    override fun createPresenter(): RoomMemberManagePresenter {
        return RoomMemberManagePresenter()
    }

    override fun initUiConfig(uiConfig: DialogFraConfig) {
        uiConfig.rootView = binding.root
        // The base dialog gets firstDivider as the target for its load states and the two themed
        // views below as its error and loading views, both tinted with load_tip_text.
        uiConfig.loadSirTarget = binding.firstDivider
        uiConfig.errorCallback = (
            ThemedTextBackgroundView(
                msgColor = R.color.load_tip_text
            )
        )
        uiConfig.loadingCallback = (
            ThemedLottieBackgroundView(
                msgColor = R.color.load_tip_text
            )
        )
        uiConfig.lightNavigationBarIcon = true
    }

    override fun initView() {
        roomId = arguments?.getString(ARG_ROOM_ID) ?: ""
        // The fallback of 1 applies only when arguments is null; with arguments present but no
        // role key, Bundle.getInt returns 0.
        selfRole = arguments?.getInt(ARG_SELF_ROLE) ?: 1
        // roomId has to be read from the arguments first, or the presenter would get the empty
        // default.
        mPresenter.init(roomId)
        mPresenter.loadMemberInfo(memberIdentity, screenShareUserId)

        // Each view registered here has a matching id branch in viewClick.
        addClick(
            binding.commonAvatar,
            binding.itvCamera,
            binding.itvMike,
            binding.tvRemoveHost,
            binding.itvStopScreenShare,
            binding.tvSetHost,
            binding.tvFinishInteract,
            binding.tvInviteInteract,
            binding.tvKickOut,
            binding.itvUserInfo,
            binding.ivAvatarBg,
            binding.ivReport
        )
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            R.id.itv_camera -> {
                mPresenter.closeCameraOrMike(true)
            }
            R.id.itv_mike -> {
                // The stop-share button is visible only in the selfRole 2 branch while the member
                // is sharing, so this flag is true only in that case.
                mPresenter.closeCameraOrMike(false, binding.itvStopScreenShare.isVisible)
            }
            R.id.tv_remove_host -> {
                mPresenter.hostRoleManage(false)
            }
            R.id.tv_set_host -> {
                mPresenter.hostRoleManage(true)
            }
            R.id.tv_finish_interact -> {
                mPresenter.finishInteract()
            }
            R.id.tv_invite_interact -> {
                mPresenter.inviteInteract()
            }
            R.id.tv_kick_out -> {
                // 踢出用户
                showOptionsDialog()
            }
            R.id.iv_report -> {
                // The report page is opened for the member's identity under the user report type.
                RouterHelper.openReportWeb(context, ReportType.User.type, memberInfo.identityValue)
            }
            R.id.common_avatar, R.id.itv_user_info -> {
                // 打开用户主页
                openHomepage()
            }
            R.id.itv_stop_screen_share -> {
                mPresenter.stopScreenShare(roomId)
            }
            R.id.iv_avatar_bg -> {
                // Tapping the avatar background closes the dialog.
                dismiss()
            }
        }
    }

    private fun openHomepage() {
        // Shown through childFragmentManager, so the homepage dialog belongs to this dialog.
        val dialog = RoomHomepageDialog.newInstance(memberInfo.identityValue, memberInfo.roleLevel)
        dialog.display(childFragmentManager, RoomHomepageDialog::class.java)
        // A member chosen there is passed to this dialog's own listener, and this dialog closes
        // too.
        dialog.listener = object : RoomMemberListener {
            override fun onMemberSelected(member: RoomMember?) {
                listener?.onMemberSelected(member)
                dismiss()
            }
        }
    }

    private fun showOptionsDialog() {
        // Reported as soon as the confirmation opens, whether or not the kick is confirmed.
        EventReporter.reportRoomKickWindowShow()
        val view = AvatarTextItemBinding.inflate(layoutInflater)
        // create is used as nullable, so every call on the popup is a safe call and nothing shows
        // if it returns null.
        val dialog = PopupDialog.Builder(context, view.root).create()
        view.cavAvatar.setData(memberInfo.headUrlValue, avatarBox = memberInfo.avatarBox, sex = memberInfo.genderValue, sizeType = 1)
        view.tvCancel.setOnClickListener { dialog?.dismiss() }
        view.tvName.text = memberInfo.displayName
        // Confirm closes the popup, reports the kick and then asks the presenter to kick the
        // member; cancel only closes it and reports nothing.
        view.tvConfirm.setOnClickListener {
            dialog?.dismiss()
            EventReporter.reportRoomKickWindowKick()
            mPresenter.kickOut()
        }
        dialog?.show()
    }

    private fun refreshUi() {
        binding.layout.background = getDrawable(R.drawable.shape_radius_15_222224_top)
        // Hides the load placeholder group now that member data has arrived.
        binding.cgLoadTarget.isGone = true
        binding.viewDiver.isVisible = true
        binding.ivReport.isVisible = true
        binding.itvUserInfo.isVisible = true
        binding.fourthLabel.text = memberInfo.displayName
        binding.fourthLabel.setTextColor(
            getColor(
                if (memberInfo.isVip())
                    R.color.color_yellow_FEE191 else R.color.user_name_normal
            )
        )
        binding.commonAvatar.setData(
            avatar = memberInfo.headUrlValue,
            avatarBox = memberInfo.avatarBox,
            national = memberInfo.countryCode,
        )
        binding.commonAvatar.isVisible = true
        binding.ivNobleMedal.isVisible = memberInfo.hasNobleLevel()
        binding.ivNobleMedal.setNobleLevel(memberInfo.nobleLevel)
        // The tag shows for an owner or a privileged member; a privileged member who is neither
        // owner nor host still gets the host label, but icon 0 and background resource 0, which
        // clears the background.
        binding.thirdIconText.isVisible = memberInfo.isRoomOwner() || memberInfo.isPrivileged()
        binding.thirdIconText.setStartIcon(
            when {
                memberInfo.isRoomOwner() -> R.drawable.ic_room_owner_tag
                memberInfo.isRoomHost() -> R.drawable.ic_host_tag
                else -> 0
            }
        )
        binding.thirdIconText.setBackgroundResource(
            when {
                memberInfo.isRoomOwner() -> R.drawable.shape_radius_90_stroke_ffcf00
                memberInfo.isRoomHost() -> R.drawable.shape_radius_90_stroke_ffffff
                else -> 0
            }
        )
        // A member who is neither owner nor privileged maps to null, so the tag text is left
        // unchanged.
        when {
            memberInfo.isRoomOwner() -> R.string.student_room_owner_label
            memberInfo.isPrivileged() -> R.string.text_host_label
            else -> null
        }?.also {
            binding.thirdIconText.text = getString(it)
        }
        // 按成员状态和自身角色显示操作按钮
        when {
            // A member outside interaction status three can only be invited or kicked out; every
            // other button and its divider are hidden.
            !memberInfo.isInteractionStatusThree() -> {
                updateButtonVisibility(
                    itvStopScreenShareIsVisible = false,
                    itvCameraIsVisible = false,
                    itvMikeIsVisible = false,
                    tvSetHostIsVisible = false,
                    tvRemoveHostIsVisible = false,
                    tvFinishInteractIsVisible = false,
                    tvInviteInteractIsVisible = true,
                    tvKickOutIsVisible = true
                )
            }
            // For selfRole 2, camera and stop-share swap places while the member is sharing;
            // roleLevel 1 shows set-host, 3 shows remove-host, and any other level, such as 2,
            // shows neither.
            memberInfo.isInteractionStatusThree() && selfRole == 2 -> {
                updateButtonVisibility(
                    itvStopScreenShareIsVisible = memberInfo.isScreenSharing,
                    itvCameraIsVisible = !memberInfo.isScreenSharing,
                    itvMikeIsVisible = true,
                    tvSetHostIsVisible = memberInfo.roleLevel == 1,
                    tvRemoveHostIsVisible = memberInfo.roleLevel == 3,
                    tvFinishInteractIsVisible = true,
                    tvInviteInteractIsVisible = false,
                    tvKickOutIsVisible = true
                )
            }
            // For selfRole 3, camera and mike show, but host and screen-share controls stay
            // hidden.
            memberInfo.isInteractionStatusThree() && selfRole == 3 -> {
                updateButtonVisibility(
                    itvStopScreenShareIsVisible = false,
                    itvCameraIsVisible = true,
                    itvMikeIsVisible = true,
                    tvSetHostIsVisible = false,
                    tvRemoveHostIsVisible = false,
                    tvFinishInteractIsVisible = true,
                    tvInviteInteractIsVisible = false,
                    tvKickOutIsVisible = true
                )
            }
        }
        // A banned camera gets the closed icon, grey text and a disabled button, so a tap can't
        // call closeCameraOrMike(true) for it; the mike below follows the same rule.
        binding.itvCamera.setTopIcon(
            if (memberInfo.isCameraBanned()) {
                R.drawable.ic_close_camera
            } else {
                R.drawable.ic_open_camera
            }
        )
        binding.itvCamera.setTextColor(
            getColor(
                if (memberInfo.isCameraBanned()) {
                    R.color.color_grey_989898
                } else {
                    R.color.color_white_FFFFFF
                }
            )
        )
        binding.itvCamera.isEnabled = !memberInfo.isCameraBanned()
        binding.itvMike.setTopIcon(
            if (memberInfo.isMikeBanned()) {
                R.drawable.ic_close_mike
            } else {
                R.drawable.ic_open_mike
            }
        )

        binding.itvMike.setTextColor(
            getColor(
                if (memberInfo.isMikeBanned()) {
                    R.color.color_grey_989898
                } else {
                    R.color.color_white_FFFFFF
                }
            )
        )
        binding.itvMike.isEnabled = !memberInfo.isMikeBanned()

        // Unlike camera and mike, this button turns white when the member is sharing and grey when
        // not.
        binding.itvStopScreenShare.setTopIcon(
            if (memberInfo.isScreenSharing) {
                R.drawable.ic_share_screen
            } else {
                R.drawable.ic_un_share_screen
            }
        )
        binding.itvStopScreenShare.setTextColor(
            getColor(
                if (memberInfo.isScreenSharing) {
                    R.color.color_white_FFFFFF
                } else {
                    R.color.color_grey_989898
                }
            )
        )
    }

    /**
     * Each parameter defaults to false, so an omitted button is hidden; each button except
     * kick-out is toggled together with its divider.
     */
    private fun updateButtonVisibility(
        itvStopScreenShareIsVisible: Boolean = false,
        itvCameraIsVisible: Boolean = false,
        itvMikeIsVisible: Boolean = false,
        tvSetHostIsVisible: Boolean = false,
        tvRemoveHostIsVisible: Boolean = false,
        tvFinishInteractIsVisible: Boolean = false,
        tvInviteInteractIsVisible: Boolean = false,
        tvKickOutIsVisible: Boolean = false
    ) {
        binding.itvStopScreenShare.isVisible = itvStopScreenShareIsVisible
        binding.itvCamera.isVisible = itvCameraIsVisible
        binding.itvMike.isVisible = itvMikeIsVisible
        binding.tvSetHost.isVisible = tvSetHostIsVisible
        binding.viewSetHostDiver.isVisible = tvSetHostIsVisible
        binding.tvRemoveHost.isVisible = tvRemoveHostIsVisible
        binding.viewRemoveHostDiver.isVisible = tvRemoveHostIsVisible
        binding.tvFinishInteract.isVisible = tvFinishInteractIsVisible
        binding.viewFinishInteractDiver.isVisible = tvFinishInteractIsVisible
        binding.tvInviteInteract.isVisible = tvInviteInteractIsVisible
        binding.viewInviteInteractDiver.isVisible = tvInviteInteractIsVisible
        binding.tvKickOut.isVisible = tvKickOutIsVisible
    }
}

// Views of the bindings above under the names this file reads them by.
private val AvatarTextItemBinding.cavAvatar get() = avatar
/**
 * The popup shows the member's name in text3, while text1 and text2 take the cancel and confirm
 * handlers in showOptionsDialog.
 */
private val AvatarTextItemBinding.tvCancel get() = text1
private val AvatarTextItemBinding.tvConfirm get() = text2
private val AvatarTextItemBinding.tvName get() = text3
