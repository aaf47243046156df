package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import annotations.MaybeNull;
import annotations.NotNull;
import bindingsupport.BindingViews;
import bindingsupport.LayoutBinding;

/**
 * Binding for a LinearLayout root with six text views. linearLayout is the root itself, unlike
 * SixTextFrameBinding, where it is a child that must be found.
 */
public final class SixTextLinearBinding implements LayoutBinding {
    @NotNull
    public final LinearLayout rootView;

    @NotNull
    public final LinearLayout linearLayout;

    @NotNull
    public final AppCompatTextView tvBlock;

    @NotNull
    public final AppCompatTextView tvCancel;

    @NotNull
    public final AppCompatTextView tvDeleteMoment;

    @NotNull
    public final AppCompatTextView tvFollow;

    @NotNull
    public final AppCompatTextView tvHideMoment;

    @NotNull
    public final AppCompatTextView tvReportMoment;

    public SixTextLinearBinding(@NotNull LinearLayout rootView,
                                @NotNull LinearLayout linearLayout,
                                @NotNull AppCompatTextView tvBlock,
                                @NotNull AppCompatTextView tvCancel,
                                @NotNull AppCompatTextView tvDeleteMoment,
                                @NotNull AppCompatTextView tvFollow,
                                @NotNull AppCompatTextView tvHideMoment,
                                @NotNull AppCompatTextView tvReportMoment) {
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
    @NotNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NotNull
    public static SixTextLinearBinding inflate(@NotNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NotNull
    public static SixTextLinearBinding inflate(@NotNull LayoutInflater inflater,
                                               @MaybeNull ViewGroup parent, boolean attachToParent) {
        // parent supplies LayoutParams for the root. A true attachToParent requires a non-null
        // parent.
        View root = inflater.inflate(2131493123, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NotNull
    public static SixTextLinearBinding bind(@NotNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // No lookup, so this can never cause the missing-view exception. A root that is not a
            // LinearLayout throws ClassCastException here, before any child is searched.
            LinearLayout item = (LinearLayout) rootView;

            // tvBlock, tvCancel and tvFollow use the same ids as in SixTextFrameBinding.
            // tvDeleteMoment, tvHideMoment and tvReportMoment use different ids, so the two layouts are not
            // interchangeable by id.
            id = 2131298834;
            AppCompatTextView tvBlock = (AppCompatTextView) BindingViews.findChild(rootView, id);
            if (tvBlock == null) {
                break missingId;
            }

            id = 2131298858;
            AppCompatTextView tvCancel = (AppCompatTextView) BindingViews.findChild(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = 2131298962;
            AppCompatTextView tvDeleteMoment = (AppCompatTextView) BindingViews.findChild(rootView, id);
            if (tvDeleteMoment == null) {
                break missingId;
            }

            id = 2131299019;
            AppCompatTextView tvFollow = (AppCompatTextView) BindingViews.findChild(rootView, id);
            if (tvFollow == null) {
                break missingId;
            }

            id = 2131299087;
            AppCompatTextView tvHideMoment = (AppCompatTextView) BindingViews.findChild(rootView, id);
            if (tvHideMoment == null) {
                break missingId;
            }

            id = 2131299396;
            AppCompatTextView tvReportMoment = (AppCompatTextView) BindingViews.findChild(rootView, id);
            if (tvReportMoment == null) {
                break missingId;
            }

            // rootView is cast again and is the same object as item, so linearLayout and rootView
            // are identical.
            return new SixTextLinearBinding((LinearLayout) rootView, item, tvBlock, tvCancel,
                    tvDeleteMoment, tvFollow, tvHideMoment, tvReportMoment);
        }
        // id holds the lookup that returned null. Only this first missing view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
