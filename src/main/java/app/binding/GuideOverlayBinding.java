/*
 * Holds direct references to the views of one inflated layout: a ConstraintLayout root with four
 * groups, a highlight view, and four sets of image, title and action views. The inflate methods
 * expand the layout resource and pass its root to bind. bind looks up each required child by id in
 * a fixed order. It then either builds the binding through the constructor or throws naming the
 * first id it could not find. Callers keep the returned object, reach views through its final
 * fields, and use getRoot for the top view to attach or show.
 */
package app.binding;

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

import com.solvotec.chat.weight.FamilyChatNextActionView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.hight_light.HighLightView;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the one view
 * tree it was built from. Re-inflating the layout needs a new instance from bind.
 */
public final class GuideOverlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The four Group fields are ConstraintLayout helpers, so changing a group's visibility changes
   * it for whichever views the layout assigns to that group.
   */
  @NonNull
  public final Group groupA;

  @NonNull
  public final Group groupB;

  @NonNull
  public final Group groupC;

  @NonNull
  public final Group groupD;

  @NonNull
  public final HighLightView highlight;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final AppCompatImageView imageFour;

  @NonNull
  public final CommonTextView titleOne;

  @NonNull
  public final FamilyChatNextActionView actionOne;

  @NonNull
  public final CommonTextView titleTwo;

  @NonNull
  public final FamilyChatNextActionView actionTwo;

  @NonNull
  public final CommonTextView titleThree;

  @NonNull
  public final FamilyChatNextActionView actionThree;

  @NonNull
  public final CommonTextView titleFour;

  @NonNull
  public final FamilyChatNextActionView actionFour;

  /**
   * Stores the views exactly as given, with no checks. Only bind makes sure each one is non-null
   * and belongs to the same tree, so direct callers must ensure that themselves.
   */
  public GuideOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupA,
      @NonNull Group groupB, @NonNull Group groupC, @NonNull Group groupD,
      @NonNull HighLightView highlight, @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageView imageThree,
      @NonNull AppCompatImageView imageFour, @NonNull CommonTextView titleOne,
      @NonNull FamilyChatNextActionView actionOne, @NonNull CommonTextView titleTwo,
      @NonNull FamilyChatNextActionView actionTwo, @NonNull CommonTextView titleThree,
      @NonNull FamilyChatNextActionView actionThree, @NonNull CommonTextView titleFour,
      @NonNull FamilyChatNextActionView actionFour) {
    this.rootView = rootView;
    this.groupA = groupA;
    this.groupB = groupB;
    this.groupC = groupC;
    this.groupD = groupD;
    this.highlight = highlight;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.titleOne = titleOne;
    this.actionOne = actionOne;
    this.titleTwo = titleTwo;
    this.actionTwo = actionTwo;
    this.titleThree = titleThree;
    this.actionThree = actionThree;
    this.titleFour = titleFour;
    this.actionFour = actionFour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build LayoutParams from the
    // parent. It also makes inflate return the inflated root rather than the parent, which is the
    // view bind needs.
    View root = inflater.inflate(2131493528, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static GuideOverlayBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each failed lookup jumps to the single throw after this block, and the return inside it is
    // reached only when all seventeen lookups succeed. The label shares its name with the String
    // below, which Java allows because labels have their own namespace.
    missingId: {
      id = 2131297031;
      // findChildViewById searches the descendants of rootView but not rootView itself. If a view
      // with this id exists but has another type, the cast throws ClassCastException instead of
      // the message below.
      Group groupA = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupA == null) {
        break missingId;
      }

      id = 2131297037;
      Group groupB = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupB == null) {
        break missingId;
      }

      id = 2131297039;
      Group groupC = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupC == null) {
        break missingId;
      }

      id = 2131297040;
      Group groupD = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupD == null) {
        break missingId;
      }

      id = 2131297055;
      HighLightView highlight = (HighLightView) ViewBindings.findChildViewById(rootView, id);
      if (highlight == null) {
        break missingId;
      }

      // Example: if the four groups and highlight are found but no view has imageOne's id, the
      // break leaves id holding that id. The exception then names imageOne's resource, and none of
      // the later lookups run.
      id = 2131297369;
      AppCompatImageView imageOne = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131297487;
      AppCompatImageView imageTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131297494;
      AppCompatImageView imageThree = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = 2131297515;
      AppCompatImageView imageFour = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = 2131298910;
      CommonTextView titleOne = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleOne == null) {
        break missingId;
      }

      id = 2131298911;
      FamilyChatNextActionView actionOne = (FamilyChatNextActionView) ViewBindings.findChildViewById(rootView, id);
      if (actionOne == null) {
        break missingId;
      }

      id = 2131299105;
      CommonTextView titleTwo = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTwo == null) {
        break missingId;
      }

      id = 2131299106;
      FamilyChatNextActionView actionTwo = (FamilyChatNextActionView) ViewBindings.findChildViewById(rootView, id);
      if (actionTwo == null) {
        break missingId;
      }

      id = 2131299123;
      CommonTextView titleThree = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleThree == null) {
        break missingId;
      }

      id = 2131299132;
      FamilyChatNextActionView actionThree = (FamilyChatNextActionView) ViewBindings.findChildViewById(rootView, id);
      if (actionThree == null) {
        break missingId;
      }

      id = 2131299163;
      CommonTextView titleFour = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleFour == null) {
        break missingId;
      }

      id = 2131299164;
      FamilyChatNextActionView actionFour = (FamilyChatNextActionView) ViewBindings.findChildViewById(rootView, id);
      if (actionFour == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new GuideOverlayBinding((ConstraintLayout) rootView, groupA, groupB, groupC, groupD,
          highlight, imageOne, imageTwo, imageThree, imageFour, titleOne, actionOne, titleTwo,
          actionTwo, titleThree, actionThree, titleFour, actionFour);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message shows a
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
