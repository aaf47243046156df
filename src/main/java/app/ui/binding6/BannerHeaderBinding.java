/*
 * Holds typed references to the views of layout_banner_header, whose root is a ConstraintLayout.
 * Both inflate methods build the view tree and hand its root to bind. bind looks up the eight
 * required child ids in a fixed order and passes the views to the constructor. The first id that
 * yields no view stops the lookups and is reported by resource name in a NullPointerException, so
 * a binding returned by bind has every field set. The instance keeps no other state.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.wallet_export.NobleHonorIncreaseInfoView;
import com.youth.banner.Banner;

/**
 * Binding for layout_banner_header with a ConstraintLayout root. Several fields are read from ids
 * with unrelated names: frameContainer from fi_container, imageOne from image_two, imageTwo from
 * header_image_two and titleText from header_title_text.
 */
public final class BannerHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Banner bannerAd;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final AppCompatImageView imageOne;

    @NonNull
    public final AppCompatImageView imageTwo;

    @NonNull
    public final AppCompatImageView imageThree;

    @NonNull
    public final NobleHonorIncreaseInfoView honorInfoView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final View dividerView;

    public BannerHeaderBinding(@NonNull ConstraintLayout rootLayout, @NonNull Banner bannerAd,
            @NonNull FrameLayout frameContainer, @NonNull AppCompatImageView imageOne,
            @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageView imageThree,
            @NonNull NobleHonorIncreaseInfoView honorInfoView, @NonNull AppCompatTextView titleText,
            @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.bannerAd = bannerAd;
        this.frameContainer = frameContainer;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.honorInfoView = honorInfoView;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root narrowed to ConstraintLayout; ViewBinding declares getRoot as returning
        // View, and Java's covariant return lets callers skip a cast.
        return rootLayout;
    }

    @NonNull
    public static BannerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached and the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here: with true, LayoutInflater returns the parent instead
        // of the new root, and bind would then search the wrong tree. The parent is still passed
        // so the root's layout attributes are turned into params that fit it.
        View root = inflater.inflate(R.layout.layout_banner_header, parent, false);
        if (attachToParent) {
            // Attaching by hand keeps the inflated root as the value handed to bind. A true
            // attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerHeaderBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        missingId: {
            // honor_info_view is also looked up by NobleHonorIncreaseBinding.
            // Each search stays inside its own root's tree, so the shared name does not clash.
            id = R.id.banner_ad;
            // The cast runs before the null check, so a view with this id but of another type
            // throws ClassCastException instead of the missing-view exception.
            Banner bannerAd = (Banner) ViewBindings.findChildViewById(rootView, id);
            if (bannerAd == null) {
                break missingId;
            }

            id = R.id.fi_container;
            FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.image_two;
            AppCompatImageView imageOne = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = R.id.header_image_two;
            AppCompatImageView imageTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.header_image_three;
            AppCompatImageView imageThree = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            id = R.id.honor_info_view;
            NobleHonorIncreaseInfoView honorInfoView = (NobleHonorIncreaseInfoView) ViewBindings.findChildViewById(rootView, id);
            if (honorInfoView == null) {
                break missingId;
            }

            id = R.id.header_title_text;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed; the root cast throws ClassCastException
            // if rootView is not a ConstraintLayout.
            return new BannerHeaderBinding((ConstraintLayout) rootView, bannerAd, frameContainer, imageOne, imageTwo, imageThree, honorInfoView, titleText, dividerView);
        }
        // After a break, id still holds the id of the lookup that failed: if banner_ad is found
        // but fi_container is not, the message names fi_container in the package:id/fi_container
        // form that getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
