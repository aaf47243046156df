/*
 * Binds a ConstraintLayout item with two avatars, two images, three plain text views and two
 * TvNickname views to final fields. The two inflate methods build the tree from one layout
 * resource, and bind then resolves the nine children in a fixed order. It stops at the first id
 * that has no match and throws a NullPointerException with that id's resource name; otherwise it
 * casts the root and fills every field through the constructor. Once built, the binding holds the
 * same view instances for its whole life.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.noble.TvNickname;

public final class NobleNicknameItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonAvatarView avatar;

  @NonNull
  public final CommonAvatarView guestAvatar;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView title;

  /**
   * nickname and secondNickname are both TvNickname views looked up under different ids, so
   * swapping their ids in bind would swap which view each field holds.
   */
  @NonNull
  public final TvNickname nickname;

  @NonNull
  public final AppCompatTextView level;

  @NonNull
  public final TvNickname secondNickname;

  public NobleNicknameItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonAvatarView avatar, @NonNull CommonAvatarView guestAvatar,
      @NonNull AppCompatImageView badgeImage, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView title,
      @NonNull TvNickname nickname, @NonNull AppCompatTextView level,
      @NonNull TvNickname secondNickname) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.guestAvatar = guestAvatar;
    this.badgeImage = badgeImage;
    this.icon = icon;
    this.name = name;
    this.title = title;
    this.nickname = nickname;
    this.level = level;
    this.secondNickname = secondNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NobleNicknameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NobleNicknameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; attaching is left to the check below.
    View root = inflater.inflate(2131493779, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NobleNicknameItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // avatar and guestAvatar differ only by id and are both CommonAvatarView. If either id
      // matches a view of another type, the cast throws a ClassCastException rather than being
      // reported as missing.
      id = 2131296726;
      CommonAvatarView avatar = (CommonAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131296729;
      CommonAvatarView guestAvatar = (CommonAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (guestAvatar == null) {
        break missingId;
      }

      // These two ids are also the ones image1 and image2 use in AvatarTextStatusBinding.
      id = 2131297312;
      AppCompatImageView badgeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131297444;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131299050;
      AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = 2131299292;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131299368;
      TvNickname nickname = (TvNickname) ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = 2131299451;
      AppCompatTextView level = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = 2131299466;
      TvNickname secondNickname = (TvNickname) ViewBindings.findChildViewById(rootView, id);
      if (secondNickname == null) {
        break missingId;
      }

      // Every argument is non-null here because each lookup above exits on null before this point.
      return new NobleNicknameItemBinding((ConstraintLayout) rootView, avatar, guestAvatar,
          badgeImage, icon, name, title, nickname, level, secondNickname);
    }
    // id still holds the value of the lookup that broke out, which is the first missing child in
    // the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
