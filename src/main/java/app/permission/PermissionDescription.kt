/*
 * Shows a full-width popup at the top of the activity window with the given content text while a
 * permission request is in progress. onRequestPermissionStart builds the popup and shows it after
 * a short delay from a coroutine. onRequestPermissionEnd cancels that coroutine and dismisses any
 * popup already shown. The job and popupWindow fields carry this state between the two callbacks.
 */
package app.permission

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import app.common.flow.viewScope
import app.log.getColor
import app.ui.binding.PermissionDescBinding
import app.util2.ActivityUtils
import com.hjq.permissions.OnPermissionDescription
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

class PermissionDescription(
    val mContent: String,
    val mForceDark: Boolean = false
) : OnPermissionDescription {

    private var popupWindow: PopupWindow? = null

    /**
     * When mForceDark is set, a dark background and white text colors replace the layout's own
     * styling.
     */
    private fun createPopupWindow(activity: Activity): PopupWindow {
        val ui = PermissionDescBinding.inflate(LayoutInflater.from(activity))
        ui.content.setText(mContent)
        if (mForceDark) {
            ui.container.setBackgroundResource(R.drawable.ic_phone_permission_bg_force_dark)
            ui.title.setTextColor(getColor(R.color.app_color_white_1))
            ui.content.setTextColor(getColor(R.color.app_color_white_a_88))
        }
        val popupWindow = PopupWindow(activity)
        popupWindow.contentView = ui.root
        popupWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.animationStyle = R.style.PermissionPopupWindowAnimation
        return popupWindow
    }

    private var job: Job? = null

    override fun onRequestPermissionStart(activity: Activity, requestPermissions: MutableList<String>) {
        if (ActivityUtils.isAppForeground(activity).not()) return
        val popupWindow = createPopupWindow(activity)
        // A request that ends within 350 ms cancels this job, so the popup is never shown for that
        // request.
        job = popupWindow.contentView.viewScope().launch {
            delay(350.milliseconds)
            // The foreground check runs again because the app may have left the foreground during
            // the delay.
            if (ActivityUtils.isAppForeground(activity).not()) return@launch
            val decorView = activity.window?.decorView ?: return@launch
            popupWindow.showAtLocation(decorView, Gravity.TOP, 0, 0)
            // The popup is stored only after it is shown, so the end callback dismisses only a
            // popup that is on screen.
            this@PermissionDescription.popupWindow = popupWindow
        }
    }

    override fun onRequestPermissionEnd(activity: Activity, requestPermissions: MutableList<String>) {
        job?.cancel("request permission end")
        job = null
        popupWindow?.dismiss()
        popupWindow = null
    }

}
