/*
 * Shared base for the chat message providers below. It exposes the owning adapter as a
 * ChatMsgAdapter and offers a visibility helper.
 */
package com.solvotec.chat.chat.msg

import android.view.View
import androidx.annotation.IdRes
import app.message.MsgInfo
import app.ui.BaseMsgProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvotec.chat.chat.ChatMsgAdapter

abstract class MsgBaseProvider : BaseMsgProvider<MsgInfo>() {
    /**
     * Null when the adapter is missing or of another type, so callers go through ?.
     */
    val msgAdapter: ChatMsgAdapter?
        get() = adapter as? ChatMsgAdapter

    fun setGone(holder: BaseViewHolder, @IdRes viewId: Int, isGone: Boolean) {
        // An absent view is ignored. The view is only switched between GONE and VISIBLE, never
        // INVISIBLE.
        holder.getViewOrNull<View>(viewId)?.visibility = if (isGone) View.GONE else View.VISIBLE
    }
}
