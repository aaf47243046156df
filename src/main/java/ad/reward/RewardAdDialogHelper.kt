/*
 * Shows one centered popup built from an inflated panel binding, fills its texts from the param
 * object, and wires its controls to the param's callback listener. The singleton tracks at most
 * one dialog: a showing one is dismissed before a new one is built, the show listener records the
 * new one, and the dismiss listener clears it. With lifecycle management on, an application-wide
 * activity callback dismisses the dialog when its host activity is destroyed, and the dismiss
 * listener then unregisters that callback. dismissDialog closes whatever dialog is tracked.
 */
package ad.reward

import ad.dialog.RewardAdDialogParam
import android.app.Activity
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import app.base.BaseApplication
import app.dialog.PopupDialog
import app.helper.ActivityLifecycleAdapter
import app.helper.SizeHelper
import app.image.setDebounceClick
import app.log.LogHelper
import app.log.getColor
import app.room.binding.RoomPanelBinding
import app.util2.ClickHelper
import com.solvotec.commonbase.base.activity.BaseKtActivity
import java.lang.ref.WeakReference

object RewardAdDialogHelper {

    private const val TAG = "CommonRewardAdDialogHelper"

    private var currentDialog: PopupDialog? = null

    fun showDialog(activity: Activity, params: RewardAdDialogParam) {
        LogHelper.logInfo(
            TAG,
            "show: activity = [" + activity + "] , manageLifecycle = [" + params.isManageActivityLifecycleEnabled() + "]"
        )

        // Dismiss existing dialog
        if (currentDialog != null && currentDialog!!.isShowing) {
            // Only a showing dialog is dismissed; a tracked dialog that is no longer showing is
            // left in place, and the show listener below replaces the reference.
            currentDialog!!.dismiss()
            currentDialog = null
        }

        val binding = RoomPanelBinding.inflate(LayoutInflater.from(activity))

        // Update icon tint
        binding.imageView4.setColorFilter(getColor(2131100813))

        // Set text from params
        binding.countText.text = params.getTitleText()
        binding.titleText.text = params.getContentText()
        binding.timeText.text = params.getPrivilegeDescription()
        binding.actionButton.text = params.getClickButtonText()

        // Check if animate layout is enabled
        val isAnimateLayout = activity is BaseKtActivity && activity.mAcCommonConfig?.animateLayout == true

        // The image and colors are overridden only for non-animated layouts; otherwise the values
        // in the inflated layout stay.
        if (!isAnimateLayout) {
            binding.imageView1.setImageResource(2131231067)
            binding.countText.setTextColor(getColor(2131100058))
            binding.titleText.setTextColor(getColor(2131100352))
            binding.topDivider.setBackgroundColor(getColor(2131100607))
        }

        // Create popup dialog
        val dialog = PopupDialog.Builder(activity, binding.rootView)
            .setGravity(Gravity.CENTER)
            .setCancelListener { di -> onDialogDismissed(params, di) }
            .create()

        // Widens imageView2's touch target by 20dp; its click closes the dialog and then calls
        // onDialogShow on the listener.
        ClickHelper.expandClickArea(binding.imageView2, SizeHelper.dpToPx(20))
        binding.imageView2.setDebounceClick {
            dialog.dismiss()
            params.getCallbackListener().onDialogShow()
        }

        binding.actionButton.setDebounceClick {
            // The action button does not dismiss the dialog; it passes the listener a weak
            // reference so the listener can reach the dialog without holding it.
            params.getCallbackListener().setDialogRef(WeakReference(dialog))
        }

        binding.bottomDivider.setDebounceClick {
            params.getCallbackListener().onDialogDismiss()
        }

        // Handle lifecycle management
        if (params.isManageActivityLifecycleEnabled()) {
            val application = BaseApplication.instance
            // The callback is registered on the application, so it sees every activity; it stays
            // registered until the dialog's dismiss listener removes it.
            application.registerActivityLifecycleCallbacks(registerDismissCallbacks(activity, dialog))
        } else {
            // Without lifecycle management, dismissing only clears the tracked reference.
            dialog.setOnDismissListener { di -> clearCurrentDialog(di) }
        }

        // Store and show dialog
        dialog.setOnShowListener { di -> setCurrentDialog(dialog, di) }

        // The show listener is attached before show(), so currentDialog points at this dialog once
        // it appears.
        dialog.show()
    }

    fun dismissDialog() {
        LogHelper.logInfo(TAG, "dismissDialog: ")

        if (currentDialog != null) {
            currentDialog!!.dismiss()
        }
        // Cleared even when nothing was tracked, so a second call does nothing.
        currentDialog = null
    }

    private fun registerDismissCallbacks(
        hostActivity: Activity,
        dialog: PopupDialog
    ): ActivityLifecycleAdapter {
        // The dismiss listener captures this same instance, so it unregisters exactly the callback
        // that showDialog registered.
        val activityLifecycleCallbacks = DismissLifecycleCallbacks(hostActivity, dialog)
        dialog.setOnDismissListener { di ->
            unregisterAndClear(activityLifecycleCallbacks, di)
        }
        return activityLifecycleCallbacks
    }

    private fun setCurrentDialog(dialog: PopupDialog, di: DialogInterface) {
        this.currentDialog = dialog
    }

    private fun clearCurrentDialog(di: DialogInterface) {
        currentDialog = null
    }

    private fun unregisterAndClear(
        activityLifecycleCallbacks: ActivityLifecycleAdapter,
        di: DialogInterface
    ) {
        BaseApplication.instance.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
        currentDialog = null
    }

    /**
     * Runs from the cancel listener set in showDialog and reports through onDialogShow, the same
     * call the imageView2 click makes.
     */
    fun onDialogDismissed(params: RewardAdDialogParam, di: DialogInterface) {
        params.getCallbackListener().onDialogShow()
    }

    private class DismissLifecycleCallbacks(
        val hostActivity: Activity,
        val dialog: PopupDialog
    ) : ActivityLifecycleAdapter() {
        override fun onActivityDestroyed(activity: Activity) {
            // Destruction of other activities is ignored, and an already dismissed dialog is
            // skipped; dismissing here fires the dismiss listener, which unregisters this
            // callback.
            if (activity == hostActivity && dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }
}
