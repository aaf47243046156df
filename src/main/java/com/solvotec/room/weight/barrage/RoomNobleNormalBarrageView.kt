/*
 * Shows one noble barrage row, a sender avatar beside message text, in a layout inflated lazily
 * into this frame. Avatar taps go through the companion helper to an optional callback, which may
 * be set before or after bind.
 */
package com.solvotec.room.weight.barrage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import databinding.AvatarTextItemBinding
import com.solvotec.commonbase.dao.resp.RoomMember

class RoomNobleNormalBarrageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated on first read of binding and attached as this frame's child.
     */
    private val bindingLazy = lazy { inflateBinding(this) }
    private val binding get() = bindingLazy.value

    /**
     * This is read only at tap time, so a later setter call also affects rows already bound; null
     * ignores taps.
     */
    private var avatarClickListener: ((RoomMember, String) -> Unit)? = null

    fun bind(state: BarrageMessage.NobleNormal) {
        binding.commonAvatar.setData(state.sender.avatarOrBlockedId, state.sender.countryCode, avatarBox = state.sender.avatarBox)
        binding.commonAvatar.setOnClickListener { onAvatarClick(this, state, it) }
        binding.text.text = state.content
    }

    fun setAvatarClickListener(clickAvatar: (RoomMember, roomId: String) -> Unit) {
        binding.root.visibility = VISIBLE
        this.avatarClickListener = clickAvatar
    }

    companion object {
        private fun inflateBinding(view: RoomNobleNormalBarrageView): AvatarTextItemBinding =
            AvatarTextItemBinding.inflate(LayoutInflater.from(view.context), view, true)

        private fun onAvatarClick(view: RoomNobleNormalBarrageView, state: BarrageMessage.NobleNormal, its: View) {
            // A null roomId reaches the callback as an empty string.
            view.avatarClickListener?.invoke(state.sender, state.roomId.orEmpty())
        }
    }
}
