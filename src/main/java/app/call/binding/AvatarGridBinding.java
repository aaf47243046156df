package app.call.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solvotec.commonbase.weight.CommonAvatarView;

import i.N_2;
import i.P_2;

/**
 * Six avatar views held as separate fields rather than an array. A seventh needs its own field,
 * constructor parameter and lookup in bind.
 */
public final class AvatarGridBinding implements m1.a_2 {
    @N_2
    public final FrameLayout rootView;

    @N_2
    public final CommonAvatarView avatar1;

    @N_2
    public final CommonAvatarView avatar2;

    @N_2
    public final CommonAvatarView avatar3;

    @N_2
    public final CommonAvatarView avatar4;

    @N_2
    public final CommonAvatarView avatar5;

    @N_2
    public final CommonAvatarView avatar6;

    public AvatarGridBinding(@N_2 FrameLayout rootView, @N_2 CommonAvatarView avatar1,
            @N_2 CommonAvatarView avatar2, @N_2 CommonAvatarView avatar3,
            @N_2 CommonAvatarView avatar4, @N_2 CommonAvatarView avatar5,
            @N_2 CommonAvatarView avatar6) {
        // Stored without checks; bind finds all six before calling this.
        this.rootView = rootView;
        this.avatar1 = avatar1;
        this.avatar2 = avatar2;
        this.avatar3 = avatar3;
        this.avatar4 = avatar4;
        this.avatar5 = avatar5;
        this.avatar6 = avatar6;
    }

    @Override
    @N_2
    public FrameLayout j() {
        return rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @N_2
    public static AvatarGridBinding inflate(@N_2 LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes are not resolved and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @N_2
    public static AvatarGridBinding inflate(@N_2 LayoutInflater inflater,
            @P_2 ViewGroup parent, boolean attachToParent) {
        // Passing parent with false yields XML layout params and returns the root. A null parent
        // with attachToParent true fails at addView.
        View root = inflater.inflate(2131493025, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @N_2
    public static AvatarGridBinding bind(@N_2 View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        missingId: {
            // IDs run consecutively from 2131296703 to 2131296708, matching avatar1 to avatar6 in
            // order.
            id = 2131296703;
            CommonAvatarView avatar1 = m1.b_2.a(rootView, id);
            if (avatar1 == null) {
                break missingId;
            }

            id = 2131296704;
            CommonAvatarView avatar2 = m1.b_2.a(rootView, id);
            if (avatar2 == null) {
                break missingId;
            }

            id = 2131296705;
            CommonAvatarView avatar3 = m1.b_2.a(rootView, id);
            if (avatar3 == null) {
                break missingId;
            }

            id = 2131296706;
            CommonAvatarView avatar4 = m1.b_2.a(rootView, id);
            if (avatar4 == null) {
                break missingId;
            }

            id = 2131296707;
            CommonAvatarView avatar5 = m1.b_2.a(rootView, id);
            if (avatar5 == null) {
                break missingId;
            }

            id = 2131296708;
            CommonAvatarView avatar6 = m1.b_2.a(rootView, id);
            if (avatar6 == null) {
                break missingId;
            }

            // A root that is not a FrameLayout fails here with ClassCastException, only after all
            // six lookups pass.
            return new AvatarGridBinding((FrameLayout) rootView, avatar1, avatar2, avatar3, avatar4,
                    avatar5, avatar6);
        }
        // id still holds the lookup that returned null, so the message names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
