/*
 * Binds a LinearLayout screen with a toolbar and four text views and exposes them as final typed
 * fields. Both inflate overloads inflate a fixed layout and delegate to bind. bind finds the five
 * children in a fixed order and throws, naming the first absent one, so a binding it returns has
 * every field set.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonToolbarView;

public final class ToolbarTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonToolbarView toolbar;

    @NonNull
    public final AppCompatTextView itemTitle;

    @NonNull
    public final AppCompatTextView itemSubtitle;

    @NonNull
    public final AppCompatTextView itemValue;

    @NonNull
    public final AppCompatTextView itemNote;

    public ToolbarTextBinding(@NonNull LinearLayout rootView, @NonNull CommonToolbarView toolbar,
            @NonNull AppCompatTextView itemTitle, @NonNull AppCompatTextView itemSubtitle,
            @NonNull AppCompatTextView itemValue, @NonNull AppCompatTextView itemNote) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.itemTitle = itemTitle;
        this.itemSubtitle = itemSubtitle;
        this.itemValue = itemValue;
        this.itemNote = itemNote;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarTextBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout params from the layout file are not resolved
        // and the view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater returning the inflated root for bind; when parent is non-null,
        // it only supplies the root's layout params.
        View root = inflater.inflate(2131492900, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent makes this call throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarTextBinding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing and reports its ID.
        int id;
        // A null lookup breaks out with id still at that lookup's value. For example, a missing
        // itemValue leaves id at 2131299207, and its resource name goes into the message.
        missingId: {
            id = 2131296733;
            CommonToolbarView toolbar = (CommonToolbarView) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131298765;
            AppCompatTextView itemTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            // FormPageBinding binds this same ID as labelText4; here it fills itemSubtitle.
            id = 2131299097;
            AppCompatTextView itemSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemSubtitle == null) {
                break missingId;
            }

            id = 2131299207;
            AppCompatTextView itemValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemValue == null) {
                break missingId;
            }

            id = 2131299229;
            AppCompatTextView itemNote = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemNote == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all five lookups, so a root of another type
            // throws ClassCastException here.
            return new ToolbarTextBinding((LinearLayout) rootView, toolbar, itemTitle, itemSubtitle,
                    itemValue, itemNote);
        }
        // getResourceName throws Resources.NotFoundException if id has no resource name, and that
        // exception replaces the missing-view message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
