/*
 * Binds the profile_header layout, whose ConstraintLayout root must contain fifteen views with
 * fixed IDs, including three shadow containers. The static inflate methods build the view tree
 * from XML and delegate to bind. bind also works on its own for a view tree built elsewhere. It
 * checks the children one at a time and either constructs the binding with all of them or throws
 * naming the first missing ID, so a binding returned by bind holds no null field.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.lihang.ShadowLayout;

/**
 * A fixed set of view references captured when bind succeeded; calling bind again on the same root
 * yields a new instance rather than updating this one.
 */
public final class ProfileHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group groupHeader;

  @NonNull
  public final CommonAvatarView avatarView;

  @NonNull
  public final CommonAvatarView avatarBadge;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final AppCompatImageView coverImage;

  /**
   * shadowCard, shadowButton and shadowFooter are all ShadowLayout instances told apart only by
   * their IDs.
   */
  @NonNull
  public final ShadowLayout shadowCard;

  @NonNull
  public final ShadowLayout shadowButton;

  @NonNull
  public final ShadowLayout shadowFooter;

  @NonNull
  public final CommonTextView titleText;

  @NonNull
  public final CommonTextView subtitleText;

  @NonNull
  public final CommonTextView bodyText;

  @NonNull
  public final CommonTextView countText;

  @NonNull
  public final CommonTextView actionText;

  @NonNull
  public final CommonTextView statusText;

  @NonNull
  public final CommonTextView footerText;

  /**
   * Parameter order must match the order bind passes the views in; many parameters share a type,
   * so the compiler cannot catch a swap such as shadowCard for shadowFooter.
   */
  public ProfileHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupHeader,
      @NonNull CommonAvatarView avatarView, @NonNull CommonAvatarView avatarBadge,
      @NonNull AppCompatEditText nameInput, @NonNull AppCompatImageView coverImage,
      @NonNull ShadowLayout shadowCard, @NonNull ShadowLayout shadowButton,
      @NonNull ShadowLayout shadowFooter, @NonNull CommonTextView titleText,
      @NonNull CommonTextView subtitleText, @NonNull CommonTextView bodyText,
      @NonNull CommonTextView countText, @NonNull CommonTextView actionText,
      @NonNull CommonTextView statusText, @NonNull CommonTextView footerText) {
    this.rootView = rootView;
    this.groupHeader = groupHeader;
    this.avatarView = avatarView;
    this.avatarBadge = avatarBadge;
    this.nameInput = nameInput;
    this.coverImage = coverImage;
    this.shadowCard = shadowCard;
    this.shadowButton = shadowButton;
    this.shadowFooter = shadowFooter;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
    this.countText = countText;
    this.actionText = actionText;
    this.statusText = statusText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller must place the returned root in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams from parent while still
    // returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.profile_header, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // On success the block returns; a break jumps past it to the error path, with id naming the
    // view that was not found.
    missingId: {
      // The search order is fixed: if groupHeader is present but both shadowCard and titleText are
      // missing, the error names shadowCard because it is checked sixth.
      id = R.id.groupHeader;
      Group groupHeader = ViewBindings.findChildViewById(rootView, id);
      if (groupHeader == null) {
        break missingId;
      }

      id = R.id.avatarView;
      CommonAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.avatarBadge;
      CommonAvatarView avatarBadge = ViewBindings.findChildViewById(rootView, id);
      if (avatarBadge == null) {
        break missingId;
      }

      id = R.id.nameInput;
      AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.coverImage;
      AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.shadowCard;
      ShadowLayout shadowCard = ViewBindings.findChildViewById(rootView, id);
      if (shadowCard == null) {
        break missingId;
      }

      id = R.id.shadowButton;
      ShadowLayout shadowButton = ViewBindings.findChildViewById(rootView, id);
      if (shadowButton == null) {
        break missingId;
      }

      id = R.id.shadowFooter;
      ShadowLayout shadowFooter = ViewBindings.findChildViewById(rootView, id);
      if (shadowFooter == null) {
        break missingId;
      }

      id = R.id.titleText;
      CommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      CommonTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.bodyText;
      CommonTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.countText;
      CommonTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.actionText;
      CommonTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.statusText;
      CommonTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.footerText;
      CommonTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast needs the bound view to be a ConstraintLayout, matching the layout's root;
      // otherwise it throws ClassCastException.
      return new ProfileHeaderBinding((ConstraintLayout) rootView, groupHeader, avatarView,
          avatarBadge, nameInput, coverImage, shadowCard, shadowButton, shadowFooter, titleText,
          subtitleText, bodyText, countText, actionText, statusText, footerText);
    }
    // getResourceName resolves the failing ID to its full name, so the thrown message points at
    // the exact ID missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
