/*
 * Wraps a frame root holding the chat and match invite views. The inflate overloads and bind
 * produce the same binding, and bind only returns once both children are found.
 */
package app.call.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.call.invite.CallChatInviteView;
import com.solvotec.call.invite.CallMatchInviteView;

public final class CallInviteBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CallChatInviteView chatInviteView;

    @NonNull
    public final CallMatchInviteView matchInviteView;

    public CallInviteBinding(@NonNull FrameLayout rootView,
            @NonNull CallChatInviteView chatInviteView,
            @NonNull CallMatchInviteView matchInviteView) {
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
        // Because nothing is attached during inflation, the returned view is always this layout's
        // root.
        View root = inflater.inflate(2131493024, parent, false);
        if (attachToParent) {
            // This needs a non-null parent; a null one throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallInviteBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        missingId: {
            id = 2131296471;
            // Lookup order decides which view is reported when several are missing. The chat view
            // is checked first.
            CallChatInviteView chatInviteView = ViewBindings.findChildViewById(rootView, id);
            if (chatInviteView == null) {
                break missingId;
            }

            id = 2131296473;
            CallMatchInviteView matchInviteView = ViewBindings.findChildViewById(rootView, id);
            if (matchInviteView == null) {
                break missingId;
            }

            // Both children have been found by this point, but the root must still be a
            // FrameLayout or the cast throws.
            return new CallInviteBinding((FrameLayout) rootView, chatInviteView, matchInviteView);
        }
        // getResourceName turns the stored id back into its resource name for the exception
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
