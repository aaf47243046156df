/*
 * Shows one plain barrage row, with the sender's avatar and the message text, in a layout inflated
 * on first use. bind fills the views, and avatar taps reach the callback from
 * setAvatarClickListener through the companion helper.
 */
package com.solvotec.room.weight.barrage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import databinding.AvatarTextBinding
import com.solvotec.commonbase.dao.resp.RoomMember

class RoomNormalBarrageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val bindingLazy = lazy { inflateBinding(this) }
    private val binding get() = bindingLazy.value

    private var avatarClickListener: ((RoomMember, String) -> Unit)? = null

    /**
     * Each call sets a fresh avatar click lambda that holds this state, so a reused view reports
     * its latest sender.
     */
    fun bind(state: BarrageMessage.Normal) {
        binding.commonAvatar.setData(state.sender.avatarOrBlockedId, state.sender.countryCode, avatarBox = state.sender.avatarBox)
        binding.commonAvatar.setOnClickListener { onAvatarClick(this, state, it) }
        binding.textView.text = state.content
    }

    fun setAvatarClickListener(clickAvatar: (RoomMember, roomId: String) -> Unit) {
        // Reading binding here inflates the layout if bind has not yet done so.
        binding.root.visibility = VISIBLE
        this.avatarClickListener = clickAvatar
    }

    companion object {
        private fun inflateBinding(view: RoomNormalBarrageView) =
            AvatarTextBinding.inflate(LayoutInflater.from(view.context), view, true)

        /**
         * The listener is looked up at tap time, and a null roomId becomes an empty string.
         */
        private fun onAvatarClick(view: RoomNormalBarrageView, state: BarrageMessage.Normal, its: View) {
            view.avatarClickListener?.invoke(state.sender, state.roomId.orEmpty())
        }
    }
}
