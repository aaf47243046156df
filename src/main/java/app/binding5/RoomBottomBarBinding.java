/*
 * Holds typed references to the views of the room_bottom_bar layout, whose root is a FrameLayout.
 * Both inflate overloads inflate the layout without attaching it, add it to the given root only
 * when asked, and pass the new view to bind. bind looks up thirteen descendants by id one after
 * another and casts the root to FrameLayout along the way. It builds the binding only when every
 * lookup succeeds; otherwise it throws, naming the first id it could not find.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.lihang.ShadowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomBottomBarBinding implements ViewBinding {
    /**
     * Typed as plain View, so a view of any class that carries R.id.divider satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * Same object as rootView, since bind fills both from a cast of the one root view.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ShadowLayout shadowLayoutOne;

    @NonNull
    public final ShadowLayout shadowLayoutTwo;

    @NonNull
    public final CommonTextView textViewOne;

    @NonNull
    public final CommonTextView textViewTwo;

    @NonNull
    public final CommonTextView textViewThree;

    @NonNull
    public final CommonTextView textViewFour;

    @NonNull
    public final CommonTextView textViewFive;

    @NonNull
    public final CommonTextView textViewSix;

    @NonNull
    public final WindowInsetPlaceView insetPlaceView;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null root the inflater has no parent from which to build LayoutParams for the
        // layout root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomBottomBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is never passed to the inflater: root only supplies LayoutParams here.
        // Attaching happens on the next line, so bind always receives the layout's own root rather
        // than the parent.
        View rootView = inflater.inflate(R.layout.room_bottom_bar, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static RoomBottomBarBinding bind(@NonNull View rootView) {
        int id;
        // id is set just before each lookup. When one returns null, control falls off the end of
        // the labelled block with id still holding that value, which the throw below reports.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                // The XML ids carry a bottom prefix that the fields drop: bottomConstraintLayout,
                // bottomAnimationView and bottomLinearLayout fill constraintLayout, animationView
                // and linearLayout.
                id = R.id.bottomConstraintLayout;
                ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
                if (constraintLayout != null) {
                    // The cast runs only after the first two lookups succeed. A root that is not a
                    // FrameLayout therefore throws ClassCastException only when divider and the
                    // constraint layout exist; otherwise the missing-view error comes first.
                    FrameLayout frameLayout = (FrameLayout) rootView;
                    id = R.id.bottomAnimationView;
                    LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
                    if (animationView != null) {
                        id = R.id.bottomLinearLayout;
                        LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
                        if (linearLayout != null) {
                            id = R.id.shadowLayoutOne;
                            ShadowLayout shadowLayoutOne = ViewBindings.findChildViewById(rootView, id);
                            if (shadowLayoutOne != null) {
                                id = R.id.shadowLayoutTwo;
                                ShadowLayout shadowLayoutTwo = ViewBindings.findChildViewById(rootView, id);
                                if (shadowLayoutTwo != null) {
                                    id = R.id.textViewOne;
                                    CommonTextView textViewOne = ViewBindings.findChildViewById(rootView, id);
                                    if (textViewOne != null) {
                                        id = R.id.textViewTwo;
                                        CommonTextView textViewTwo = ViewBindings.findChildViewById(rootView, id);
                                        if (textViewTwo != null) {
                                            id = R.id.textViewThree;
                                            CommonTextView textViewThree = ViewBindings.findChildViewById(rootView, id);
                                            if (textViewThree != null) {
                                                id = R.id.textViewFour;
                                                CommonTextView textViewFour = ViewBindings.findChildViewById(rootView, id);
                                                if (textViewFour != null) {
                                                    id = R.id.textViewFive;
                                                    CommonTextView textViewFive = ViewBindings.findChildViewById(rootView, id);
                                                    if (textViewFive != null) {
                                                        id = R.id.textViewSix;
                                                        CommonTextView textViewSix = ViewBindings.findChildViewById(rootView, id);
                                                        if (textViewSix != null) {
                                                            id = R.id.insetPlaceView;
                                                            // insetPlaceView is looked up last, so its absence
                                                            // is reported only after all six text views are
                                                            // found.
                                                            WindowInsetPlaceView insetPlaceView = ViewBindings.findChildViewById(rootView, id);
                                                            if (insetPlaceView != null) {
                                                                // rootView is cast again here for the root field;
                                                                // frameLayout, from the earlier cast, is the same
                                                                // reference.
                                                                return new RoomBottomBarBinding((FrameLayout) rootView, divider, constraintLayout, frameLayout, animationView, linearLayout, shadowLayoutOne, shadowLayoutTwo, textViewOne, textViewTwo, textViewThree, textViewFour, textViewFive, textViewSix, insetPlaceView);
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
                }
            }
        }
        // Example: if textViewOne through textViewFour are found but textViewFive is not, id is
        // R.id.textViewFive and the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public RoomBottomBarBinding(@NonNull FrameLayout rootView, @NonNull View divider,
            @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout,
            @NonNull LottieAnimationView animationView, @NonNull LinearLayout linearLayout,
            @NonNull ShadowLayout shadowLayoutOne, @NonNull ShadowLayout shadowLayoutTwo,
            @NonNull CommonTextView textViewOne, @NonNull CommonTextView textViewTwo,
            @NonNull CommonTextView textViewThree, @NonNull CommonTextView textViewFour,
            @NonNull CommonTextView textViewFive, @NonNull CommonTextView textViewSix,
            @NonNull WindowInsetPlaceView insetPlaceView) {
        this.rootView = rootView;
        this.divider = divider;
        this.constraintLayout = constraintLayout;
        this.frameLayout = frameLayout;
        this.animationView = animationView;
        this.linearLayout = linearLayout;
        this.shadowLayoutOne = shadowLayoutOne;
        this.shadowLayoutTwo = shadowLayoutTwo;
        this.textViewOne = textViewOne;
        this.textViewTwo = textViewTwo;
        this.textViewThree = textViewThree;
        this.textViewFour = textViewFour;
        this.textViewFive = textViewFive;
        this.textViewSix = textViewSix;
        this.insetPlaceView = insetPlaceView;
    }

    /**
     * Declared last but assigned first in the constructor; getRoot returns it.
     */
    @NonNull
    public final FrameLayout rootView;
}
