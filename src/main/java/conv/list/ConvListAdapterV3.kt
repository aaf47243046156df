/*
 * Drives a conversation list in which each MessageItem's type selects one of the registered item
 * providers, and a long press opens a popup offering pin/unpin and delete. Delete goes through a
 * confirmation dialog, and the dialog opening, cancel and confirm each report an event tagged with
 * the scene and a ConvType derived from the item subclass. Pin and delete calls to ConvManagerV2
 * run in a coroutine behind a loading dialog, and a failure shows a toast.
 */
package conv.list

import android.view.Gravity
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import app.binding.DividerItemBinding
import app.chat.adapter.LifecycleProviderAdapter
import app.conv.ConvManagerV2
import app.conv.MessageItem
import app.dialog.CommonNoticeDialogParams
import app.dialog.NoticeDialogUtil
import app.dialog.PopupDialog
import app.helper.EventReporter
import app.helper.LoadingDialogHelper
import app.log.ToastHelper
import app.log.getString
import com.solvotec.commonbase.type.ConvType

class ConvListAdapterV3(
    lifecycleOwner: LifecycleOwner,
    private val scene: String
) : LifecycleProviderAdapter<MessageItem>(lifecycleOwner) {

    /**
     * The returned type must match one handled by a provider registered in init.
     */
    override fun getItemType(data: List<MessageItem>, position: Int): Int {
        return data[position].type
    }

    init {
        addItemProvider(ConvGreetProvider())
        addItemProvider(ConvC2CItemProvider())
        addItemProvider(ConvGroupProvider())
        addItemProvider(ConvOfficialProviderV3())
        addItemProvider(ConvCommunityItemProvider())

        // The listener returns showPopupMenu's result, which is false for items that get no menu.
        setOnItemLongClickListener { _, _, position ->
            showPopupMenu(getItem(position))
        }
    }

    /**
     * Only reports that the delete dialog was shown; it runs right after the dialog is displayed.
     */
    private fun markAsRead(itemUIState: MessageItem) {
        EventReporter.reportDeleteConvShow(itemUIState.id, toConvType(itemUIState), scene)
    }

    /**
     * Only reports a cancel event from the dialog's negative button; nothing is removed here.
     */
    private fun removeConversation(itemUIState: MessageItem) {
        EventReporter.reportDeleteConvCancel(itemUIState.id, toConvType(itemUIState), scene)
    }

    /**
     * Reports the confirm event after the caller's callback has launched the deletion.
     */
    private fun deleteConversation(itemUIState: MessageItem) {
        EventReporter.reportDeleteConvConfirm(itemUIState.id, toConvType(itemUIState), scene)
    }

    private fun showDeleteDialog(itemUIState: MessageItem, confirmDeleteCallback: () -> Unit) {
        val params = CommonNoticeDialogParams(
            title = getString(R.string.delete_conv_dialog_title),
            content = buildDeleteMessage(itemUIState),
            showClose = true,
            positiveText = getString(R.string.delete_chat),
            onPositiveClick = {
                confirmDeleteCallback.invoke()
                deleteConversation(itemUIState)
            },
            onNegativeClick = {
                removeConversation(itemUIState)
            }
        )
        NoticeDialogUtil(context).createDialog(params).show()
        markAsRead(itemUIState)
    }

    /**
     * Greet and C2C items both map to C2C; official items and any other subclass give null, which
     * is passed to the reporter unchanged.
     */
    private fun toConvType(uiState: MessageItem): ConvType? {
        return when (uiState) {
            is MessageItem.GreetItem, is MessageItem.C2cItem -> ConvType.C2C
            is MessageItem.GroupItem -> ConvType.Group
            is MessageItem.CommunityItem -> ConvType.Community
            else -> null
        }
    }

    /**
     * For example, a C2cItem named "Ann" fills the placeholder of delete_conv_dialog_message with
     * "Ann". Group and community items show the name above a type label. Official items other than
     * id "2000" get an empty message.
     */
    private fun buildDeleteMessage(itemUIState: MessageItem): String {
        return when (itemUIState) {
            is MessageItem.C2cItem -> {
                val delMsg = getString(R.string.delete_conv_dialog_message)
                String.format(delMsg, itemUIState.name)
            }
            is MessageItem.GroupItem -> {
                "${itemUIState.name}\n${getString(R.string.group_chat)}"
            }
            is MessageItem.CommunityItem -> {
                "${itemUIState.name}\n${getString(R.string.community)}"
            }

            is MessageItem.OfficialItem -> {
                if (itemUIState.id == "2000") {
                    getString(R.string.delete_announcements_message)
                } else {
                    ""
                }
            }

            else -> ""
        }
    }

    private fun showPopupMenu(itemUIState: MessageItem): Boolean {
        // Official and greet items get no menu unless their id is "2000"; returning false leaves
        // the long press unconsumed.
        if ((itemUIState is MessageItem.OfficialItem || itemUIState is MessageItem.GreetItem) && (itemUIState.id != "2000")) return false
        val divider = DividerItemBinding.inflate(LayoutInflater.from(context))
        // The pin row and its divider show only in the "acquaintance" scene and never for id
        // "2000", so elsewhere only the delete row is visible.
        val hasPadding = scene == "acquaintance" && itemUIState.id != "2000"
        divider.tvPin.isVisible = hasPadding
        divider.divider.isVisible = hasPadding
        // The label follows the current state, so pinned items offer unpin.
        divider.tvPin.text = getString(if (itemUIState.pinToTop) R.string.conv_key_unpin else R.string.conv_key_pin)
        val popupDialog = PopupDialog.Builder(context, divider.root)
            .setWindowAnim(Gravity.CENTER)
            .create()
        divider.tvPin.setOnClickListener {
            popupDialog.dismiss()
            // These guards skip the pin call for greet items and id "2000", even though the row
            // was clicked.
            if (itemUIState is MessageItem.GreetItem) return@setOnClickListener
            if (itemUIState.id == "2000") return@setOnClickListener
            runOnCoroutine {
                LoadingDialogHelper.show()
                // Requests the opposite of the current pinToTop. The loading dialog is dismissed
                // whatever the result, and a failure toasts the result's message.
                val result = ConvManagerV2.setPinned(itemUIState.id, itemUIState.isSpecialType(), !itemUIState.pinToTop)
                LoadingDialogHelper.dismiss()
                if (result.isFailure()) ToastHelper.showShort(result.getMessage())
            }
        }

        divider.primaryText.setOnClickListener {
            popupDialog.dismiss()
            // Greet items never open the delete dialog.
            if (itemUIState is MessageItem.GreetItem) return@setOnClickListener
            showDeleteDialog(itemUIState) {
                // The loading dialog appears on the confirm click, before the coroutine starts,
                // and is dismissed once the delete result returns.
                LoadingDialogHelper.show()
                runOnCoroutine {
                    val result = ConvManagerV2.deleteConversation(itemUIState.id, itemUIState.isSpecialType())
                    LoadingDialogHelper.dismiss()
                    if (result.isFailure()) ToastHelper.showShort(result.getMessage())
                }
            }
        }

        // Returning true consumes the long press.
        popupDialog.show()
        return true
    }
}
