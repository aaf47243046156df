/*
 * Gives typed access to the views of the flow_layout layout, whose root is a FrameLayout. inflate
 * builds the tree from R.layout.flow_layout and passes it to bind. bind looks up fifteen children
 * by id, adds a presence check for R.id.dialogContent, and passes them with the root to the
 * constructor. The root is handed over twice, as rootView and as frameTwo, and dialogContent is
 * the one field the constructor finds for itself.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;
import com.lihang.ShadowLayout;

public final class FlowLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A ConstraintLayout Flow helper found by R.id.flow; it positions the views it references and
   * has no content of its own.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final FrameLayout flRootContainer;

  /**
   * Holds the same object as rootView, because bind passes the root for both parameters.
   */
  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Filled from R.id.image_two. Several fields here take ids that differ from their names, such as
   * ivClose from bt_close and tvExpendPrivilegeBtn from frame_one, so check the id in bind before
   * editing the layout.
   */
  @NonNull
  public final AppCompatImageView ivPrivilegeBanner;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Space spacer;

  @NonNull
  public final CommonTextView tvExpendPrivilegeBtn;

  @NonNull
  public final IconTextView iconText;

  @NonNull
  public final CommonTextView subtitleText;

  @NonNull
  public final View viewFadingEdge;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;


    /**
     * Not a constructor parameter: the constructor fills it with findViewById on the root, after
     * bind has checked that a child with R.id.dialogContent exists.
     */
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout dialogContent;
  public FlowLayoutBinding(@NonNull FrameLayout rootView, @NonNull Flow flow,
      @NonNull ShadowLayout shadowLayout, @NonNull FrameLayout flRootContainer,
      @NonNull FrameLayout frameTwo, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivPrivilegeBanner, @NonNull AppCompatImageView imageThree,
      @NonNull RecyclerView list, @NonNull Space spacer, @NonNull CommonTextView tvExpendPrivilegeBtn,
      @NonNull IconTextView iconText, @NonNull CommonTextView subtitleText,
      @NonNull View viewFadingEdge, @NonNull View dividerTwo, @NonNull View dividerThree,
      @NonNull View dividerFour) {
        // Reads the rootView parameter rather than the field, so it does not depend on the
        // assignments that follow it.
        this.dialogContent = (android.widget.FrameLayout) rootView.findViewById(R.id.dialogContent);
    this.rootView = rootView;
    this.flow = flow;
    this.shadowLayout = shadowLayout;
    this.flRootContainer = flRootContainer;
    this.frameTwo = frameTwo;
    this.ivClose = ivClose;
    this.ivPrivilegeBanner = ivPrivilegeBanner;
    this.imageThree = imageThree;
    this.list = list;
    this.spacer = spacer;
    this.tvExpendPrivilegeBtn = tvExpendPrivilegeBtn;
    this.iconText = iconText;
    this.subtitleText = subtitleText;
    this.viewFadingEdge = viewFadingEdge;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to produce LayoutParams, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; with attachToRoot false, inflate returns the new
    // view rather than parent, and that view is what bind expects.
    View root = inflater.inflate(R.layout.flow_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id holding the id just tried. A view of another class under
    // an id instead fails its typed assignment with ClassCastException.
    missingId: {
      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      // flRootContainer is searched inside the root and so is a different view from frameTwo. Swapping
      // them changes which frame callers modify.
      id = R.id.fl_root_container;
      FrameLayout flRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (flRootContainer == null) {
        break missingId;
      }

      // The root view itself is also exposed as a second frame.
      FrameLayout frameTwo = (FrameLayout) rootView;

      id = R.id.bt_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.image_two;
      AppCompatImageView ivPrivilegeBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivilegeBanner == null) {
        break missingId;
      }

      id = R.id.flowImageThree;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.flowList;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.flowSpacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // Typed as CommonTextView although the id is frame_one, so the layout must put a
      // CommonTextView or a subclass under that id.
      id = R.id.frame_one;
      CommonTextView tvExpendPrivilegeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvExpendPrivilegeBtn == null) {
        break missingId;
      }

      id = R.id.flowIconText;
      IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.flowSubtitleText;
      CommonTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.viewFadingEdge;
      View viewFadingEdge = ViewBindings.findChildViewById(rootView, id);
      if (viewFadingEdge == null) {
        break missingId;
      }

      id = R.id.dividerTwo;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.dividerThree;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.dividerFour;
      View dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      // The found view is discarded. This lookup only makes bind throw when dialogContent is
      // absent, and the constructor repeats the search itself.
      id = R.id.dialogContent;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // rootView is also cast to FrameLayout at frameTwo above, so a root of another type throws
      // ClassCastException at that earlier cast, before any later lookup runs.
      return new FlowLayoutBinding((FrameLayout) rootView, flow, shadowLayout, flRootContainer, frameTwo,
          ivClose, ivPrivilegeBanner, imageThree, list, spacer, tvExpendPrivilegeBtn, iconText, subtitleText,
          viewFadingEdge, dividerTwo, dividerThree, dividerFour);
    }
    // For example, if dividerThree is missing, id is R.id.dividerThree and getResourceName yields
    // a name ending in id/dividerThree for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
