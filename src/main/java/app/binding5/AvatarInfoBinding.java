/*
 * Holds typed references to the root FrameLayout and six child views of the avatar_info layout.
 * Either inflate overload creates the layout and hands its root to bind. bind looks each child up
 * by id in a fixed order and builds the binding only when every one is found; otherwise it throws,
 * naming the first id it could not find. Callers then reach the views through the public final
 * fields or through getRoot.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;

public final class AvatarInfoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CommonAvatarView avatarView;

  /**
   * Filled from R.id.layout_content, not from an id that matches this field's name.
   */
  @NonNull
  public final ConstraintLayout layoutDeviceInfo;

  @NonNull
  public final CommonTextView textDesc;

  @NonNull
  public final CommonTextView textInfo;

  @NonNull
  public final CommonTextView textNickname;

  @NonNull
  public final AppCompatImageView vip;

  public AvatarInfoBinding(@NonNull FrameLayout rootView, @NonNull CommonAvatarView avatarView,
      @NonNull ConstraintLayout layoutDeviceInfo, @NonNull CommonTextView textDesc,
      @NonNull CommonTextView textInfo, @NonNull CommonTextView textNickname,
      @NonNull AppCompatImageView vip) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.layoutDeviceInfo = layoutDeviceInfo;
    this.textDesc = textDesc;
    this.textInfo = textInfo;
    this.textNickname = textNickname;
    this.vip = vip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only supplies layout params, and the
    // explicit addView below does any attaching. Passing attachToParent as true with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.avatar_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so a break leaves id holding the first missing id
    // and skips all later checks. findChildViewById searches only below rootView, so the root's
    // own id never counts as a match.
    missingId: {
      id = R.id.avatarView;
      CommonAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceInfo == null) {
        break missingId;
      }

      id = R.id.textDesc;
      CommonTextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textInfo;
      CommonTextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.textNickname;
      CommonTextView textNickname = ViewBindings.findChildViewById(rootView, id);
      if (textNickname == null) {
        break missingId;
      }

      id = R.id.vip;
      AppCompatImageView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root throws
      // ClassCastException even when all six children are present.
      return new AvatarInfoBinding((FrameLayout) rootView, avatarView, layoutDeviceInfo,
          textDesc, textInfo, textNickname, vip);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
