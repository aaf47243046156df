/*
 * Builds a two-button confirm dialog. CommonDialog.Builder collects settings into a Params object,
 * and create() passes that object to the CommonDialog constructor. The constructor inflates
 * TwoButtonDialogBinding, copies each setting onto its views and wraps the root view in a
 * PopupDialog. Params holds all state between the two steps and is read through its static
 * accessors, each of which takes the instance as its first argument. Button clicks pass the
 * CommonDialog itself to the caller's ClickListener, so the listener can dismiss it. When there is
 * no usable context no PopupDialog is made, and show, dismiss and isShowing then do nothing or
 * report false.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;

import app.log.CommonUtilsKt;
import app.ui.binding.TwoButtonDialogBinding;

public class CommonDialog {
    /**
     * Stays null when the constructor got a null context, which is why each method below checks it
     * before use.
     */
    public PopupDialog dialog;

    /**
     * Applies params in a fixed order: texts and visibility first, then click listeners and button
     * colors, then the window. Dark mode comes last so that its colors replace the ones set
     * earlier. A null context returns at once and leaves dialog null.
     */
    public CommonDialog(Context context, @NonNull Params params) {
        if (context == null) {
            return;
        }
        TwoButtonDialogBinding binding = TwoButtonDialogBinding.inflate(LayoutInflater.from(context));

        binding.tvTitle.setText(Params.getTitle(params));
        // Button labels are only overwritten when non-empty, so a null or empty text keeps
        // whatever label the layout defines.
        if (!TextUtils.isEmpty(Params.getNegativeText(params))) {
            binding.tvNegative.setText(Params.getNegativeText(params));
        }
        if (!TextUtils.isEmpty(Params.getPositiveText(params))) {
            binding.tvPositive.setText(Params.getPositiveText(params));
        }
        if (!TextUtils.isEmpty(Params.getContent(params))) {
            binding.tvContent.setText(Params.getContent(params));
        }
        // Title and content are set to GONE when empty, so a dialog with only content shows no
        // blank title row.
        binding.tvTitle.setVisibility(TextUtils.isEmpty(Params.getTitle(params)) ? View.GONE : View.VISIBLE);
        // TextView.setTextSize(float) reads the value in scaled pixels, and Params starts it at
        // 17.
        binding.tvTitle.setTextSize(Params.getTitleSize(params));
        // Gravity is an Integer so that null can mean keep the layout's own gravity.
        if (Params.getTitleGravity(params) != null) {
            binding.tvTitle.setGravity(Params.getTitleGravity(params));
        }
        binding.tvContent.setVisibility(TextUtils.isEmpty(Params.getContent(params)) ? View.GONE : View.VISIBLE);
        binding.tvContent.setTypeface(Typeface.defaultFromStyle(Params.isContentBold(params) ? Typeface.BOLD : Typeface.NORMAL));
        if (Params.getContentGravity(params) != null) {
            binding.tvContent.setGravity(Params.getContentGravity(params));
        }
        // onlyNotice defaults to true in Params, so the negative button and its divider are hidden
        // unless a caller sets onlyNotice to false. setNegativeButton alone does not make them
        // appear.
        binding.tvNegative.setVisibility(Params.isOnlyNotice(params) ? View.GONE : View.VISIBLE);
        binding.viewDiver.setVisibility(Params.isOnlyNotice(params) ? View.GONE : View.VISIBLE);
        // A positive listener replaces the default dismiss. With a listener set, the dialog stays
        // open until the listener calls dismiss on the CommonDialog it receives. The listener is
        // looked up in params at click time, not at construction.
        binding.tvPositive.setOnClickListener(v -> {
            if (Params.getPositiveListener(params) != null) {
                Params.getPositiveListener(params).onClick(CommonDialog.this);
            } else {
                CommonDialog.this.dismiss();
            }
        });
        // The color fields hold color resource ids, which are resolved to color values here
        // through CommonUtilsKt.getColor.
        binding.tvPositive.setTextColor(CommonUtilsKt.getColor(Params.getPositiveColor(params)));
        binding.tvNegative.setTextColor(CommonUtilsKt.getColor(Params.getNegativeColor(params)));
        // Unlike the positive button, the negative one always dismisses after running its
        // listener, if there is one.
        binding.tvNegative.setOnClickListener(v -> {
            if (Params.getNegativeListener(params) != null) {
                Params.getNegativeListener(params).onClick(CommonDialog.this);
            }
            CommonDialog.this.dismiss();
        });

        // Cancelable, outside-touch and cancel-listener settings are passed through, and
        // PopupDialog lets outside touches cancel only when cancelable is also true. Gravity is
        // not set here, so PopupDialog's default center is used.
        dialog = new PopupDialog.Builder(context, binding.getRoot())
                .setCancelable(Params.isCancelable(params))
                .setCancelOutside(Params.isCancelOutside(params))
                .setDimAble(Params.isDimAble(params))
                .setCancelListener(Params.getCancelListener(params))
                .create();
        // TYPE_APPLICATION_OVERLAY places the window above other apps' windows, which Android only
        // allows when the app holds the draw-over-other-apps permission.
        if (Params.isFloating(params)) {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        }
        if (Params.isDarkMode(params)) {
            binding.clDialog.setBackgroundResource(R.drawable.bg_dialog_adjust_md);
            binding.tvTitle.setTextColor(CommonUtilsKt.getColor(R.color.gray5));
            binding.tvContent.setTextColor(CommonUtilsKt.getColor(R.color.gray5));
            binding.viewHorizontalDivider.setBackgroundResource(R.color.whiteDividerMd);
            binding.viewDiver.setBackgroundResource(R.color.whiteDividerMd);
            // Dark mode reapplies any positive color id other than the default cblue unchanged and
            // swaps cblue for md_theme_primary.
            if (Params.getPositiveColor(params) != R.color.cblue) {
                binding.tvPositive.setTextColor(CommonUtilsKt.getColor(Params.getPositiveColor(params)));
            } else {
                binding.tvPositive.setTextColor(CommonUtilsKt.getColor(R.color.md_theme_primary));
            }
            // In dark mode the negative button is always gray5, whatever setNegativeColor stored.
            binding.tvNegative.setTextColor(CommonUtilsKt.getColor(R.color.gray5));
        }
    }

    /**
     * Does nothing when no PopupDialog was built.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Reports false, rather than failing, when no PopupDialog was built.
     */
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Receives the CommonDialog wrapper, so handlers can call dismiss or isShowing on it directly.
     */
    public interface ClickListener {
        void onClick(CommonDialog dialog);
    }

    /**
     * Skips the call when the dialog is already showing. With no PopupDialog it does nothing.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Each setter writes one or two Params fields and returns this. Values are read only when
     * create runs, so setter order does not matter, and a later call to the same setter replaces
     * the earlier value; for example, setTitle after setTitleAndSize replaces the title but keeps
     * the size.
     */
    public static class Builder {
        /**
         * The CommonDialog built from this builder uses this same Params instance. Listener
         * changes made after create still take effect because the clicks read them then, while
         * text and color changes do not.
         */
        public final Params params = new Params();
        public Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 是否可以 cancel
         */
        public Builder setCancelable(boolean cancelable) {
            Params.setCancelable(params, cancelable);
            return this;
        }

        /**
         * 设置内容
         */
        public Builder setContent(String content) {
            Params.setContent(params, content);
            return this;
        }

        /**
         * Sets content and bold together. Plain setContent leaves contentBold as it was, which is
         * false by default.
         */
        public Builder setBoldContent(String content, boolean bold) {
            Params.setContent(params, content);
            Params.setContentBold(params, bold);
            return this;
        }

        public Builder setContentGravity(Integer gravity) {
            Params.setContentGravity(params, gravity);
            return this;
        }

        public Builder setDimAble(boolean dimAble) {
            Params.setDimAble(params, dimAble);
            return this;
        }

        public Builder setDarkMode(Boolean isDarkMode) {
            Params.setDarkMode(params, isDarkMode);
            return this;
        }

        public Builder setFloating(Boolean isFloat) {
            Params.setFloating(params, isFloat);
            return this;
        }

        public Builder setNegativeText(String negative) {
            Params.setNegativeText(params, negative);
            return this;
        }

        /**
         * The button stays hidden while onlyNotice is true, which is its default.
         */
        public Builder setNegativeButton(String negative, ClickListener commonClickListener) {
            Params.setNegativeText(params, negative);
            Params.setNegativeListener(params, commonClickListener);
            return this;
        }

        public Builder setNegativeColor(int color) {
            Params.setNegativeColor(params, color);
            return this;
        }

        /**
         * 只显示确认按钮，隐藏取消按钮
         */
        public Builder setOnlyNotice(boolean onlyNotice) {
            Params.setOnlyNotice(params, onlyNotice);
            return this;
        }

        /**
         * 点击外部是否可以消失
         */
        public Builder setCancelOutside(boolean outSideCancel) {
            Params.setCancelOutside(params, outSideCancel);
            return this;
        }

        /**
         * 设置确认按钮文字
         */
        public Builder setPositiveText(String positive) {
            Params.setPositiveText(params, positive);
            return this;
        }

        /** The name some callers use for setPositiveText. */
        public Builder setConfirmText(String positive) {
            return setPositiveText(positive);
        }

        /**
         * Passing a null listener restores the default dismiss-on-click for the positive button.
         */
        public Builder setPositiveButton(String positive, ClickListener commonClickListener) {
            Params.setPositiveText(params, positive);
            Params.setPositiveListener(params, commonClickListener);
            return this;
        }

        /**
         * Keeps the current positive label and only swaps the handler.
         */
        public Builder setPositiveListener(ClickListener commonClickListener) {
            Params.setPositiveListener(params, commonClickListener);
            return this;
        }

        public Builder setPositiveColor(int color) {
            Params.setPositiveColor(params, color);
            return this;
        }

        /**
         * 设置提示标题
         */
        public Builder setTitle(String title) {
            Params.setTitle(params, title);
            return this;
        }

        /**
         * The int is widened to float, so setTitleAndSize(t, 20) stores 20.0 and renders a 20sp
         * title.
         */
        public Builder setTitleAndSize(String title, int size) {
            Params.setTitle(params, title);
            Params.setTitleSize(params, (float) size);
            return this;
        }

        /**
         * Null clears an earlier gravity so that the layout default applies.
         */
        public Builder setTitleGravity(Integer gravity) {
            Params.setTitleGravity(params, gravity);
            return this;
        }

        /**
         * Replacing the context with null makes the constructor skip building the PopupDialog, so
         * the returned CommonDialog's show, dismiss and isShowing do nothing. A context that is
         * not an Activity is passed on without the alive check.
         */
        public CommonDialog create() {
            // Activity 已销毁时不创建弹窗
            if (context instanceof Activity && !ActivityUtils.isActivityAlive(context)) {
                context = null;
            }
            return new CommonDialog(context, params);
        }

        /**
         * Runs when the dialog is canceled by back or by an outside touch. The buttons call
         * dismiss rather than cancel, so they do not trigger it.
         */
        public Builder setCancelListener(DialogInterface.OnCancelListener cancelListener) {
            Params.setCancelListener(params, cancelListener);
            return this;
        }
    }

    /**
     * Settings holder with public fields and static get/set pairs, where each static setter stores
     * its argument on p and returns that same value. The defaults come from field initializers and
     * the constructor: cancelable, cancelOutside and onlyNotice are true, title size is 17,
     * positive is cblue and negative is gray666.
     */
    public static class Params {
        public ClickListener positiveListener;
        public ClickListener negativeListener;
        public DialogInterface.OnCancelListener cancelListener;
        public String title;
        public String negativeText;

        public static float getTitleSize(Params p) {
            return p.titleSize;
        }

        public static float setTitleSize(Params p, float titleSize) {
            p.titleSize = titleSize;
            return titleSize;
        }

        public static Integer getTitleGravity(Params p) {
            return p.titleGravity;
        }

        public static Integer setTitleGravity(Params p, Integer titleGravity) {
            p.titleGravity = titleGravity;
            return titleGravity;
        }

        public static boolean isContentBold(Params p) {
            return p.contentBold;
        }

        public static boolean setContentBold(Params p, boolean contentBold) {
            p.contentBold = contentBold;
            return contentBold;
        }

        public static Integer getContentGravity(Params p) {
            return p.contentGravity;
        }

        public static Integer setContentGravity(Params p, Integer contentGravity) {
            p.contentGravity = contentGravity;
            return contentGravity;
        }

        public static boolean isOnlyNotice(Params p) {
            return p.onlyNotice;
        }

        public static boolean setOnlyNotice(Params p, boolean onlyNotice) {
            p.onlyNotice = onlyNotice;
            return onlyNotice;
        }

        public static int getPositiveColor(Params p) {
            return p.positiveColor;
        }

        public static int setPositiveColor(Params p, int positiveColor) {
            p.positiveColor = positiveColor;
            return positiveColor;
        }

        public static String getTitle(Params p) {
            return p.title;
        }

        public static String setTitle(Params p, String title) {
            p.title = title;
            return title;
        }

        public static String getNegativeText(Params p) {
            return p.negativeText;
        }

        public static int getNegativeColor(Params p) {
            return p.negativeColor;
        }

        public static int setNegativeColor(Params p, int negativeColor) {
            p.negativeColor = negativeColor;
            return negativeColor;
        }

        public static String setNegativeText(Params p, String negativeText) {
            p.negativeText = negativeText;
            return negativeText;
        }

        public static DialogInterface.OnCancelListener getCancelListener(Params p) {
            return p.cancelListener;
        }

        public static DialogInterface.OnCancelListener setCancelListener(Params p, DialogInterface.OnCancelListener cancelListener) {
            p.cancelListener = cancelListener;
            return cancelListener;
        }

        public static boolean isDimAble(Params p) {
            return p.dimAble;
        }

        public static boolean setDimAble(Params p, boolean dimAble) {
            p.dimAble = dimAble;
            return dimAble;
        }

        public static boolean isCancelOutside(Params p) {
            return p.cancelOutside;
        }

        public static boolean setCancelOutside(Params p, boolean cancelOutside) {
            p.cancelOutside = cancelOutside;
            return cancelOutside;
        }

        public static boolean isCancelable(Params p) {
            return p.cancelable;
        }

        public static boolean setCancelable(Params p, boolean cancelable) {
            p.cancelable = cancelable;
            return cancelable;
        }

        public static boolean isFloating(Params p) {
            return p.floating;
        }

        public static boolean setFloating(Params p, boolean floating) {
            p.floating = floating;
            return floating;
        }

        public static boolean isDarkMode(Params p) {
            return p.darkMode;
        }

        public static boolean setDarkMode(Params p, boolean darkMode) {
            p.darkMode = darkMode;
            return darkMode;
        }

        public static CommonDialog.ClickListener getPositiveListener(CommonDialog.Params p) {
            return p.positiveListener;
        }

        public static CommonDialog.ClickListener setPositiveListener(CommonDialog.Params p, CommonDialog.ClickListener positiveListener) {
            p.positiveListener = positiveListener;
            return positiveListener;
        }

        public static CommonDialog.ClickListener getNegativeListener(CommonDialog.Params p) {
            return p.negativeListener;
        }

        public static CommonDialog.ClickListener setNegativeListener(CommonDialog.Params p, CommonDialog.ClickListener negativeListener) {
            p.negativeListener = negativeListener;
            return negativeListener;
        }

        public static String getPositiveText(CommonDialog.Params p) {
            return p.positiveText;
        }

        public static String setPositiveText(CommonDialog.Params p, String positiveText) {
            p.positiveText = positiveText;
            return positiveText;
        }

        public static CharSequence getContent(CommonDialog.Params p) {
            return p.content;
        }

        public static CharSequence setContent(CommonDialog.Params p, CharSequence content) {
            p.content = content;
            return content;
        }

        /**
         * content is a CharSequence, so styled text stored through Params.setContent keeps its
         * spans in setText, although Builder.setContent only accepts a String.
         */
        public CharSequence content;
        public String positiveText;
        /**
         * These are color resource ids, not color values.
         */
        public int positiveColor;
        public int negativeColor;
        public boolean cancelable = true;
        public final int defaultGravity = Gravity.CENTER;
        public final float defaultDimAmount = -1.0F;
        public boolean cancelOutside = true;
        public boolean fullScreen;
        public final int defaultAnim = -1;
        /**
         * True by default, which hides the negative button and its divider.
         */
        public boolean onlyNotice = true;
        public boolean dimAble;
        public boolean floating;
        public boolean darkMode;
        public boolean contentBold;
        public float titleSize;
        /**
         * Null means keep the layout's gravity, for this field and for contentGravity.
         */
        public Integer titleGravity;
        public Integer contentGravity;

        public Params() {
            titleSize = 17.0F;
            positiveColor = R.color.cblue;
            negativeColor = R.color.gray666;
        }

    }
}
