/*
 * Shows a user's presence as text with an optional leading icon. updateStatus uses the localized
 * online string and the online drawable when online. Otherwise it shows a relative time built from
 * lastOnlineTime, with icon id 0.
 */
package com.solvotec.commonbase.weight

import android.content.Context
import android.util.AttributeSet
import com.solvotec.commonbase.R
import app.helper.SizeHelper
import app.helper.TimeFormatHelper
import log.getString

class OnlineStatusView : IconTextView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun updateStatus(isOnline: Boolean, lastOnlineTime: Int) {
        text = if (isOnline) {
            getString(R.string.text_online_status_online)
        } else {
            TimeFormatHelper.formatRelativeTime(lastOnlineTime)
        }
        // Both cases size the start icon at 6dp and set a 5dp gap between the icon and the text.
        val iconResId = if (isOnline) R.drawable.icon_online_status else 0
        setStartIconAndSize(iconResId, SizeHelper.dpToPx(6))
        compoundDrawablePadding = SizeHelper.dpToPx(5)
    }
}
