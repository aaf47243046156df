/*
 * Binds a layout with a ConstraintLayout root, a Flow helper, two image views and two stroked text
 * views. bind looks up the Flow first, then takes the root itself as the layout, then the
 * remaining four children, throwing on the first id it cannot find; inflate builds the tree and
 * passes it to bind.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.StrokeTextView;

public final class TagFlowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Flow is a ConstraintLayout helper that arranges the views it references; it is found by id
     * like any other child.
     */
    @NonNull
    public final Flow flow;

    /**
     * Same object as root; bind passes the cast root view into both slots.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final AppCompatImageView imageOne;

    @NonNull
    public final AppCompatImageView imageTwo;

    @NonNull
    public final StrokeTextView textOne;

    @NonNull
    public final StrokeTextView textTwo;

    public TagFlowBinding(
        @NonNull ConstraintLayout root,
        @NonNull Flow flow, @NonNull ConstraintLayout layout,
        @NonNull AppCompatImageView imageOne,
        @NonNull AppCompatImageView imageTwo,
        @NonNull StrokeTextView textOne,
        @NonNull StrokeTextView textTwo
    ) {
        this.root = root;
        this.flow = flow;
        this.layout = layout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TagFlowBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = 2131296510;
            Flow flow = ViewBindings.findChildViewById(rootView, id);
            if (flow == null) {
                break missingId;
            }

            // The root cast happens after the Flow lookup, so a missing Flow is reported by id
            // even when the root is of the wrong type, while a wrong root type with the Flow
            // present fails with ClassCastException.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = 2131297519;
            AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = 2131297678;
            AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            // textOne and textTwo must both be present; for example, with only textTwo missing,
            // the block breaks at its step and id still holds the value assigned there.
            id = 2131298628;
            StrokeTextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = 2131298629;
            StrokeTextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            return new TagFlowBinding(layout, flow, layout, imageOne, imageTwo, textOne, textTwo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TagFlowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TagFlowBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent is given to the inflater for layout params only; attachment, if asked for,
        // happens in the next step.
        View root = inflater.inflate(2131493582, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
