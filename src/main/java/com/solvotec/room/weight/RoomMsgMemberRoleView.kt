/*
 * Role badge for room messages. It builds an IconTextItemBinding2 in every constructor and adds
 * its root as the only child. bindRole fills the badge with the owner or admin text and icon.
 */
package com.solvotec.room.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding5.IconTextItemBinding2
import app.image.loadImageSafe
import app.log.getString
import com.solvotec.room.R

class RoomMsgMemberRoleView : FrameLayout {


    /**
     * Stays null only if inflation has not run, which bindRole checks for.
     */
    private var binding: IconTextItemBinding2? = null

    private var isOwner: Boolean? = null

    constructor(context: Context) : super(context) {
        inflateBinding()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        inflateBinding()
    }

    private fun inflateBinding() {
        // Inflated without a parent, so the root's XML layout attributes are dropped and addView
        // gives it FrameLayout default params.
        binding = IconTextItemBinding2.inflate(LayoutInflater.from(context)).also { addView(it.root) }
    }

    fun bindRole(isOwner: Boolean) {
        this.isOwner = isOwner
        // The flag is stored even when there is no binding to update.
        val binding = binding ?: return
        binding.textView.text =
            getString(if (isOwner) R.string.room_msg_role_owner else R.string.room_msg_role_admin)
        binding.ivRole.loadImageSafe(pic = if (isOwner) R.drawable.ic_room_msg_role_owner else R.drawable.ic_room_msg_role_admin)

    }
}

// Views of the bindings above under the names this file reads them by.
private val IconTextItemBinding2.ivRole get() = imageView
