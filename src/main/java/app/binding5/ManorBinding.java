/*
 * Binds a layout whose FrameLayout root holds twenty required child views, among them avatar
 * views, image views, a PAGView, a ring view, a list, text views, a ViewStub and an inset
 * placeholder. bind looks each one up by id in a fixed sequence, keeping the id of the current
 * lookup in one local so the failure path can name it; the first absent view aborts the whole
 * bind. inflate creates the tree, optionally attaches it to a parent, then runs bind on it. No
 * field is ever reassigned, so callers work with the exact views found at bind time.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.LoveManorRingView;

import org.libpag.PAGView;

public final class ManorBinding implements ViewBinding {
    /**
     * The FrameLayout that bind received and getRoot returns; it is not looked up by id, so it has
     * no matching lookup step.
     */
    @NonNull
    public final FrameLayout root;

    /**
     * Found by id beneath the root, so it is a separate object from root.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final CommonAvatarView commonAvatar;

    @NonNull
    public final CommonAvatarView commonAvatarLover;

    @NonNull
    public final View viewOne;

    @NonNull
    public final View viewTwo;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final AppCompatImageView ivDecorate;

    @NonNull
    public final AppCompatImageView ivReport;

    @NonNull
    public final AppCompatImageView imageThree;

    @NonNull
    public final LinearLayout llOperation;

    @NonNull
    public final PAGView pagManorView;

    @NonNull
    public final LoveManorRingView ringView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Space spacer;

    @NonNull
    public final CommonTextView tvFollow;

    @NonNull
    public final CommonTextView tvHomepage;

    @NonNull
    public final CommonTextView tvMessage;

    @NonNull
    public final CommonTextView tvSendGift;

    @NonNull
    public final ViewStub vsRoomHomepageBlocked;

    @NonNull
    public final WindowInsetPlaceView insetPlace;

    /**
     * Stores the references as given without checks; bind is the path that makes sure each one
     * came from the same tree and is non-null.
     */
    public ManorBinding(
        @NonNull FrameLayout root,
        @NonNull ConstraintLayout layout,
        @NonNull CommonAvatarView commonAvatar,
        @NonNull CommonAvatarView commonAvatarLover,
        @NonNull View viewOne,
        @NonNull View viewTwo,
        @NonNull FrameLayout frame,
        @NonNull AppCompatImageView ivDecorate,
        @NonNull AppCompatImageView ivReport,
        @NonNull AppCompatImageView imageThree,
        @NonNull LinearLayout llOperation,
        @NonNull PAGView pagManorView,
        @NonNull LoveManorRingView ringView,
        @NonNull RecyclerView recyclerView,
        @NonNull Space spacer,
        @NonNull CommonTextView tvFollow,
        @NonNull CommonTextView tvHomepage,
        @NonNull CommonTextView tvMessage,
        @NonNull CommonTextView tvSendGift,
        @NonNull ViewStub vsRoomHomepageBlocked,
        @NonNull WindowInsetPlaceView insetPlace
    ) {
        this.root = root;
        this.layout = layout;
        this.commonAvatar = commonAvatar;
        this.commonAvatarLover = commonAvatarLover;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.frame = frame;
        this.ivDecorate = ivDecorate;
        this.ivReport = ivReport;
        this.imageThree = imageThree;
        this.llOperation = llOperation;
        this.pagManorView = pagManorView;
        this.ringView = ringView;
        this.recyclerView = recyclerView;
        this.spacer = spacer;
        this.tvFollow = tvFollow;
        this.tvHomepage = tvHomepage;
        this.tvMessage = tvMessage;
        this.tvSendGift = tvSendGift;
        this.vsRoomHomepageBlocked = vsRoomHomepageBlocked;
        this.insetPlace = insetPlace;
    }

    /**
     * Returns FrameLayout rather than a plain View, narrowing the ViewBinding method's return type
     * so callers can use FrameLayout methods without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ManorBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // findChildViewById searches only the descendants of rootView and never rootView
            // itself, so an id set on the root cannot satisfy any of these steps, and a rootView
            // that is not a ViewGroup fails here on the first id.
            id = 2131296637;
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            // Named R.id constants and plain integers are used alike; whichever form it takes, the
            // value written to id here is what the error message resolves if this view is missing.
            id = R.id.commonAvatar;
            CommonAvatarView commonAvatar = ViewBindings.findChildViewById(rootView, id);
            if (commonAvatar == null) {
                break missingId;
            }

            id = R.id.commonAvatarLover;
            CommonAvatarView commonAvatarLover = ViewBindings.findChildViewById(rootView, id);
            if (commonAvatarLover == null) {
                break missingId;
            }

            // viewOne and viewTwo are typed as plain View, so any view type carrying these ids is
            // accepted.
            id = 2131296844;
            View viewOne = ViewBindings.findChildViewById(rootView, id);
            if (viewOne == null) {
                break missingId;
            }

            id = 2131296845;
            View viewTwo = ViewBindings.findChildViewById(rootView, id);
            if (viewTwo == null) {
                break missingId;
            }

            id = 2131296947;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.ivDecorate;
            AppCompatImageView ivDecorate = ViewBindings.findChildViewById(rootView, id);
            if (ivDecorate == null) {
                break missingId;
            }

            id = R.id.ivReport;
            AppCompatImageView ivReport = ViewBindings.findChildViewById(rootView, id);
            if (ivReport == null) {
                break missingId;
            }

            id = 2131297760;
            AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            id = 2131297910;
            LinearLayout llOperation = ViewBindings.findChildViewById(rootView, id);
            if (llOperation == null) {
                break missingId;
            }

            // The steps run in declaration order, so if several views are missing only the first
            // in this sequence appears in the message; for example, with both pagManorView and
            // tvFollow gone, the error names the id assigned at this step.
            id = 2131298108;
            PAGView pagManorView = ViewBindings.findChildViewById(rootView, id);
            if (pagManorView == null) {
                break missingId;
            }

            id = 2131298230;
            LoveManorRingView ringView = ViewBindings.findChildViewById(rootView, id);
            if (ringView == null) {
                break missingId;
            }

            id = 2131298307;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131298587;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.tvFollow;
            CommonTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvFollow == null) {
                break missingId;
            }

            id = R.id.tvHomepage;
            CommonTextView tvHomepage = ViewBindings.findChildViewById(rootView, id);
            if (tvHomepage == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            CommonTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvSendGift;
            CommonTextView tvSendGift = ViewBindings.findChildViewById(rootView, id);
            if (tvSendGift == null) {
                break missingId;
            }

            id = 2131299872;
            // The field keeps this ViewStub object. Once the vsRoomHomepageBlocked is inflated, it removes itself
            // from the hierarchy and the field points at a detached view. Inflating it again
            // through this field throws IllegalStateException, because the vsRoomHomepageBlocked no longer has a
            // parent.
            ViewStub vsRoomHomepageBlocked = ViewBindings.findChildViewById(rootView, id);
            if (vsRoomHomepageBlocked == null) {
                break missingId;
            }

            id = 2131299882;
            WindowInsetPlaceView insetPlace = ViewBindings.findChildViewById(rootView, id);
            if (insetPlace == null) {
                break missingId;
            }

            // Reaching this line means all twenty lookups succeeded; the cast still throws
            // ClassCastException when the root is not a FrameLayout.
            return new ManorBinding((FrameLayout) rootView, layout, commonAvatar, commonAvatarLover, viewOne, viewTwo, frame, ivDecorate, ivReport, imageThree, llOperation, pagManorView, ringView, recyclerView, spacer, tvFollow, tvHomepage, tvMessage, tvSendGift, vsRoomHomepageBlocked, insetPlace);
        }
        // getResourceName throws Resources.NotFoundException if the id has no entry in the
        // resources, which would replace the NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ManorBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates without a parent, so the root's layout params are not
        // resolved against any container and the tree is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ManorBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing parent with attachToRoot false gives the root layout params generated by that
        // parent while leaving insertion to the step below.
        View root = inflater.inflate(2131493159, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent then throws
            // NullPointerException here, before bind runs.
            parent.addView(root);
        }
        // Binding after attaching means a missing view throws with the root already added to the
        // parent.
        return bind(root);
    }
}
