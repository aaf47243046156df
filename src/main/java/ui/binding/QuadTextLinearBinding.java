/*
 * Binds a layout rooted in a LinearLayout that holds four text views, and exposes the root twice,
 * as rootView and as linearLayout. inflate leads to bind, which casts the root and then finds the
 * four text views by id in order. It then builds the binding, or throws naming the first id that
 * is missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuadTextLinearBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final AppCompatTextView tvCancel;

    @NonNull
    public final AppCompatTextView tvCopy;

    @NonNull
    public final AppCompatTextView tvDeleteComment;

    @NonNull
    public final AppCompatTextView tvReport;

    /**
     * Stores its arguments unchecked; bind passes the root as both of the first two.
     */
    public QuadTextLinearBinding(@NonNull LinearLayout rootView,
                                 @NonNull LinearLayout linearLayout,
                                 @NonNull AppCompatTextView tvCancel,
                                 @NonNull AppCompatTextView tvCopy,
                                 @NonNull AppCompatTextView tvDeleteComment,
                                 @NonNull AppCompatTextView tvReport) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.tvCancel = tvCancel;
        this.tvCopy = tvCopy;
        this.tvDeleteComment = tvDeleteComment;
        this.tvReport = tvReport;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuadTextLinearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuadTextLinearBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is returned unattached and added by hand afterwards, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(2131493083, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuadTextLinearBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // This is the root itself, cast rather than looked up, so no id is recorded for it,
            // and it later fills linearLayout. A root of another class throws ClassCastException
            // here, before any lookup runs.
            LinearLayout item = (LinearLayout) rootView;

            // This id is shared with other bindings in this package, where it fills a differently
            // named field: item in TripleTextBinding and tvCopy in both six-text bindings.
            id = 2131298858;
            AppCompatTextView tvCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = 2131298927;
            // Each lookup searches only below the root and must find an AppCompatTextView or a
            // subclass, otherwise the cast throws.
            AppCompatTextView tvCopy = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = 2131298961;
            AppCompatTextView tvDeleteComment = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteComment == null) {
                break missingId;
            }

            id = 2131299395;
            AppCompatTextView tvReport = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvReport == null) {
                break missingId;
            }

            // Reached only when all four text views are found. item fills linearLayout, which
            // makes it the same object as rootView.
            return new QuadTextLinearBinding((LinearLayout) rootView, item, tvCancel, tvCopy,
                    tvDeleteComment, tvReport);
        }
        // id still holds the lookup that failed. For example, it holds tvDeleteComment's id if
        // tvCancel and tvCopy were found but tvDeleteComment was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
