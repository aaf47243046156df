/*
 * Binds a layout rooted in a LinearLayout with six text views, and exposes the root a second time
 * as linearLayout. bind casts the root, then finds the text views by id in a fixed order and
 * passes everything to the constructor. The first absent view ends the search with an exception
 * that names its resource, and the constructor only stores what it receives.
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

public final class SixTextLinearBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final AppCompatTextView tvBlock;

    @NonNull
    public final AppCompatTextView tvCancel;

    @NonNull
    public final AppCompatTextView tvDeleteMoment;

    @NonNull
    public final AppCompatTextView tvFollow;

    @NonNull
    public final AppCompatTextView tvHideMoment;

    @NonNull
    public final AppCompatTextView tvReportMoment;

    /**
     * The parameters are the root, then linearLayout, then the six text views in alphabetical
     * order of field name. bind passes the root for both of the first two.
     */
    public SixTextLinearBinding(@NonNull LinearLayout rootView,
                                @NonNull LinearLayout linearLayout,
                                @NonNull AppCompatTextView tvBlock,
                                @NonNull AppCompatTextView tvCancel,
                                @NonNull AppCompatTextView tvDeleteMoment,
                                @NonNull AppCompatTextView tvFollow,
                                @NonNull AppCompatTextView tvHideMoment,
                                @NonNull AppCompatTextView tvReportMoment) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.tvBlock = tvBlock;
        this.tvCancel = tvCancel;
        this.tvDeleteMoment = tvDeleteMoment;
        this.tvFollow = tvFollow;
        this.tvHideMoment = tvHideMoment;
        this.tvReportMoment = tvReportMoment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SixTextLinearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SixTextLinearBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the root itself. Attaching by hand then needs
        // a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(2131493123, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SixTextLinearBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // This is the root, cast rather than looked up. It records no id and can never trigger
            // the missing-view report, and it throws ClassCastException before any lookup if the
            // root is not a LinearLayout.
            LinearLayout item = (LinearLayout) rootView;

            // tvBlock, tvCancel and tvFollow use the same ids as in SixTextFrameBinding.
            // tvDeleteMoment, tvHideMoment and tvReportMoment use different ids, so the two layouts are not
            // interchangeable by id.
            id = 2131298834;
            AppCompatTextView tvBlock = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBlock == null) {
                break missingId;
            }

            id = 2131298858;
            AppCompatTextView tvCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = 2131298962;
            // Every lookup here has to find an AppCompatTextView or a subclass, or the cast
            // throws.
            AppCompatTextView tvDeleteMoment = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteMoment == null) {
                break missingId;
            }

            id = 2131299019;
            AppCompatTextView tvFollow = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFollow == null) {
                break missingId;
            }

            id = 2131299087;
            AppCompatTextView tvHideMoment = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHideMoment == null) {
                break missingId;
            }

            id = 2131299396;
            AppCompatTextView tvReportMoment = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvReportMoment == null) {
                break missingId;
            }

            // Reached only when all six text views exist; rootView and linearLayout end up as the
            // same object.
            return new SixTextLinearBinding((LinearLayout) rootView, item, tvBlock, tvCancel,
                    tvDeleteMoment, tvFollow, tvHideMoment, tvReportMoment);
        }
        // After a break, id names the view that was not found. For example, it holds tvFollow's id
        // when the first three lookups succeed and the fourth fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
