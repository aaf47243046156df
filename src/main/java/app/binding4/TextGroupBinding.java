/*
 * Binds a layout whose FrameLayout root holds six AppCompatTextView children. A caller gets a
 * binding from inflate, which creates the tree and hands it to bind, or calls bind directly on an
 * existing tree. bind looks up the six IDs in order and returns a binding only when all are found;
 * otherwise it throws with the resource name of the first missing ID. When inflating without
 * attaching, the caller adds the view from getRoot to its own hierarchy.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and non-null once constructed through bind, because bind never builds an
 * instance while a child is missing.
 */
public final class TextGroupBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    @NonNull
    public final AppCompatTextView fourthText;

    @NonNull
    public final AppCompatTextView fifthText;

    @NonNull
    public final AppCompatTextView sixthText;

    public TextGroupBinding(
            @NonNull FrameLayout root,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText,
            @NonNull AppCompatTextView thirdText,
            @NonNull AppCompatTextView fourthText,
            @NonNull AppCompatTextView fifthText,
            @NonNull AppCompatTextView sixthText
    ) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static TextGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root stays detached and gets no parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextGroupBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false leaves attachment to the addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(2131493060, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextGroupBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be named in the exception.
        int id;
        missingId: {
            id = 2131298822;
            AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = 2131299026;
            AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // This ID is the same value AvatarListBinding uses for nameText, where it must be a
            // CommonTextView. Here the view only has to be an AppCompatTextView for the assignment
            // to pass.
            id = 2131299244;
            AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = 2131299400;
            AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = 2131299401;
            AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            id = 2131299402;
            AppCompatTextView sixthText = ViewBindings.findChildViewById(rootView, id);
            if (sixthText == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. The root must be a FrameLayout for the
            // cast to pass.
            return new TextGroupBinding((FrameLayout) rootView, firstText, secondText, thirdText,
                    fourthText, fifthText, sixthText);
        }
        // id holds the ID that failed. For example, if the first three views exist but fourthText
        // does not, id is 2131299400 and the last two lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
