/*
 * Wraps one inflated card layout in an object that holds typed references to a ConstraintLayout
 * root, a Barrier, two avatars, two images and three text views. Both inflate overloads build the
 * tree from a fixed layout id and pass the root to bind. bind checks eight child ids in a set
 * order and throws, naming the first one that is absent. contentLayout is not a separate child:
 * bind fills it with the root itself, so contentLayout and rootLayout refer to one view object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;

public final class BarrierCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CommonAvatarView commonAvatarLeft;

    @NonNull
    public final CommonAvatarView commonAvatarRight;

    @NonNull
    public final AppCompatImageView imageFirst;

    @NonNull
    public final AppCompatImageView imageSecond;

    @NonNull
    public final CommonTextView titleText;

    @NonNull
    public final CommonTextView subtitleText;

    @NonNull
    public final CommonTextView footerText;

    /**
     * Assigns the views as given without checks. A caller that builds the binding directly must
     * pass the root twice to match what bind produces, once as rootLayout and once as
     * contentLayout.
     */
    public BarrierCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull Barrier barrier,
            @NonNull ConstraintLayout contentLayout, @NonNull CommonAvatarView commonAvatarLeft,
            @NonNull CommonAvatarView commonAvatarRight, @NonNull AppCompatImageView imageFirst,
            @NonNull AppCompatImageView imageSecond, @NonNull CommonTextView titleText,
            @NonNull CommonTextView subtitleText, @NonNull CommonTextView footerText) {
        this.rootLayout = rootLayout;
        this.barrier = barrier;
        this.contentLayout = contentLayout;
        this.commonAvatarLeft = commonAvatarLeft;
        this.commonAvatarRight = commonAvatarRight;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BarrierCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BarrierCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // With attachToRoot false, a non-null parent still supplies layout params. Attaching by
        // hand afterwards keeps the root, not the parent, as the view bound below.
        View root = inflater.inflate(2131493734, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BarrierCardBinding bind(@NonNull View rootView) {
        // The id of the last looked-up view is kept so a missing one can be reported by name.
        int id;
        // Each lookup sets id before searching, so a break always leaves id naming the view that
        // was not found.
        missingId: {
            id = 2131296400;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            // No lookup happens here: the root is cast and reused. The cast runs after the Barrier
            // check. A layout missing the Barrier therefore throws a NullPointerException for
            // 2131296400. A layout that has the Barrier but a root of another type throws a
            // ClassCastException at this line.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = 2131296720;
            CommonAvatarView commonAvatarLeft = ViewBindings.findChildViewById(rootView, id);
            if (commonAvatarLeft == null) {
                break missingId;
            }

            id = 2131296728;
            CommonAvatarView commonAvatarRight = ViewBindings.findChildViewById(rootView, id);
            if (commonAvatarRight == null) {
                break missingId;
            }

            id = 2131297312;
            AppCompatImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
            if (imageFirst == null) {
                break missingId;
            }

            id = 2131297356;
            AppCompatImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
            if (imageSecond == null) {
                break missingId;
            }

            id = 2131298912;
            CommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131299161;
            CommonTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131299411;
            CommonTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The root appears twice in this call, as rootLayout and as contentLayout, so changes
            // made through either field act on the same view.
            return new BarrierCardBinding((ConstraintLayout) rootView, barrier, contentLayout,
                    commonAvatarLeft, commonAvatarRight, imageFirst, imageSecond, titleText, subtitleText,
                    footerText);
        }
        // getResourceName maps the stored id to its full resource name for the message and throws
        // if the resources do not know that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
