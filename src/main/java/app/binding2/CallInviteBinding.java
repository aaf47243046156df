/*
 * Binds a FrameLayout-rooted layout that holds a chat invite view and a match invite view. inflate
 * builds the tree from a layout resource and passes its root to bind. bind looks up both children
 * by id in order, then either builds the binding or throws a NullPointerException naming the first
 * id it could not find. Each child view is held in two fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.home.notice.view.call_invite.CallChatInviteViewV2;
import com.solvotec.home.notice.view.call_invite.CallMatchInviteViewV2;

public final class CallInviteBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CallChatInviteViewV2 chatInviteView;

    @NonNull
    public final CallMatchInviteViewV2 matchInviteView;


    /**
     * callChatInvite and chatInviteView are set from the same constructor argument, so they always
     * refer to one view; callMatchInvite and matchInviteView pair up the same way.
     */
    @androidx.annotation.NonNull
    public final com.solvotec.home.notice.view.call_invite.CallChatInviteViewV2 callChatInvite;

    @androidx.annotation.NonNull
    public final com.solvotec.home.notice.view.call_invite.CallMatchInviteViewV2 callMatchInvite;
    public CallInviteBinding(@NonNull FrameLayout rootView,
            @NonNull CallChatInviteViewV2 chatInviteView,
            @NonNull CallMatchInviteViewV2 matchInviteView) {
        this.callChatInvite = chatInviteView;
        this.callMatchInvite = matchInviteView;
        this.rootView = rootView;
        this.chatInviteView = chatInviteView;
        this.matchInviteView = matchInviteView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CallInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallInviteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets LayoutInflater build layout params for the root while
        // still returning the root itself. An attachToParent of true then calls addView, so it
        // needs a non-null parent.
        View root = inflater.inflate(2131493024, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallInviteBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error below.
        int id;
        missingId: {
            id = 2131296471;
            CallChatInviteViewV2 chatInviteView = (CallChatInviteViewV2) ViewBindings.findChildViewById(rootView, id);
            if (chatInviteView == null) {
                break missingId;
            }

            id = 2131296473;
            CallMatchInviteViewV2 matchInviteView = (CallMatchInviteViewV2) ViewBindings.findChildViewById(rootView, id);
            if (matchInviteView == null) {
                break missingId;
            }

            return new CallInviteBinding((FrameLayout) rootView, chatInviteView, matchInviteView);
        }
        // getResourceName turns the saved id into a package:type/entry name for the message. For
        // example, if the chat view is found but the match view is not, id is still 2131296473
        // here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
