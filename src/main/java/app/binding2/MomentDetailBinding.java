package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonTextView;

import i.N_2;
import i.P_2;

/**
 * Holds the root and each required child view of one inflated layout. Every field is final and
 * assigned once in the constructor, so a binding always refers to the tree it was built from.
 */
public final class MomentDetailBinding implements m1.a_2 {

    @N_2
    public final ConstraintLayout rootLayout;

    @N_2
    public final AppCompatImageView imageView;

    @N_2
    public final LottieAnimationView lottieBottom;

    @N_2
    public final LottieAnimationView lottieCenter;

    @N_2
    public final LottieAnimationView lottieLeft;

    @N_2
    public final LottieAnimationView lottieRight;

    @N_2
    public final LottieAnimationView lottieTop;

    @N_2
    public final View overlayView;

    @N_2
    public final CommonTextView actionText;

    @N_2
    public final CommonTextView contentText;

    @N_2
    public final CommonTextView countText;

    @N_2
    public final WindowInsetPlaceView insetPlaceView;

    @N_2
    public final CommonTextView statusText;

    @N_2
    public final CommonTextView subtitleText;

    @N_2
    public final View spaceBottom;

    @N_2
    public final View spaceLeft;

    @N_2
    public final View spaceRight;

    @N_2
    public final View spaceTop;

    @N_2
    public final ViewStub stubEmpty;

    @N_2
    public final ViewStub stubFooter;

    @N_2
    public final ViewStub stubHeader;

    @N_2
    public final CommonTextView timeText;

    @N_2
    public final CommonTextView titleText;

    @N_2
    public final ViewPager2 viewPager;

    /**
     * The parameters follow a different order than the field declarations: the spacer views come
     * before the text views, and the stubs come after the pager. Many parameters share a type, so
     * a swapped argument still compiles; positional callers must keep this order.
     */
    public MomentDetailBinding(@N_2 ConstraintLayout rootView,
            @N_2 AppCompatImageView imageView, @N_2 LottieAnimationView lottieBottom,
            @N_2 LottieAnimationView lottieCenter, @N_2 LottieAnimationView lottieLeft,
            @N_2 LottieAnimationView lottieRight, @N_2 LottieAnimationView lottieTop,
            @N_2 View overlayView, @N_2 View spaceBottom, @N_2 View spaceLeft,
            @N_2 View spaceRight, @N_2 View spaceTop, @N_2 CommonTextView actionText,
            @N_2 CommonTextView contentText, @N_2 CommonTextView countText,
            @N_2 CommonTextView statusText, @N_2 CommonTextView subtitleText,
            @N_2 CommonTextView timeText, @N_2 CommonTextView titleText,
            @N_2 ViewPager2 viewPager, @N_2 ViewStub stubEmpty, @N_2 ViewStub stubFooter,
            @N_2 ViewStub stubHeader, @N_2 WindowInsetPlaceView insetPlaceView) {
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

    /**
     * Returns the same root object that was passed to the constructor.
     */
    @Override
    @N_2
    public ConstraintLayout j() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root is never attached and its XML layout params are not
     * resolved against any container.
     */
    @N_2
    public static MomentDetailBinding inflate(@N_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null.
     */
    @N_2
    public static MomentDetailBinding inflate(@N_2 LayoutInflater inflater,
            @P_2 ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and then adds the view by hand. With attachToRoot true,
        // LayoutInflater returns the parent instead of the new root, and bind would then search
        // the wrong view.
        View root = inflater.inflate(2131492953, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every child in a fixed order and returns only when all are present. Nothing is
     * cached, so each call repeats every lookup.
     */
    @N_2
    public static MomentDetailBinding bind(@N_2 View rootView) {
        // A missing child view leaves the block with its id for the error below.
        int id;
        missingId: {
            // id is reassigned before each lookup, so it always holds the id of the view being
            // checked.
            id = 2131297739;
            AppCompatImageView imageView = (AppCompatImageView) m1.b_2.a(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131297833;
            LottieAnimationView lottieBottom = (LottieAnimationView) m1.b_2.a(rootView, id);
            if (lottieBottom == null) {
                break missingId;
            }

            id = 2131297842;
            LottieAnimationView lottieCenter = (LottieAnimationView) m1.b_2.a(rootView, id);
            if (lottieCenter == null) {
                break missingId;
            }

            id = 2131297843;
            LottieAnimationView lottieLeft = (LottieAnimationView) m1.b_2.a(rootView, id);
            if (lottieLeft == null) {
                break missingId;
            }

            id = 2131297847;
            LottieAnimationView lottieRight = (LottieAnimationView) m1.b_2.a(rootView, id);
            if (lottieRight == null) {
                break missingId;
            }

            id = 2131297852;
            LottieAnimationView lottieTop = (LottieAnimationView) m1.b_2.a(rootView, id);
            if (lottieTop == null) {
                break missingId;
            }

            id = 2131298541;
            View overlayView = m1.b_2.a(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            id = 2131298563;
            View spaceBottom = m1.b_2.a(rootView, id);
            if (spaceBottom == null) {
                break missingId;
            }

            id = 2131298565;
            View spaceLeft = m1.b_2.a(rootView, id);
            if (spaceLeft == null) {
                break missingId;
            }

            id = 2131298574;
            View spaceRight = m1.b_2.a(rootView, id);
            if (spaceRight == null) {
                break missingId;
            }

            id = 2131298588;
            View spaceTop = m1.b_2.a(rootView, id);
            if (spaceTop == null) {
                break missingId;
            }

            id = 2131298869;
            CommonTextView actionText = (CommonTextView) m1.b_2.a(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = 2131299189;
            CommonTextView contentText = (CommonTextView) m1.b_2.a(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = 2131299209;
            CommonTextView countText = (CommonTextView) m1.b_2.a(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = 2131299286;
            CommonTextView statusText = (CommonTextView) m1.b_2.a(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = 2131299414;
            CommonTextView subtitleText = (CommonTextView) m1.b_2.a(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131299574;
            CommonTextView timeText = (CommonTextView) m1.b_2.a(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = 2131299584;
            CommonTextView titleText = (CommonTextView) m1.b_2.a(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131299834;
            ViewPager2 viewPager = (ViewPager2) m1.b_2.a(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = 2131299849;
            ViewStub stubEmpty = (ViewStub) m1.b_2.a(rootView, id);
            if (stubEmpty == null) {
                break missingId;
            }

            id = 2131299859;
            ViewStub stubFooter = (ViewStub) m1.b_2.a(rootView, id);
            if (stubFooter == null) {
                break missingId;
            }

            id = 2131299871;
            ViewStub stubHeader = (ViewStub) m1.b_2.a(rootView, id);
            if (stubHeader == null) {
                break missingId;
            }

            id = 2131299882;
            WindowInsetPlaceView insetPlaceView = (WindowInsetPlaceView) m1.b_2.a(rootView, id);
            if (insetPlaceView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other type throws ClassCastException here,
            // after every lookup has passed.
            return new MomentDetailBinding((ConstraintLayout) rootView, imageView, lottieBottom,
                    lottieCenter, lottieLeft, lottieRight, lottieTop, overlayView, spaceBottom,
                    spaceLeft, spaceRight, spaceTop, actionText, contentText, countText,
                    statusText, subtitleText, timeText, titleText, viewPager, stubEmpty,
                    stubFooter, stubHeader, insetPlaceView);
        }
        // Lookups stop at the first null, so only the first missing view is named even when
        // several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
