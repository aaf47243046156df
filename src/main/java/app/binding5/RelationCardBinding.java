/*
 * Binds a card layout rooted in a ConstraintLayout, holding an avatar, two Flow helpers, two
 * images, a RelationLevelView and five text views. inflate creates the tree and bind finds the
 * eleven children by id before calling the constructor. The constructor's parameter names do not
 * line up with the fields they fill, because values are assigned by position. Reading the
 * constructor therefore needs care, while bind's argument order already matches the fields.
 */
package app.binding5;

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

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.relation_export.RelationLevelView;

/**
 * Callers reach the card's views through the public final fields and its top view through getRoot.
 */
public final class RelationCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

        @NonNull
    public final CommonAvatarView avatarView;

    /**
     * Flow is a ConstraintLayout helper that positions the views it references. The binding only
     * holds it and changes none of its settings.
     */
    @NonNull
    public final Flow flowFirst;

    @NonNull
    public final Flow flowSecond;

    @NonNull
    public final AppCompatImageView imageFirst;

    @NonNull
    public final AppCompatImageView imageSecond;

    /**
     * RelationLevelView comes from a separate module. Here it is located and stored like any other
     * child.
     */
    @NonNull
    public final RelationLevelView levelView;

        @NonNull
    public final CommonTextView textFirst;

    @NonNull
    public final CommonTextView textSecond;

    @NonNull
    public final CommonTextView textThird;

    @NonNull
    public final CommonTextView textFourth;

    @NonNull
    public final CommonTextView textFifth;

    /**
     * Values land in fields by position, not by parameter name. The 9th argument, textSecondary,
     * fills textSecond. The 11th, textTertiary, fills textFourth. The 12th, textFourth, fills
     * textFifth. bind passes its locals in field order, so each view reaches the field of the
     * matching name.
     */
    public RelationCardBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull CommonAvatarView avatarView, @NonNull Flow flowFirst,
            @NonNull Flow flowSecond, @NonNull AppCompatImageView imageFirst,
            @NonNull AppCompatImageView imageSecond, @NonNull RelationLevelView levelView,
            @NonNull CommonTextView textFirst, @NonNull CommonTextView textSecondary,
            @NonNull CommonTextView textThird, @NonNull CommonTextView textTertiary,
            @NonNull CommonTextView textFourth) {
        this.root = constraintLayout;
        this.avatarView = avatarView;
        this.flowFirst = flowFirst;
        this.flowSecond = flowSecond;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.levelView = levelView;
        this.textFirst = textFirst;
        // The parameter textSecondary is stored into the field textSecond.
        this.textSecond = textSecondary;
        this.textThird = textThird;
        // The parameter textTertiary is stored into the field textFourth, one step after
        // textThird.
        this.textFourth = textTertiary;
        // The last parameter, named textFourth, fills textFifth.
        this.textFifth = textFourth;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RelationCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelationCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params, because attach is false. An attachToParent of
        // true with a null parent fails at addView.
        View view = inflater.inflate(2131493585, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * bind resolves the eleven children in field order, then casts rootView. It throws on the
     * first failure and never returns null.
     */
    @NonNull
    public static RelationCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131296481;
            CommonAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = 2131297002;
            Flow flowFirst = ViewBindings.findChildViewById(rootView, id);
            if (flowFirst == null) {
                break missingId;
            }

            id = 2131297005;
            Flow flowSecond = ViewBindings.findChildViewById(rootView, id);
            if (flowSecond == null) {
                break missingId;
            }

            id = 2131297508;
            AppCompatImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
            if (imageFirst == null) {
                break missingId;
            }

            id = 2131297667;
            AppCompatImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
            if (imageSecond == null) {
                break missingId;
            }

            id = 2131298236;
            RelationLevelView levelView = ViewBindings.findChildViewById(rootView, id);
            if (levelView == null) {
                break missingId;
            }

            id = 2131299377;
            CommonTextView textFirst = ViewBindings.findChildViewById(rootView, id);
            if (textFirst == null) {
                break missingId;
            }

            id = 2131299378;
            // This local is named textSecondary but becomes the field textSecond through the
            // constructor's 9th parameter.
            CommonTextView textSecondary = ViewBindings.findChildViewById(rootView, id);
            if (textSecondary == null) {
                break missingId;
            }

            id = 2131299458;
            CommonTextView textThird = ViewBindings.findChildViewById(rootView, id);
            if (textThird == null) {
                break missingId;
            }

            id = 2131299459;
            // This local, textFourth, is passed as the 11th argument, which the constructor calls
            // textTertiary and stores into the field textFourth.
            CommonTextView textFourth = ViewBindings.findChildViewById(rootView, id);
            if (textFourth == null) {
                break missingId;
            }

            id = 2131299590;
            // textFifth goes in as the 12th argument, which the constructor names textFourth and
            // stores into the field textFifth.
            CommonTextView textFifth = ViewBindings.findChildViewById(rootView, id);
            if (textFifth == null) {
                break missingId;
            }

            // Argument order here matches the field order. The root cast to ConstraintLayout is
            // checked only after all lookups succeed.
            return new RelationCardBinding((ConstraintLayout) rootView, avatarView, flowFirst,
                    flowSecond, imageFirst, imageSecond, levelView, textFirst,
                    textSecondary, textThird, textFourth, textFifth);
        }
        // The failed id becomes its full resource name for the message. The lookup throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
