package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonTextView;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

// Binding for R.layout.showroom_header.
public final class WindowInsetBinding implements a_2 {
    @N_2
    public final FrameLayout rootView;
    @N_2
    public final View divider;
    @N_2
    public final ConstraintLayout contentLayout;
    @N_2
    public final FrameLayout frameLayout;
    @N_2
    public final AppCompatImageView imageView;
    @N_2
    public final CommonTextView titleText;
    @N_2
    public final WindowInsetPlaceView insetPlace;

    public WindowInsetBinding(@N_2 FrameLayout rootView,
                              @N_2 View divider,
                              @N_2 ConstraintLayout contentLayout,
                              @N_2 FrameLayout frameLayout,
                              @N_2 AppCompatImageView imageView,
                              @N_2 CommonTextView titleText,
                              @N_2 WindowInsetPlaceView insetPlace) {
        this.rootView = rootView;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.insetPlace = insetPlace;
    }

    // Returns the root view of the inflated layout.
    @Override
    @N_2
    public FrameLayout j() {
        return rootView;
    }

    @N_2
    public static WindowInsetBinding inflate(@N_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @N_2
    public static WindowInsetBinding inflate(@N_2 LayoutInflater inflater, @P_2 ViewGroup parent, boolean attachToParent) {
        // Attaching happens manually after inflation. attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.showroom_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @N_2
    public static WindowInsetBinding bind(@N_2 View rootView) {
        // Field names do not follow the IDs: divider is the view under R.id.bg_view, and
        // contentLayout is the view under R.id.avatar_shadow. Renaming either ID in
        // showroom_header means changing the lookup and its missingId call together.
        View divider = b_2.a(rootView, R.id.bg_view);
        if (divider == null) {
            throw missingId(rootView, R.id.bg_view);
        }

        // Here the view under R.id.avatar_shadow must be a ConstraintLayout, while
        // ChatProfileBinding casts the same ID to ShadowLayout. Each binding depends only on its
        // own layout.
        ConstraintLayout contentLayout = (ConstraintLayout) b_2.a(rootView, R.id.avatar_shadow);
        if (contentLayout == null) {
            throw missingId(rootView, R.id.avatar_shadow);
        }

        FrameLayout frameLayout = (FrameLayout) b_2.a(rootView, R.id.frame_layout);
        if (frameLayout == null) {
            throw missingId(rootView, R.id.frame_layout);
        }

        AppCompatImageView imageView = (AppCompatImageView) b_2.a(rootView, R.id.image_view);
        if (imageView == null) {
            throw missingId(rootView, R.id.image_view);
        }

        CommonTextView titleText = (CommonTextView) b_2.a(rootView, R.id.title_text);
        if (titleText == null) {
            throw missingId(rootView, R.id.title_text);
        }

        // The header uses R.id.header_inset_place, not the R.id.inset_place used in chat_profile.
        WindowInsetPlaceView insetPlace = (WindowInsetPlaceView) b_2.a(rootView, R.id.header_inset_place);
        if (insetPlace == null) {
            throw missingId(rootView, R.id.header_inset_place);
        }

        // The FrameLayout cast on the root runs last, after all six lookups succeed.
        return new WindowInsetBinding((FrameLayout) rootView, divider, contentLayout, frameLayout, imageView, titleText, insetPlace);
    }

    @N_2
    private static NullPointerException missingId(@N_2 View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
