/*
 * Builds and shows a bottom-anchored, full-width dialog for one gift's upgrade panel: picture,
 * name, an optional level badge and, when there are any, a horizontal list of related gifts. At
 * most one dialog is held in currentDialog, and show dismisses the previous one first. The send
 * button runs the constructor callback and then closes the dialog, while the close icon only
 * dismisses it. After dismissDialog clears the weak context, later show calls build nothing.
 */
package room.gift

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding5.ProfileBinding2
import app.dialog.CustomDialog
import app.helper.SizeHelper
import app.image.loadImage
import app.util2.ClickHelper
import com.solvotec.commonbase.dao.resp.PropsInfo
import com.solvotec.room.core.gift.RoomGiftPanelItemUIState
import edge.insets.getNavigationBarHeight
import java.lang.ref.WeakReference

class RoomGiftUpgradeManage(
    private val mContext: WeakReference<Context>,
    private val mSendGiftCallback: () -> Unit
) {

    /**
     * 16dp converted to pixels on first use and then cached.
     */
    private val edgePaddingLazy = lazy {
        SizeHelper.dpToPx(16)
    }

    private var currentDialog: CustomDialog? = null

    fun getEdgePadding(): Int = edgePaddingLazy.value

    /**
     * Releases the dialog and the context reference, which ends this instance's use because show
     * needs the context.
     */
    fun dismissDialog() {
        currentDialog?.dismiss()
        currentDialog = null
        mContext.clear()
    }

    fun show(uiState: RoomGiftPanelItemUIState, relatedGifts: List<PropsInfo>) {
        currentDialog?.dismiss()
        currentDialog = null
        // Nothing is built if the context was cleared or collected.
        mContext.get()?.let {
            val profileBinding = ProfileBinding2.inflate(LayoutInflater.from(it))
            profileBinding.imageTwo.loadImage(uiState.pic, crossFade = true)
            profileBinding.textTwo.text = uiState.name
            val intValue = uiState.giftLevel
            // A null level leaves the badge untouched; 1 is yellow, 2 is red, and any other
            // number, such as 0 or 5, is blue.
            intValue?.let {
                profileBinding.textOne.isVisible = true
                profileBinding.textOne.text = "Lv.$it"
                val resId = when (it) {
                    1 -> R.drawable.shape_common_yellow_5
                    2 -> R.drawable.shape_common_red_5
                    else -> R.drawable.shape_common_blue_5
                }
                profileBinding.textOne.setBackgroundResource(resId)
            }
            // With no related gifts, the list, its header and the divider keep their layout state,
            // and the root keeps its default background.
            if (relatedGifts.isNotEmpty()) {
                profileBinding.textThree.isVisible = true
                profileBinding.divider.isVisible = true
                profileBinding.recyclerView.isVisible = true
                profileBinding.recyclerView.layoutManager = LinearLayoutManager(it, RecyclerView.HORIZONTAL, false)
                profileBinding.recyclerView.adapter = RelatedGiftAdapter(relatedGifts)
                profileBinding.root.setBackgroundResource(R.drawable.lw_bg_gift_upgrade_panel_1)
            }
            ClickHelper.applyClickListenerSafe(profileBinding.imageOne, ::onCancelClick)
            ClickHelper.applyClickListenerSafe(profileBinding.textFour, ::onSendClick)
            val view = profileBinding.root
            val bottomInserts = view.getNavigationBarHeight()
            // Bottom padding is the larger of the navigation bar height and 16dp, so a 0 px bar
            // still gets 16dp of space.
            view.setPadding(0, 0, 0, bottomInserts.coerceAtLeast(getEdgePadding()))
            currentDialog = CustomDialog.Builder(it, view)
                .gravity(Gravity.BOTTOM)
                .fullWidth(true)
                .animation(R.style.PopupAnimBottom)
                .cancelable(false)
                .create()
            currentDialog?.show()
        }
    }

    /**
     * currentDialog keeps its reference here; the next show or dismissDialog call releases it.
     */
    private fun onCancelClick(v: View) {
        currentDialog?.dismiss()
    }

    /**
     * The callback runs before the dismiss, so it runs while the dialog is still open.
     */
    private fun onSendClick(v: View) {
        mSendGiftCallback()
        currentDialog?.dismiss()
    }
}
