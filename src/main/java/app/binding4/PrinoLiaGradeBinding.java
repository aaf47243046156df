/*
 * Binds the fourteen child views of a layout whose root is a ConstraintLayout (a Flow helper, a
 * GiftCollectionGradeView, five image views, six CommonTextViews and an IconTextView) into final
 * fields. inflate inflates the layout resource without attaching it, optionally adds it to the
 * given parent, and passes the root to bind. bind resolves the views one at a time in a fixed
 * order and stops at the first ID that is not found, throwing a NullPointerException that carries
 * that ID's resource name. Otherwise it returns an instance in which no field is null.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;
import com.solvotec.user.homepage.gift_wall.GiftCollectionGradeView;

public final class PrinoLiaGradeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    /**
     * Flow is a ConstraintLayout helper; it is looked up first in bind, so a layout without it
     * fails before any other view is checked.
     */
    @NonNull
    public final Flow flow;
    @NonNull
    public final GiftCollectionGradeView gradeView;
    @NonNull
    public final AppCompatImageView ivGiftGradeSr;
    @NonNull
    public final AppCompatImageView ivGiftIcon;
    @NonNull
    public final AppCompatImageView thirdImageView;
    @NonNull
    public final AppCompatImageView fourthImageView;
    @NonNull
    public final AppCompatImageView fifthImageView;
    @NonNull
    public final CommonTextView tvGiftName;
    @NonNull
    public final CommonTextView tvGiftPrice;
    @NonNull
    public final CommonTextView tvGiftRank;
    @NonNull
    public final CommonTextView fourthTextView;
    @NonNull
    public final CommonTextView fifthTextView;
    @NonNull
    public final CommonTextView sixthTextView;
    /**
     * tvGiftCount is an IconTextView, not a CommonTextView, and is the last view bind looks up.
     */
    @NonNull
    public final IconTextView tvGiftCount;

    /**
     * Arguments map to fields strictly by position: the five image views in the order
     * ivGiftGradeSr, ivGiftIcon, third, fourth, fifth, and the six text views in the order
     * tvGiftName, tvGiftPrice, tvGiftRank, fourth, fifth, sixth, matching the lookup order in
     * bind.
     */
    public PrinoLiaGradeBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Flow flow, @NonNull GiftCollectionGradeView giftCollectionGradeView, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatImageView appCompatImageView3, @NonNull AppCompatImageView appCompatImageView4, @NonNull AppCompatImageView appCompatImageView5, @NonNull CommonTextView commonTextView, @NonNull CommonTextView commonTextView2, @NonNull CommonTextView commonTextView3, @NonNull CommonTextView commonTextView4, @NonNull CommonTextView commonTextView5, @NonNull CommonTextView commonTextView6, @NonNull IconTextView tvGiftCount) {
        this.root = constraintLayout;
        this.flow = flow;
        this.gradeView = giftCollectionGradeView;
        this.ivGiftGradeSr = appCompatImageView;
        this.ivGiftIcon = appCompatImageView2;
        this.thirdImageView = appCompatImageView3;
        this.fourthImageView = appCompatImageView4;
        this.fifthImageView = appCompatImageView5;
        this.tvGiftName = commonTextView;
        this.tvGiftPrice = commonTextView2;
        this.tvGiftRank = commonTextView3;
        this.fourthTextView = commonTextView4;
        this.fifthTextView = commonTextView5;
        this.sixthTextView = commonTextView6;
        this.tvGiftCount = tvGiftCount;
    }

    @NonNull
    public static PrinoLiaGradeBinding bind(@NonNull View rootView) {
        // missingId is set to each ID before its lookup, so whenever a lookup fails, control drops
        // out of all the nested ifs to the single throw with the right ID already in place. For
        // example, if the fourth image lookup returns null, missingId still holds the value
        // assigned just before that lookup.
        int missingId = 2131296503;
        Flow flow = (Flow) ViewBindings.findChildViewById(rootView, missingId);
        if (flow != null) {
            // This lookup is the only one whose ID is not stored beforehand, which is why the else
            // branch below sets missingId itself.
            GiftCollectionGradeView giftCollectionGradeView = (GiftCollectionGradeView) ViewBindings.findChildViewById(rootView, 2131297023);
            if (giftCollectionGradeView != null) {
                missingId = 2131297447;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, missingId);
                if (appCompatImageView != null) {
                    missingId = 2131297448;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, missingId);
                    if (appCompatImageView2 != null) {
                        missingId = 2131297449;
                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, missingId);
                        if (appCompatImageView3 != null) {
                            missingId = 2131297451;
                            AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, missingId);
                            if (appCompatImageView4 != null) {
                                missingId = 2131297452;
                                AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, missingId);
                                if (appCompatImageView5 != null) {
                                    missingId = 2131298818;
                                    CommonTextView commonTextView = (CommonTextView) ViewBindings.findChildViewById(rootView, missingId);
                                    if (commonTextView != null) {
                                        missingId = 2131298819;
                                        CommonTextView commonTextView2 = (CommonTextView) ViewBindings.findChildViewById(rootView, missingId);
                                        if (commonTextView2 != null) {
                                            missingId = 2131299045;
                                            CommonTextView commonTextView3 = (CommonTextView) ViewBindings.findChildViewById(rootView, missingId);
                                            if (commonTextView3 != null) {
                                                missingId = 2131299046;
                                                CommonTextView commonTextView4 = (CommonTextView) ViewBindings.findChildViewById(rootView, missingId);
                                                if (commonTextView4 != null) {
                                                    missingId = 2131299047;
                                                    CommonTextView commonTextView5 = (CommonTextView) ViewBindings.findChildViewById(rootView, missingId);
                                                    if (commonTextView5 != null) {
                                                        missingId = 2131299052;
                                                        CommonTextView commonTextView6 = (CommonTextView) ViewBindings.findChildViewById(rootView, missingId);
                                                        if (commonTextView6 != null) {
                                                            missingId = 2131299323;
                                                            IconTextView tvGiftCount = (IconTextView) ViewBindings.findChildViewById(rootView, missingId);
                                                            if (tvGiftCount != null) {
                                                                // Only reached when all fourteen lookups succeeded;
                                                                // the cast to ConstraintLayout throws
                                                                // ClassCastException if the root is of another type.
                                                                return new PrinoLiaGradeBinding((ConstraintLayout) rootView, flow, giftCollectionGradeView, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, commonTextView, commonTextView2, commonTextView3, commonTextView4, commonTextView5, commonTextView6, tvGiftCount);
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
            } else {
                missingId = 2131297023;
            }
        }
        // Every failure path ends here, including a null Flow, for which missingId still has its
        // initial value.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static PrinoLiaGradeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the returned root is not attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PrinoLiaGradeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false so that bind receives the layout's own root rather than
        // the parent. If attachToParent is true the view is added to viewGroup by hand, so
        // viewGroup must not be null.
        View inflate = layoutInflater.inflate(2131493112, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout object that bind received.
        return this.root;
    }
}
