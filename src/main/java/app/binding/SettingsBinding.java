package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CommonToolbarViewV2;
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
  public final CommonToolbarViewV2 toolbar;

  @i.N_2
  public final View bgGenderFemale;

  @i.N_2
  public final View bgGenderMale;

  @i.N_2
  public final View viewAutoTranslate;

  @i.N_2
  public final View viewMessageBubble;

  @i.N_2
  public final View fifthRow;

  @i.N_2
  public final IconTextView itvGenderFemale;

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
  public final IconTextView itvGenderMale;

  @i.N_2
  public final AppCompatTextView titleFour;

  @i.N_2
  public final AppCompatTextView titleSix;

  @i.N_2
  public final AppCompatTextView tvAliasTitle;

  @i.N_2
  public final AppCompatTextView tvBlacklist;

  @i.N_2
  public final AppCompatTextView tvDeleteMsg;

  @i.N_2
  public final AppCompatTextView tvFollow;

  @i.N_2
  public final View bottomSpacer;

  @i.N_2
  public final View edgeSpacer;

  /**
   * Stores the given references as they are, with no null check. bind checks each child before
   * calling this. Argument order must match the fields: many parameters share a type, so swapping
   * two would still compile.
   */

    @androidx.annotation.NonNull
    public final com.solvotec.commonbase.weight.IconTextView itvInterest;

    @androidx.annotation.NonNull
    public final com.solvotec.commonbase.weight.IconTextView itvNative;

    @androidx.annotation.NonNull
    public final com.solvotec.commonbase.weight.IconTextView itvRegion;

    @androidx.annotation.NonNull
    public final com.solvotec.commonbase.weight.IconTextView itvReport;

    @androidx.annotation.NonNull
    public final com.solvotec.commonbase.weight.IconTextView itvSearch;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvGenderAll;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvMessageBubble;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvPinned;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvSearch;

    @androidx.annotation.NonNull
    public final com.jaygoo.widget.RangeSeekBar firstRangeBar;

    @androidx.annotation.NonNull
    public final com.jaygoo.widget.RangeSeekBar secondRangeBar;

    @androidx.annotation.NonNull
    public final com.kyleduo.switchbutton.SwitchButton firstSwitch;

    @androidx.annotation.NonNull
    public final com.kyleduo.switchbutton.SwitchButton secondSwitch;

    @androidx.annotation.NonNull
    public final android.view.View fgVipFilter;

    @androidx.annotation.NonNull
    public final android.view.View fgNearby;
  public SettingsBinding(@i.N_2 ConstraintLayout rootView, @i.N_2 CommonToolbarViewV2 toolbar,
      @i.N_2 View bgGenderFemale, @i.N_2 View bgGenderMale, @i.N_2 View viewAutoTranslate,
      @i.N_2 View viewMessageBubble, @i.N_2 View fifthRow, @i.N_2 IconTextView itvGenderFemale,
      @i.N_2 AppCompatImageView avatarImage, @i.N_2 AppCompatImageView arrowImage,
      @i.N_2 SwitchButton pushSwitch, @i.N_2 SwitchButton soundSwitch,
      @i.N_2 SwitchButton vibrateSwitch, @i.N_2 SwitchButton hideSwitch,
      @i.N_2 View sectionDivider, @i.N_2 View footerDivider,
      @i.N_2 AppCompatTextView titleText, @i.N_2 IconTextView itvGenderMale,
      @i.N_2 AppCompatTextView titleFour, @i.N_2 AppCompatTextView titleSix,
      @i.N_2 AppCompatTextView tvAliasTitle, @i.N_2 AppCompatTextView tvBlacklist,
      @i.N_2 AppCompatTextView tvDeleteMsg, @i.N_2 AppCompatTextView tvFollow,
      @i.N_2 View bottomSpacer, @i.N_2 View edgeSpacer) {
        this.firstRangeBar = (com.jaygoo.widget.RangeSeekBar) rootView.findViewById(R.id.firstRangeBar);
        this.secondRangeBar = (com.jaygoo.widget.RangeSeekBar) rootView.findViewById(R.id.secondRangeBar);
        this.firstSwitch = (com.kyleduo.switchbutton.SwitchButton) rootView.findViewById(R.id.firstSwitch);
        this.secondSwitch = (com.kyleduo.switchbutton.SwitchButton) rootView.findViewById(R.id.secondSwitch);
        this.fgVipFilter = (android.view.View) rootView.findViewById(R.id.fgVipFilter);
        this.fgNearby = (android.view.View) rootView.findViewById(R.id.fgNearby);
        this.itvInterest = (com.solvotec.commonbase.weight.IconTextView) rootView.findViewById(R.id.itvInterest);
        this.itvNative = (com.solvotec.commonbase.weight.IconTextView) rootView.findViewById(R.id.itvNative);
        this.itvRegion = (com.solvotec.commonbase.weight.IconTextView) rootView.findViewById(R.id.itvRegion);
        this.itvReport = (com.solvotec.commonbase.weight.IconTextView) rootView.findViewById(R.id.itvReport);
        this.itvSearch = (com.solvotec.commonbase.weight.IconTextView) rootView.findViewById(R.id.itvSearch);
        this.tvGenderAll = (android.widget.TextView) rootView.findViewById(R.id.tvGenderAll);
        this.tvMessageBubble = (android.widget.TextView) rootView.findViewById(R.id.tvMessageBubble);
        this.tvPinned = (android.widget.TextView) rootView.findViewById(R.id.tvPinned);
        this.tvSearch = (android.widget.TextView) rootView.findViewById(R.id.tvSearch);
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.bgGenderFemale = bgGenderFemale;
    this.bgGenderMale = bgGenderMale;
    this.viewAutoTranslate = viewAutoTranslate;
    this.viewMessageBubble = viewMessageBubble;
    this.fifthRow = fifthRow;
    this.itvGenderFemale = itvGenderFemale;
    this.avatarImage = avatarImage;
    this.arrowImage = arrowImage;
    this.pushSwitch = pushSwitch;
    this.soundSwitch = soundSwitch;
    this.vibrateSwitch = vibrateSwitch;
    this.hideSwitch = hideSwitch;
    this.sectionDivider = sectionDivider;
    this.footerDivider = footerDivider;
    this.titleText = titleText;
    this.itvGenderMale = itvGenderMale;
    this.titleFour = titleFour;
    this.titleSix = titleSix;
    this.tvAliasTitle = tvAliasTitle;
    this.tvBlacklist = tvBlacklist;
    this.tvDeleteMsg = tvDeleteMsg;
    this.tvFollow = tvFollow;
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
      CommonToolbarViewV2 toolbar = b_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.bgGenderFemale;
      View bgGenderFemale = b_2.a(rootView, id);
      if (bgGenderFemale == null) {
        break missingId;
      }

      id = R.id.bgGenderMale;
      View bgGenderMale = b_2.a(rootView, id);
      if (bgGenderMale == null) {
        break missingId;
      }

      id = R.id.viewAutoTranslate;
      View viewAutoTranslate = b_2.a(rootView, id);
      if (viewAutoTranslate == null) {
        break missingId;
      }

      id = R.id.viewMessageBubble;
      View viewMessageBubble = b_2.a(rootView, id);
      if (viewMessageBubble == null) {
        break missingId;
      }

      id = 2131296855;
      View fifthRow = b_2.a(rootView, id);
      if (fifthRow == null) {
        break missingId;
      }

      id = 2131297217;
      IconTextView itvGenderFemale = b_2.a(rootView, id);
      if (itvGenderFemale == null) {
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
      IconTextView itvGenderMale = b_2.a(rootView, id);
      if (itvGenderMale == null) {
        break missingId;
      }

      id = 2131298815;
      AppCompatTextView titleFour = b_2.a(rootView, id);
      if (titleFour == null) {
        break missingId;
      }

      id = 2131298831;
      AppCompatTextView titleSix = b_2.a(rootView, id);
      if (titleSix == null) {
        break missingId;
      }

      id = R.id.tvAliasTitle;
      AppCompatTextView tvAliasTitle = b_2.a(rootView, id);
      if (tvAliasTitle == null) {
        break missingId;
      }

      id = R.id.tvBlacklist;
      AppCompatTextView tvBlacklist = b_2.a(rootView, id);
      if (tvBlacklist == null) {
        break missingId;
      }

      id = R.id.tvDeleteMsg;
      AppCompatTextView tvDeleteMsg = b_2.a(rootView, id);
      if (tvDeleteMsg == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      AppCompatTextView tvFollow = b_2.a(rootView, id);
      if (tvFollow == null) {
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

      for (int extraId : new int[] {R.id.firstRangeBar, R.id.secondRangeBar, R.id.firstSwitch,
          R.id.secondSwitch, R.id.fgVipFilter, R.id.fgNearby, R.id.itvInterest, R.id.itvNative,
          R.id.itvRegion, R.id.itvReport, R.id.itvSearch, R.id.tvGenderAll, R.id.tvMessageBubble,
          R.id.tvPinned, R.id.tvSearch}) {
        id = extraId;
        if (b_2.a(rootView, id) == null) {
          break missingId;
        }
      }

      // rootView must itself be a ConstraintLayout. Any other type makes this cast throw
      // ClassCastException, even after every child was found.
      return new SettingsBinding((ConstraintLayout) rootView, toolbar, bgGenderFemale, bgGenderMale,
          viewAutoTranslate, viewMessageBubble, fifthRow, itvGenderFemale, avatarImage, arrowImage, pushSwitch, soundSwitch,
          vibrateSwitch, hideSwitch, sectionDivider, footerDivider, titleText, itvGenderMale,
          titleFour, titleSix, tvAliasTitle, tvBlacklist, tvDeleteMsg, tvFollow, bottomSpacer,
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
