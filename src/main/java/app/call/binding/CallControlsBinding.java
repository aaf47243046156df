package app.call.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import i.N_2;
import i.P_2;

/**
 * Holds the root and five required image views, each assigned once in the constructor.
 */
public final class CallControlsBinding implements m1.a_2 {
    @N_2
    public final ConstraintLayout rootView;

    @N_2
    public final AppCompatImageView image1;

    @N_2
    public final AppCompatImageView image2;

    @N_2
    public final AppCompatImageView image3;

    @N_2
    public final AppCompatImageView image4;

    @N_2
    public final AppCompatImageView image5;

    public CallControlsBinding(@N_2 ConstraintLayout rootView,
            @N_2 AppCompatImageView image1, @N_2 AppCompatImageView image2,
            @N_2 AppCompatImageView image3, @N_2 AppCompatImageView image4,
            @N_2 AppCompatImageView image5) {
        // Arguments are stored unchecked; bind is the path that verifies each one exists first.
        this.rootView = rootView;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
    }

    @Override
    @N_2
    public ConstraintLayout j() {
        return rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @N_2
    public static CallControlsBinding inflate(@N_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @N_2
    public static CallControlsBinding inflate(@N_2 LayoutInflater inflater,
            @P_2 ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so layout params come from the XML and the
        // root is returned. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(2131493022, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @N_2
    public static CallControlsBinding bind(@N_2 View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        missingId: {
            // The five IDs are consecutive, 2131297463 to 2131297467, and are checked in that
            // order.
            id = 2131297463;
            AppCompatImageView image1 = m1.b_2.a(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            id = 2131297464;
            AppCompatImageView image2 = m1.b_2.a(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            id = 2131297465;
            AppCompatImageView image3 = m1.b_2.a(rootView, id);
            if (image3 == null) {
                break missingId;
            }

            id = 2131297466;
            AppCompatImageView image4 = m1.b_2.a(rootView, id);
            if (image4 == null) {
                break missingId;
            }

            id = 2131297467;
            AppCompatImageView image5 = m1.b_2.a(rootView, id);
            if (image5 == null) {
                break missingId;
            }

            // The cast follows the lookups, so an absent child is reported before a wrong root
            // type raises ClassCastException.
            return new CallControlsBinding((ConstraintLayout) rootView, image1, image2,
                    image3, image4, image5);
        }
        // Only a break reaches this line, so id is the first lookup that came back null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
