package app.call.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solvotec.call.invite.CallChatInviteView;
import com.solvotec.call.invite.CallMatchInviteView;

import i.N_2;
import i.P_2;

/**
 * Holds a FrameLayout root and two required invite views. bind succeeds only when both are
 * present.
 */
public final class CallInviteBinding implements m1.a_2 {
    @N_2
    public final FrameLayout rootView;

    @N_2
    public final CallChatInviteView chatInviteView;

    @N_2
    public final CallMatchInviteView matchInviteView;

    public CallInviteBinding(@N_2 FrameLayout rootView,
            @N_2 CallChatInviteView chatInviteView,
            @N_2 CallMatchInviteView matchInviteView) {
        // Stored as given; bind is the path that checks both children exist.
        this.rootView = rootView;
        this.chatInviteView = chatInviteView;
        this.matchInviteView = matchInviteView;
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
    public static CallInviteBinding inflate(@N_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @N_2
    public static CallInviteBinding inflate(@N_2 LayoutInflater inflater,
            @P_2 ViewGroup parent, boolean attachToParent) {
        // Attaching happens only through addView, so parent must be non-null when attachToParent
        // is true. The root, not parent, is returned.
        View root = inflater.inflate(2131493024, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @N_2
    public static CallInviteBinding bind(@N_2 View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        missingId: {
            id = 2131296471;
            CallChatInviteView chatInviteView = m1.b_2.a(rootView, id);
            if (chatInviteView == null) {
                break missingId;
            }

            id = 2131296473;
            CallMatchInviteView matchInviteView = m1.b_2.a(rootView, id);
            if (matchInviteView == null) {
                break missingId;
            }

            // The FrameLayout cast runs after both lookups, so a missing child is reported first.
            return new CallInviteBinding((FrameLayout) rootView, chatInviteView, matchInviteView);
        }
        // Names the first absent child, since id keeps the value of the lookup that broke out.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
