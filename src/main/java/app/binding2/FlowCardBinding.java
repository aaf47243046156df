/*
 * Wraps an inflated card layout in an object that holds typed references to a ConstraintLayout
 * root and its child views. Both inflate overloads build the tree from a fixed layout id and pass
 * the root to bind. bind checks each child id in a set order, including one given as
 * R.id.cardUserCount, and throws naming the first id it cannot find. Unlike the other fields,
 * cardUserCount is not a constructor argument. The constructor finds it again from the root by
 * findViewById, so it depends on the tree passed in as rootLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FlowCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final CircleImageView civAvatar;

    @NonNull
    public final CircleImageView civNationalFlag;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CommonAvatarView commonAvatar1;

    @NonNull
    public final CommonAvatarView commonAvatar2;

    @NonNull
    public final Flow flowLayout;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView imageSecond;

    @NonNull
    public final AppCompatImageView imageThird;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final CommonTextView titleText;

    @NonNull
    public final CommonTextView subtitleText;

    @NonNull
    public final CommonTextView detailText;

    @NonNull
    public final CommonTextView captionText;

    @NonNull
    public final CommonTextView footerText;

    @NonNull
    public final CommonTextView badgeText;


    /**
     * Filled by the constructor from rootLayout, not from an argument. Built through bind, the
     * view is known to exist. Built directly, the field holds whatever findViewById returns for
     * that tree, which is null when the id is absent.
     */
    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView cardUserCount;
    /**
     * Eighteen views are passed in and nineteen fields are set; cardUserCount is the one derived
     * here.
     */
    public FlowCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull CardView cardView,
            @NonNull CircleImageView civAvatar, @NonNull CircleImageView civNationalFlag,
            @NonNull ConstraintLayout contentLayout, @NonNull CommonAvatarView commonAvatar1,
            @NonNull CommonAvatarView commonAvatar2, @NonNull Flow flowLayout,
            @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView imageSecond,
            @NonNull AppCompatImageView imageThird, @NonNull LottieAnimationView animationView,
            @NonNull CommonTextView titleText, @NonNull CommonTextView subtitleText,
            @NonNull CommonTextView detailText, @NonNull CommonTextView captionText,
            @NonNull CommonTextView footerText, @NonNull CommonTextView badgeText) {
        // This line runs before the fields are assigned but reads only the rootLayout parameter,
        // so the order does not matter. findViewById checks rootLayout and its descendants. The
        // cast throws a ClassCastException if the match is not a CardView.
        this.cardUserCount = (androidx.cardview.widget.CardView) rootLayout.findViewById(R.id.cardUserCount);
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.civAvatar = civAvatar;
        this.civNationalFlag = civNationalFlag;
        this.contentLayout = contentLayout;
        this.commonAvatar1 = commonAvatar1;
        this.commonAvatar2 = commonAvatar2;
        this.flowLayout = flowLayout;
        this.ivClose = ivClose;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.animationView = animationView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.captionText = captionText;
        this.footerText = footerText;
        this.badgeText = badgeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FlowCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and with no parent; the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlowCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // With attachToRoot false, a non-null parent still supplies layout params. The manual
        // addView below keeps the root as the view that is bound.
        View root = inflater.inflate(2131493773, parent, false);
        // parent must be non-null when attachToParent is true; addView on null throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlowCardBinding bind(@NonNull View rootView) {
        // The id of the last looked-up view is kept so a missing one can be reported by name.
        int id;
        // Each of the eighteen lookups breaks to the throw below when it finds nothing. Only a
        // complete set reaches the return.
        missingId: {
            id = 2131296479;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = 2131296590;
            CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
            if (civAvatar == null) {
                break missingId;
            }

            id = 2131296605;
            CircleImageView civNationalFlag = ViewBindings.findChildViewById(rootView, id);
            if (civNationalFlag == null) {
                break missingId;
            }

            // Here contentLayout is a child found by its own id, not the root, so it is a
            // different view from rootLayout.
            id = 2131296661;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131296711;
            CommonAvatarView commonAvatar1 = ViewBindings.findChildViewById(rootView, id);
            if (commonAvatar1 == null) {
                break missingId;
            }

            id = 2131296712;
            CommonAvatarView commonAvatar2 = ViewBindings.findChildViewById(rootView, id);
            if (commonAvatar2 == null) {
                break missingId;
            }

            id = 2131296998;
            Flow flowLayout = ViewBindings.findChildViewById(rootView, id);
            if (flowLayout == null) {
                break missingId;
            }

            id = 2131297346;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = 2131297485;
            AppCompatImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
            if (imageSecond == null) {
                break missingId;
            }

            id = 2131297754;
            AppCompatImageView imageThird = ViewBindings.findChildViewById(rootView, id);
            if (imageThird == null) {
                break missingId;
            }

            id = 2131297836;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = 2131298930;
            CommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131299141;
            CommonTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131299244;
            CommonTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = 2131299366;
            CommonTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = 2131299539;
            CommonTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = 2131299585;
            CommonTextView badgeText = ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }

            // This check only requires the view to exist. The found view is dropped, and the
            // constructor looks it up again from the root. If it is absent, bind throws with this
            // id like any other missing view.
            id = R.id.cardUserCount;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type fails this cast with a
            // ClassCastException after every lookup has passed.
            return new FlowCardBinding((ConstraintLayout) rootView, cardView, civAvatar, civNationalFlag,
                    contentLayout, commonAvatar1, commonAvatar2, flowLayout, ivClose, imageSecond,
                    imageThird, animationView, titleText, subtitleText, detailText, captionText, footerText,
                    badgeText);
        }
        // getResourceName turns the stored id into its full resource name and throws if the
        // resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
