/*
 * Holds final references to the avatar_item views: the ConstraintLayout root plus avatar, image,
 * shadow, name text and nickname children. The inflate methods build the tree and pass it to bind.
 * bind finds the five children in field order and either returns a filled instance or throws,
 * naming the first ID it could not find.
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
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.noble.TvNickname;
import com.lihang.ShadowLayout;

public final class AvatarItemBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonAvatarView avatar;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final CommonTextView nameText;

  @NonNull
  public final TvNickname nickname;

  public AvatarItemBinding3(@NonNull ConstraintLayout rootView, @NonNull CommonAvatarView avatar,
      @NonNull AppCompatImageView imageView, @NonNull ShadowLayout shadowLayout,
      @NonNull CommonTextView nameText, @NonNull TvNickname nickname) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.imageView = imageView;
    this.shadowLayout = shadowLayout;
    this.nameText = nameText;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarItemBinding3 inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and false, the inflater only uses parent to build the root's layout params.
    // Attaching happens solely through the addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.avatar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarItemBinding3 bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id naming the view that was
    // missing. The labelled break skips the constructor and falls through to the error path.
    missingId: {
      id = R.id.avatar;
      CommonAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131297331;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.nameText;
      CommonTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131299229;
      TvNickname nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // The cast runs only after all five children are found. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new AvatarItemBinding3((ConstraintLayout) rootView, avatar, imageView, shadowLayout,
          nameText, nickname);
    }
    // getResourceName gives the full resource name, so a missing nameText yields a message ending
    // in id/nameText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
