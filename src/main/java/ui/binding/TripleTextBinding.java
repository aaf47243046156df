/*
 * Binds a layout rooted in a FrameLayout holding three text views: item, item1 and item2. inflate
 * leads to bind, which finds the three views by id in order and builds the binding, or throws
 * naming the first one that is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TripleTextBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView item;

    @NonNull
    public final AppCompatTextView item1;

    @NonNull
    public final AppCompatTextView item2;

    /**
     * The root must be a FrameLayout and all three views non-null. bind ensures both, through its
     * cast and its null checks, before calling this.
     */
    public TripleTextBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView item,
                             @NonNull AppCompatTextView item1, @NonNull AppCompatTextView item2) {
        this.rootView = rootView;
        this.item = item;
        this.item1 = item1;
        this.item2 = item2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TripleTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TripleTextBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the root itself. With attachToParent true, the
        // parent must be non-null for the manual addView.
        View root = inflater.inflate(2131493058, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TripleTextBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // Each lookup searches only below the root, so a root carrying one of these ids does
            // not count. A view of another class under the id makes the cast throw.
            id = 2131298858;
            AppCompatTextView item = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (item == null) {
                break missingId;
            }

            id = 2131298959;
            AppCompatTextView item1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (item1 == null) {
                break missingId;
            }

            id = 2131299440;
            AppCompatTextView item2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (item2 == null) {
                break missingId;
            }

            // The root is cast only after all three lookups, so a non-FrameLayout root whose three
            // children are present throws ClassCastException here rather than the missing-view
            // exception.
            return new TripleTextBinding((FrameLayout) rootView, item, item1, item2);
        }
        // id holds the failing lookup, for example item1's id when item is found but item1 is not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
