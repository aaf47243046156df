/*
 * Turns the shadow_list layout into typed references. inflate builds the tree and passes it to
 * bind, which finds each required child by ID in declaration order and, only if all are found,
 * gives them with the cast root to the constructor. A missing child makes bind throw with that
 * child's ID name, so a partial binding is never returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.IconTextView;
import com.lihang.ShadowLayout;

/**
 * Binds shadow_list: a ConstraintLayout root and eight children. Two field names differ from their
 * IDs: ivCloseNotice comes from shadowListImage and viewFamilyRoom from shadowListDivider. The error
 * message uses the ID name.
 */
public final class ShadowListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A Group draws nothing itself; changing its visibility changes the views it references by ID.
   */
  @NonNull
  public final Group cgFamilyNotice;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final IconTextView itvFamilyRoom;

  @NonNull
  public final IconTextView itvNotice;

  @NonNull
  public final AppCompatImageView ivCloseNotice;

  @NonNull
  public final RecyclerView rvActiveRoom;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final View viewFamilyRoom;

  /**
   * Stores references without null checks; bind is the path that ensures every argument was found.
   */
  public ShadowListBinding(@NonNull ConstraintLayout rootLayout, @NonNull Group cgFamilyNotice,
      @NonNull FrameLayout frameContainer, @NonNull IconTextView itvFamilyRoom,
      @NonNull IconTextView itvNotice, @NonNull AppCompatImageView ivCloseNotice,
      @NonNull RecyclerView rvActiveRoom, @NonNull ShadowLayout shadowLayout,
      @NonNull View viewFamilyRoom) {
    this.rootLayout = rootLayout;
    this.cgFamilyNotice = cgFamilyNotice;
    this.frameContainer = frameContainer;
    this.itvFamilyRoom = itvFamilyRoom;
    this.itvNotice = itvNotice;
    this.ivCloseNotice = ivCloseNotice;
    this.rvActiveRoom = rvActiveRoom;
    this.shadowLayout = shadowLayout;
    this.viewFamilyRoom = viewFamilyRoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ShadowListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from the inflater, and its layout_ attributes
    // are left unapplied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShadowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens afterwards only when asked.
    // parent must therefore be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.shadow_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShadowListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.cgFamilyNotice;
      // Searches within rootView's children, not rootView itself. A view found under this ID but
      // of another class throws ClassCastException at the cast.
      Group cgFamilyNotice = (Group) ViewBindings.findChildViewById(rootView, id);
      if (cgFamilyNotice == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.itvFamilyRoom;
      IconTextView itvFamilyRoom = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (itvFamilyRoom == null) {
        break missingId;
      }

      id = R.id.itvNotice;
      IconTextView itvNotice = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (itvNotice == null) {
        break missingId;
      }

      id = R.id.ivCloseNotice;
      AppCompatImageView ivCloseNotice = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCloseNotice == null) {
        break missingId;
      }

      id = R.id.rvActiveRoom;
      RecyclerView rvActiveRoom = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvActiveRoom == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.shadowListDivider;
      // Left as a plain View with no cast, so a view of any class under shadowListDivider is
      // accepted.
      View viewFamilyRoom = ViewBindings.findChildViewById(rootView, id);
      if (viewFamilyRoom == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups succeed, so a tree with a different
      // root class fails with ClassCastException at this point.
      return new ShadowListBinding((ConstraintLayout) rootView, cgFamilyNotice, frameContainer,
          itvFamilyRoom, itvNotice, ivCloseNotice, rvActiveRoom, shadowLayout, viewFamilyRoom);
    }
    // Reached only through a break. getResourceName gives the package:id/entry form, for example a
    // name ending in ":id/shadowListDivider" when the divider is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
