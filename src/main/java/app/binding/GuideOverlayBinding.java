package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.solvotec.chat.weight.FamilyChatNextActionView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.hight_light.HighLightView;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

/**
 * Holds eighteen views: the root, four Group views, highlight, four images, and four title and
 * action views. All are required, and bind fails on the first one missing.
 */
public final class GuideOverlayBinding implements a_2 {
  @N_2
  public final ConstraintLayout rootView;

  @N_2
  public final Group groupA;

  @N_2
  public final Group groupB;

  @N_2
  public final Group groupC;

  @N_2
  public final Group groupD;

  @N_2
  public final HighLightView highlight;

  @N_2
  public final AppCompatImageView imageOne;

  @N_2
  public final AppCompatImageView imageTwo;

  @N_2
  public final AppCompatImageView imageThree;

  @N_2
  public final AppCompatImageView imageFour;

  @N_2
  public final CommonTextView titleOne;

  @N_2
  public final FamilyChatNextActionView actionOne;

  @N_2
  public final CommonTextView titleTwo;

  @N_2
  public final FamilyChatNextActionView actionTwo;

  @N_2
  public final CommonTextView titleThree;

  @N_2
  public final FamilyChatNextActionView actionThree;

  @N_2
  public final CommonTextView titleFour;

  @N_2
  public final FamilyChatNextActionView actionFour;

  public GuideOverlayBinding(@N_2 ConstraintLayout rootView, @N_2 Group groupA,
      @N_2 Group groupB, @N_2 Group groupC, @N_2 Group groupD,
      @N_2 HighLightView highlight, @N_2 AppCompatImageView imageOne,
      @N_2 AppCompatImageView imageTwo, @N_2 AppCompatImageView imageThree,
      @N_2 AppCompatImageView imageFour, @N_2 CommonTextView titleOne,
      @N_2 FamilyChatNextActionView actionOne, @N_2 CommonTextView titleTwo,
      @N_2 FamilyChatNextActionView actionTwo, @N_2 CommonTextView titleThree,
      @N_2 FamilyChatNextActionView actionThree, @N_2 CommonTextView titleFour,
      @N_2 FamilyChatNextActionView actionFour) {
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
  @N_2
  public ConstraintLayout j() {
    return rootView;
  }

  @N_2
  public static GuideOverlayBinding inflate(@N_2 LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout's root layout attributes, and the returned
    // view is unattached.
    return inflate(inflater, null, false);
  }

  @N_2
  public static GuideOverlayBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is added below only when attachToParent is
    // true, and that case needs a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(2131493528, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static GuideOverlayBinding bind(@N_2 View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Seventeen lookups run in field order. Only the first missing id is reported, so if several
    // views are absent they surface one at a time.
    missingId: {
      // The four groups are checked first, so a missing group is reported before any image or text
      // view.
      id = 2131297031;
      Group groupA = (Group) b_2.a(rootView, id);
      if (groupA == null) {
        break missingId;
      }

      id = 2131297037;
      Group groupB = (Group) b_2.a(rootView, id);
      if (groupB == null) {
        break missingId;
      }

      id = 2131297039;
      Group groupC = (Group) b_2.a(rootView, id);
      if (groupC == null) {
        break missingId;
      }

      id = 2131297040;
      Group groupD = (Group) b_2.a(rootView, id);
      if (groupD == null) {
        break missingId;
      }

      id = 2131297055;
      HighLightView highlight = (HighLightView) b_2.a(rootView, id);
      if (highlight == null) {
        break missingId;
      }

      id = 2131297369;
      AppCompatImageView imageOne = (AppCompatImageView) b_2.a(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131297487;
      AppCompatImageView imageTwo = (AppCompatImageView) b_2.a(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131297494;
      AppCompatImageView imageThree = (AppCompatImageView) b_2.a(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = 2131297515;
      AppCompatImageView imageFour = (AppCompatImageView) b_2.a(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      // Title and action lookups alternate from here on, one title followed by one action view,
      // four times.
      id = 2131298910;
      CommonTextView titleOne = (CommonTextView) b_2.a(rootView, id);
      if (titleOne == null) {
        break missingId;
      }

      id = 2131298911;
      FamilyChatNextActionView actionOne = (FamilyChatNextActionView) b_2.a(rootView, id);
      if (actionOne == null) {
        break missingId;
      }

      id = 2131299105;
      CommonTextView titleTwo = (CommonTextView) b_2.a(rootView, id);
      if (titleTwo == null) {
        break missingId;
      }

      id = 2131299106;
      FamilyChatNextActionView actionTwo = (FamilyChatNextActionView) b_2.a(rootView, id);
      if (actionTwo == null) {
        break missingId;
      }

      id = 2131299123;
      CommonTextView titleThree = (CommonTextView) b_2.a(rootView, id);
      if (titleThree == null) {
        break missingId;
      }

      id = 2131299132;
      FamilyChatNextActionView actionThree = (FamilyChatNextActionView) b_2.a(rootView, id);
      if (actionThree == null) {
        break missingId;
      }

      id = 2131299163;
      CommonTextView titleFour = (CommonTextView) b_2.a(rootView, id);
      if (titleFour == null) {
        break missingId;
      }

      id = 2131299164;
      FamilyChatNextActionView actionFour = (FamilyChatNextActionView) b_2.a(rootView, id);
      if (actionFour == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. A root that is not a ConstraintLayout
      // throws ClassCastException only when all children are found.
      return new GuideOverlayBinding((ConstraintLayout) rootView, groupA, groupB, groupC, groupD,
          highlight, imageOne, imageTwo, imageThree, imageFour, titleOne, actionOne, titleTwo,
          actionTwo, titleThree, actionThree, titleFour, actionFour);
    }
    // id holds the value of the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
