package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solvotec.home.notice.view.call_invite.CallChatInviteViewV2;
import com.solvotec.home.notice.view.call_invite.CallMatchInviteViewV2;

import i.N_2;
import i.P_2;

/**
 * Binds a FrameLayout root and exactly two required child views.
 */
public final class CallInviteBinding implements m1.a_2 {

    @N_2
    public final FrameLayout rootView;

    @N_2
    public final CallChatInviteViewV2 chatInviteView;

    @N_2
    public final CallMatchInviteViewV2 matchInviteView;


    @androidx.annotation.NonNull
    public final com.solvotec.home.notice.view.call_invite.CallChatInviteViewV2 callChatInvite;

    @androidx.annotation.NonNull
    public final com.solvotec.home.notice.view.call_invite.CallMatchInviteViewV2 callMatchInvite;
    public CallInviteBinding(@N_2 FrameLayout rootView,
            @N_2 CallChatInviteViewV2 chatInviteView,
            @N_2 CallMatchInviteViewV2 matchInviteView) {
        this.callChatInvite = chatInviteView;
        this.callMatchInvite = matchInviteView;
        this.rootView = rootView;
        this.chatInviteView = chatInviteView;
        this.matchInviteView = matchInviteView;
    }

    @Override
    @N_2
    public FrameLayout j() {
        return rootView;
    }

    @N_2
    public static CallInviteBinding inflate(@N_2 LayoutInflater inflater) {
        // With no parent, the root stays detached and its layout params are not resolved.
        return inflate(inflater, null, false);
    }

    @N_2
    public static CallInviteBinding inflate(@N_2 LayoutInflater inflater,
            @P_2 ViewGroup parent, boolean attachToParent) {
        // Adding the view by hand keeps root as the inflated layout, not the parent.
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(2131493024, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Both children must exist; the first one missing is named in the thrown exception.
     */
    @N_2
    public static CallInviteBinding bind(@N_2 View rootView) {
        // A missing child view leaves the block with its id for the error below.
        int id;
        missingId: {
            id = 2131296471;
            CallChatInviteViewV2 chatInviteView = (CallChatInviteViewV2) m1.b_2.a(rootView, id);
            if (chatInviteView == null) {
                break missingId;
            }

            id = 2131296473;
            CallMatchInviteViewV2 matchInviteView = (CallMatchInviteViewV2) m1.b_2.a(rootView, id);
            if (matchInviteView == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or a ClassCastException is thrown here.
            return new CallInviteBinding((FrameLayout) rootView, chatInviteView, matchInviteView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
