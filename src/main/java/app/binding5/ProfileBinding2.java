/*
 * Binds a layout whose ConstraintLayout root also serves as the content container, plus two image
 * views, a list, a spacer, five text views and a divider. bind casts the root first, then looks up
 * the ten children in a fixed order and throws on the first one it cannot find. inflate creates
 * the tree, optionally attaches it, and hands its root to bind.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class ProfileBinding2 implements ViewBinding {
    /**
     * root and content end up holding the same object, since bind passes the cast root view for
     * both parameters.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final AppCompatImageView imageOne;

    @NonNull
    public final AppCompatImageView imageTwo;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Space spacer;

    @NonNull
    public final CommonTextView textOne;

    @NonNull
    public final CommonTextView textTwo;

    @NonNull
    public final CommonTextView textThree;

    @NonNull
    public final CommonTextView textFour;

    @NonNull
    public final CommonTextView textFive;

    @NonNull
    public final View divider;

    /**
     * Nothing here requires root and content to differ or match; only bind ties them together.
     */
    public ProfileBinding2(
        @NonNull ConstraintLayout root,
        @NonNull ConstraintLayout content,
        @NonNull AppCompatImageView imageOne,
        @NonNull AppCompatImageView imageTwo,
        @NonNull RecyclerView recyclerView,
        @NonNull Space spacer,
        @NonNull CommonTextView textOne,
        @NonNull CommonTextView textTwo,
        @NonNull CommonTextView textThree,
        @NonNull CommonTextView textFour,
        @NonNull CommonTextView textFive,
        @NonNull View divider
    ) {
        this.root = root;
        this.content = content;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.recyclerView = recyclerView;
        this.spacer = spacer;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProfileBinding2 bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The root is taken directly rather than looked up, because findChildViewById only
            // searches below rootView; the cast runs before any lookup, so a root of another type
            // fails with ClassCastException and no id is reported.
            ConstraintLayout content = (ConstraintLayout) rootView;

            id = 2131297352;
            AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = 2131297457;
            AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = 2131298286;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131298582;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = 2131299051;
            CommonTextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = 2131299052;
            CommonTextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            // Each failed step leaves id set to its own value, so for example a missing textThree
            // produces a message naming the resource of the id assigned just above, not the one
            // from the textOne step.
            id = 2131299062;
            CommonTextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = 2131299454;
            CommonTextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = 2131299539;
            CommonTextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            id = 2131299690;
            // divider is typed as plain View, so any kind of view carrying this id passes the
            // check.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // All ten lookups succeeded by this point, so the binding is returned with every field
            // non-null.
            return new ProfileBinding2(content, content, imageOne, imageTwo, recyclerView, spacer, textOne, textTwo, textThree, textFour, textFive, divider);
        }
        // On failure the id is turned into its resource name for the message; an id without a
        // resource entry makes getResourceName throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProfileBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileBinding2 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Attaching is deferred so the parent only provides layout params during inflation; the
        // root is added below when requested.
        View root = inflater.inflate(2131493157, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; calling the three-argument inflate with attachToParent true
            // and a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }
}
