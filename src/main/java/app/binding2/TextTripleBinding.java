package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import i.N_2;
import i.P_2;

/**
 * Binds a LinearLayout root and three required text views.
 */
public final class TextTripleBinding implements m1.a_2 {

    @N_2
    public final LinearLayout rootLayout;

    @N_2
    public final AppCompatTextView firstText;

    @N_2
    public final AppCompatTextView secondText;

    @N_2
    public final AppCompatTextView thirdText;

    /**
     * All three text parameters share a type, so a swapped order still compiles.
     */
    public TextTripleBinding(@N_2 LinearLayout rootView,
            @N_2 AppCompatTextView firstText, @N_2 AppCompatTextView secondText,
            @N_2 AppCompatTextView thirdText) {
        this.rootLayout = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @N_2
    public LinearLayout j() {
        return rootLayout;
    }

    @N_2
    public static TextTripleBinding inflate(@N_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @N_2
    public static TextTripleBinding inflate(@N_2 LayoutInflater inflater,
            @P_2 ViewGroup parent, boolean attachToParent) {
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
    @N_2
    public static TextTripleBinding bind(@N_2 View rootView) {
        // A missing child view leaves the block with its id for the error below.
        int id;
        missingId: {
            id = 2131298912;
            AppCompatTextView firstText = (AppCompatTextView) m1.b_2.a(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = 2131299296;
            AppCompatTextView secondText = (AppCompatTextView) m1.b_2.a(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = 2131299571;
            AppCompatTextView thirdText = (AppCompatTextView) m1.b_2.a(rootView, id);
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
