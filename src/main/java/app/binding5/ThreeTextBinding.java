/*
 * Wraps the three_text layout, a ConstraintLayout root with three text views, in a typed holder.
 * inflate builds the tree and hands the root to bind. bind resolves text_one, text_two and
 * text_three in that order and returns a binding only when all three are found; otherwise it
 * throws, naming the first ID it missed.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class ThreeTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonTextView textOne;

    @NonNull
    public final CommonTextView textTwo;

    @NonNull
    public final CommonTextView textThree;

    public ThreeTextBinding(@NonNull ConstraintLayout rootView, @NonNull CommonTextView textOne,
            @NonNull CommonTextView textTwo, @NonNull CommonTextView textThree) {
        this.rootView = rootView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, no layout params come from a container and the root stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with false so the parent only supplies layout params; the addView below
        // attaches the root only when asked.
        View root = inflater.inflate(R.layout.three_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreeTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup sets id before it searches, so on a break id names exactly the view that
            // was missing; with text_one present and text_two absent, the message ends in
            // ":id/text_two".
            id = R.id.text_one;
            CommonTextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.text_two;
            CommonTextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.text_three;
            CommonTextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a ConstraintLayout, even if all three
            // texts were found.
            return new ThreeTextBinding((ConstraintLayout) rootView, textOne, textTwo, textThree);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
