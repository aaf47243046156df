/*
 * View binding for a layout whose root is a ConstraintLayout holding an avatar view, six text
 * views, two image views and a Group. inflate inflates the layout and passes the root to bind.
 * bind looks up each child by resource ID and returns a binding only when all of them are found;
 * otherwise it throws with the name of the first one missing. The constructor only stores the
 * references it is given.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;

public final class AvatarItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonAvatarView avatar;

  /**
   * A ConstraintLayout Group, so changing its visibility affects the widgets it references in the
   * layout.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final CommonTextView txtAge;

  @NonNull
  public final CommonTextView txtContent;

  @NonNull
  public final CommonTextView txtDistance;

  @NonNull
  public final CommonTextView txtName;

  @NonNull
  public final CommonTextView txtSex;

  @NonNull
  public final CommonTextView txtTime;

  /**
   * Parameter order differs from field order, and several parameters share a type, so swapping two
   * text or image views compiles but binds the wrong view.
   */
  public AvatarItemBinding(@NonNull ConstraintLayout rootView, @NonNull CommonAvatarView avatar,
      @NonNull Group group, @NonNull CommonTextView txtAge,
      @NonNull CommonTextView txtContent, @NonNull CommonTextView txtDistance,
      @NonNull CommonTextView txtName, @NonNull CommonTextView txtSex,
      @NonNull CommonTextView txtTime, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivLocation) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.group = group;
    this.txtAge = txtAge;
    this.txtContent = txtContent;
    this.txtDistance = txtDistance;
    this.txtName = txtName;
    this.txtSex = txtSex;
    this.txtTime = txtTime;
    this.ivArrow = ivArrow;
    this.ivLocation = ivLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters from the layout file are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards, so bind receives the inflated root
    // and not the parent; with attachToParent true, parent must not be null or addView throws
    // NullPointerException.
    View root = inflater.inflate(2131493518, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each step writes its ID into id before the lookup, so a break leaves id holding the ID that
    // failed; the order of checks decides which view is named when several are missing, e.g. with
    // group and txtAge both absent the message names group's ID.
    missingId: {
      id = 2131296486;
      CommonAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131296522;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = 2131296769;
      CommonTextView txtAge = ViewBindings.findChildViewById(rootView, id);
      if (txtAge == null) {
        break missingId;
      }

      id = 2131296770;
      CommonTextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = 2131296771;
      CommonTextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = 2131296772;
      CommonTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = 2131296773;
      CommonTextView txtSex = ViewBindings.findChildViewById(rootView, id);
      if (txtSex == null) {
        break missingId;
      }

      id = 2131296774;
      CommonTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = 2131297365;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = 2131297366;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root throws
      // ClassCastException here, even though every child was found.
      return new AvatarItemBinding((ConstraintLayout) rootView, avatar, group, txtAge,
          txtContent, txtDistance, txtName, txtSex, txtTime, ivArrow, ivLocation);
    }
    // Turns the numeric ID into its resource name for the message; getResourceName throws
    // Resources.NotFoundException for an ID it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with some views
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
