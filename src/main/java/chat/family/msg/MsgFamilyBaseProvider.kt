/*
 * Base class for family chat message providers. It exposes the host adapter as a
 * FamilyChatMsgAdapter when it is one and adds a visibility helper that tolerates a missing view.
 */
package chat.family.msg

import android.view.View
import androidx.annotation.IdRes
import app.chat.family.FamilyChatMsgAdapter
import app.ui.BaseMsgProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class MsgFamilyBaseProvider : BaseMsgProvider<MsgItem>() {
    /** Null unless the provider sits in a FamilyChatMsgAdapter; the safe cast never throws. */
    @Suppress("INAPPLICABLE_JVM_NAME")
    override val adapter: FamilyChatMsgAdapter?
        @JvmName("adapterOrNull") get() = super.adapter as? FamilyChatMsgAdapter

    fun getAdapterOrNull(): FamilyChatMsgAdapter? {
        return adapter
    }

    /**
     * Looks the view up with getViewOrNull, so an ID that is missing from the layout is skipped
     * instead of throwing.
     */
    fun BaseViewHolder.setGone(@IdRes viewId: Int, isGone: Boolean) {
        val view = getViewOrNull<View>(viewId)
        view?.visibility = if (isGone) View.GONE else View.VISIBLE
    }
}
