/*
 * Holds direct references to the views of one layout whose root is a ConstraintLayout: two
 * CircleImageView avatars and a CommonTextView. Both inflate overloads turn the layout into views
 * and pass its root to bind, which finds each child once and builds the holder. bind can also be
 * used on a view inflated elsewhere.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AvatarPairBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final CircleImageView avatarOne;

  @NonNull public final CircleImageView avatarTwo;

  @NonNull public final CommonTextView label;

  public AvatarPairBinding(@NonNull ConstraintLayout root,
      @NonNull CircleImageView avatarOne, @NonNull CircleImageView avatarTwo,
      @NonNull CommonTextView label) {
    this.root = root;
    this.avatarOne = avatarOne;
    this.avatarTwo = avatarTwo;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AvatarPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout parameters without
    // adding the view. Because the view is not attached here, bind always gets the layout's own
    // root rather than the parent.
    View root = inflater.inflate(2131493440, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarPairBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = 2131296599;
      CircleImageView avatarOne = ViewBindings.findChildViewById(rootView, id);
      if (avatarOne == null) {
        // Breaking out skips the return. If avatarOne is found but avatarTwo is not, id stays
        // 2131296601 and the exception names that resource.
        break missingId;
      }

      id = 2131296601;
      CircleImageView avatarTwo = ViewBindings.findChildViewById(rootView, id);
      if (avatarTwo == null) {
        break missingId;
      }

      id = 2131299466;
      CommonTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new AvatarPairBinding((ConstraintLayout) rootView, avatarOne, avatarTwo, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
