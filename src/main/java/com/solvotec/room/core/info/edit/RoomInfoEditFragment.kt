/*
 * Shows a full-screen, top-anchored dialog for editing a room's topic, interest tag, visibility
 * and announcement. It gets its starting values from the argument bundle built by newInstance and
 * copies them into mutable fields in readArguments. Clicks open child dialogs or call the
 * presenter, which reports back through the contract's view methods (onTagUpdated,
 * onVisibilityChanged, showAnnouncement, showFailureMessage and others); those methods update the
 * fields and then redraw the matching views. On submit, the announcement text is handed to the
 * callback set with setAnnouncementCallback, and the dialog closes.
 */
package com.solvotec.room.core.info.edit

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import app.binding5.DetailPanelBinding
import app.binding5.FlowTextBinding
import app.binding5.TwoTextImageBinding
import app.common.flow.StringUtils
import app.dialog.PopupDialog
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.helper.SpHelper
import app.helper.UserVerifyHelper
import app.image.loadImageSafe
import app.image.setDebouncedClick
import app.log.LogHelper
import app.model.RoomAnnouncementData
import app.room.video.RoomHelper
import com.solvotec.commonbase.base.fragment.BaseDialogFragment
import com.solvotec.commonbase.entity.AppConfigGameNoblePrivilege
import com.solvotec.commonbase.entity.RoomVisibilityConfigEntity
import com.solvotec.commonbase.type.RoomVisibilityType
import com.solvotec.room.R
import com.solvotec.room.core.info.edit.announcement.EditRoomAnnouncementDialogFragment
import com.solvotec.room.core.info.edit.topic.EditRoomTopicDialogFragment
import com.solvotec.room.tag.RoomInterestTagDialog
import room.visibility.RoomVisibilityDialog
import ui.dialog.DialogFraConfig

/**
 * The presenter is created by createPresenter and reached through mPresenter; every presenter
 * request starts from this class, in initView or in a listener.
 */
class RoomInfoEditFragment :
    BaseDialogFragment<RoomInfoEditPresenterImpl>(),
    RoomInfoEditContract.RoomInfoEditView {

    /**
     * The binding is inflated on first access, and initUiConfig makes its root the dialog's root
     * view. NONE mode adds no locking, so it must only be touched from one thread.
     */
    private val binding: DetailPanelBinding by lazy(LazyThreadSafetyMode.NONE) {
        DetailPanelBinding.inflate(layoutInflater)
    }

    /**
     * These fields start null and are filled by readArguments; later edits overwrite them so
     * follow-up dialogs open with the current values.
     */
    var roomId: String? = null
    var roomTopic: String? = null
    var roomTag: String? = null
    var roomTagId: Int? = null
    var roomType: String? = null
    var roomTypeId: Int? = null
    // 初期为未设置状态，readArguments 会从参数覆盖
    var roomVisibility: Int = RoomVisibilityType.Undefined.type
    var roomDeadlineTip: String? = null
    var showVipInDeadline: Boolean? = false

    /**
     * Holds the last non-null announcement from showAnnouncement; the submit checks read its
     * status flag.
     */
    var announcementData: RoomAnnouncementData? = null
    private var announcementCallback: ((String) -> Unit)? = null

    /**
     * Load room visibility config
     */
    private val visibilityConfig: RoomVisibilityConfigEntity? by lazy { loadVisibilityConfig() }

    /**
     * Reading childFragmentManager throws while the fragment is not attached, so this returns null
     * in that case and logs the error instead of crashing.
     */
    private val safeChildFragmentManager: FragmentManager?
        get() {
            return try {
                childFragmentManager
            } catch (e: Exception) {
                LogHelper.instance.logError("CatchUtils", "getSafeChildFragmentManager failure error = ${e.message}")
                null
            }
        }

    companion object {
        const val TAG = "RoomInfoEditFragment"
        const val ARG_ROOM_ID = "arg_room_id"
        const val ARG_ROOM_TOPIC = "arg_room_topic"
        const val ARG_ROOM_TAG = "arg_room_tag"
        const val ARG_ROOM_TAG_ID = "arg_room_tag_id"
        const val ARG_ROOM_TYPE = "arg_room_type"
        const val ARG_ROOM_TYPE_ID = "arg_room_type_id"
        const val ARG_ROOM_VISIBILITY = "arg_room_visibility"
        const val ARG_ROOM_DEADLINE_TIP = "arg_room_deadline_tip"
        const val ARG_SHOW_VIP_IN_DEADLINE = "arg_show_vip_in_deadline"

        /**
         * roomVisibility defaults to Undefined; every other value is stored in the bundle so it
         * survives the fragment being recreated.
         */
        fun newInstance(
            roomId: String,
            roomTopic: String,
            roomTag: String,
            roomTagId: Int,
            roomType: String,
            roomTypeId: Int,
            roomVisibility: Int = RoomVisibilityType.Undefined.type,
            roomDeadlineTip: String,
            showVipInDeadline: Boolean
        ): RoomInfoEditFragment {
            return RoomInfoEditFragment().also { fragment ->
                fragment.arguments = Bundle().apply {
                    putString(ARG_ROOM_ID, roomId)
                    putString(ARG_ROOM_TOPIC, roomTopic)
                    putString(ARG_ROOM_TAG, roomTag)
                    putInt(ARG_ROOM_TAG_ID, roomTagId)
                    putString(ARG_ROOM_TYPE, roomType)
                    putInt(ARG_ROOM_TYPE_ID, roomTypeId)
                    putInt(ARG_ROOM_VISIBILITY, roomVisibility)
                    putString(ARG_ROOM_DEADLINE_TIP, roomDeadlineTip)
                    putBoolean(ARG_SHOW_VIP_IN_DEADLINE, showVipInDeadline)
                }
            }
        }

    }

    fun setAnnouncementCallback(callback: (String) -> Unit) {
        announcementCallback = callback
    }

    override fun createPresenter(): RoomInfoEditPresenterImpl {
        return RoomInfoEditPresenterImpl()
    }

    /**
     * Update room visibility and refresh UI
     */
    override fun onVisibilityChanged(permission: Int) {
        // The field is updated before the redraw because updateVisibilityViews reads it.
        roomVisibility = permission
        updateVisibilityViews()
    }

    override fun initUiConfig(uiConfig: DialogFraConfig) {
        uiConfig.apply {
            rootView = binding.root
            gravity = Gravity.TOP
            dialogAnim = R.style.Animation_Dialog_Full_Screen
            lightNavigationBarIcon = true
        }
    }

    override fun initView() {
        // Must run first: the topic, deadline, tag and visibility steps below all read the fields
        // it fills.
        readArguments()

        addClick(
            binding.ivBack,
            binding.itvTagContent,
            binding.itvVisibilityContent,
            binding.tvTopicContent,
            binding.itvSendAnnouncement,
            binding.tvBecomeVip,
            binding.tvAnnouncementContent
        )

        if (StringUtils.isNotEmpty(roomTopic)) {
            binding.tvTopicContent.text = roomTopic
        }

        val hasDeadlineTip = !roomDeadlineTip.isNullOrEmpty()
        // The deadline row and its text appear together, and only when a tip exists.
        binding.viewRoomDeadline.visibility = if (hasDeadlineTip) View.VISIBLE else View.GONE
        binding.tvRoomDeadline.visibility = if (hasDeadlineTip) View.VISIBLE else View.GONE

        if (StringUtils.isNotEmpty(roomDeadlineTip)) {
            binding.tvRoomDeadline.text = roomDeadlineTip
            // The VIP button's visibility is only set when a tip is present; with no tip it keeps
            // its layout default.
            binding.tvBecomeVip.visibility = if (showVipInDeadline == true) View.VISIBLE else View.GONE
        }

        updateTagDisplay()
        updateVisibilityViews()

        // Asks the presenter for the type and tag by id and starts the announcement load; their
        // results arrive later through the view callbacks.
        mPresenter.getRoomTypeAndTag(roomTypeId, roomTagId)
        mPresenter.loadRoomAnnouncement()
    }

    private fun readArguments() {
        roomId = arguments?.getString(ARG_ROOM_ID)
        roomTopic = arguments?.getString(ARG_ROOM_TOPIC)
        roomTag = arguments?.getString(ARG_ROOM_TAG)
        // Bundle.getInt returns 0 for a missing key, so these ids become 0, not null, when the key
        // is absent; the Undefined fallback on visibility applies only when there is no bundle at
        // all.
        roomTagId = arguments?.getInt(ARG_ROOM_TAG_ID)
        roomType = arguments?.getString(ARG_ROOM_TYPE)
        roomTypeId = arguments?.getInt(ARG_ROOM_TYPE_ID)
        roomVisibility = arguments?.getInt(ARG_ROOM_VISIBILITY) ?: RoomVisibilityType.Undefined.type
        roomDeadlineTip = arguments?.getString(ARG_ROOM_DEADLINE_TIP)
        showVipInDeadline = arguments?.getBoolean(ARG_SHOW_VIP_IN_DEADLINE)
    }

    private fun showAnnouncementDialog() {
        val initialText = announcementData?.announcementValue.orEmpty()
        val dialog = EditRoomAnnouncementDialogFragment.newInstance(initialText)
        // When the editor closes, the announcement is fetched again, so the panel shows what the
        // server holds, not what was typed.
        dialog.setDismissCallback { loadAnnouncementAfterEdit() }
        dialog.display(safeChildFragmentManager, EditRoomAnnouncementDialogFragment::class.java)
    }

    override fun showAnnouncement(announcementData: RoomAnnouncementData?) {
        // A null result is ignored, so the previously shown announcement and its status stay in
        // place.
        if (announcementData == null) return
        this.announcementData = announcementData

        // The status layout appears only while isStatusZero is true, and that same flag blocks
        // submit.
        binding.slAnnouncementStatus.visibility = if (announcementData.isStatusZero) View.VISIBLE else View.GONE
        binding.tvAnnouncementContent.text = announcementData.announcementValue
    }

    private fun showTagDialog() {
        val dialog = RoomInterestTagDialog.newInstance(roomTypeId, roomTagId)
        // The tag dialog's selection goes to the presenter first; the fields change only when
        // onTagUpdated comes back.
        dialog.setCallback { tagId, typeId -> this.onTagSelected(tagId, typeId) }
        dialog.display(safeChildFragmentManager, RoomInterestTagDialog::class.java)
    }

    private fun showVisibilityDialog() {
        // Building the visibility dialog needs a Context; if the fragment is detached, nothing is
        // shown and a warning is logged.
        val context = context ?: run {
            LogHelper.instance.logWarn(TAG, "changeVisibility: context == null")
            return
        }

        RoomVisibilityDialog(
            context = context,
            selectedRoomVisibilityType = roomVisibility,
            callback = object : RoomVisibilityDialog.RoomVisibilityCallback {
                override fun onVisibilitySelected(visibilityType: Int) = this@RoomInfoEditFragment.onVisibilitySelected(visibilityType)
            }
        ).showDialog()
    }

    override fun onTagUpdated(tagId: Int, typeId: Int) {
        // Both lookups must succeed. An unknown type id, or a tag id not in that type's tagList,
        // leaves all four fields unchanged.
        val type = RoomHelper.getRoomTypes().find { it.id == typeId } ?: return
        val tag = type.tagList.find { it.id == tagId } ?: return

        roomTag = tag.tag
        roomTagId = tag.id
        roomType = type.name
        roomTypeId = type.id

        updateTagDisplay()
    }

    private fun editRoomTopic() {
        // The topic editor needs the room id; without it the click only logs a warning.
        if (roomId.isNullOrEmpty()) {
            LogHelper.instance.logWarn(TAG, "editRoomTopic: roomId is null or empty")
            return
        }

        val dialog = EditRoomTopicDialogFragment.newInstance(
            roomId.orEmpty(),
            roomTopic.orEmpty()
        )
        // Both the label and the field are updated, so reopening the editor starts from the newly
        // saved topic.
        dialog.setTopicCallback { topic ->
            binding.tvTopicContent.text = topic
            roomTopic = topic
        }
        dialog.display(safeChildFragmentManager, EditRoomTopicDialogFragment::class.java)
    }

    override fun viewClick(viewId: Int) {
        when (viewId) {
            binding.ivBack.id -> dismiss()
            binding.itvTagContent.id -> showTagDialog()
            R.id.text_third -> showVisibilityDialog()
            R.id.text_eighth -> editRoomTopic()
            R.id.icon_fourth -> RouterHelper.openBuyVip(context, "0")
            R.id.icon_sixth -> onSubmitClicked()
            binding.tvAnnouncementContent.id -> showAnnouncementDialog()
        }
    }

    private fun onSubmitClicked() {
        // The gates run in order, and each one stops the submit.
        if (UserVerifyHelper.isBoundPhone) {
            UserVerifyHelper.showBindPhoneTip()
            return
        }

        if (UserVerifyHelper.shouldShowCommunityRules()) {
            // The passed callback calls onSubmitClicked again, so every gate above and below is
            // re-checked from the start.
            UserVerifyHelper.tryShowCommunityRules { this.onConfirmAfterCheck() }
            return
        }

        if (announcementData?.isStatusZero == true) {
            showToast(R.string.room_announcement_audio_moderation)
            return
        }

        // This gate applies only when an announcement was loaded, it is not in the zero status,
        // and the shown text is empty.
        if (announcementData != null && !announcementData!!.isStatusZero &&
            binding.tvAnnouncementContent.text.isNullOrEmpty()
        ) {
            showToast(R.string.no_announcement)
            return
        }

        // With no callback set, the dialog still closes but the text goes nowhere.
        announcementCallback?.invoke(binding.tvAnnouncementContent.text.toString())
        dismiss()
    }

    private fun updateTagDisplay() {
        // The label changes only when both parts are non-empty; for example type "Music" and tag
        // "Chill" give "#Music - Chill". Otherwise the earlier text stays.
        if (StringUtils.isNotEmpty(roomTag) && StringUtils.isNotEmpty(roomType)) {
            val tagText = "#$roomType - $roomTag"
            binding.itvTagContent.text = tagText
        }
    }

    // region Listener Methods

    private fun onTagSelected(tagId: Int, typeId: Int) {
        mPresenter.updateTag(tagId, typeId)
    }

    private fun onVisibilitySelected(visibility: Int) {
        // With no room id the choice is dropped. The visibility fields only change when
        // onVisibilityChanged is called back.
        if (!roomId.isNullOrEmpty()) {
            mPresenter.changeRoomVisibility(roomId.orEmpty(), visibility)
        }
    }

    private fun loadAnnouncementAfterEdit() {
        mPresenter.loadRoomAnnouncement()
    }

    // endregion

    /**
     * Update visibility related views based on current room visibility
     */
    private fun updateVisibilityViews() {
        // The four visibility views are shown for every value except Private, including Undefined.
        val isVisible = roomVisibility != RoomVisibilityType.Private.type

        binding.itvVisibilityContent.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.tvVisibilityTitle.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.vWhoCanSeeDeco.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.vWhoCanSeeDivider.visibility = if (isVisible) View.VISIBLE else View.GONE

        // Return early if visibility is PRIVATE (no text needed)
        if (roomVisibility == RoomVisibilityType.Private.type) {
            return
        }

        // Find visibility text from config
        val visibilityText = visibilityConfig
            ?.configValue
            ?.firstOrNull { it.permission2 == roomVisibility }
            ?.title2
            ?.localizedStr
            .orEmpty()

        // The title is the localized title2 of the first config entry whose permission2 equals
        // roomVisibility. If the config is missing or nothing matches, the text is empty.
        binding.itvVisibilityContent.text = visibilityText
    }

    // region Callback Methods

    private fun onConfirmAfterCheck() {
        onSubmitClicked()
    }

    private fun onPrivilegeCheckClicked(dialog: PopupDialog, context: Context, view: View?) {
        dialog.dismiss()
        // The dialog is dismissed before the noble page opens, passing 7 as given.
        RouterHelper.openMyNoble(context, 7)
    }

    private fun onFailureDialogConfirmClicked(dialog: PopupDialog, view: View) {
        dialog.dismiss()
    }

    // endregion

    /**
     * Load room visibility configuration
     */
    private fun loadVisibilityConfig(): RoomVisibilityConfigEntity? {
        // Runs once through the lazy visibilityConfig, so later changes to the stored config are
        // not seen by this fragment instance.
        return SpHelper.getRoomVisibilityConfig()
    }

    /**
     * Show failure message in a dialog
     */
    override fun showFailureMessage(failureMsg: String) {
        // Without a context the failure message is dropped silently.
        val context = context ?: return

        val messageBinding = TwoTextImageBinding.inflate(LayoutInflater.from(context))
        val dialog = PopupDialog.Builder(context, messageBinding.root).create()

        messageBinding.apply {
            subtitleView.text = failureMsg
            // The dialog is shown before the title click is wired; tapping the title only
            // dismisses it.
            dialog.show()

            titleView.setOnClickListener { view ->
                onFailureDialogConfirmClicked(dialog, view)
            }
        }
    }

    /**
     * Show VIP charging dialog
     */
    override fun showChargeVipDialog(source: String) {
        RouterHelper.openBuyVip(context, source)
    }

    /**
     * Show noble privilege configuration dialog
     */
    override fun showNoblePrivilege(privilegeData: AppConfigGameNoblePrivilege) {
        val context = context
        if (context == null) {
            LogHelper.instance.logWarn(TAG, "showChargeNoblePrivilegeDialog: context is null")
            return
        }

        // A missing localized value becomes an empty string, so the icon and text views always get
        // a value.
        val privilegeBinding = FlowTextBinding.inflate(LayoutInflater.from(context))

        privilegeBinding.apply {
            // Load privilege icon
            ivPrivilege.loadImageSafe(privilegeData.picValue?.localizedStr ?: "")

            // Set privilege description
            textTwo.text = privilegeData.descValue?.localizedStr ?: ""

            // Set privilege remark
            textThree.text = privilegeData.remarkValue?.localizedStr ?: ""

            // Set privilege name
            textFour.text = privilegeData.nameValue?.localizedStr ?: ""

            // Configure dialog layout
            root.layoutParams = ConstraintLayout.LayoutParams(
                SizeHelper.dpToPx(295),
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )

            val dialog = PopupDialog.Builder(context, root).create()

            // Set confirm button click listener
            tvCheck.setDebouncedClick { view ->
                onPrivilegeCheckClicked(dialog, context, view)
            }

            dialog.show()
        }
    }
}
