/*
 * Binds a ConstraintLayout user card made of an inner container, an avatar view, six text views
 * and a plain divider view. inflate expands the layout and calls bind, which looks up all nine
 * children by id in a fixed order. bind then returns a binding or throws naming the first id it
 * could not find. Here container is a child found by id, not a second reference to the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;

public final class UserCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CommonAvatarView avatar;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvManagerManage;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final AppCompatTextView tvRemoveFromGroup;

  @NonNull
  public final AppCompatTextView tvSendMsg;

  @NonNull
  public final AppCompatTextView tvToHomepage;

  /**
   * divider is typed as a plain View, so bind takes it without a cast and accepts any view class
   * under its id.
   */
  @NonNull
  public final View divider;

  public UserCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull CommonAvatarView avatar, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvManagerManage, @NonNull AppCompatTextView descText,
      @NonNull AppCompatTextView tvRemoveFromGroup, @NonNull AppCompatTextView tvSendMsg,
      @NonNull AppCompatTextView tvToHomepage, @NonNull View divider) {
    this.rootView = rootView;
    this.container = container;
    this.avatar = avatar;
    this.tvCancel = tvCancel;
    this.tvManagerManage = tvManagerManage;
    this.descText = descText;
    this.tvRemoveFromGroup = tvRemoveFromGroup;
    this.tvSendMsg = tvSendMsg;
    this.tvToHomepage = tvToHomepage;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. The addView below does the attaching, so inflate
    // returns the card root rather than the parent.
    View root = inflater.inflate(2131493108, parent, false);
    // When attachToParent is true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = 2131296416;
      // findChildViewById skips the root itself, so only a descendant carrying this id can match,
      // even if the root has the same id.
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131296702;
      CommonAvatarView avatar = (CommonAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131298858;
      AppCompatTextView tvCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Named R.id constants and numeric ids are looked up the same way, and the break path
      // reports whichever id was assigned last.
      id = R.id.tvManagerManage;
      AppCompatTextView tvManagerManage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvManagerManage == null) {
        break missingId;
      }

      id = 2131299244;
      AppCompatTextView descText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tvRemoveFromGroup;
      AppCompatTextView tvRemoveFromGroup = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveFromGroup == null) {
        break missingId;
      }

      id = R.id.tvSendMsg;
      AppCompatTextView tvSendMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSendMsg == null) {
        break missingId;
      }

      id = R.id.tvToHomepage;
      AppCompatTextView tvToHomepage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToHomepage == null) {
        break missingId;
      }

      id = 2131299773;
      // With no cast, a missing divider is the only way this lookup can fail.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. The cast of the root to
      // ConstraintLayout can still throw ClassCastException.
      return new UserCardBinding((ConstraintLayout) rootView, container, avatar, tvCancel,
          tvManagerManage, descText, tvRemoveFromGroup, tvSendMsg, tvToHomepage, divider);
    }
    // Example: if container and avatar are found but tvCancel is missing, id is left at tvCancel's
    // id. The message names it, and the remaining six lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
