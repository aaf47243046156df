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
    public final AppCompatTextView textItem1;

    @NotNull
    public final AppCompatTextView textItem2;

    @NotNull
    public final AppCompatTextView textItem3;

    @NotNull
    public final AppCompatTextView textItem4;

    @NotNull
    public final AppCompatTextView textItem5;

    @NotNull
    public final AppCompatTextView textItem6;

    public SixTextLinearBinding(@NotNull LinearLayout rootView,
                                @NotNull LinearLayout linearLayout,
                                @NotNull AppCompatTextView textItem1,
                                @NotNull AppCompatTextView textItem2,
                                @NotNull AppCompatTextView textItem3,
                                @NotNull AppCompatTextView textItem4,
                                @NotNull AppCompatTextView textItem5,
                                @NotNull AppCompatTextView textItem6) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.textItem1 = textItem1;
        this.textItem2 = textItem2;
        this.textItem3 = textItem3;
        this.textItem4 = textItem4;
        this.textItem5 = textItem5;
        this.textItem6 = textItem6;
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

            // textItem1, textItem2 and textItem4 use the same ids as in SixTextFrameBinding.
            // textItem3, textItem5 and textItem6 use different ids, so the two layouts are not
            // interchangeable by id.
            id = 2131298834;
            AppCompatTextView textItem1 = (AppCompatTextView) BindingViews.findChild(rootView, id);
            if (textItem1 == null) {
                break missingId;
            }

            id = 2131298858;
            AppCompatTextView textItem2 = (AppCompatTextView) BindingViews.findChild(rootView, id);
            if (textItem2 == null) {
                break missingId;
            }

            id = 2131298962;
            AppCompatTextView textItem3 = (AppCompatTextView) BindingViews.findChild(rootView, id);
            if (textItem3 == null) {
                break missingId;
            }

            id = 2131299019;
            AppCompatTextView textItem4 = (AppCompatTextView) BindingViews.findChild(rootView, id);
            if (textItem4 == null) {
                break missingId;
            }

            id = 2131299087;
            AppCompatTextView textItem5 = (AppCompatTextView) BindingViews.findChild(rootView, id);
            if (textItem5 == null) {
                break missingId;
            }

            id = 2131299396;
            AppCompatTextView textItem6 = (AppCompatTextView) BindingViews.findChild(rootView, id);
            if (textItem6 == null) {
                break missingId;
            }

            // rootView is cast again and is the same object as item, so linearLayout and rootView
            // are identical.
            return new SixTextLinearBinding((LinearLayout) rootView, item, textItem1, textItem2,
                    textItem3, textItem4, textItem5, textItem6);
        }
        // id holds the lookup that returned null. Only this first missing view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
