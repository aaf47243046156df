/*
 * Holds typed references to the views of the room_toolbar layout, rooted at a ConstraintLayout.
 * inflate creates the layout without attaching it, adds it to a parent only when asked, and passes
 * it to bind. bind fetches ten descendants by id: six itv IconTextView fields, a close icon,
 * tvAllChat and two AppCompatTextView fields. It builds the binding only when all ten are found
 * and otherwise throws with the first absent id.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.IconTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomToolbarBinding implements ViewBinding {
    /**
     * The view bind received, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The six itv fields share the IconTextView type and are looked up in the order they are
     * declared here.
     */
    @NonNull
    public final IconTextView itvContact;

    @NonNull
    public final IconTextView itvCopyLink;

    @NonNull
    public final IconTextView itvFacebook;

    @NonNull
    public final IconTextView itvQq;

    @NonNull
    public final IconTextView itvWechat;

    @NonNull
    public final IconTextView itvWhatsapp;

    @NonNull
    public final AppCompatImageView ivClose;

    /**
     * Also an IconTextView, despite the tv prefix that tvTitle shares while being an
     * AppCompatTextView.
     */
    @NonNull
    public final IconTextView tvAllChat;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Filled from R.id.textViewFive. In RoomBottomBarBinding the same id fills a CommonTextView
     * field, so the view class behind that id depends on the layout.
     */
    @NonNull
    public final AppCompatTextView textViewTwo;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the inflater no container from which to build LayoutParams for the
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root is used only for LayoutParams; attaching is done by addView, so bind always gets
        // the toolbar's own root.
        View rootView = inflater.inflate(R.layout.room_toolbar, root, false);
        if (attachToRoot) {
            // Calling with attachToRoot true requires a non-null root, since addView is invoked on
            // it.
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static RoomToolbarBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so the throw after the labelled block names whichever view
        // came back null first.
        int id;
        missingId: {
            // Checking stops at the first null. For example, if itvContact and itvCopyLink exist
            // but itvFacebook does not, no later id is examined and the message names itvFacebook.
            id = R.id.itvContact;
            IconTextView itvContact = ViewBindings.findChildViewById(rootView, id);
            if (itvContact != null) {
                id = R.id.itvCopyLink;
                IconTextView itvCopyLink = ViewBindings.findChildViewById(rootView, id);
                if (itvCopyLink != null) {
                    id = R.id.itvFacebook;
                    IconTextView itvFacebook = ViewBindings.findChildViewById(rootView, id);
                    if (itvFacebook != null) {
                        id = R.id.itvQq;
                        IconTextView itvQq = ViewBindings.findChildViewById(rootView, id);
                        if (itvQq != null) {
                            id = R.id.itvWechat;
                            IconTextView itvWechat = ViewBindings.findChildViewById(rootView, id);
                            if (itvWechat != null) {
                                id = R.id.itvWhatsapp;
                                IconTextView itvWhatsapp = ViewBindings.findChildViewById(rootView, id);
                                if (itvWhatsapp != null) {
                                    id = R.id.ivClose;
                                    AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
                                    if (ivClose != null) {
                                        id = R.id.tvAllChat;
                                        IconTextView tvAllChat = ViewBindings.findChildViewById(rootView, id);
                                        if (tvAllChat != null) {
                                            // Two fields do not share their XML ids:
                                            // toolbarTextView fills tvTitle, and
                                            // R.id.textViewFive fills textViewTwo. Renaming either
                                            // id must be matched here.
                                            id = R.id.toolbarTextView;
                                            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                            if (tvTitle != null) {
                                                id = R.id.textViewFive;
                                                AppCompatTextView textViewTwo = ViewBindings.findChildViewById(rootView, id);
                                                if (textViewTwo != null) {
                                                    // The cast throws a ClassCastException if the layout
                                                    // root is not a ConstraintLayout. tvAllChat
                                                    // follows ivClose in the argument list, matching
                                                    // the constructor's order.
                                                    return new RoomToolbarBinding((ConstraintLayout) rootView, itvContact, itvCopyLink, itvFacebook, itvQq, itvWechat, itvWhatsapp, ivClose, tvAllChat, tvTitle, textViewTwo);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:id/name form of the failing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Stores the arguments in declaration order and checks none of them; bind is the path that
     * ensures each one is non-null before calling here.
     */
    public RoomToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull IconTextView itvContact,
            @NonNull IconTextView itvCopyLink, @NonNull IconTextView itvFacebook,
            @NonNull IconTextView itvQq, @NonNull IconTextView itvWechat,
            @NonNull IconTextView itvWhatsapp, @NonNull AppCompatImageView ivClose,
            @NonNull IconTextView tvAllChat, @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView textViewTwo) {
        this.rootView = rootView;
        this.itvContact = itvContact;
        this.itvCopyLink = itvCopyLink;
        this.itvFacebook = itvFacebook;
        this.itvQq = itvQq;
        this.itvWechat = itvWechat;
        this.itvWhatsapp = itvWhatsapp;
        this.ivClose = ivClose;
        this.tvAllChat = tvAllChat;
        this.tvTitle = tvTitle;
        this.textViewTwo = textViewTwo;
    }
}
