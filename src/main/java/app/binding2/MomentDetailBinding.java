/*
 * Binds a ConstraintLayout-rooted moment detail layout holding twenty-three child views: an image,
 * five Lottie animation views, five plain Views, seven CommonTextViews, a ViewPager2, three
 * ViewStubs and a WindowInsetPlaceView. inflate builds the tree from a layout resource and hands
 * the root to bind, which finds each child by id in one fixed order. The first absent id aborts
 * with a NullPointerException naming it. Otherwise all views go to the constructor, which only
 * stores them.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonTextView;

public final class MomentDetailBinding implements ViewBinding {

    /**
     * Same object that getRoot returns. bind supplies it by casting the passed root, so a root
     * that is not a ConstraintLayout fails there.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * Each of the five Lottie fields is filled by its own lookup, and bind requires all five to be
     * present.
     */
    @NonNull
    public final LottieAnimationView lottieBottom;

    @NonNull
    public final LottieAnimationView lottieCenter;

    @NonNull
    public final LottieAnimationView lottieLeft;

    @NonNull
    public final LottieAnimationView lottieRight;

    @NonNull
    public final LottieAnimationView lottieTop;

    /**
     * Held as a plain View, like the four space fields, so bind casts none of them and a view of
     * any type with the matching id fits.
     */
    @NonNull
    public final View overlayView;

    @NonNull
    public final CommonTextView actionText;

    @NonNull
    public final CommonTextView contentText;

    @NonNull
    public final CommonTextView countText;

    /**
     * Looked up last in bind, so it is checked only after the other twenty-two children have been
     * found.
     */
    @NonNull
    public final WindowInsetPlaceView insetPlaceView;

    @NonNull
    public final CommonTextView statusText;

    @NonNull
    public final CommonTextView subtitleText;

    @NonNull
    public final View spaceBottom;

    @NonNull
    public final View spaceLeft;

    @NonNull
    public final View spaceRight;

    @NonNull
    public final View spaceTop;

    /**
     * The three stub fields reference the ViewStub objects found at bind time. An inflated
     * ViewStub removes itself from its parent, so after expansion these fields no longer point at
     * views in the tree.
     */
    @NonNull
    public final ViewStub stubEmpty;

    @NonNull
    public final ViewStub stubFooter;

    @NonNull
    public final ViewStub stubHeader;

    @NonNull
    public final CommonTextView timeText;

    @NonNull
    public final CommonTextView titleText;

    @NonNull
    public final ViewPager2 viewPager;

    public MomentDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageView, @NonNull LottieAnimationView lottieBottom,
            @NonNull LottieAnimationView lottieCenter, @NonNull LottieAnimationView lottieLeft,
            @NonNull LottieAnimationView lottieRight, @NonNull LottieAnimationView lottieTop,
            @NonNull View overlayView, @NonNull View spaceBottom, @NonNull View spaceLeft,
            @NonNull View spaceRight, @NonNull View spaceTop, @NonNull CommonTextView actionText,
            @NonNull CommonTextView contentText, @NonNull CommonTextView countText,
            @NonNull CommonTextView statusText, @NonNull CommonTextView subtitleText,
            @NonNull CommonTextView timeText, @NonNull CommonTextView titleText,
            @NonNull ViewPager2 viewPager, @NonNull ViewStub stubEmpty, @NonNull ViewStub stubFooter,
            @NonNull ViewStub stubHeader, @NonNull WindowInsetPlaceView insetPlaceView) {
        this.rootLayout = rootView;
        this.imageView = imageView;
        this.lottieBottom = lottieBottom;
        this.lottieCenter = lottieCenter;
        this.lottieLeft = lottieLeft;
        this.lottieRight = lottieRight;
        this.lottieTop = lottieTop;
        this.overlayView = overlayView;
        this.spaceBottom = spaceBottom;
        this.spaceLeft = spaceLeft;
        this.spaceRight = spaceRight;
        this.spaceTop = spaceTop;
        this.actionText = actionText;
        this.contentText = contentText;
        this.countText = countText;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.viewPager = viewPager;
        this.stubEmpty = stubEmpty;
        this.stubFooter = stubFooter;
        this.stubHeader = stubHeader;
        this.insetPlaceView = insetPlaceView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MomentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater has no ViewGroup to build layout params from, so the
        // root's layout_ attributes in the XML are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false yields params for the root while still returning the root
        // itself, which bind casts. A true flag then calls addView, so it requires a non-null
        // parent.
        View root = inflater.inflate(2131492953, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a new binding on each call. The binding holds only references to the views, so two
     * binds over one tree share the same views.
     */
    @NonNull
    public static MomentDetailBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error below.
        int id;
        // id is set before each search so that a break reports the right child. If lottieCenter is
        // absent, id stays 2131297842: imageView and lottieBottom were already found, and none of
        // the later twenty ids is searched.
        missingId: {
            id = 2131297739;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131297833;
            LottieAnimationView lottieBottom = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lottieBottom == null) {
                break missingId;
            }

            id = 2131297842;
            LottieAnimationView lottieCenter = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lottieCenter == null) {
                break missingId;
            }

            id = 2131297843;
            LottieAnimationView lottieLeft = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lottieLeft == null) {
                break missingId;
            }

            id = 2131297847;
            LottieAnimationView lottieRight = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lottieRight == null) {
                break missingId;
            }

            id = 2131297852;
            LottieAnimationView lottieTop = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lottieTop == null) {
                break missingId;
            }

            // The plain View lookups have no cast, so the only way they can fail is if the view is
            // absent.
            id = 2131298541;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            id = 2131298563;
            View spaceBottom = ViewBindings.findChildViewById(rootView, id);
            if (spaceBottom == null) {
                break missingId;
            }

            id = 2131298565;
            View spaceLeft = ViewBindings.findChildViewById(rootView, id);
            if (spaceLeft == null) {
                break missingId;
            }

            id = 2131298574;
            View spaceRight = ViewBindings.findChildViewById(rootView, id);
            if (spaceRight == null) {
                break missingId;
            }

            id = 2131298588;
            View spaceTop = ViewBindings.findChildViewById(rootView, id);
            if (spaceTop == null) {
                break missingId;
            }

            id = 2131298869;
            CommonTextView actionText = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = 2131299189;
            CommonTextView contentText = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = 2131299209;
            CommonTextView countText = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = 2131299286;
            CommonTextView statusText = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = 2131299414;
            CommonTextView subtitleText = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131299574;
            CommonTextView timeText = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = 2131299584;
            CommonTextView titleText = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131299834;
            // If a different widget carries this id, the ViewPager2 cast throws ClassCastException
            // rather than the missing-view error.
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The stubs must still be in the tree when bind runs. Because an inflated ViewStub
            // leaves its parent, bind belongs right after inflate and before any stub is expanded.
            id = 2131299849;
            ViewStub stubEmpty = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (stubEmpty == null) {
                break missingId;
            }

            id = 2131299859;
            ViewStub stubFooter = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (stubFooter == null) {
                break missingId;
            }

            id = 2131299871;
            ViewStub stubHeader = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (stubHeader == null) {
                break missingId;
            }

            id = 2131299882;
            WindowInsetPlaceView insetPlaceView = (WindowInsetPlaceView) ViewBindings.findChildViewById(rootView, id);
            if (insetPlaceView == null) {
                break missingId;
            }

            // All twenty-three children are non-null here, and the ConstraintLayout cast of the
            // root is the last check.
            return new MomentDetailBinding((ConstraintLayout) rootView, imageView, lottieBottom,
                    lottieCenter, lottieLeft, lottieRight, lottieTop, overlayView, spaceBottom,
                    spaceLeft, spaceRight, spaceTop, actionText, contentText, countText,
                    statusText, subtitleText, timeText, titleText, viewPager, stubEmpty,
                    stubFooter, stubHeader, insetPlaceView);
        }
        // getResourceName converts the id left by the failed lookup into a package:type/entry
        // name. If a stub is absent, for instance, the message names that stub's id, and the inset
        // view's id is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
