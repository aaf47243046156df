/*
 * Holds references to an avatar and two text views inside a ConstraintLayout root. inflate creates
 * the layout and passes it to bind, which looks up each required child by id. bind either returns
 * a filled holder or throws, naming the first child it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;

public final class AvatarTextBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CommonAvatarView avatar;

  @NonNull
  public final CommonTextView nameText;

  @NonNull
  public final CommonTextView infoText;

  public AvatarTextBinding3(@NonNull ConstraintLayout root, @NonNull CommonAvatarView avatar,
      @NonNull CommonTextView nameText, @NonNull CommonTextView infoText) {
    this.root = root;
    this.avatar = avatar;
    this.nameText = nameText;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AvatarTextBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarTextBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing false here and adding to the parent afterwards makes bind receive the inflated view
    // rather than the parent. When attachToRoot is true, the parent must be non-null.
    View root = inflater.inflate(2131493270, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarTextBinding3 bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the one that
    // failed. For example, if the avatar is found but nameText is not, id still holds the second
    // value when control reaches the throw.
    missingId: {
      id = 2131296481;
      CommonAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131299244;
      CommonTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131299413;
      CommonTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      return new AvatarTextBinding3((ConstraintLayout) rootView, avatar, nameText, infoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
