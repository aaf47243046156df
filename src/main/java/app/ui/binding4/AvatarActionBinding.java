/*
 * Wraps an inflated gw_listitem_member_manage_v1 view tree and exposes its root and six child
 * views as final fields. Either inflate overload builds the tree and passes its root to bind. bind
 * resolves every child by ID once and throws if any is absent, so an instance built by bind never
 * holds a null field. Callers then read the fields instead of searching the tree again.
 */
package app.ui.binding4;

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
import com.solvotec.commonbase.weight.RoundButtonTextView;

public final class AvatarActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonAvatarView avatarView;

  /**
   * imageView and actionButton are filled from manage_list_group and manage_list_role.
   */
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RoundButtonTextView actionButton;

  /**
   * firstText, secondText and thirdText are filled from list_title, list_tertiary and
   * manage_list_time, in that order.
   */
  @NonNull
  public final CommonTextView firstText;

  @NonNull
  public final CommonTextView secondText;

  @NonNull
  public final CommonTextView thirdText;

  public AvatarActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonAvatarView avatarView, @NonNull AppCompatImageView imageView,
      @NonNull RoundButtonTextView actionButton, @NonNull CommonTextView firstText,
      @NonNull CommonTextView secondText, @NonNull CommonTextView thirdText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.imageView = imageView;
    this.actionButton = actionButton;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view. When attachToParent is true, addView is then called on parent, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.gw_listitem_member_manage_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarActionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.list_avatar;
      // The found view is cast to the declared local type on assignment, so a view with this ID
      // but another class throws ClassCastException here.
      CommonAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.manage_list_group;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.manage_list_role;
      RoundButtonTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.list_title;
      CommonTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.list_tertiary;
      CommonTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.manage_list_time;
      CommonTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      return new AvatarActionBinding((ConstraintLayout) rootView, avatarView, imageView,
          actionButton, firstText, secondText, thirdText);
    }
    // This point is reached only through a break, so id still holds the failed lookup. For
    // example, if list_avatar and manage_list_group are found but manage_list_role is absent, the
    // message names manage_list_role and the last three lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
