package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.solvotec.commonbase.weight.IconTextView;
import com.lihang.ShadowLayout;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

/**
 * Binds shadow_list: a ConstraintLayout root and eight children. Two field names differ from their
 * IDs: ivCloseNotice comes from shadowListImage and viewFamilyRoom from shadowListDivider. The error
 * message uses the ID name.
 */
public final class ShadowListBinding implements a_2 {
  @N_2
  public final ConstraintLayout rootLayout;

  @N_2
  public final Group cgFamilyNotice;

  @N_2
  public final FrameLayout frameContainer;

  @N_2
  public final IconTextView itvFamilyRoom;

  @N_2
  public final IconTextView itvNotice;

  @N_2
  public final AppCompatImageView ivCloseNotice;

  @N_2
  public final RecyclerView rvActiveRoom;

  @N_2
  public final ShadowLayout shadowLayout;

  @N_2
  public final View viewFamilyRoom;

  public ShadowListBinding(@N_2 ConstraintLayout rootLayout, @N_2 Group cgFamilyNotice,
      @N_2 FrameLayout frameContainer, @N_2 IconTextView itvFamilyRoom,
      @N_2 IconTextView itvNotice, @N_2 AppCompatImageView ivCloseNotice,
      @N_2 RecyclerView rvActiveRoom, @N_2 ShadowLayout shadowLayout,
      @N_2 View viewFamilyRoom) {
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
  @N_2
  public ConstraintLayout j() {
    return rootLayout;
  }

  @N_2
  public static ShadowListBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static ShadowListBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Passing false makes inflate return the new root, which
    // bind needs.
    View root = inflater.inflate(R.layout.shadow_list, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static ShadowListBinding bind(@N_2 View rootView) {
    // Each lookup sets id first, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.cgFamilyNotice;
      Group cgFamilyNotice = (Group) b_2.a(rootView, id);
      if (cgFamilyNotice == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = (FrameLayout) b_2.a(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.itvFamilyRoom;
      IconTextView itvFamilyRoom = (IconTextView) b_2.a(rootView, id);
      if (itvFamilyRoom == null) {
        break missingId;
      }

      id = R.id.itvNotice;
      IconTextView itvNotice = (IconTextView) b_2.a(rootView, id);
      if (itvNotice == null) {
        break missingId;
      }

      // The ID differs from the field name, so a missing view here is reported as shadowListImage.
      id = R.id.ivCloseNotice;
      AppCompatImageView ivCloseNotice = (AppCompatImageView) b_2.a(rootView, id);
      if (ivCloseNotice == null) {
        break missingId;
      }

      id = R.id.rvActiveRoom;
      RecyclerView rvActiveRoom = (RecyclerView) b_2.a(rootView, id);
      if (rvActiveRoom == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = (ShadowLayout) b_2.a(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.shadowListDivider;
      // Uncast, so any View under this ID passes. If missing, it is reported as shadowListDivider.
      View viewFamilyRoom = b_2.a(rootView, id);
      if (viewFamilyRoom == null) {
        break missingId;
      }

      // The root is cast, not looked up. ClassCastException if it is not a ConstraintLayout.
      return new ShadowListBinding((ConstraintLayout) rootView, cgFamilyNotice, frameContainer,
          itvFamilyRoom, itvNotice, ivCloseNotice, rvActiveRoom, shadowLayout, viewFamilyRoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
