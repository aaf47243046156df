/*
 * Wraps an inflated header layout in an object that holds typed references to a ConstraintLayout
 * root, an avatar, three images, a RecyclerView, a Space and three text views. Both inflate
 * overloads build the tree from a fixed layout id and pass the root to bind. bind finds nine
 * children by id in a set order and returns the binding only if every one exists; otherwise it
 * throws, naming the first id not found. bind sets nothing on any view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;

public final class ProfileHeaderBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CommonAvatarView avatar;

    @NonNull
    public final AppCompatImageView imageFirst;

    @NonNull
    public final AppCompatImageView imageSecond;

    @NonNull
    public final AppCompatImageView imageThird;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Space spacer;

    @NonNull
    public final CommonTextView titleText;

    @NonNull
    public final CommonTextView subtitleText;

    @NonNull
    public final CommonTextView footerText;

    /**
     * Takes the ten views in field order and stores them unchecked; bind supplies them only after
     * each lookup has returned non-null.
     */
    public ProfileHeaderBinding2(@NonNull ConstraintLayout rootLayout, @NonNull CommonAvatarView avatar, @NonNull AppCompatImageView imageFirst, @NonNull AppCompatImageView imageSecond, @NonNull AppCompatImageView imageThird, @NonNull RecyclerView recyclerView, @NonNull Space spacer, @NonNull CommonTextView titleText, @NonNull CommonTextView subtitleText, @NonNull CommonTextView footerText) {
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.recyclerView = recyclerView;
        this.spacer = spacer;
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
    public static ProfileHeaderBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileHeaderBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // A non-null parent supplies layout params even with attachToRoot false. The manual
        // addView below keeps the layout root as the view passed to bind.
        View root = inflater.inflate(2131493729, parent, false);
        // addView needs a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileHeaderBinding2 bind(@NonNull View rootView) {
        // The id of the last looked-up view is kept so a missing one can be reported by name.
        int id;
        // Each failed lookup breaks here with id still set to the missing view's id.
        missingId: {
            id = 2131296481;
            CommonAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = 2131297256;
            AppCompatImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
            if (imageFirst == null) {
                break missingId;
            }

            id = 2131297324;
            AppCompatImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
            if (imageSecond == null) {
                break missingId;
            }

            id = 2131297645;
            AppCompatImageView imageThird = ViewBindings.findChildViewById(rootView, id);
            if (imageThird == null) {
                break missingId;
            }

            id = 2131298305;
            // The RecyclerView is only found; bind sets no adapter or layout manager on it.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131298539;
            // The Space is required like any other child, so a layout without it fails to bind.
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = 2131299244;
            CommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131299303;
            CommonTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131299538;
            CommonTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The root is passed as rootLayout and must be a ConstraintLayout, or this cast throws
            // a ClassCastException.
            return new ProfileHeaderBinding2((ConstraintLayout) rootView, avatar, imageFirst, imageSecond,
                    imageThird, recyclerView, spacer, titleText, subtitleText, footerText);
        }
        // getResourceName converts the stored id into the full resource name for the message and
        // throws if the resources do not know that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
