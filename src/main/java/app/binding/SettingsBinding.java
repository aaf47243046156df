package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CommonToolbarView;
import com.solvotec.commonbase.weight.IconTextView;
import com.kyleduo.switchbutton.SwitchButton;

import m1.a_2;
import m1.b_2;

/**
 * Holds the root and twenty-five child views of one inflated layout. Every field is final and is
 * set only by the constructor.
 */
public final class SettingsBinding implements a_2 {
  @i.N_2
  public final ConstraintLayout rootView;

  @i.N_2
  public final CommonToolbarView toolbar;

  @i.N_2
  public final View firstRow;

  @i.N_2
  public final View secondRow;

  @i.N_2
  public final View thirdRow;

  @i.N_2
  public final View fourthRow;

  @i.N_2
  public final View fifthRow;

  @i.N_2
  public final IconTextView helpIcon;

  @i.N_2
  public final AppCompatImageView avatarImage;

  @i.N_2
  public final AppCompatImageView arrowImage;

  @i.N_2
  public final SwitchButton pushSwitch;

  @i.N_2
  public final SwitchButton soundSwitch;

  @i.N_2
  public final SwitchButton vibrateSwitch;

  @i.N_2
  public final SwitchButton hideSwitch;

  @i.N_2
  public final View sectionDivider;

  @i.N_2
  public final View footerDivider;

  @i.N_2
  public final AppCompatTextView titleText;

  @i.N_2
  public final IconTextView infoIcon;

  @i.N_2
  public final AppCompatTextView summaryText;

  @i.N_2
  public final AppCompatTextView valueText;

  @i.N_2
  public final AppCompatTextView labelText;

  @i.N_2
  public final AppCompatTextView hintText;

  @i.N_2
  public final AppCompatTextView captionText;

  @i.N_2
  public final AppCompatTextView footnoteText;

  @i.N_2
  public final View bottomSpacer;

  @i.N_2
  public final View edgeSpacer;

  /**
   * Stores the given references as they are, with no null check. bind checks each child before
   * calling this. Argument order must match the fields: many parameters share a type, so swapping
   * two would still compile.
   */
  public SettingsBinding(@i.N_2 ConstraintLayout rootView, @i.N_2 CommonToolbarView toolbar,
      @i.N_2 View firstRow, @i.N_2 View secondRow, @i.N_2 View thirdRow,
      @i.N_2 View fourthRow, @i.N_2 View fifthRow, @i.N_2 IconTextView helpIcon,
      @i.N_2 AppCompatImageView avatarImage, @i.N_2 AppCompatImageView arrowImage,
      @i.N_2 SwitchButton pushSwitch, @i.N_2 SwitchButton soundSwitch,
      @i.N_2 SwitchButton vibrateSwitch, @i.N_2 SwitchButton hideSwitch,
      @i.N_2 View sectionDivider, @i.N_2 View footerDivider,
      @i.N_2 AppCompatTextView titleText, @i.N_2 IconTextView infoIcon,
      @i.N_2 AppCompatTextView summaryText, @i.N_2 AppCompatTextView valueText,
      @i.N_2 AppCompatTextView labelText, @i.N_2 AppCompatTextView hintText,
      @i.N_2 AppCompatTextView captionText, @i.N_2 AppCompatTextView footnoteText,
      @i.N_2 View bottomSpacer, @i.N_2 View edgeSpacer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.fifthRow = fifthRow;
    this.helpIcon = helpIcon;
    this.avatarImage = avatarImage;
    this.arrowImage = arrowImage;
    this.pushSwitch = pushSwitch;
    this.soundSwitch = soundSwitch;
    this.vibrateSwitch = vibrateSwitch;
    this.hideSwitch = hideSwitch;
    this.sectionDivider = sectionDivider;
    this.footerDivider = footerDivider;
    this.titleText = titleText;
    this.infoIcon = infoIcon;
    this.summaryText = summaryText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.hintText = hintText;
    this.captionText = captionText;
    this.footnoteText = footnoteText;
    this.bottomSpacer = bottomSpacer;
    this.edgeSpacer = edgeSpacer;
  }

  /**
   * Returns the root held since construction, the same object on every call.
   */
  @Override
  @i.N_2
  public ConstraintLayout j() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_ attributes then have no parent to build
   * LayoutParams from, so the caller supplies them when adding the view.
   */
  @i.N_2
  public static SettingsBinding inflate(@i.N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i.N_2
  public static SettingsBinding inflate(@i.N_2 LayoutInflater inflater,
      @i.P_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than parent, and
    // parent only supplies LayoutParams. Attaching by hand afterwards keeps that root for bind.
    View root = inflater.inflate(2131492909, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child in field order and fails on the first absent one. It never returns a
   * partial binding.
   */
  @i.N_2
  public static SettingsBinding bind(@i.N_2 View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = 2131296733;
      CommonToolbarView toolbar = b_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131296841;
      View firstRow = b_2.a(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = 2131296843;
      View secondRow = b_2.a(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = 2131296848;
      View thirdRow = b_2.a(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = 2131296852;
      View fourthRow = b_2.a(rootView, id);
      if (fourthRow == null) {
        break missingId;
      }

      id = 2131296855;
      View fifthRow = b_2.a(rootView, id);
      if (fifthRow == null) {
        break missingId;
      }

      id = 2131297217;
      IconTextView helpIcon = b_2.a(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = 2131297788;
      AppCompatImageView avatarImage = b_2.a(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131297791;
      AppCompatImageView arrowImage = b_2.a(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = 2131298361;
      SwitchButton pushSwitch = b_2.a(rootView, id);
      if (pushSwitch == null) {
        break missingId;
      }

      id = 2131298363;
      SwitchButton soundSwitch = b_2.a(rootView, id);
      if (soundSwitch == null) {
        break missingId;
      }

      id = 2131298365;
      SwitchButton vibrateSwitch = b_2.a(rootView, id);
      if (vibrateSwitch == null) {
        break missingId;
      }

      id = 2131298373;
      SwitchButton hideSwitch = b_2.a(rootView, id);
      if (hideSwitch == null) {
        break missingId;
      }

      id = 2131298534;
      View sectionDivider = b_2.a(rootView, id);
      if (sectionDivider == null) {
        break missingId;
      }

      id = 2131298572;
      View footerDivider = b_2.a(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = 2131298785;
      AppCompatTextView titleText = b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131298786;
      IconTextView infoIcon = b_2.a(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = 2131298815;
      AppCompatTextView summaryText = b_2.a(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = 2131298831;
      AppCompatTextView valueText = b_2.a(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131298963;
      AppCompatTextView labelText = b_2.a(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131299019;
      AppCompatTextView hintText = b_2.a(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131299205;
      AppCompatTextView captionText = b_2.a(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131299315;
      AppCompatTextView footnoteText = b_2.a(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      id = 2131299762;
      View bottomSpacer = b_2.a(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = 2131299795;
      View edgeSpacer = b_2.a(rootView, id);
      if (edgeSpacer == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout. Any other type makes this cast throw
      // ClassCastException, even after every child was found.
      return new SettingsBinding((ConstraintLayout) rootView, toolbar, firstRow, secondRow,
          thirdRow, fourthRow, fifthRow, helpIcon, avatarImage, arrowImage, pushSwitch, soundSwitch,
          vibrateSwitch, hideSwitch, sectionDivider, footerDivider, titleText, infoIcon,
          summaryText, valueText, labelText, hintText, captionText, footnoteText, bottomSpacer,
          edgeSpacer);
    }
    // getResourceName throws Resources.NotFoundException for an id these resources do not know.
    // That exception then propagates instead of the one below.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence as a NullPointerException whose message ends in the package:id/name form
    // of the resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
