/*
 * Wraps an inflated layout rooted at a ConstraintLayout and exposes a barrier, three avatar views
 * and a name text as typed fields, together with the root itself as contentLayout. The inflate
 * overloads build the view tree and delegate to bind. bind checks the barrier first, then casts
 * the root, then looks up the remaining children, and throws for the first child that is absent.
 * The fields are final and set only by the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;

public final class ItemGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * This is the same object as rootView. It is obtained by casting the root, because a child
   * lookup never matches the root view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CommonAvatarView avatarLeft;

  @NonNull
  public final CommonAvatarView avatarRight;

  @NonNull
  public final CommonAvatarView avatarCenter;

  @NonNull
  public final CommonTextView nameText;

  public ItemGroupBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout contentLayout, @NonNull CommonAvatarView avatarLeft,
      @NonNull CommonAvatarView avatarRight, @NonNull CommonAvatarView avatarCenter,
      @NonNull CommonTextView nameText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.contentLayout = contentLayout;
    this.avatarLeft = avatarLeft;
    this.avatarRight = avatarRight;
    this.avatarCenter = avatarCenter;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is done separately and
    // dereferences parent, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(2131493531, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then holds its resource id.
    int id;
    missingId: {
      // The barrier lookup comes before the cast. A missing barrier is therefore reported as
      // NullPointerException even when the root is also of the wrong type.
      id = 2131296458;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. That can happen
      // only once the barrier has been found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131297281;
      CommonAvatarView avatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (avatarLeft == null) {
        break missingId;
      }

      id = 2131297287;
      CommonAvatarView avatarRight = ViewBindings.findChildViewById(rootView, id);
      if (avatarRight == null) {
        break missingId;
      }

      id = 2131297288;
      CommonAvatarView avatarCenter = ViewBindings.findChildViewById(rootView, id);
      if (avatarCenter == null) {
        break missingId;
      }

      // This is the last lookup. If it fails, the views found so far are dropped and only this id
      // is reported.
      id = 2131298073;
      CommonTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemGroupBinding((ConstraintLayout) rootView, barrier, contentLayout, avatarLeft,
          avatarRight, avatarCenter, nameText);
    }
    // The message holds the resource name of the failing id in package:type/entry form; for
    // example, if the barrier and nameText are both absent, the barrier's id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
