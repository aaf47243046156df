package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.noble.TvNickname;

/**
 * Holds the views of one inflated layout. Every field is assigned once in the constructor and
 * never changes afterwards.
 */
public final class NobleNicknameItemBinding implements a_2 {
  @N_2
  public final ConstraintLayout rootView;

  @N_2
  public final CommonAvatarView avatar;

  @N_2
  public final CommonAvatarView guestAvatar;

  @N_2
  public final AppCompatImageView badgeImage;

  @N_2
  public final AppCompatImageView icon;

  @N_2
  public final AppCompatTextView name;

  @N_2
  public final AppCompatTextView title;

  @N_2
  public final TvNickname nickname;

  @N_2
  public final AppCompatTextView level;

  @N_2
  public final TvNickname secondNickname;

  /**
   * Stores its arguments as given without checking them. Only bind refuses to build an instance
   * while any child is absent.
   */
  public NobleNicknameItemBinding(@N_2 ConstraintLayout rootView,
      @N_2 CommonAvatarView avatar, @N_2 CommonAvatarView guestAvatar,
      @N_2 AppCompatImageView badgeImage, @N_2 AppCompatImageView icon,
      @N_2 AppCompatTextView name, @N_2 AppCompatTextView title,
      @N_2 TvNickname nickname, @N_2 AppCompatTextView level,
      @N_2 TvNickname secondNickname) {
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

  /**
   * Returns the same root view that bind received, typed as a ConstraintLayout.
   */
  @Override
  @N_2
  public ConstraintLayout j() {
    return rootView;
  }

  @N_2
  public static NobleNicknameItemBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static NobleNicknameItemBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when attachToParent is true. A non-null parent
    // only supplies the root's layout params here, and the addView below does the single attach.
    // Passing true with a null parent throws at addView.
    View root = inflater.inflate(2131493779, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static NobleNicknameItemBinding bind(@N_2 View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in ascending id order and stop at the first absent view, so only that view is
    // named and later ones are not checked.
    missingId: {
      id = 2131296726;
      CommonAvatarView avatar = (CommonAvatarView) b_2.a(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131296729;
      CommonAvatarView guestAvatar = (CommonAvatarView) b_2.a(rootView, id);
      if (guestAvatar == null) {
        break missingId;
      }

      id = 2131297312;
      AppCompatImageView badgeImage = (AppCompatImageView) b_2.a(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131297444;
      AppCompatImageView icon = (AppCompatImageView) b_2.a(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131299050;
      AppCompatTextView name = (AppCompatTextView) b_2.a(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = 2131299292;
      AppCompatTextView title = (AppCompatTextView) b_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131299368;
      TvNickname nickname = (TvNickname) b_2.a(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = 2131299451;
      AppCompatTextView level = (AppCompatTextView) b_2.a(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = 2131299466;
      TvNickname secondNickname = (TvNickname) b_2.a(rootView, id);
      if (secondNickname == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root of another type throws
      // ClassCastException, and so does a child of the wrong type at its own cast.
      return new NobleNicknameItemBinding((ConstraintLayout) rootView, avatar, guestAvatar,
          badgeImage, icon, name, title, nickname, level, secondNickname);
    }
    // If the id has no resource name, getResourceName throws Resources.NotFoundException, and that
    // exception escapes instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
