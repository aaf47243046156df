/*
 * Role label built on IconTextView. setRole maps the role codes 2 and 3 to the owner and admin
 * styles and hides the label for anything else. showOwnerRole and showAdminRole pass those codes.
 */
package com.solvotec.room.weight

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import app.log.getColor
import app.log.getString
import com.solvotec.commonbase.weight.IconTextView
import com.solvotec.room.R

class RoomMsgMemberRoleViewV2 : IconTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr)

    fun showAdminRole() {
        setRole(3)
    }

    fun showOwnerRole() {
        setRole(2)
    }

    /**
     * Each visible case sets the text color, text, background and start icon. For example,
     * setRole(3) shows the white admin label.
     */
    fun setRole(role: Int?) {
        when (role) {
            3 -> {
                isVisible = true
                setTextColor(getColor(R.color.white))
                text = getString(R.string.room_msg_role_admin)
                setBackgroundResource(R.drawable.bg_room_msg_role_admin)
                setStartIcon(R.drawable.ic_msg_role_admin)
            }

            2 -> {
                isVisible = true
                setTextColor(getColor(R.color.white))
                text = getString(R.string.room_msg_role_owner)
                setBackgroundResource(R.drawable.bg_room_msg_role_owner)
                setStartIcon(R.drawable.ic_msg_role_owner)
            }

            else -> {
                // Null or any unmatched code, such as 1, only hides the view and leaves the
                // earlier text and icon in place.
                isVisible = false
            }
        }
    }
}
