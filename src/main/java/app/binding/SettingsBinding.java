/*
 * Turns a large layout rooted in a ConstraintLayout into typed references to its toolbar,
 * background and spacer views, icon text views, images, switches, dividers, text views and range
 * bars. bind looks up 25 children one by one, then 15 more ids in a loop, and throws
 * NullPointerException naming the first id not found. Only when all 40 are present does it call
 * the constructor with the root and the 25 views. The constructor stores those and fills the other
 * 15 fields itself by searching the root, so an id must be changed in the constructor and in
 * bind's loop together.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonToolbarViewV2;
import com.solvotec.commonbase.weight.IconTextView;
import com.kyleduo.switchbutton.SwitchButton;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under the same numeric id that ToolbarRecyclerBinding uses for its toolbar.
   */
  @NonNull
  public final CommonToolbarViewV2 toolbar;

  @NonNull
  public final View bgGenderFemale;

  @NonNull
  public final View bgGenderMale;

  @NonNull
  public final View viewAutoTranslate;

  @NonNull
  public final View viewMessageBubble;

  @NonNull
  public final View fifthRow;

  @NonNull
  public final IconTextView itvGenderFemale;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final SwitchButton pushSwitch;

  @NonNull
  public final SwitchButton soundSwitch;

  @NonNull
  public final SwitchButton vibrateSwitch;

  @NonNull
  public final SwitchButton hideSwitch;

  @NonNull
  public final View sectionDivider;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final IconTextView itvGenderMale;

  @NonNull
  public final AppCompatTextView titleFour;

  @NonNull
  public final AppCompatTextView titleSix;

  @NonNull
  public final AppCompatTextView tvAliasTitle;

  @NonNull
  public final AppCompatTextView tvBlacklist;

  @NonNull
  public final AppCompatTextView tvDeleteMsg;

  @NonNull
  public final AppCompatTextView tvFollow;

  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final View edgeSpacer;


    /**
     * The 15 fields from here on are not constructor parameters; the constructor fills them by
     * searching rootView, and bind checks the same ids beforehand.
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
  public SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull CommonToolbarViewV2 toolbar,
      @NonNull View bgGenderFemale, @NonNull View bgGenderMale, @NonNull View viewAutoTranslate,
      @NonNull View viewMessageBubble, @NonNull View fifthRow, @NonNull IconTextView itvGenderFemale,
      @NonNull AppCompatImageView avatarImage, @NonNull AppCompatImageView arrowImage,
      @NonNull SwitchButton pushSwitch, @NonNull SwitchButton soundSwitch,
      @NonNull SwitchButton vibrateSwitch, @NonNull SwitchButton hideSwitch,
      @NonNull View sectionDivider, @NonNull View footerDivider,
      @NonNull AppCompatTextView titleText, @NonNull IconTextView itvGenderMale,
      @NonNull AppCompatTextView titleFour, @NonNull AppCompatTextView titleSix,
      @NonNull AppCompatTextView tvAliasTitle, @NonNull AppCompatTextView tvBlacklist,
      @NonNull AppCompatTextView tvDeleteMsg, @NonNull AppCompatTextView tvFollow,
      @NonNull View bottomSpacer, @NonNull View edgeSpacer) {
        // Uses the rootView parameter, since the field is not yet assigned. findViewById also
        // matches the root itself and returns null when nothing has the id, and a cast lets null
        // through.
        this.firstRangeBar = (com.jaygoo.widget.RangeSeekBar) rootView.findViewById(R.id.firstRangeBar);
        this.secondRangeBar = (com.jaygoo.widget.RangeSeekBar) rootView.findViewById(R.id.secondRangeBar);
        this.firstSwitch = (com.kyleduo.switchbutton.SwitchButton) rootView.findViewById(R.id.firstSwitch);
        this.secondSwitch = (com.kyleduo.switchbutton.SwitchButton) rootView.findViewById(R.id.secondSwitch);
        // fgVipFilter and fgNearby are cast to plain View, so any class with those ids fits; the
        // other thirteen casts need the exact widget type.
        this.fgVipFilter = (android.view.View) rootView.findViewById(R.id.fgVipFilter);
        this.fgNearby = (android.view.View) rootView.findViewById(R.id.fgNearby);
        // The constructor's 15 lookups run in the same order as bind's loop, so the two lists can
        // be compared entry by entry when an id is added or removed.
        this.itvInterest = (com.solvotec.commonbase.weight.IconTextView) rootView.findViewById(R.id.itvInterest);
        this.itvNative = (com.solvotec.commonbase.weight.IconTextView) rootView.findViewById(R.id.itvNative);
        this.itvRegion = (com.solvotec.commonbase.weight.IconTextView) rootView.findViewById(R.id.itvRegion);
        this.itvReport = (com.solvotec.commonbase.weight.IconTextView) rootView.findViewById(R.id.itvReport);
        this.itvSearch = (com.solvotec.commonbase.weight.IconTextView) rootView.findViewById(R.id.itvSearch);
        // TextView casts accept any TextView subclass, including AppCompatTextView, found under
        // these ids.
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no parent-derived layout
    // parameters and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's own root; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(2131492909, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are absent the message names the
      // earliest one in this sequence, starting with the toolbar id.
      id = 2131296733;
      CommonToolbarViewV2 toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Ids here mix R.id constants and numeric literals; both are plain int resource ids, so the
      // same id variable and error path serve either.
      id = R.id.bgGenderFemale;
      View bgGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (bgGenderFemale == null) {
        break missingId;
      }

      id = R.id.bgGenderMale;
      View bgGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (bgGenderMale == null) {
        break missingId;
      }

      id = R.id.viewAutoTranslate;
      View viewAutoTranslate = ViewBindings.findChildViewById(rootView, id);
      if (viewAutoTranslate == null) {
        break missingId;
      }

      id = R.id.viewMessageBubble;
      View viewMessageBubble = ViewBindings.findChildViewById(rootView, id);
      if (viewMessageBubble == null) {
        break missingId;
      }

      // Declared as plain View, so a view of any class with this id satisfies the lookup.
      id = 2131296855;
      View fifthRow = ViewBindings.findChildViewById(rootView, id);
      if (fifthRow == null) {
        break missingId;
      }

      id = 2131297217;
      IconTextView itvGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (itvGenderFemale == null) {
        break missingId;
      }

      id = 2131297788;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131297791;
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = 2131298361;
      // A view with this id that is not a SwitchButton makes this assignment throw
      // ClassCastException, which bypasses the missing-view message.
      SwitchButton pushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushSwitch == null) {
        break missingId;
      }

      id = 2131298363;
      SwitchButton soundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (soundSwitch == null) {
        break missingId;
      }

      id = 2131298365;
      SwitchButton vibrateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vibrateSwitch == null) {
        break missingId;
      }

      // This is the fourth and last of the individually fetched SwitchButtons; the two
      // loop-checked switches use separate ids.
      id = 2131298373;
      SwitchButton hideSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hideSwitch == null) {
        break missingId;
      }

      // Dividers are typed View, so only their presence is checked, not their class.
      id = 2131298534;
      View sectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (sectionDivider == null) {
        break missingId;
      }

      id = 2131298572;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      // Typed as AppCompatTextView; a plain TextView with this id would fail the assignment's cast
      // rather than return null.
      id = 2131298785;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131298786;
      IconTextView itvGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (itvGenderMale == null) {
        break missingId;
      }

      id = 2131298815;
      AppCompatTextView titleFour = ViewBindings.findChildViewById(rootView, id);
      if (titleFour == null) {
        break missingId;
      }

      id = 2131298831;
      AppCompatTextView titleSix = ViewBindings.findChildViewById(rootView, id);
      if (titleSix == null) {
        break missingId;
      }

      // tvAliasTitle through tvFollow use R.id constants and are constructor parameters, unlike
      // the R.id views checked in the loop below.
      id = R.id.tvAliasTitle;
      AppCompatTextView tvAliasTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAliasTitle == null) {
        break missingId;
      }

      id = R.id.tvBlacklist;
      AppCompatTextView tvBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (tvBlacklist == null) {
        break missingId;
      }

      id = R.id.tvDeleteMsg;
      AppCompatTextView tvDeleteMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteMsg == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      AppCompatTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      // These are the last two individual lookups; after them only the loop over constructor-found
      // ids remains.
      id = 2131299762;
      View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = 2131299795;
      View edgeSpacer = ViewBindings.findChildViewById(rootView, id);
      if (edgeSpacer == null) {
        break missingId;
      }

      // Checks the 15 ids the constructor looks up on its own; found views are discarded here,
      // since only their presence matters before construction.
      for (int extraId : new int[] {R.id.firstRangeBar, R.id.secondRangeBar, R.id.firstSwitch,
          R.id.secondSwitch, R.id.fgVipFilter, R.id.fgNearby, R.id.itvInterest, R.id.itvNative,
          R.id.itvRegion, R.id.itvReport, R.id.itvSearch, R.id.tvGenderAll, R.id.tvMessageBubble,
          R.id.tvPinned, R.id.tvSearch}) {
        // Setting id before the lookup lets the break report exactly this id; the loop stops at
        // the first miss, so later missing ids go unreported.
        id = extraId;
        if (ViewBindings.findChildViewById(rootView, id) == null) {
          break missingId;
        }
      }

      // The root is cast only after all 40 ids are found, so a root of another type throws
      // ClassCastException only when no view is missing.
      return new SettingsBinding((ConstraintLayout) rootView, toolbar, bgGenderFemale, bgGenderMale,
          viewAutoTranslate, viewMessageBubble, fifthRow, itvGenderFemale, avatarImage, arrowImage, pushSwitch, soundSwitch,
          vibrateSwitch, hideSwitch, sectionDivider, footerDivider, titleText, itvGenderMale,
          titleFour, titleSix, tvAliasTitle, tvBlacklist, tvDeleteMsg, tvFollow, bottomSpacer,
          edgeSpacer);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
