/*
 * Holds typed references to the ten views of one inflated layout: a ConstraintLayout root, two
 * circular avatar images, a Flow helper, three image views and three text views. A caller gets a
 * binding in one of two ways. It can call inflate, which creates the view tree and hands it to
 * bind, or it can pass an already inflated tree straight to bind. bind finds the nine children by
 * resource ID in a fixed order and builds the binding only when all of them are present; otherwise
 * it throws, naming the first ID it could not resolve.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding implementation for avatar list.
 */
public final class AvatarListBinding implements ViewBinding {
    /**
     * Top-level view returned by getRoot. bind obtains it by casting the View it receives, so the
     * layout's root element must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CircleImageView avatarOne;

    @NonNull
    public final CircleImageView avatarTwo;

    @NonNull
    public final Flow flow;

    @NonNull
    public final AppCompatImageView iconOne;

    @NonNull
    public final AppCompatImageView iconTwo;

    @NonNull
    public final AppCompatImageView iconThree;

    @NonNull
    public final CommonTextView nameText;

    @NonNull
    public final CommonTextView detailText;

    @NonNull
    public final CommonTextView tagText;

    public AvatarListBinding(
            @NonNull ConstraintLayout root,
            @NonNull CircleImageView avatarOne,
            @NonNull CircleImageView avatarTwo,
            @NonNull Flow flow,
            @NonNull AppCompatImageView iconOne,
            @NonNull AppCompatImageView iconTwo,
            @NonNull AppCompatImageView iconThree,
            @NonNull CommonTextView nameText,
            @NonNull CommonTextView detailText,
            @NonNull CommonTextView tagText
    ) {
        this.root = root;
        this.avatarOne = avatarOne;
        this.avatarTwo = avatarTwo;
        this.flow = flow;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.nameText = nameText;
        this.detailText = detailText;
        this.tagText = tagText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AvatarListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout parameters and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false lets parent still supply layout parameters during inflation, while
        // attachment is left to the explicit addView below. When attachToParent is true, parent
        // must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(2131493347, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarListBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be named in the exception.
        int id;
        missingId: {
            id = 2131296590;
            // The result type comes from the declared variable. If the view under this ID is not a
            // CircleImageView, the assignment throws ClassCastException instead of breaking out of
            // the block.
            CircleImageView avatarOne = ViewBindings.findChildViewById(rootView, id);
            if (avatarOne == null) {
                break missingId;
            }

            id = 2131296601;
            CircleImageView avatarTwo = ViewBindings.findChildViewById(rootView, id);
            if (avatarTwo == null) {
                break missingId;
            }

            id = 2131297003;
            Flow flow = ViewBindings.findChildViewById(rootView, id);
            if (flow == null) {
                break missingId;
            }

            id = 2131297647;
            AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = 2131297649;
            AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = 2131297652;
            AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
            if (iconThree == null) {
                break missingId;
            }

            id = 2131299244;
            CommonTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = 2131299378;
            CommonTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = 2131299379;
            CommonTextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed. The cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new AvatarListBinding((ConstraintLayout) rootView, avatarOne, avatarTwo, flow,
                    iconOne, iconTwo, iconThree, nameText, detailText, tagText);
        }
        // id still holds the last ID tried, so only the first absent view is named. For example,
        // if avatarOne is found but avatarTwo is not, id stays at 2131296601 and the seven later
        // lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
