/*
 * Binds a layout rooted in a FrameLayout that contains a LinearLayout and six text views, plus a
 * FrameLayout reached through a named id. bind finds the LinearLayout and the text views by
 * numeric id, then only checks that the contentLayout id exists below the root. The constructor
 * fetches that view again itself. A missing view at any step stops bind with an exception naming
 * its resource.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SixTextFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final AppCompatTextView textItem1;

    @NonNull
    public final AppCompatTextView textItem2;

    @NonNull
    public final AppCompatTextView textItem3;

    @NonNull
    public final AppCompatTextView textItem4;

    @NonNull
    public final AppCompatTextView textItem5;

    @NonNull
    public final AppCompatTextView textItem6;


    /**
     * Unlike the other fields, this one is not a constructor argument; the constructor fills it
     * from the root.
     */
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout contentLayout;
    public SixTextFrameBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout linearLayout,
                               @NonNull AppCompatTextView textItem1,
                               @NonNull AppCompatTextView textItem2,
                               @NonNull AppCompatTextView textItem3,
                               @NonNull AppCompatTextView textItem4,
                               @NonNull AppCompatTextView textItem5,
                               @NonNull AppCompatTextView textItem6) {
        // findViewById also matches the root itself, so it returns the root if the root carries
        // this id. On the bind path a descendant with the id has already been found, so the result
        // is non-null, though the cast requires that view to be a FrameLayout.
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
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SixTextFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SixTextFrameBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131493120, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SixTextFrameBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = 2131297892;
            // Here the LinearLayout is a looked-up child, unlike the linear bindings, where the
            // root itself fills linearLayout.
            LinearLayout item = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (item == null) {
                break missingId;
            }

            id = 2131298834;
            // The text items are resolved in order from one to six, and the first missing one is
            // the one reported.
            AppCompatTextView textItem1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textItem1 == null) {
                break missingId;
            }

            id = 2131298858;
            AppCompatTextView textItem2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textItem2 == null) {
                break missingId;
            }

            id = 2131298959;
            AppCompatTextView textItem3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textItem3 == null) {
                break missingId;
            }

            id = 2131299019;
            AppCompatTextView textItem4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textItem4 == null) {
                break missingId;
            }

            id = 2131299385;
            AppCompatTextView textItem5 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textItem5 == null) {
                break missingId;
            }

            id = 2131299395;
            AppCompatTextView textItem6 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textItem6 == null) {
                break missingId;
            }

            // This is an existence check only: the result is discarded and not passed to the
            // constructor, which looks contentLayout up itself.
            id = R.id.contentLayout;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            // Reached only once all eight checks pass; the root must be a FrameLayout for the
            // cast.
            return new SixTextFrameBinding((FrameLayout) rootView, item, textItem1, textItem2,
                    textItem3, textItem4, textItem5, textItem6);
        }
        // id holds the last value set before the break, for example R.id.contentLayout when that
        // is the only view absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
