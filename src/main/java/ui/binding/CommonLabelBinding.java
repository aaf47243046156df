package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.solvotec.commonbase.weight.CommonTextView;

import annotations.MaybeNull;
import annotations.NotNull;
import bindingsupport.BindingViews;
import bindingsupport.LayoutBinding;

/**
 * Binding for a FrameLayout root with two icons, three plain-View lines and four CommonTextView
 * labels.
 */
public final class CommonLabelBinding implements LayoutBinding {
    @NotNull
    public final FrameLayout rootView;

    @NotNull
    public final AppCompatImageView ivClose;

    @NotNull
    public final AppCompatImageView icon2;

    @NotNull
    public final View line1;

    @NotNull
    public final View line2;

    @NotNull
    public final View line3;

    @NotNull
    public final CommonTextView tvHideAll;

    @NotNull
    public final CommonTextView tvReport;

    @NotNull
    public final CommonTextView tvUnfollow;

    @NotNull
    public final CommonTextView text4;

    public CommonLabelBinding(@NotNull FrameLayout rootView, @NotNull AppCompatImageView ivClose,
                              @NotNull AppCompatImageView icon2, @NotNull View line1,
                              @NotNull View line2, @NotNull View line3,
                              @NotNull CommonTextView tvHideAll, @NotNull CommonTextView tvReport,
                              @NotNull CommonTextView tvUnfollow, @NotNull CommonTextView text4) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.icon2 = icon2;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.tvHideAll = tvHideAll;
        this.tvReport = tvReport;
        this.tvUnfollow = tvUnfollow;
        this.text4 = text4;
    }

    @Override
    @NotNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NotNull
    public static CommonLabelBinding inflate(@NotNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NotNull
    public static CommonLabelBinding inflate(@NotNull LayoutInflater inflater,
                                             @MaybeNull ViewGroup parent, boolean attachToParent) {
        // parent supplies LayoutParams for the root. attachToParent true needs a non-null parent,
        // because the root is added to it after inflation.
        View root = inflater.inflate(2131493122, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NotNull
    public static CommonLabelBinding bind(@NotNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups run in the order below, and the first null breaks out with id naming that view.
        // No later view is checked once one is missing.
        missingId: {
            id = R.id.iv_close;
            AppCompatImageView ivClose = (AppCompatImageView) BindingViews.findChild(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = 2131297550;
            AppCompatImageView icon2 = (AppCompatImageView) BindingViews.findChild(rootView, id);
            if (icon2 == null) {
                break missingId;
            }

            // The line views are typed as View, so any widget with these ids passes. Only the
            // icons and texts can fail with ClassCastException.
            id = 2131297879;
            View line1 = BindingViews.findChild(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = 2131297880;
            View line2 = BindingViews.findChild(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = 2131297881;
            View line3 = BindingViews.findChild(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.tv_hide_all;
            CommonTextView tvHideAll = (CommonTextView) BindingViews.findChild(rootView, id);
            if (tvHideAll == null) {
                break missingId;
            }

            id = R.id.tv_report;
            CommonTextView tvReport = (CommonTextView) BindingViews.findChild(rootView, id);
            if (tvReport == null) {
                break missingId;
            }

            // The same id backs an AppCompatTextView field in QuadTextLinearBinding and
            // SixTextFrameBinding. Here the view under it must be a CommonTextView, or the cast
            // throws.
            id = R.id.tv_unfollow;
            CommonTextView tvUnfollow = (CommonTextView) BindingViews.findChild(rootView, id);
            if (tvUnfollow == null) {
                break missingId;
            }

            id = 2131299572;
            CommonTextView text4 = (CommonTextView) BindingViews.findChild(rootView, id);
            if (text4 == null) {
                break missingId;
            }

            // A root that is not a FrameLayout fails this cast, only after all ten lookups have
            // succeeded.
            return new CommonLabelBinding((FrameLayout) rootView, ivClose, icon2, line1, line2, line3,
                    tvHideAll, tvReport, tvUnfollow, text4);
        }
        // Reached only through a break, so id is the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
