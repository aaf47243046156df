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

/**
 * Binds a FrameLayout root and twenty views below it, among them a ConstraintLayout, two avatar
 * views, a PAGView, a ring view, a RecyclerView, a ViewStub and a WindowInsetPlaceView. Every
 * field is non-null when bind() returns.
 */
public final class ManorBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final CommonAvatarView avatarOne;

    @NonNull
    public final CommonAvatarView avatarTwo;

    @NonNull
    public final View viewOne;

    @NonNull
    public final View viewTwo;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final AppCompatImageView imageOne;

    @NonNull
    public final AppCompatImageView imageTwo;

    @NonNull
    public final AppCompatImageView imageThree;

    @NonNull
    public final LinearLayout linear;

    @NonNull
    public final PAGView pagView;

    @NonNull
    public final LoveManorRingView ringView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Space spacer;

    @NonNull
    public final CommonTextView textOne;

    @NonNull
    public final CommonTextView textTwo;

    @NonNull
    public final CommonTextView textThree;

    @NonNull
    public final CommonTextView textFour;

    @NonNull
    public final ViewStub stub;

    @NonNull
    public final WindowInsetPlaceView insetPlace;

    public ManorBinding(
        @NonNull FrameLayout root,
        @NonNull ConstraintLayout layout,
        @NonNull CommonAvatarView avatarOne,
        @NonNull CommonAvatarView avatarTwo,
        @NonNull View viewOne,
        @NonNull View viewTwo,
        @NonNull FrameLayout frame,
        @NonNull AppCompatImageView imageOne,
        @NonNull AppCompatImageView imageTwo,
        @NonNull AppCompatImageView imageThree,
        @NonNull LinearLayout linear,
        @NonNull PAGView pagView,
        @NonNull LoveManorRingView ringView,
        @NonNull RecyclerView recyclerView,
        @NonNull Space spacer,
        @NonNull CommonTextView textOne,
        @NonNull CommonTextView textTwo,
        @NonNull CommonTextView textThree,
        @NonNull CommonTextView textFour,
        @NonNull ViewStub stub,
        @NonNull WindowInsetPlaceView insetPlace
    ) {
        this.root = root;
        this.layout = layout;
        this.avatarOne = avatarOne;
        this.avatarTwo = avatarTwo;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.frame = frame;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.linear = linear;
        this.pagView = pagView;
        this.ringView = ringView;
        this.recyclerView = recyclerView;
        this.spacer = spacer;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.stub = stub;
        this.insetPlace = insetPlace;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ManorBinding bind(@NonNull View rootView) {
        int id;
        // All twenty lookups are required. The first one that returns null breaks out with id
        // still set to that view's id, and no later lookup runs.
        missingId:
        {
            id = 2131296637;
            // Unlike TagFlowBinding and ProfileBinding2, this ConstraintLayout is a child found by
            // id, not the root. The root is a FrameLayout, cast only at construction.
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = 2131296702;
            CommonAvatarView avatarOne = ViewBindings.findChildViewById(rootView, id);
            if (avatarOne == null) {
                break missingId;
            }

            id = 2131296724;
            CommonAvatarView avatarTwo = ViewBindings.findChildViewById(rootView, id);
            if (avatarTwo == null) {
                break missingId;
            }

            id = 2131296844;
            // viewOne and viewTwo are typed as plain View, so they match whatever view class holds
            // these ids.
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

            id = 2131297388;
            AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = 2131297661;
            AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = 2131297760;
            AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            id = 2131297910;
            LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
            if (linear == null) {
                break missingId;
            }

            id = 2131298108;
            PAGView pagView = ViewBindings.findChildViewById(rootView, id);
            if (pagView == null) {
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

            id = 2131299019;
            CommonTextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = 2131299092;
            CommonTextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = 2131299204;
            CommonTextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = 2131299454;
            CommonTextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = 2131299872;
            // The field keeps this ViewStub object. Once the stub is inflated, it removes itself
            // from the hierarchy and the field points at a detached view. Inflating it again
            // through this field throws IllegalStateException, because the stub no longer has a
            // parent.
            ViewStub stub = ViewBindings.findChildViewById(rootView, id);
            if (stub == null) {
                break missingId;
            }

            id = 2131299882;
            WindowInsetPlaceView insetPlace = ViewBindings.findChildViewById(rootView, id);
            if (insetPlace == null) {
                break missingId;
            }

            // Casting rootView throws ClassCastException when the root is not a FrameLayout. That
            // check comes only after every lookup has succeeded.
            return new ManorBinding((FrameLayout) rootView, layout, avatarOne, avatarTwo, viewOne, viewTwo, frame, imageOne, imageTwo, imageThree, linear, pagView, ringView, recyclerView, spacer, textOne, textTwo, textThree, textFour, stub, insetPlace);
        }
        // The message carries the resource name of the first missing id. getResourceName throws
        // Resources.NotFoundException if that id has no name in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ManorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ManorBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // With a non-null parent, the root gets layout params from it even though it is not
        // attached yet. attachToParent true requires a non-null parent.
        View root = inflater.inflate(2131493159, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
