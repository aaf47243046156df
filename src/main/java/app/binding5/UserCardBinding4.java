/*
 * Wraps the user_card layout, rooted in a FrameLayout, in a holder whose final fields give typed
 * access to its avatar, text and helper views. inflate builds the tree and passes its root to
 * bind. bind looks up ten children in a fixed order and builds the binding only when every one is
 * present; otherwise it throws with the first missing ID. The constructor just stores what it is
 * given, so bind is the path that guarantees the non-null fields.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.IconTextView;

public final class UserCardBinding4 implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CommonAvatarView avatar;

    @NonNull
    public final IconTextView icon;

    /**
     * A ConstraintLayout Group is a helper that sets visibility for the views it references; it is
     * still looked up here as a child view and must exist in the layout.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final AppCompatTextView text1;

    @NonNull
    public final AppCompatTextView text2;

    @NonNull
    public final AppCompatTextView text3;

    @NonNull
    public final AppCompatTextView text4;

    @NonNull
    public final AppCompatTextView text5;

    @NonNull
    public final AppCompatTextView text6;

    @NonNull
    public final WindowInsetPlaceView insetPlace;

    public UserCardBinding4(@NonNull FrameLayout rootView, @NonNull CommonAvatarView avatar,
            @NonNull IconTextView icon, @NonNull Group group, @NonNull AppCompatTextView text1,
            @NonNull AppCompatTextView text2, @NonNull AppCompatTextView text3,
            @NonNull AppCompatTextView text4, @NonNull AppCompatTextView text5,
            @NonNull AppCompatTextView text6, @NonNull WindowInsetPlaceView insetPlace) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.icon = icon;
        this.group = group;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.insetPlace = insetPlace;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserCardBinding4 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes have no container to build params from, and
        // the result is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserCardBinding4 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with false so the layout params come from it, while attaching is
        // left to the addView below and happens only when attachToParent is true.
        View root = inflater.inflate(R.layout.user_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserCardBinding4 bind(@NonNull View rootView) {
        int id;
        missingId: {
            // avatar is looked up first, so a layout lacking both avatar and card_icon reports
            // only avatar.
            id = R.id.avatar;
            CommonAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            // The icon field is resolved from R.id.card_icon, not from an ID that matches its
            // name.
            id = R.id.card_icon;
            IconTextView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            // text1 through text6 are found by the IDs text1 to text6 in order; a view under one
            // of these IDs that is not an AppCompatTextView throws ClassCastException at its
            // assignment instead of being reported as missing.
            id = R.id.text1;
            AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.text3;
            AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            id = R.id.text4;
            AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }

            id = R.id.text5;
            AppCompatTextView text5 = ViewBindings.findChildViewById(rootView, id);
            if (text5 == null) {
                break missingId;
            }

            id = R.id.text6;
            AppCompatTextView text6 = ViewBindings.findChildViewById(rootView, id);
            if (text6 == null) {
                break missingId;
            }

            // The insetPlace field takes the view with ID inset_place_bottom, so a layout that has
            // only inset_place stops here and throws.
            id = R.id.inset_place_bottom;
            WindowInsetPlaceView insetPlace = ViewBindings.findChildViewById(rootView, id);
            if (insetPlace == null) {
                break missingId;
            }

            // The cast expects a FrameLayout root; any other root type throws ClassCastException
            // here after all ten lookups succeed.
            return new UserCardBinding4((FrameLayout) rootView, avatar, icon, group, text1, text2,
                    text3, text4, text5, text6, insetPlace);
        }
        // A missing text4 leaves id at R.id.text4, and getResourceName turns that into a name
        // ending in ":id/text4" for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
