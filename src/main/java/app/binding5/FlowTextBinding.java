package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CommonTextView;

import annotation.NonNull;
import annotation.Nullable;
import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * Binding for a ConstraintLayout root with a Flow helper, an icon, four text views and two plain
 * View dividers, all required.
 */
public final class FlowTextBinding implements ViewBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final View divider4;
    @NonNull
    public final Flow flow;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final CommonTextView text;
    @NonNull
    public final CommonTextView text2;
    @NonNull
    public final CommonTextView text3;
    @NonNull
    public final CommonTextView title;

    public FlowTextBinding(@NonNull ConstraintLayout root, @NonNull Flow flow, @NonNull AppCompatImageView icon, @NonNull CommonTextView text, @NonNull CommonTextView text2, @NonNull CommonTextView text3, @NonNull CommonTextView title, @NonNull View divider, @NonNull View divider4) {
        this.root = root;
        this.flow = flow;
        this.icon = icon;
        this.text = text;
        this.text2 = text2;
        this.text3 = text3;
        this.title = title;
        this.divider = divider;
        this.divider4 = divider4;
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static FlowTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlowTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the inflated root, not the parent.
        View root = inflater.inflate(2131493103, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlowTextBinding bind(@NonNull View rootView) {
        // There are eight lookups in order. missingId is reassigned before each, so the message
        // names the first one that returns null.
        int missingId = 2131296511;
        // Flow is a ConstraintLayout helper, but it is looked up like any other child view. It
        // must be present under the root.
        Flow flow = (Flow) ViewBindings.findChildViewById(rootView, 2131296511);
        if (flow != null) {
            missingId = 2131297621;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131297621);
            if (icon != null) {
                missingId = 2131298871;
                CommonTextView text = (CommonTextView) ViewBindings.findChildViewById(rootView, 2131298871);
                if (text != null) {
                    missingId = 2131299330;
                    CommonTextView text2 = (CommonTextView) ViewBindings.findChildViewById(rootView, 2131299330);
                    if (text2 != null) {
                        missingId = 2131299333;
                        CommonTextView text3 = (CommonTextView) ViewBindings.findChildViewById(rootView, 2131299333);
                        if (text3 != null) {
                            missingId = 2131299539;
                            CommonTextView title = (CommonTextView) ViewBindings.findChildViewById(rootView, 2131299539);
                            if (title != null) {
                                missingId = 2131299729;
                                // Dividers are untyped View, so no cast can fail for them. Only a
                                // null result ends the bind.
                                View divider = ViewBindings.findChildViewById(rootView, 2131299729);
                                if (divider != null) {
                                    missingId = 2131299730;
                                    View divider4 = ViewBindings.findChildViewById(rootView, 2131299730);
                                    if (divider4 != null) {
                                        // rootView must be a ConstraintLayout or the cast throws
                                        // ClassCastException.
                                        return new FlowTextBinding((ConstraintLayout) rootView, flow, icon, text, text2, text3, title, divider, divider4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
