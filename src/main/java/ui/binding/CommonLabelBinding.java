/*
 * Ties the views of one inflated layout, rooted in a FrameLayout, to typed final fields: two image
 * views, three plain views and four text views. Both inflate overloads end in bind, which looks up
 * every required child by id in a fixed order and passes them to the constructor. The first absent
 * child stops the search with an exception naming its resource. No state is kept beyond these
 * references, and getRoot returns the view the lookups ran against.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class CommonLabelBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView icon2;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final CommonTextView tvHideAll;

    @NonNull
    public final CommonTextView tvReport;

    @NonNull
    public final CommonTextView tvUnfollow;

    @NonNull
    public final CommonTextView text4;

    /**
     * Stores the views as given without any lookup or check, so a direct caller, rather than bind,
     * is responsible for matching them to the layout.
     */
    public CommonLabelBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivClose,
                              @NonNull AppCompatImageView icon2, @NonNull View line1,
                              @NonNull View line2, @NonNull View line3,
                              @NonNull CommonTextView tvHideAll, @NonNull CommonTextView tvReport,
                              @NonNull CommonTextView tvUnfollow, @NonNull CommonTextView text4) {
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
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonLabelBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is not attached here, so the inflater returns the root itself rather than the
        // parent, while a non-null parent still supplies its layout params. Attaching by hand
        // afterwards needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(2131493122, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonLabelBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Every failed check breaks out of this labelled block and skips the return, and id still
        // holds the id of the view that was missing. For example, if ivClose and icon2 are found
        // but line1 is absent, the message names line1's resource.
        missingId: {
            id = R.id.iv_close;
            // findChildViewById searches only the descendants of rootView, never rootView itself.
            // The cast throws ClassCastException if the view under this id has another type.
            AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = 2131297550;
            AppCompatImageView icon2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }

            id = 2131297879;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = 2131297880;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = 2131297881;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.tv_hide_all;
            CommonTextView tvHideAll = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHideAll == null) {
                break missingId;
            }

            id = R.id.tv_report;
            CommonTextView tvReport = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvReport == null) {
                break missingId;
            }

            id = R.id.tv_unfollow;
            CommonTextView tvUnfollow = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUnfollow == null) {
                break missingId;
            }

            id = 2131299572;
            CommonTextView text4 = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }

            // Reached only when all nine lookups have succeeded; the root must itself be a
            // FrameLayout for this cast.
            return new CommonLabelBinding((FrameLayout) rootView, ivClose, icon2, line1, line2, line3,
                    tvHideAll, tvReport, tvUnfollow, text4);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
