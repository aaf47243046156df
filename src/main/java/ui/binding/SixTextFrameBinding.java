package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import annotations.MaybeNull;
import annotations.NotNull;
import bindingsupport.BindingViews;
import bindingsupport.LayoutBinding;

/**
 * Binding for a FrameLayout root. Unlike SixTextLinearBinding, linearLayout here is a child found
 * by id, so its absence makes bind throw.
 */
public final class SixTextFrameBinding implements LayoutBinding {
    @NotNull
    public final FrameLayout rootView;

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


    @androidx.annotation.NonNull
    public final android.widget.FrameLayout contentLayout;
    public SixTextFrameBinding(@NotNull FrameLayout rootView, @NotNull LinearLayout linearLayout,
                               @NotNull AppCompatTextView textItem1,
                               @NotNull AppCompatTextView textItem2,
                               @NotNull AppCompatTextView textItem3,
                               @NotNull AppCompatTextView textItem4,
                               @NotNull AppCompatTextView textItem5,
                               @NotNull AppCompatTextView textItem6) {
        this.contentLayout = (android.widget.FrameLayout) rootView.findViewById(R.id.contentLayout);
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
    public FrameLayout getRoot() {
        return rootView;
    }

    @NotNull
    public static SixTextFrameBinding inflate(@NotNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NotNull
    public static SixTextFrameBinding inflate(@NotNull LayoutInflater inflater,
                                              @MaybeNull ViewGroup parent, boolean attachToParent) {
        // parent supplies LayoutParams for the root. When attachToParent is true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(2131493120, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NotNull
    public static SixTextFrameBinding bind(@NotNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // Looked up first, so a layout missing it reports this id even when text views are
            // missing as well.
            id = 2131297892;
            LinearLayout item = (LinearLayout) BindingViews.findChild(rootView, id);
            if (item == null) {
                break missingId;
            }

            // The two six-text bindings share ids for textItem1, textItem2 and textItem4 but use
            // different ids for textItem3, textItem5 and textItem6. A field with the same name
            // does not mean the same view id across the two layouts.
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

            id = 2131298959;
            AppCompatTextView textItem3 = (AppCompatTextView) BindingViews.findChild(rootView, id);
            if (textItem3 == null) {
                break missingId;
            }

            id = 2131299019;
            AppCompatTextView textItem4 = (AppCompatTextView) BindingViews.findChild(rootView, id);
            if (textItem4 == null) {
                break missingId;
            }

            id = 2131299385;
            AppCompatTextView textItem5 = (AppCompatTextView) BindingViews.findChild(rootView, id);
            if (textItem5 == null) {
                break missingId;
            }

            id = 2131299395;
            AppCompatTextView textItem6 = (AppCompatTextView) BindingViews.findChild(rootView, id);
            if (textItem6 == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            if (BindingViews.findChild(rootView, id) == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException here, only after every
            // lookup has passed.
            return new SixTextFrameBinding((FrameLayout) rootView, item, textItem1, textItem2,
                    textItem3, textItem4, textItem5, textItem6);
        }
        // Only the first missing id is reported; later views were never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
