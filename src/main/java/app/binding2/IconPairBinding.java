package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import i.N_2;
import i.P_2;

/**
 * Binds a ConstraintLayout root and two required image views.
 */
public final class IconPairBinding implements m1.a_2 {

    @N_2
    public final ConstraintLayout rootLayout;

    @N_2
    public final AppCompatImageView leftIcon;

    @N_2
    public final AppCompatImageView rightIcon;

    /**
     * leftIcon and rightIcon share a type, so swapping them still compiles.
     */
    public IconPairBinding(@N_2 ConstraintLayout rootView,
            @N_2 AppCompatImageView leftIcon, @N_2 AppCompatImageView rightIcon) {
        this.rootLayout = rootView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    @Override
    @N_2
    public ConstraintLayout j() {
        return rootLayout;
    }

    @N_2
    public static IconPairBinding inflate(@N_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @N_2
    public static IconPairBinding inflate(@N_2 LayoutInflater inflater,
            @P_2 ViewGroup parent, boolean attachToParent) {
        // Adding the view by hand keeps root as the inflated layout, not the parent.
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(2131493110, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Both icons must exist; the first one missing is named in the thrown exception.
     */
    @N_2
    public static IconPairBinding bind(@N_2 View rootView) {
        // A missing child view leaves the block with its id for the error below.
        int id;
        missingId: {
            id = 2131297346;
            AppCompatImageView leftIcon = (AppCompatImageView) m1.b_2.a(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = 2131297600;
            AppCompatImageView rightIcon = (AppCompatImageView) m1.b_2.a(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or a ClassCastException is thrown here.
            return new IconPairBinding((ConstraintLayout) rootView, leftIcon, rightIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
