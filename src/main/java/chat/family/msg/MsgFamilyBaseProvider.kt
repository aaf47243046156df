package chat.family.msg

import android.view.View
import androidx.annotation.IdRes
import app.chat.family.FamilyChatMsgAdapter
import app.ui.BaseMsgProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class MsgFamilyBaseProvider : BaseMsgProvider<MsgItem>() {
    fun getAdapterOrNull(): FamilyChatMsgAdapter? {
        // Null when this provider is attached to any other adapter type.
        return adapter as? FamilyChatMsgAdapter
    }

    fun BaseViewHolder.setGone(@IdRes viewId: Int, isGone: Boolean) {
        // Does nothing when the layout has no view with this id.
        val view = getViewOrNull<View>(viewId)
        view?.visibility = if (isGone) View.GONE else View.VISIBLE
    }
}
