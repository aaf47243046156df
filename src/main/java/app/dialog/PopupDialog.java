/*
 * Wraps AppCompatDialog with a builder that sets up a transparent, content-sized popup window.
 * PopupDialog.Builder keeps its choices in a Params object and applies them all at once in
 * create(). create() makes the dialog and sets its content view and cancel behavior, then adjusts
 * the window's dim, system bars, background, animation, gravity and size. Unset values use -1: a
 * dim amount of -1 leaves the theme's dim, and a window animation of -1 falls back to ScaleAnim.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import edge.insets.EdgeToEdgeHelper;

/**
 * 自定义弹出 dialog，可以设置点击其他区域是否消失、透明度、是否模糊、取消监听、显示动画等
 * 1. setWindowAnim(R.style.ScaleAnim)
 * 2. setCancelOutside(false)
 */

public class PopupDialog extends AppCompatDialog {

    /**
     * Builder.create uses this constructor, which applies AppTransparentDialogStyle.
     */
    public PopupDialog(Context context) {
        super(context, R.style.AppTransparentDialogStyle);
    }

    public PopupDialog(Context context, int theme) {
        super(context, theme);
    }

    public PopupDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {
        public final Params params = new Params();
        public final Context context;

        /**
         * contentView becomes the dialog's content in create, and the context is kept to construct
         * the dialog there.
         */
        public Builder(Context context, @NonNull View contentView) {
            params.contentView = contentView;
            this.context = context;
        }

        /**
         * 是否可以 cancel
         */
        public Builder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }

        public Builder setFullWidth(boolean fullWidth) {
            params.fullWidth = fullWidth;
            return this;
        }

        public Builder setFullScreen(boolean fullScreen) {
            params.fullScreen = fullScreen;
            return this;
        }

        /**
         * 为真时不让底层 view 变暗
         */
        public Builder setDimAble(boolean dimAble) {
            params.dimAble = dimAble;
            return this;
        }

        /**
         * 设置显示位置
         */
        public Builder setGravity(int gravity) {
            params.gravity = gravity;
            return this;
        }

        /**
         * 点击外部是否可以消失
         */
        public Builder setCancelOutside(boolean outSideCancel) {
            params.cancelOutside = outSideCancel;
            return this;
        }

        /** The name other callers use for setCancelOutside. */
        public Builder setCanceledOnTouchOutside(boolean outSideCancel) {
            return setCancelOutside(outSideCancel);
        }

        /**
         * 取消监听
         */
        public Builder setCancelListener(DialogInterface.OnCancelListener cancelListener) {
            params.cancelListener = cancelListener;
            return this;
        }

        /**
         * dialog 显示的动画
         */
        public Builder setWindowAnim(int anim) {
            params.windowAnim = anim;
            return this;
        }

        /**
         * Any value other than -1 overrides the theme dim, but setDimAble(true) still wins because
         * create applies it afterwards.
         */
        public Builder setDimAmount(float dimAmount) {
            params.dimAmount = dimAmount;
            return this;
        }


        /**
         * Each call builds a new PopupDialog from the current Params, so one builder can produce
         * several dialogs with the same settings.
         */
        public PopupDialog create() {
            // 1. 获取 Dialog 对象
            PopupDialog mDialogProxy = new PopupDialog(context);

            // 2. 设置属性
            if (params.cancelListener != null)
                mDialogProxy.setOnCancelListener(params.cancelListener);
            mDialogProxy.setContentView(params.contentView);
            mDialogProxy.setCancelable(params.cancelable);
            // Outside touches cancel only when both flags are true. For example, cancelable false
            // with cancelOutside true ignores outside touches. Passing the conjunction also keeps
            // the framework Dialog from turning cancelable back on, which it does when
            // setCanceledOnTouchOutside is given true.
            mDialogProxy.setCanceledOnTouchOutside(params.cancelable && params.cancelOutside);

            Window window = mDialogProxy.getWindow();
            if (window != null) {
                // Order matters here: an explicit dimAmount is applied first and dimAble then
                // forces 0. So dimAble true removes dimming whatever dimAmount was set.
                if (params.dimAmount != -1f) {
                    window.setDimAmount(params.dimAmount);
                }
                if (params.dimAble) {
                    window.setDimAmount(0f);
                }

                EdgeToEdgeHelper.INSTANCE.setupSystemBars(window, true, true);

                // A transparent window background means only the content view's own drawing
                // appears, without the theme's window frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setWindowAnimations(params.windowAnim == -1 ?
                        R.style.ScaleAnim :
                        params.windowAnim);

                // By default the window wraps its content and sits at the configured gravity,
                // center unless changed. LoadingDialog, for example, gets a centered,
                // content-sized window.
                window.setGravity(params.gravity);
                window.getAttributes().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;

                // fullScreen is checked first, so it wins when both flags are set. Both branches
                // zero the decor view's padding so the content can reach the window edges.
                if (params.fullScreen) {
                    window.getDecorView().setPadding(0, 0, 0, 0);
                    window.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    window.getAttributes().height = ViewGroup.LayoutParams.MATCH_PARENT;
                } else if (params.fullWidth) {
                    window.getDecorView().setPadding(0, 0, 0, 0);
                    window.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    window.getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }
            return mDialogProxy;
        }

    }

    /**
     * PopupDialog modal 参数
     */
    public static class Params {

        public DialogInterface.OnCancelListener cancelListener;
        public View contentView;
        public boolean cancelable = true;
        public boolean fullWidth;
        public boolean fullScreen;

        /**
         * 真则不会模糊后面，假则会模糊后面
         */
        public boolean dimAble;
        /**
         * Passed unchanged to Window.setGravity in create.
         */
        public int gravity = Gravity.CENTER;
        /**
         * -1 selects ScaleAnim in create, and any other value is used as the window animation
         * style.
         */
        public int windowAnim = -1;
        /**
         * -1 leaves the theme's dim untouched, and any other value is passed to
         * Window.setDimAmount.
         */
        public float dimAmount = -1f;
        public boolean cancelOutside = true;

        public Params() {
        }

        /**
         * These static accessors mirror the fields, and each setter returns the value it stored.
         * Builder writes the fields directly instead.
         */
        public static View getContentView(PopupDialog.Params p) {
            return p.contentView;
        }

        public static View setContentView(PopupDialog.Params p, View contentView) {
            p.contentView = contentView;
            return contentView;
        }

        public static boolean isCancelable(PopupDialog.Params p) {
            return p.cancelable;
        }

        public static boolean setCancelable(PopupDialog.Params p, boolean cancelable) {
            p.cancelable = cancelable;
            return cancelable;
        }

        public static boolean isCancelOutside(PopupDialog.Params p) {
            return p.cancelOutside;
        }

        public static boolean setCancelOutside(PopupDialog.Params p, boolean cancelOutside) {
            p.cancelOutside = cancelOutside;
            return cancelOutside;
        }

        public static int getGravity(PopupDialog.Params p) {
            return p.gravity;
        }

        public static int setGravity(PopupDialog.Params p, int gravity) {
            p.gravity = gravity;
            return gravity;
        }

        public static boolean isDimAble(PopupDialog.Params p) {
            return p.dimAble;
        }

        public static boolean setDimAble(PopupDialog.Params p, boolean dimAble) {
            p.dimAble = dimAble;
            return dimAble;
        }

        public static float getDimAmount(PopupDialog.Params p) {
            return p.dimAmount;
        }

        public static float setDimAmount(PopupDialog.Params p, float dimAmount) {
            p.dimAmount = dimAmount;
            return dimAmount;
        }

        public static boolean isFullScreen(PopupDialog.Params p) {
            return p.fullScreen;
        }

        public static boolean setFullScreen(PopupDialog.Params p, boolean fullScreen) {
            p.fullScreen = fullScreen;
            return fullScreen;
        }

        public static boolean isFullWidth(PopupDialog.Params p) {
            return p.fullWidth;
        }

        public static boolean setFullWidth(PopupDialog.Params p, boolean fullWidth) {
            p.fullWidth = fullWidth;
            return fullWidth;
        }

        public static int getWindowAnim(PopupDialog.Params p) {
            return p.windowAnim;
        }

        public static int setWindowAnim(PopupDialog.Params p, int windowAnim) {
            p.windowAnim = windowAnim;
            return windowAnim;
        }
    }


}
