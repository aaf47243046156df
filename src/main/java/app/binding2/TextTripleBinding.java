package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a LinearLayout root and three required text views.
 */
public final class TextTripleBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    /**
     * All three text parameters share a type, so a swapped order still compiles.
     */
    public TextTripleBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
            @NonNull AppCompatTextView thirdText) {
        this.rootLayout = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TextTripleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextTripleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Adding the view by hand keeps root as the inflated layout, not the parent.
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(2131493132, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * All three views must exist; lookups stop at the first missing one and name its resource.
     */
    @NonNull
    public static TextTripleBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error below.
        int id;
        missingId: {
            id = 2131298912;
            AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = 2131299296;
            AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = 2131299571;
            AppCompatTextView thirdText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or a ClassCastException is thrown here.
            return new TextTripleBinding((LinearLayout) rootView, firstText, secondText, thirdText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
