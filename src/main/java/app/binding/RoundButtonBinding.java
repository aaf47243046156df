package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.RoundButtonTextView;

/**
 * Binding with a single required child, actionButton, under a ConstraintLayout root.
 */
public final class RoundButtonBinding implements m1.a_2 {

    @i.N_2
    public final ConstraintLayout rootView;

    @i.N_2
    public final RoundButtonTextView actionButton;

    public RoundButtonBinding(@i.N_2 ConstraintLayout rootView, @i.N_2 RoundButtonTextView actionButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @i.N_2
    @Override
    public ConstraintLayout j() {
        return rootView;
    }

    @i.N_2
    public static RoundButtonBinding inflate(@i.N_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @i.N_2
    public static RoundButtonBinding inflate(@i.N_2 LayoutInflater inflater, @i.P_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131493519, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @i.N_2
    public static RoundButtonBinding bind(@i.N_2 View rootView) {
        // One lookup needs no label. The id literal appears again below, and both copies must
        // change together.
        RoundButtonTextView actionButton = (RoundButtonTextView) m1.b_2.a(rootView, 2131298195);
        if (actionButton == null) {
            String missingId = rootView.getResources().getResourceName(2131298195);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new RoundButtonBinding((ConstraintLayout) rootView, actionButton);
    }
}
