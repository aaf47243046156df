/*
 * Wraps one inflated layout in an object that holds typed references to its ConstraintLayout root
 * and to four children: an avatar, two text views and a round button. Both inflate overloads build
 * the tree from a fixed layout id and pass the root to bind. bind finds each child by id in a set
 * order and returns a binding only when all four exist; otherwise it throws and names the first id
 * it could not find. The fields are final and set once in the constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.RoundButtonTextView;

public final class AvatarTextButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CommonAvatarView avatar;

    @NonNull
    public final CommonTextView nameText;

    @NonNull
    public final CommonTextView detailText;

    @NonNull
    public final RoundButtonTextView actionButton;

    /**
     * Stores the views as given and checks none of them; bind is the path that ensures each one is
     * non-null.
     */
    public AvatarTextButtonBinding(@NonNull ConstraintLayout rootLayout, @NonNull CommonAvatarView avatar,
            @NonNull CommonTextView nameText, @NonNull CommonTextView detailText,
            @NonNull RoundButtonTextView actionButton) {
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.nameText = nameText;
        this.detailText = detailText;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AvatarTextButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarTextButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Passing false here still lets a non-null parent supply layout params for the root. The
        // root is then attached by hand, so the view handed to bind is the layout root and not the
        // parent.
        View root = inflater.inflate(2131493744, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarTextButtonBinding bind(@NonNull View rootView) {
        // The id of the last looked-up view is kept so a missing one can be reported by name.
        int id;
        // The labelled block lets each failed lookup jump straight to the error path, with id
        // still holding the id that was not found.
        missingId: {
            id = 2131296481;
            CommonAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = 2131298912;
            CommonTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = 2131299244;
            CommonTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = 2131299392;
            RoundButtonTextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // fails here with a ClassCastException.
            return new AvatarTextButtonBinding((ConstraintLayout) rootView, avatar, nameText, detailText,
                    actionButton);
        }
        // Example: if the lookup for 2131298912 returns null, id keeps that value and
        // getResourceName turns it into the resource's full name for the message. getResourceName
        // throws if the id is not among the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
