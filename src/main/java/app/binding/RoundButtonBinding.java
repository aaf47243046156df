/*
 * Binds a ConstraintLayout that holds a single RoundButtonTextView. inflate creates the tree from
 * a fixed layout id and passes the root to bind, which finds the button or throws naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.RoundButtonTextView;

public final class RoundButtonBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundButtonTextView actionButton;

    public RoundButtonBinding(@NonNull ConstraintLayout rootView, @NonNull RoundButtonTextView actionButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoundButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoundButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs the root's layout params; attaching happens by hand when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(2131493519, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoundButtonBinding bind(@NonNull View rootView) {
        // With only one required child, no label or id variable is needed; the literal id is
        // repeated in the failure branch.
        RoundButtonTextView actionButton = (RoundButtonTextView) ViewBindings.findChildViewById(rootView, 2131298195);
        if (actionButton == null) {
            String missingId = rootView.getResources().getResourceName(2131298195);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast to ConstraintLayout only after the button is found, so a wrong root
        // type surfaces as a ClassCastException rather than the missing-view message.
        return new RoundButtonBinding((ConstraintLayout) rootView, actionButton);
    }
}
