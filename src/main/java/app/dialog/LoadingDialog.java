/*
 * Shows a centered loading popup that does not dim the screen, with one text line that is reused
 * across calls. The constructor builds one PopupDialog around LoadingDialogBinding and keeps it
 * for the object's lifetime. The show methods set the text and then show the popup, and
 * dismissWithFocus removes the not-focusable flag that showNotFocusable can add.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import app.base.BaseApplication;
import app.ui.binding.LoadingDialogBinding;

public class LoadingDialog {
    public final LoadingDialogBinding binding;
    public final PopupDialog dialog;

    public LoadingDialog(Context context) {
        // The popup can be canceled with back but not by an outside touch. setDimAble(true) means
        // the screen behind is not dimmed.
        binding = LoadingDialogBinding.inflate(LayoutInflater.from(context));
        dialog = new PopupDialog.Builder(context, binding.getRoot())
                .setCancelable(true)
                .setCancelOutside(false)
                .setDimAble(true)
                .setGravity(Gravity.CENTER)
                .create();
    }

    /**
     * 消失
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void dismissWithFocus(boolean stopFocus) {
        if (dialog != null) {
            if (stopFocus && dialog.getWindow() != null) {
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
            dialog.dismiss();
        }
    }

    /**
     * Applies one flag to both back and outside-touch cancel, replacing the outside-touch false
     * set in the constructor.
     */
    public void setCancelable(boolean cancelable) {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
        }
    }

    /**
     * 显示
     */
    public void show() {
        // Always resets the text to the default tip and calls show, even when the popup is already
        // visible.
        if (dialog != null) {
            binding.loadingContent.setText(R.string.loading_tips);
            dialog.show();
        }
    }

    public void showMessage(String msg) {
        if (dialog != null) {
            // A null or empty msg falls back to the loading_tips string read through the
            // application instance.
            binding.loadingContent.setText(TextUtils.isEmpty(msg) ?
                    BaseApplication.getInstance().getString(R.string.loading_tips) : msg);
            if (!dialog.isShowing()){
                dialog.show();
            }
        }
    }

    public void showNotFocusable(String msg, boolean stopFocus) {
        if (dialog != null) {
            binding.loadingContent.setText(TextUtils.isEmpty(msg) ?
                    BaseApplication.getInstance().getString(R.string.loading_tips) : msg);
            if (stopFocus && dialog.getWindow() != null) {
                // FLAG_NOT_FOCUSABLE leaves keyboard focus and input with the window underneath.
                // The flag stays on the reused window until dismissWithFocus(true) clears it.
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
            if (!dialog.isShowing()){
                dialog.show();
            }
        }
    }

    public void showText(String msg) {
        if (dialog != null) {
            binding.loadingContent.setText(TextUtils.isEmpty(msg) ? BaseApplication.getInstance().getString(R.string.loading_tips) : msg);
            if (!dialog.isShowing()){
                dialog.show();
            }
        }
    }
}
