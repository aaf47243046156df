package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import i.N_2;
import i.P_2;

import m1.a_2;
import m1.b_2;

import com.airbnb.lottie.LottieAnimationView;
import com.solvotec.commonbase.weight.RoomCoverView;
import com.lihang.ShadowLayout;

/**
 * Binding for R.layout.room_cover. Fields are final, and bind throws rather than leave any of them
 * null.
 */
public final class RoomCoverBinding implements a_2 {
    @N_2
    public final LinearLayout rootLayout;

    @N_2
    public final ConstraintLayout contentLayout;

    @N_2
    public final LottieAnimationView animationView;

    /**
     * Not looked up by id. bind fills it with the root, so it is the same object as rootLayout.
     */
    @N_2
    public final LinearLayout containerLayout;

    @N_2
    public final RoomCoverView roomCoverView;

    @N_2
    public final ShadowLayout shadowLayout;

    @N_2
    public final AppCompatTextView titleText;

    public RoomCoverBinding(@N_2 LinearLayout rootLayout,
        @N_2 ConstraintLayout contentLayout, @N_2 LottieAnimationView animationView,
        @N_2 LinearLayout containerLayout, @N_2 RoomCoverView roomCoverView,
        @N_2 ShadowLayout shadowLayout, @N_2 AppCompatTextView titleText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.animationView = animationView;
        this.containerLayout = containerLayout;
        this.roomCoverView = roomCoverView;
        this.shadowLayout = shadowLayout;
        this.titleText = titleText;
    }

    @Override
    @N_2
    public LinearLayout j() {
        return rootLayout;
    }

    @N_2
    public static RoomCoverBinding inflate(@N_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @N_2
    public static RoomCoverBinding inflate(@N_2 LayoutInflater inflater,
        @P_2 ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. The add happens below, and attachToParent with
        // a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.room_cover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @N_2
    public static RoomCoverBinding bind(@N_2 View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        missingId: {
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) b_2.a(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.animationView;
            LottieAnimationView animationView = (LottieAnimationView) b_2.a(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            // The cast follows the contentLayout and animationView lookups. Those are reported
            // missing before a root that is not a LinearLayout throws ClassCastException.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.roomCoverView;
            RoomCoverView roomCoverView = (RoomCoverView) b_2.a(rootView, id);
            if (roomCoverView == null) {
                break missingId;
            }

            id = R.id.shadowLayout;
            ShadowLayout shadowLayout = (ShadowLayout) b_2.a(rootView, id);
            if (shadowLayout == null) {
                break missingId;
            }

            id = R.id.titleText;
            AppCompatTextView titleText = (AppCompatTextView) b_2.a(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // rootLayout is passed as both the first and the fourth argument, giving rootLayout
            // and containerLayout the same view.
            return new RoomCoverBinding(rootLayout, contentLayout, animationView, rootLayout,
                roomCoverView, shadowLayout, titleText);
        }
        // Reached only through a break, with id still naming the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
