/*
 * Binds a list-item layout built on a ConstraintLayout containing three image views, three Space
 * views, two CommonTextView children and one DynamicWidthTextView. inflate creates the tree and
 * passes it to bind. bind resolves the nine children by ID in a fixed order and builds the binding
 * only if every one is present. The Space views are required just like the visible ones, so a
 * layout without any one of them fails in bind the same way a missing text view would.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.user.view.DynamicWidthTextView;

/**
 * A view binding implementation for spaced item.
 */
public final class SpacedItemBinding implements ViewBinding {
    /**
     * Returned by getRoot and obtained in bind by casting the View passed in, so the layout's root
     * must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView iconOne;

    @NonNull
    public final AppCompatImageView iconTwo;

    @NonNull
    public final AppCompatImageView iconThree;

    /**
     * Space draws nothing, but bind still requires this view and exposes it here so callers can
     * reach it.
     */
    @NonNull
    public final Space spacerOne;

    @NonNull
    public final Space spacerTwo;

    @NonNull
    public final Space spacerThree;

    @NonNull
    public final CommonTextView labelText;

    @NonNull
    public final DynamicWidthTextView dynamicText;

    @NonNull
    public final CommonTextView valueText;

    public SpacedItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageView iconOne,
            @NonNull AppCompatImageView iconTwo,
            @NonNull AppCompatImageView iconThree,
            @NonNull Space spacerOne,
            @NonNull Space spacerTwo,
            @NonNull Space spacerThree,
            @NonNull CommonTextView labelText,
            @NonNull DynamicWidthTextView dynamicText,
            @NonNull CommonTextView valueText
    ) {
        this.root = root;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.spacerOne = spacerOne;
        this.spacerTwo = spacerTwo;
        this.spacerThree = spacerThree;
        this.labelText = labelText;
        this.dynamicText = dynamicText;
        this.valueText = valueText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SpacedItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and lacks parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpacedItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false keeps attachment out of the inflater and leaves it to the addView below. That call
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(2131493351, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpacedItemBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be named in the exception.
        int id;
        missingId: {
            id = 2131297397;
            AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = 2131297586;
            AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = 2131297795;
            AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
            if (iconThree == null) {
                break missingId;
            }

            id = 2131298553;
            // The lookup returns whatever view has this ID. If it is not a Space, the assignment
            // throws ClassCastException instead of reaching the null check.
            Space spacerOne = ViewBindings.findChildViewById(rootView, id);
            if (spacerOne == null) {
                break missingId;
            }

            id = 2131298578;
            Space spacerTwo = ViewBindings.findChildViewById(rootView, id);
            if (spacerTwo == null) {
                break missingId;
            }

            id = 2131298585;
            Space spacerThree = ViewBindings.findChildViewById(rootView, id);
            if (spacerThree == null) {
                break missingId;
            }

            id = 2131299273;
            CommonTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = 2131299329;
            // The view under this ID must be a DynamicWidthTextView or a subclass. A plain text
            // view here makes the assignment throw ClassCastException.
            DynamicWidthTextView dynamicText = ViewBindings.findChildViewById(rootView, id);
            if (dynamicText == null) {
                break missingId;
            }

            id = 2131299606;
            CommonTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // Runs only after all nine lookups succeed. The cast throws ClassCastException if the
            // root is another layout type.
            return new SpacedItemBinding((ConstraintLayout) rootView, iconOne, iconTwo, iconThree,
                    spacerOne, spacerTwo, spacerThree, labelText, dynamicText, valueText);
        }
        // Only the first absent view is reported. If every image and spacer view exists but
        // labelText does not, id is 2131299273 and the last two lookups are skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
