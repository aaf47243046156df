/*
 * Runs the create-room screen as the view side of a presenter pair. init shows the user's avatar,
 * the saved topic and the tip, sets up three lists (room types, tags for the selected type, and
 * visibility options), then asks the presenter for tag and visibility data. The presenter feeds
 * results back through the override methods, and the same interface opens the face-id, real-name,
 * noble privilege, VIP and error dialogs. Creating a room first needs the microphone permission;
 * once it is granted, the selected type id, tag id, topic text, visibility and extraTopic go to
 * the presenter, and toRoom opens the room and finishes. The roomCreated and cleanedUp flags share
 * exit state, so the RTC listener is cleared when the page is left without entering a room.
 */
package com.solvotec.room.create

import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.binding5.FlowTextBinding
import app.binding5.FourTextBinding
import app.binding5.ProfileEditBinding
import app.binding5.TwoTextImageBinding
import app.image.loadImageSafe
import app.image.setThrottledClickListener
import app.dialog.CommonNoticeDialogParams
import app.dialog.NoticeDialogUtil
import app.dialog.PopupDialog
import app.log.LogHelper
import app.log.ToastHelper
import app.permission.PermissionHelper
import app.room.adapter.RoomTagAdapter
import app.room.adapter.RoomTypeAdapter
import app.room.video.RoomHelper
import app.dorvarel.DorvaRelHelper
import app.rtc.RtcHelper
import app.state.LoadConfig
import app.state.StateViewConfig
import app.ui.text.ByteLengthFilter
import app.util2.ActivityUtils
import room.visibility.RoomVisibilityListAdapter as VisibilityAdapter
import room.visibility.RoomEditVisibilityItemState as VisibilityOption
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.solvotec.commonbase.base.activity.BaseActivity
import com.solvotec.commonbase.dao.resp.RoomData
import com.solvotec.commonbase.entity.AppConfigGameNoblePrivilege
import app.helper.EventReporter
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.helper.SpHelper
import app.helper.TimeFormatHelper
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.room.R
import com.solvotec.room.core.RoomActivity
import com.solvotec.room.tag.RoomTypeState
import edge.insets.EdgeToEdgeConfig
import ui.decoration.Divider
import ui.decoration.DividerBuilder
import ui.decoration.DividerItemDecoration

class CreateRoomActivity : BaseActivity<CreateRoomPresenter>(), CreateRoomContract.Presenter {

    /**
     * Created on first access without synchronization, so it must only be read from a single
     * thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ProfileEditBinding.inflate(layoutInflater) }

    /**
     * Set by toRoom just before finish; while true, cleanupOnExit leaves the RTC listener
     * registered.
     */
    private var roomCreated = false
    /**
     * Marks that cleanupOnExit has already run, so onDestroy does not repeat it after the close
     * button or back press did.
     */
    private var cleanedUp = false
    /**
     * Clears the RTC listener only on exits that did not lead into a room, then records that
     * cleanup happened.
     */
    private fun cleanupOnExit() {
        if (!roomCreated) {
            RtcHelper.clearListener()
        }
        cleanedUp = true
    }

    /**
     * roomCreated must be set before finish, because finish leads to onDestroy and its cleanup
     * reads the flag.
     */
    override fun toRoom(result: RoomData?) {
        reportRoomCreated(result)
        val source = "CreateRoom"
        RouterHelper.openRoomCore(this, result, fromCreate = true, source = source)
        binding.ivAvatar.isVisible = true
        roomCreated = true
        finish()
    }

    /**
     * Covers exits that bypass exitActivity and the back callback; after either of those ran,
     * cleanedUp is true and nothing is repeated.
     */
    override fun onDestroy() {
        if (!cleanedUp) {
            cleanupOnExit()
        }
        super.onDestroy()
    }

    /**
     * Kept so that both the cancel button and toFaceIdAuth can dismiss it; null whenever no
     * face-id dialog is held.
     */
    private var faceIdAuthDialog: PopupDialog? = null
    private fun dismissFaceIdDialog() {
        faceIdAuthDialog?.dismiss()
        faceIdAuthDialog = null
    }

    /**
     * The second text only closes the dialog, while the third asks the presenter for auth info and
     * leaves the dialog open until toFaceIdAuth closes it.
     */
    override fun showFaceIdAuthDialog() {
        val root = FourTextBinding.inflate(LayoutInflater.from(this@CreateRoomActivity))
        root.firstTextView.text = app.log.getString(R.string.tip_face_id_auth)
        faceIdAuthDialog = PopupDialog.Builder(this@CreateRoomActivity, root.root).setWindowAnim(Gravity.CENTER).create()
        root.secondTextView.setOnClickListener { dismissFaceIdDialog() }
        root.thirdTextView.setOnClickListener { mPresenter.getFaceIdAuthInfo() }
        faceIdAuthDialog?.show()
    }

    /**
     * Dismisses the face-id dialog first so it does not stay open behind the web page.
     */
    override fun toFaceIdAuth(authUrl: String) {
        dismissFaceIdDialog()
        RouterHelper.openWebUrl(this@CreateRoomActivity, authUrl)
    }

    /**
     * A single-button notice; its confirm opens the real-name screen, and there is no cancel
     * button.
     */
    override fun showRealNameTip() {
        NoticeDialogUtil(this@CreateRoomActivity).createDialog(
            CommonNoticeDialogParams(
                title = app.log.getString(R.string.tip_title),
                content = app.log.getString(R.string.create_room_tip),
                showNegativeBtn = false,
                onPositiveClick = { RouterHelper.openAuthenticateName(this@CreateRoomActivity, false) })
        ).show()
    }

    /**
     * Handles clicks registered through addClick in init. The create button only starts the
     * presenter's permission check, and the random-topic button needs a selected room type.
     */
    override fun viewClick(viewId: Int) {
        when (viewId) {
            binding.ivClose.id -> exitActivity()
            binding.tvOpenNow.id -> mPresenter.checkCreateRoomPermissions()
            binding.ctvRandomTopicBtn.id -> {
                loadTagsForSelectedType()
            }
        }
    }

    /**
     * The card is fixed at 295 dp wide and wraps its height, and any missing localized field shows
     * as empty text. The check button closes the dialog before opening the noble page.
     */
    override fun showNoblePrivilege(privilegeData: AppConfigGameNoblePrivilege) {
        val root = FlowTextBinding.inflate(LayoutInflater.from(this@CreateRoomActivity))
        root.ivPrivilege.loadImageSafe(privilegeData.picValue?.localizedStr.orEmpty())
        root.textTwo.text = privilegeData.descValue?.localizedStr.orEmpty()
        root.textThree.text = privilegeData.remarkValue?.localizedStr.orEmpty()
        root.textFour.text = privilegeData.nameValue?.localizedStr.orEmpty()
        root.root.layoutParams = ConstraintLayout.LayoutParams(SizeHelper.dpToPx(295), ViewGroup.LayoutParams.WRAP_CONTENT)

        val popupDialog = PopupDialog.Builder(this@CreateRoomActivity, root.root).create()

        root.tvCheck.setThrottledClickListener {
            popupDialog.dismiss()
            RouterHelper.openMyNoble(this@CreateRoomActivity, 7)
        }
        popupDialog.show()
    }

    /**
     * A null or empty message shows nothing; the title view also serves as the close control.
     */
    override fun showErrorDialog(failureMsg: String?) {
        if (failureMsg.isNullOrEmpty()) return
        val root = TwoTextImageBinding.inflate(LayoutInflater.from(this@CreateRoomActivity))
        root.subtitleView.text = failureMsg
        val popupDialog = PopupDialog.Builder(this@CreateRoomActivity, root.root).create()
        popupDialog.show()
        root.titleView.setOnClickListener { popupDialog.dismiss() }
    }

    /**
     * Replaces the whole topic text; the filter set in initTopicInput also applies to text set
     * this way.
     */
    override fun showTopicSuggestion(topic: String) {
        binding.editText.setText(topic)
    }

    override fun showVisibilities(visibilities: List<VisibilityOption>) {
        visibilityAdapter.setList(visibilities)
    }

    /**
     * Each adapter is built on first use and shared by the setup methods and the presenter
     * callbacks.
     */
    private val roomTypeAdapter by lazy(LazyThreadSafetyMode.NONE) { RoomTypeAdapter() }
    private val roomTagAdapter by lazy(LazyThreadSafetyMode.NONE) { RoomTagAdapter() }
    private val visibilityAdapter by lazy(LazyThreadSafetyMode.NONE) { VisibilityAdapter() }

    /**
     * Exposed as a plain field for Java callers. It is read in init by setupVisibilityRecycler, so
     * it must be set before init runs. A non-empty value asks for visibility data with true and is
     * passed on at creation.
     */
    @JvmField
    var extraTopic: String? = ""

    override fun init() {
        // Any open room screen is closed and room state is reset before this page builds its own
        // UI.
        ActivityUtils.finishActivityByClass(RoomActivity::class.java)

        RoomHelper.resetRoomInfo()
        DorvaRelHelper.closeFloat()

        binding.ivAvatar.loadImageSafe(
            UserInfoManager.getDisplayName(),
            SizeHelper.dpToPx(72),
            SizeHelper.dpToPx(180),
            cornSize = 20f
        )

        setupTypeRecycler()
        setupTagRecycler()

        initTopicInput()

        addClick(binding.ivClose, binding.tvOpenNow, binding.tvAddTag, binding.ctvRandomTopicBtn)
        mPresenter.loadTagData()

        // The tip view is shown only when a stored tip exists; otherwise it is removed from
        // layout.
        binding.tvTip.apply {
            this.text = SpHelper.getCreateRoomTip()
            visibility = if (SpHelper.getCreateRoomTip().isNotEmpty()) View.VISIBLE else View.GONE
        }

        // Back press reports the quit and runs the same cleanup as the close button, so onDestroy
        // skips it afterwards.
        onBackPressedDispatcher.addCallback {
            cleanupOnExit()
            EventReporter.reportRoomTabCreatePageQuit()
            finish()
        }


        // Runs last, after the presenter was asked for tag data, and reads extraTopic to request
        // visibility data.
        setupVisibilityRecycler()
    }

    override fun createPresenter(): CreateRoomPresenter {
        return CreateRoomPresenter()
    }

    override fun supportRTL(): Boolean = true

    /**
     * Content is visible from the start, with no error view and light system bar icons over the
     * two inset views.
     */
    override fun initUiConfig(): LoadConfig {
        return StateViewConfig().apply {
            rootView = binding.root
            contentVisible = true
            clickable = false
            errorEnabled = false
            transition = EdgeToEdgeConfig.of(binding.insetBottom, binding.insetTop).apply {
                lightStatusBarIcon = true
                lightNavigationBarIcon = true
            }
        }
    }

    private fun exitActivity() {
        EventReporter.reportRoomTabCreatePageQuit()
        cleanupOnExit()
        finish()
    }

    /**
     * Without a selected type, only a warning is logged and no topic is requested.
     */
    private fun loadTagsForSelectedType() {
        val selectedId = roomTypeAdapter.findSelectedId()
        if (selectedId == null) {
            LogHelper.logWarn(TAG, "viewClick: selected type is null")
            return
        }
        mPresenter.getRandomTopic(selectedId)
    }

    /**
     * Limit passed to ByteLengthFilter, which also measures and trims the stored topic in
     * initTopicInput.
     */
    private val maxTopicLength = 45

    private fun initTopicInput() {
        try {
            val byteLengthFilter = ByteLengthFilter(maxTopicLength)
            binding.editText.filters = arrayOf<InputFilter>(byteLengthFilter)

            // init the creat topic
            val historyTopic = SpHelper.getCreateRoomHistoryTopic()
            // A saved topic whose byteLength is 50 is cut to 45 by truncateToBytes; one of 30 is
            // kept as it is.
            val byteSize = byteLengthFilter.byteLength(historyTopic)
            val topic = if (byteSize > maxTopicLength) {
                byteLengthFilter.truncateToBytes(historyTopic, maxTopicLength)
            } else {
                historyTopic
            }

            binding.editText.setText(topic)
        } catch (e: Exception) {
            e.printStackTrace()
            LogHelper.logError(TAG, "initTopic failure ${e.message}")
        }
    }

    /**
     * Both the type id and the tag id must be selected; if either is null, creation is skipped
     * with only a log.
     */
    private fun callPresenterToCreateRoom() = with(roomTypeAdapter.findSelectedId() to roomTagAdapter.findSelectedId()) {
        if (first == null || second == null) {
            LogHelper.logWarn(TAG, "callPresenterToCreateRoom: selectedTypeId == null or selectedTagId == null")
            return@with
        }
        mPresenter.createRoom(binding.editText.text, first!!, second!!, visibilityAdapter.findSelected(), extraTopic)
    }

    private fun setupTypeRecycler() {
        binding.listFirst.layoutManager = GridLayoutManager(this, 3)
        binding.listFirst.adapter = roomTypeAdapter
        // Three columns: top lines appear from the second row, and bottom lines appear only in
        // rows 0 and 1. Position 1 gets a bottom line only, position 4 gets both lines, and
        // position 7 gets a top line only.
        binding.listFirst.addItemDecoration(object : DividerItemDecoration(this) {
            override fun getDivider(itemPosition: Int): Divider {
                return DividerBuilder().setTopSideLine(
                    isShow = itemPosition > 2,
                    color = app.log.getColor(R.color.K_60138C),
                    first = 8f,
                    second = 0f,
                    third = 0f
                ).setBottomSideLine(
                    isShow = itemPosition / 3 < 2,
                    color = app.log.getColor(R.color.K_60138C),
                    first = 8f,
                    second = 0f,
                    third = 0f
                ).create()
            }
        })
        // Keeps a single selected type. Tapping the already selected one does nothing; otherwise
        // the old one is cleared, and the tag list is replaced with the new type's tags.
        roomTypeAdapter.setOnItemClickListener { adapter, _, position ->
            if (adapter is RoomTypeAdapter) {
                val selectedIndex = adapter.data.indexOfFirst { it.isSelected }
                if (selectedIndex == position) return@setOnItemClickListener
                if (selectedIndex != -1) {
                    adapter.getItem(selectedIndex).isSelected = false
                    adapter.notifyItemChanged(selectedIndex)
                }
                val item = adapter.getItem(position)
                item.isSelected = true
                adapter.notifyItemChanged(position)
                roomTagAdapter.setList(item.tags)
            }
        }
    }

    /**
     * Keeps a single selected tag using the same rules as the type list.
     */
    private fun setupTagRecycler() {
        binding.listSecond.layoutManager = FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP)
        roomTagAdapter.setOnItemClickListener { adapter, _, position ->
            if (adapter is RoomTagAdapter) {
                val selectedIndex = adapter.data.indexOfFirst { it.isSelected }
                if (selectedIndex == position) return@setOnItemClickListener
                // The range check skips clearing when no tag was selected, which gives index -1.
                if (selectedIndex >= 0 && selectedIndex < adapter.data.size) {
                    adapter.getItem(selectedIndex).isSelected = false
                    adapter.notifyItemChanged(selectedIndex)
                }
                adapter.getItem(position).isSelected = true
                adapter.notifyItemChanged(position)
            }
        }
        binding.listSecond.adapter = roomTagAdapter
    }

    private fun setupVisibilityRecycler() {
        binding.listThird.layoutManager = FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP)
        binding.listThird.adapter = visibilityAdapter
        // A tip is shown only when the item has a non-empty description, and at most once per item
        // object because isTipShown is set afterwards.
        visibilityAdapter.setOnItemClickListener { _, _, position ->
            val item = visibilityAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
            val toast = item.desc.takeIf { it.isNotEmpty() && !item.isTipShown }

            // show the tip only once
            if (toast != null) {
                ToastHelper.showLong(toast)
                item.isTipShown = true
            }
        }
        mPresenter.loadRoomVisibilityData(extraTopic.isNullOrEmpty().not())
    }

    /**
     * Nothing is reported when the room id is missing. For room id 123 the text would be
     * 123-CreateRoom- followed by the server time in milliseconds.
     */
    private fun reportRoomCreated(roomData: RoomData?) {
        roomData?.roomInfo?.roomId?.let { roomId ->
            val text = roomId + "-CreateRoom-" + TimeFormatHelper.getServerTimeMillis()
            EventReporter.reportRoomCreateEvent(roomId, "CreateRoom", null, text)
        }
    }

    override fun showChargeVipDialog(source: String) {
        RouterHelper.openBuyVip(this@CreateRoomActivity, source)
    }

    /**
     * Any loading indicator is hidden whenever the page stops, even if a request is still running.
     */
    override fun onStop() {
        hideLoading()
        super.onStop()
    }

    /**
     * Tags are loaded only when the list has a preselected type; otherwise the tag list keeps its
     * current content.
     */
    override fun showRoomTypes(roomTypeState: List<RoomTypeState>) {
        roomTypeAdapter.setList(roomTypeState)
        val selectedRoomType = roomTypeState.firstOrNull { it.isSelected } ?: return
        roomTagAdapter.setList(selectedRoomType.tags)
    }

    /**
     * Creates the room at once if the permission is already granted; otherwise an explanation
     * dialog whose confirm requests the permission.
     */
    override fun showRoomCreating() {
        runOnCoroutine {
            if (PermissionHelper.checkGranted(this@CreateRoomActivity, 6)) {
                callPresenterToCreateRoom()
            } else {
                NoticeDialogUtil(this@CreateRoomActivity).createDialog(
                    CommonNoticeDialogParams(
                        title = app.log.getString(R.string.request_authorization),
                        content = app.log.getString(R.string.w2x_mic),
                        showNegativeBtn = false,
                        onPositiveClick = {
                            requestMikePermission()
                        })
                ).show()
            }
        }
    }

    /**
     * On success the room is created. If the denial is permanent, the settings dialog opens. Any
     * other denial is reported and only shown as a toast.
     */
    private fun requestMikePermission() {
        runOnCoroutine {
            val permissionResult = PermissionHelper.requestPermission(this@CreateRoomActivity, 6, true)
            if (permissionResult.isSuccess) {
                callPresenterToCreateRoom()
            } else if (permissionResult.isNever == true) {
                showMicPermissionDialog()
            } else {
                val workDesc = "麦克风权限获取失败"
                EventReporter.reportRoomCreatePageCreate(workDesc)
                showToast(R.string.w2x_mic)
            }
        }
    }

    /**
     * Reports the same failure description as the toast path, then points the user to the system
     * permission settings.
     */
    private fun showMicPermissionDialog() {
        val workDesc = "麦克风权限获取失败"
        EventReporter.reportRoomCreatePageCreate(workDesc)
        NoticeDialogUtil(this@CreateRoomActivity).createDialog(
            CommonNoticeDialogParams(
                title = app.log.getString(R.string.mic_permission_denied_title),
                content = app.log.getString(R.string.mic_permission_settings_tip),
                showNegativeBtn = false,
                positiveText = app.log.getString(R.string.confirm),
                onPositiveClick = {
                    PermissionHelper.openPermissionSettings()
                })
        ).show()
    }

    companion object {
        const val TAG = "CreateRoomActivity"
    }
}
