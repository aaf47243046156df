/*
 * Typed access to the text_panel layout, whose root holds five CommonTextView children. inflate
 * and inflateAttach inflate the layout, optionally add it to a parent, and pass the root to bind;
 * bind finds the five texts in order and either returns a binding holding all of them or throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class TextPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final CommonTextView firstText;
    @NonNull
    public final CommonTextView secondText;
    @NonNull
    public final CommonTextView thirdText;
    @NonNull
    public final CommonTextView fourthText;
    @NonNull
    public final CommonTextView tvContactYeetalkTeam;

    /**
     * Stores the views without checks; bind is where each is proven present.
     */
    public TextPanelBinding(@NonNull ConstraintLayout rootView, @NonNull CommonTextView firstText, @NonNull CommonTextView secondText, @NonNull CommonTextView thirdText, @NonNull CommonTextView fourthText, @NonNull CommonTextView tvContactYeetalkTeam) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.tvContactYeetalkTeam = tvContactYeetalkTeam;
    }

    @NonNull
    public static TextPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttach(inflater, null, false);
    }

    @NonNull
    public static TextPanelBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params because attachToRoot is false; the
        // addView below attaches the root when requested, and throws a NullPointerException if
        // parent is null.
        View root = inflater.inflate(R.layout.text_panel, parent, false);
        if (attachToParent) {

            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static TextPanelBinding bind(@NonNull View rootView) {

        // Id of the view being looked up, reported when that view is missing
        int missingId;

        // Lookups stop at the first failure. Example: if first_text and second_text are found but
        // third_text is not, missingId is R.id.third_text and the later lookups never run, so a
        // missing fourth_text would not be reported until third_text exists.
        missingId: {
            missingId = R.id.first_text;
            CommonTextView firstText = ViewBindings.findChildViewById(rootView, missingId);
            if (firstText == null) break missingId;

            missingId = R.id.second_text;
            CommonTextView secondText = ViewBindings.findChildViewById(rootView, missingId);
            if (secondText == null) break missingId;

            missingId = R.id.third_text;
            CommonTextView thirdText = ViewBindings.findChildViewById(rootView, missingId);
            if (thirdText == null) break missingId;

            missingId = R.id.fourth_text;
            CommonTextView fourthText = ViewBindings.findChildViewById(rootView, missingId);
            if (fourthText == null) break missingId;

            missingId = R.id.tv_contact_yeetalk_team;
            CommonTextView tvContactYeetalkTeam = ViewBindings.findChildViewById(rootView, missingId);
            if (tvContactYeetalkTeam == null) break missingId;

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new TextPanelBinding((ConstraintLayout) rootView, firstText, secondText, thirdText, fourthText, tvContactYeetalkTeam);
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
