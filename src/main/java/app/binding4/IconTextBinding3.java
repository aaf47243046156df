/*
 * Holds typed references to the views of one inflated layout whose root is a ConstraintLayout: an
 * IconTextView, two AppCompatImageViews and an AppCompatTextView. Callers either pass an already
 * inflated root to bind, or call an inflate overload, which inflates the layout resource and then
 * hands the root to bind. bind looks up each child by ID in a fixed order. It either builds the
 * binding or throws naming the first ID it could not find, so a returned instance has every field
 * set.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.IconTextView;

public final class IconTextBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final IconTextView iconTextView;
    @NonNull
    public final AppCompatImageView firstImageView;
    @NonNull
    public final AppCompatImageView secondImageView;
    @NonNull
    public final AppCompatTextView textView;

    public IconTextBinding3(@NonNull ConstraintLayout constraintLayout, @NonNull IconTextView iconTextView, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatTextView appCompatTextView) {
        this.root = constraintLayout;
        this.iconTextView = iconTextView;
        // firstImageView and secondImageView share one type, so only the ID each was found under
        // in bind (first and second image lookup) tells them apart.
        this.firstImageView = appCompatImageView;
        this.secondImageView = appCompatImageView2;
        this.textView = appCompatTextView;
    }

    @NonNull
    public static IconTextBinding3 bind(@NonNull View rootView) {
        int missingId;
        IconTextView iconTextView = (IconTextView) ViewBindings.findChildViewById(rootView, 2131297234);
        if (iconTextView != null) {
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131297257);
            if (appCompatImageView != null) {
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131297258);
                if (appCompatImageView2 != null) {
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131299011);
                    if (appCompatTextView != null) {
                        return new IconTextBinding3((ConstraintLayout) rootView, iconTextView, appCompatImageView, appCompatImageView2, appCompatTextView);
                    }
                    missingId = 2131299011;
                } else {
                    missingId = 2131297258;
                }
            } else {
                missingId = 2131297257;
            }
        } else {
            missingId = 2131297234;
        }
        // Reached only through the else branches, where missingId holds the one lookup that
        // returned null; getResourceName turns it into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static IconTextBinding3 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static IconTextBinding3 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false here, so the view is not added twice: the parent still supplies
        // layout params, and attachment is done by hand below, which needs a non-null viewGroup
        // when attachToParent is true.
        View inflate = layoutInflater.inflate(2131493505, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
