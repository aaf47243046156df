/*
 * Builds each view holder from a shared frame layout and, when the holder is created rather than
 * on every bind, inflates the subclass's content layout into the frame's FrameLayout.
 */
package chat.family.msg

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 带边框的消息
 *
 * 具体的消息，放在边框布局的FrameLayout下面加载.
 */
abstract class FramedMsgProvider : MsgFamilyBaseProvider() {

    abstract fun getGetContentLayoutID(): Int

    override val layoutId: Int
        get() = 2131493311

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        holder.getView<FrameLayout>(2131296965).apply {
            // Inflating against the FrameLayout without attaching gives the content the right
            // layout params, and addView then attaches it once.
            addView(
                LayoutInflater.from(this@FramedMsgProvider.context).inflate(getGetContentLayoutID(), this, false)
            )
        }
        return holder
    }
}
