/*
 * Holds typed references to a constraint layout's root and its three children: two avatar views
 * and an image view. Callers reach those children through the fields instead of looking them up.
 * inflate delegates to inflateAttached, which inflates the layout and hands the root to bind. bind
 * resolves every child and either builds the binding or throws. The fields are final and set only
 * by the constructor, so a binding stays tied to the one view tree it was built from.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;

public final class ConstraintAvatarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CommonAvatarView leftAvatar;

    @NonNull
    public final CommonAvatarView rightAvatar;

    @NonNull
    public final AppCompatImageView imageView;

    public ConstraintAvatarBinding(@NonNull ConstraintLayout root,
        @NonNull CommonAvatarView leftAvatar, @NonNull CommonAvatarView rightAvatar,
        @NonNull AppCompatImageView imageView) {
      this.root = root;
      this.leftAvatar = leftAvatar;
      this.rightAvatar = rightAvatar;
      this.imageView = imageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return root;
    }

    @NonNull
    public static ConstraintAvatarBinding inflate(@NonNull LayoutInflater inflater) {
      return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ConstraintAvatarBinding inflateAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent while the attach flag is always false lets the inflater give the root the
      // parent's layout params. Attaching happens below only when asked, so parent must be
      // non-null whenever attachToParent is true.
      View root = inflater.inflate(2131493442, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ConstraintAvatarBinding bind(@NonNull View rootView) {
      // id keeps the last looked-up view so a missing one can be named in the error.
      int id;
      // Each lookup breaks out of this block on the first missing child, so only that child's id
      // reaches the exception. The lookups run in the order listed, so if the left and right
      // avatars are both absent, the left one is reported.
      missingId: {
        id = 2131296484;
        CommonAvatarView leftAvatar = ViewBindings.findChildViewById(rootView, id);
        if (leftAvatar == null) {
          break missingId;
        }

        id = 2131296485;
        CommonAvatarView rightAvatar = ViewBindings.findChildViewById(rootView, id);
        if (rightAvatar == null) {
          break missingId;
        }

        id = 2131297670;
        AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
          break missingId;
        }

        // The cast assumes the root is a ConstraintLayout. Any other root type fails here with a
        // ClassCastException instead of the missing-view error.
        return new ConstraintAvatarBinding((ConstraintLayout) rootView, leftAvatar, rightAvatar,
            imageView);
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
