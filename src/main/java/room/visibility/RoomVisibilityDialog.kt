/*
 * Shows a bottom sheet of room visibility options built from the stored visibility config and
 * reports the option the user confirms. The constructor creates the dialog, connects the list to
 * the adapter and fills it once. Clicking an unselected row opens a confirmation, and confirming
 * calls the callback and then dismisses the sheet. With privateRoomOnly the list holds only the
 * private option; otherwise it holds every configured option except private. If the config is
 * missing, empty or lacks the needed options, a single placeholder row built from string resources
 * is shown.
 */
package room.visibility

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding5.ListPanelBinding
import app.dialog.CommonNoticeDialogParams
import app.dialog.CustomDialog
import app.dialog.NoticeDialogUtil
import app.helper.SpHelper
import app.log.getString
import com.solvotec.commonbase.dao.resp.RoomVisibilityConfigInfo
import com.solvotec.commonbase.type.RoomVisibilityType

class RoomVisibilityDialog(
    val context: Context,
    selectedRoomVisibilityType: Int,
    privateRoomOnly: Boolean = false,
    val callback: RoomVisibilityCallback
) {

    interface RoomVisibilityCallback {
        fun onVisibilitySelected(visibilityType: Int)
    }

    var binding = ListPanelBinding.inflate(LayoutInflater.from(context))
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { RoomVisibilityListAdapter() }
    /**
     * Read on first use, which happens inside buildItems during init; a null result leads to the
     * placeholder row.
     */
    private val visibilityConfig by lazy(LazyThreadSafetyMode.NONE) {
        SpHelper.getRoomVisibilityConfig()
    }
    var dialog: CustomDialog? = null

    init {
        // Outside taps cancel the sheet; it fills the screen width and sits at the bottom.
        dialog = CustomDialog.Builder(context, binding.root)
            .outSideCancel(true)
            .fullWidth(true)
            .gravity(Gravity.BOTTOM)
            .animation(R.style.BottomDialogAnimation)
            .create()

        binding.run {
            list.layoutManager = LinearLayoutManager(context)
            list.adapter = adapter
        }

        // Clicking the row that is already selected does nothing; any other row needs confirmation
        // before the callback runs.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItemOrNull(position) ?: return@setOnItemClickListener
            if (item.isSelected) return@setOnItemClickListener
            showConfirmDialog(item.permission, item.title)
        }

        adapter.setList(
            buildItems(
                selectedRoomVisibilityType = selectedRoomVisibilityType,
                privateRoomOnly = privateRoomOnly,
            )
        )
    }

    fun showDialog() {
        // Keeps show from being called on a dialog that is already visible.
        if (dialog != null && !dialog!!.isShowing) {
            dialog?.show()
        }
    }

    fun dismissDialog() {
        dialog?.dismiss()
    }

    private fun buildItems(
        selectedRoomVisibilityType: Int,
        privateRoomOnly: Boolean,
    ): List<RoomEditVisibilityItemState> {
        val configItems = visibilityConfig?.config
        // An empty config is checked before privateRoomOnly, so both modes fall back to a
        // placeholder.
        return when {
            configItems.isNullOrEmpty() -> listOf(
                placeholderItem(
                    selectedRoomVisibilityType = selectedRoomVisibilityType,
                    privateRoomOnly = privateRoomOnly,
                )
            )

            privateRoomOnly -> buildPrivateItems(configItems, selectedRoomVisibilityType)
            else -> buildPublicItems(configItems, selectedRoomVisibilityType)
        }
    }

    private fun buildPublicItems(
        configItems: List<RoomVisibilityConfigInfo>,
        selectedRoomVisibilityType: Int,
    ): List<RoomEditVisibilityItemState> {
        // Keeps every non-private option and ticks the one whose permission equals the current
        // type; for example, options A, B and private with B selected give rows A and B, with B
        // ticked.
        return configItems
            .filter { it.permission != RoomVisibilityType.Private.type }
            .map { configItem ->
                configItem.toItemState(configItem.permission == selectedRoomVisibilityType)
            }
            .ifEmpty {
                listOf(
                    placeholderItem(
                        selectedRoomVisibilityType = selectedRoomVisibilityType,
                        privateRoomOnly = false,
                    )
                )
            }
    }

    private fun buildPrivateItems(
        configItems: List<RoomVisibilityConfigInfo>,
        selectedRoomVisibilityType: Int,
    ): List<RoomEditVisibilityItemState> {
        // Only the first private entry is used.
        val privateItem = configItems.firstOrNull { it.permission == RoomVisibilityType.Private.type }
            ?: return listOf(
                placeholderItem(
                    selectedRoomVisibilityType = selectedRoomVisibilityType,
                    privateRoomOnly = true,
                )
            )
        // The private row is always ticked, whatever the current type, so clicking it never opens
        // a confirmation.
        return listOf(privateItem.toItemState(isSelected = true))
    }

    /**
     * Missing titles or descriptions become empty strings.
     */
    private fun RoomVisibilityConfigInfo.toItemState(
        isSelected: Boolean,
    ) = RoomEditVisibilityItemState(
        permission = permission,
        title = title?.localizedStr.orEmpty(),
        desc = desc?.localizedStr.orEmpty(),
        isSelected = isSelected,
    )

    private fun placeholderItem(
        selectedRoomVisibilityType: Int,
        privateRoomOnly: Boolean,
    ): RoomEditVisibilityItemState {
        return RoomEditVisibilityItemState(
            permission = if (privateRoomOnly) {
                RoomVisibilityType.Private.type
            } else {
                RoomVisibilityType.Public.type
            },
            title = if (privateRoomOnly) {
                getString(R.string.room_visibility_private_title)
            } else {
                getString(R.string.room_visibility_public_title)
            },
            desc = if (privateRoomOnly) {
                getString(R.string.room_visibility_private_desc)
            } else {
                getString(R.string.room_visibility_public_desc)
            },
            isSelected = when {
                privateRoomOnly -> selectedRoomVisibilityType == RoomVisibilityType.Private.type
                else -> selectedRoomVisibilityType == RoomVisibilityType.Public.type
            },
        )
    }

    private fun showConfirmDialog(permission: Int, titleLabel: String) {
        val title = getString(R.string.prompt)
        // The chosen option's title is inserted into the localized confirmation text.
        val content = String.format(getString(R.string.is_confirm_switch_to_s), titleLabel)
        CommonNoticeDialogParams(
            title = title,
            content = content,
            onPositiveClick = {
                notifySelected(permission)
            },
            forceDarkModel = true
        ).let {
            // A new notice dialog is built on each click.
            NoticeDialogUtil(context).createDialog(it).show()
        }
    }

    private fun notifySelected(visibilityType: Int) {
        // The callback runs before the sheet is dismissed.
        callback.onVisibilitySelected(visibilityType)
        dismissDialog()
    }
}
