/*
 * Wraps a layout whose root is a single avatar view and exposes it through two fields. The inflate
 * overloads create the view and hand it to bind, which casts the root and builds the holder.
 * getRoot returns that same avatar.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvotec.commonbase.weight.CommonAvatarView;

public final class AvatarPairBinding implements ViewBinding {
  @NonNull
  public final CommonAvatarView primaryAvatar;

  @NonNull
  public final CommonAvatarView secondaryAvatar;

  public AvatarPairBinding(@NonNull CommonAvatarView primaryAvatar,
      @NonNull CommonAvatarView secondaryAvatar) {
    this.primaryAvatar = primaryAvatar;
    this.secondaryAvatar = secondaryAvatar;
  }

  @Override
  @NonNull
  public CommonAvatarView getRoot() {
    return primaryAvatar;
  }

  @NonNull
  public static AvatarPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflating with attachToRoot false keeps the inflated view as the return value while still
    // using the parent for layout parameters. Attaching is done by hand below, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(2131493269, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarPairBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root view is the only avatar, so both fields refer to it.
    CommonAvatarView root = (CommonAvatarView) rootView;
    return new AvatarPairBinding(root, root);
  }
}
