package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;
import com.lihang.ShadowLayout;

/**
 * Holds one reference to each required view of the detail panel layout. A successful bind sets all
 * 28 fields (the root plus 27 children), and each of them is non-null.
 */
public final class DetailPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

        @NonNull
    public final IconTextView iconFirst;

    @NonNull
    public final IconTextView iconSecond;

    @NonNull
    public final IconTextView iconThird;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ShadowLayout shadowLayout;

        @NonNull
    public final CommonTextView textFirst;

    @NonNull
    public final CommonTextView textSecondary;

    @NonNull
    public final CommonTextView textThird;

        @NonNull
    public final IconTextView iconFourth;

    @NonNull
    public final IconTextView iconFifth;

        @NonNull
    public final CommonTextView textFourth;

    @NonNull
    public final CommonTextView textTertiary;

    @NonNull
    public final CommonTextView textSixth;

    @NonNull
    public final CommonTextView textSeventh;

    @NonNull
    public final CommonTextView textEighth;

        @NonNull
    public final View dividerFirst;

    @NonNull
    public final View dividerSecond;

    @NonNull
    public final View dividerThird;

    @NonNull
    public final View dividerFourth;

    @NonNull
    public final View dividerFifth;

    @NonNull
    public final View dividerSixth;

    @NonNull
    public final View dividerSeventh;

    @NonNull
    public final View dividerEighth;

    @NonNull
    public final View dividerNinth;

        @NonNull
    public final WindowInsetPlaceView insetTop;

    @NonNull
    public final WindowInsetPlaceView insetBottom;

    /**
     * Arguments are matched by position only. There are eight CommonTextView, five IconTextView
     * and nine plain View parameters, so a swap inside one type compiles silently. The textFourth
     * and textTertiary pair in particular sit out of name order and must stay in this order in
     * bind.
     */
    public DetailPanelBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull IconTextView iconFirst, @NonNull IconTextView iconSecond,
            @NonNull IconTextView iconThird, @NonNull AppCompatImageView imageView,
            @NonNull NestedScrollView scrollView, @NonNull ShadowLayout shadowLayout,
            @NonNull CommonTextView textFirst, @NonNull CommonTextView textSecondary,
            @NonNull CommonTextView textThird, @NonNull IconTextView iconFourth,
            @NonNull IconTextView iconFifth, @NonNull CommonTextView textFourth,
            @NonNull CommonTextView textTertiary, @NonNull CommonTextView textSixth,
            @NonNull CommonTextView textSeventh, @NonNull CommonTextView textEighth,
            @NonNull View dividerFirst, @NonNull View dividerSecond, @NonNull View dividerThird,
            @NonNull View dividerFourth, @NonNull View dividerFifth, @NonNull View dividerSixth,
            @NonNull View dividerSeventh, @NonNull View dividerEighth, @NonNull View dividerNinth,
            @NonNull WindowInsetPlaceView insetTop, @NonNull WindowInsetPlaceView insetBottom) {
        this.root = constraintLayout;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.imageView = imageView;
        this.scrollView = scrollView;
        this.shadowLayout = shadowLayout;
        this.textFirst = textFirst;
        this.textSecondary = textSecondary;
        this.textThird = textThird;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.textFourth = textFourth;
        this.textTertiary = textTertiary;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
        this.textEighth = textEighth;
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
        this.dividerThird = dividerThird;
        this.dividerFourth = dividerFourth;
        this.dividerFifth = dividerFifth;
        this.dividerSixth = dividerSixth;
        this.dividerSeventh = dividerSeventh;
        this.dividerEighth = dividerEighth;
        this.dividerNinth = dividerNinth;
        this.insetTop = insetTop;
        this.insetBottom = insetBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root's layout_* attributes have no ViewGroup to be resolved against and
     * are dropped until the view is added somewhere.
     */
    @NonNull
    public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent lets the inflater build LayoutParams, while attachToRoot stays false and attaching is
     * done below. attachToParent set to true requires a non-null parent, or addView throws
     * NullPointerException.
     */
    @NonNull
    public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(2131493160, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Resolves all 27 required children in a fixed order and stops at the first one not found. The
     * order decides which ID is reported when more than one is absent.
     */
    @NonNull
    public static DetailPanelBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes id first, so after a break the variable still holds the failing ID
        // for the message below.
        missingId: {
            id = 2131297223;
            IconTextView iconFirst = ViewBindings.findChildViewById(rootView, id);
            if (iconFirst == null) {
                break missingId;
            }

            id = 2131297228;
            IconTextView iconSecond = ViewBindings.findChildViewById(rootView, id);
            if (iconSecond == null) {
                break missingId;
            }

            id = 2131297238;
            IconTextView iconThird = ViewBindings.findChildViewById(rootView, id);
            if (iconThird == null) {
                break missingId;
            }

            id = 2131297306;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131298063;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = 2131298433;
            ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
            if (shadowLayout == null) {
                break missingId;
            }

            id = 2131298794;
            CommonTextView textFirst = ViewBindings.findChildViewById(rootView, id);
            if (textFirst == null) {
                break missingId;
            }

            id = 2131298795;
            CommonTextView textSecondary = ViewBindings.findChildViewById(rootView, id);
            if (textSecondary == null) {
                break missingId;
            }

            id = 2131298797;
            CommonTextView textThird = ViewBindings.findChildViewById(rootView, id);
            if (textThird == null) {
                break missingId;
            }

            id = 2131298826;
            IconTextView iconFourth = ViewBindings.findChildViewById(rootView, id);
            if (iconFourth == null) {
                break missingId;
            }

            id = 2131299415;
            IconTextView iconFifth = ViewBindings.findChildViewById(rootView, id);
            if (iconFifth == null) {
                break missingId;
            }

            id = 2131299517;
            CommonTextView textFourth = ViewBindings.findChildViewById(rootView, id);
            if (textFourth == null) {
                break missingId;
            }

            id = 2131299539;
            CommonTextView textTertiary = ViewBindings.findChildViewById(rootView, id);
            if (textTertiary == null) {
                break missingId;
            }

            id = 2131299553;
            CommonTextView textSixth = ViewBindings.findChildViewById(rootView, id);
            if (textSixth == null) {
                break missingId;
            }

            id = 2131299554;
            CommonTextView textSeventh = ViewBindings.findChildViewById(rootView, id);
            if (textSeventh == null) {
                break missingId;
            }

            id = 2131299609;
            CommonTextView textEighth = ViewBindings.findChildViewById(rootView, id);
            if (textEighth == null) {
                break missingId;
            }

            id = 2131299660;
            View dividerFirst = ViewBindings.findChildViewById(rootView, id);
            if (dividerFirst == null) {
                break missingId;
            }

            id = 2131299661;
            View dividerSecond = ViewBindings.findChildViewById(rootView, id);
            if (dividerSecond == null) {
                break missingId;
            }

            id = 2131299725;
            View dividerThird = ViewBindings.findChildViewById(rootView, id);
            if (dividerThird == null) {
                break missingId;
            }

            id = 2131299726;
            View dividerFourth = ViewBindings.findChildViewById(rootView, id);
            if (dividerFourth == null) {
                break missingId;
            }

            id = 2131299731;
            View dividerFifth = ViewBindings.findChildViewById(rootView, id);
            if (dividerFifth == null) {
                break missingId;
            }

            id = 2131299745;
            View dividerSixth = ViewBindings.findChildViewById(rootView, id);
            if (dividerSixth == null) {
                break missingId;
            }

            id = 2131299746;
            View dividerSeventh = ViewBindings.findChildViewById(rootView, id);
            if (dividerSeventh == null) {
                break missingId;
            }

            id = 2131299792;
            View dividerEighth = ViewBindings.findChildViewById(rootView, id);
            if (dividerEighth == null) {
                break missingId;
            }

            id = 2131299802;
            View dividerNinth = ViewBindings.findChildViewById(rootView, id);
            if (dividerNinth == null) {
                break missingId;
            }

            // These inset IDs are the same two used by ProfileEditBinding, so a change to either
            // ID affects both layouts.
            id = 2131299882;
            WindowInsetPlaceView insetTop = ViewBindings.findChildViewById(rootView, id);
            if (insetTop == null) {
                break missingId;
            }

            id = 2131299884;
            WindowInsetPlaceView insetBottom = ViewBindings.findChildViewById(rootView, id);
            if (insetBottom == null) {
                break missingId;
            }

            // The cast requires the bound root to be a ConstraintLayout. Otherwise
            // ClassCastException is thrown here, even though every child was found.
            return new DetailPanelBinding((ConstraintLayout) rootView, iconFirst, iconSecond,
                    iconThird, imageView, scrollView, shadowLayout, textFirst,
                    textSecondary, textThird, iconFourth, iconFifth,
                    textFourth, textTertiary, textSixth, textSeventh,
                    textEighth, dividerFirst, dividerSecond, dividerThird,
                    dividerFourth, dividerFifth, dividerSixth, dividerSeventh,
                    dividerEighth, dividerNinth, insetTop, insetBottom);
        }
        // Reached only through a break. getResourceName turns id into a readable name for the
        // message, and it throws Resources.NotFoundException if the ID is unknown to rootView's
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
