package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import i.N_2;
import i.P_2;
import m1.a_2;

// Binding for R.layout.linear_root.
public final class LinearRootBinding implements a_2 {
    @N_2
    public final LinearLayout rootView;

    public LinearRootBinding(@N_2 LinearLayout rootView) {
        this.rootView = rootView;
    }

    // Returns the root view of the inflated layout.
    @Override
    @N_2
    public LinearLayout j() {
        return rootView;
    }

    @N_2
    public static LinearRootBinding inflate(@N_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @N_2
    public static LinearRootBinding inflate(@N_2 LayoutInflater inflater, @P_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.linear_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @N_2
    public static LinearRootBinding bind(@N_2 View rootView) {
        // No child lookup touches rootView here. Without this check, a null would pass the cast,
        // since casting null succeeds, and would be stored as the root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException.
        return new LinearRootBinding((LinearLayout) rootView);
    }
}
