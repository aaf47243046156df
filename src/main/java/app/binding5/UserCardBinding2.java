/*
 * Holds typed references to the views of the user_card layout, whose root must be a FrameLayout.
 * inflate creates the layout and passes its root to bind. bind looks up seven children in a fixed
 * order and constructs the binding only when all are found. The first missing id ends the search
 * and is named in a NullPointerException.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.noble.TvNickname;

public final class UserCardBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CommonAvatarView avatar;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Bound from R.id.linear_container. title and subtitle below come from R.id.label and
   * R.id.detail, so field names and ids differ here.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TvNickname nickname;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final TvNickname nicknameSecondary;

  public UserCardBinding2(@NonNull FrameLayout rootView, @NonNull CommonAvatarView avatar,
      @NonNull AppCompatImageView image, @NonNull LinearLayout container,
      @NonNull AppCompatTextView title, @NonNull TvNickname nickname,
      @NonNull AppCompatTextView subtitle, @NonNull TvNickname nicknameSecondary) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.image = image;
    this.container = container;
    this.title = title;
    this.nickname = nickname;
    this.subtitle = subtitle;
    this.nicknameSecondary = nicknameSecondary;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCardBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, not parent, is returned and passed to bind.
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.user_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCardBinding2 bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named.
    int id;
    missingId: {
      id = R.id.avatar;
      CommonAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.linear_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // title is typed AppCompatTextView. A view under R.id.label of an unrelated type fails this
      // assignment with ClassCastException rather than the missing-view exception.
      id = R.id.label;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.nickname;
      TvNickname nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.detail;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all seven ids were found.
      id = R.id.nickname_secondary;
      TvNickname nicknameSecondary = ViewBindings.findChildViewById(rootView, id);
      if (nicknameSecondary == null) {
        break missingId;
      }

      // A root other than FrameLayout throws ClassCastException here, after all children were
      // found.
      return new UserCardBinding2((FrameLayout) rootView, avatar, image, container, title,
          nickname, subtitle, nicknameSecondary);
    }
    // For example, if avatar, image and linear_container are found but label is not, id is
    // R.id.label at the break and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
