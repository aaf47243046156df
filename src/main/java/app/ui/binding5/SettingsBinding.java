/*
 * Binds the settings layout to twenty-nine typed fields: a ConstraintLayout root, a toolbar, a
 * status bar placeholder, icons, switches, range bars, titles, values and plain dividers and
 * placeholders. inflate builds the view tree and passes its root to bind. bind looks up
 * twenty-eight children by ID, one after another, and builds the instance only after the last
 * succeeds. The first ID it cannot find ends the lookups, and bind then throws with that ID's
 * resource name, so no field of a built instance is left unset.
 */
package app.ui.binding5;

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

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonToolbarViewV2;
import com.solvotec.commonbase.weight.IconTextView;
import com.solvotec.flutter_container_export.R;
import com.jaygoo.widget.RangeSeekBar;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * SettingsBinding 是 ViewBinding 生成的绑定类，为 settings 布局提供字段访问。
 */
public final class SettingsBinding implements ViewBinding {
  /**
   * The layout root. bind casts to ConstraintLayout, so any other root class throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class at this ID passes the cast. The same holds for
   * dividerTwo and both group placeholders.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final CommonToolbarViewV2 toolbar;

  @NonNull
  public final View groupPlaceholderOne;

  @NonNull
  public final View groupPlaceholderTwo;

  /**
   * One of the IconTextView fields, together with iconTwo to iconSix and iconSeven. Each lookup
   * casts the found view, so the layout must use this class at every one of those IDs.
   */
  @NonNull
  public final IconTextView iconOne;

  @NonNull
  public final IconTextView iconTwo;

  @NonNull
  public final IconTextView iconThree;

  @NonNull
  public final IconTextView iconFour;

  @NonNull
  public final IconTextView iconFive;

  @NonNull
  public final IconTextView iconSix;

  /**
   * Unlike the other icon fields, this one is an AppCompatImageView, so an IconTextView at this ID
   * would fail the cast.
   */
  @NonNull
  public final AppCompatImageView iconTail;

  /**
   * switchOne and switchTwo must be SwitchButton instances at their IDs. A view of another class
   * there throws ClassCastException during bind, rather than being reported as missing.
   */
  @NonNull
  public final SwitchButton switchOne;

  @NonNull
  public final SwitchButton switchTwo;

  /**
   * rangeBarOne and rangeBarTwo are cast to RangeSeekBar when bind assigns them.
   */
  @NonNull
  public final RangeSeekBar rangeBarOne;

  @NonNull
  public final RangeSeekBar rangeBarTwo;

  /**
   * Six titles and four values are plain AppCompatTextView fields, found and cast one ID at a
   * time.
   */
  @NonNull
  public final AppCompatTextView titleOne;

  @NonNull
  public final AppCompatTextView titleTwo;

  @NonNull
  public final AppCompatTextView titleThree;

  @NonNull
  public final AppCompatTextView titleFour;

  @NonNull
  public final AppCompatTextView titleFive;

  @NonNull
  public final AppCompatTextView titleSix;

  @NonNull
  public final AppCompatTextView valueOne;

  @NonNull
  public final AppCompatTextView valueTwo;

  @NonNull
  public final AppCompatTextView valueThree;

  @NonNull
  public final AppCompatTextView valueFour;

  /**
   * Declared after the value fields, and looked up in that same position, so iconSeven is checked
   * after valueFour and not next to iconSix.
   */
  @NonNull
  public final IconTextView iconSeven;

  /**
   * The last view bind looks up. A layout that lacks only this view still fails, after every
   * earlier lookup has succeeded.
   */
  @NonNull
  public final WindowInsetPlaceView statusBarView;

  /**
   * Takes all twenty-nine views by position. Many arguments share a type, so swapping two of them
   * compiles and silently binds the wrong view.
   */
  public SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerOne,
      @NonNull View dividerTwo, @NonNull CommonToolbarViewV2 toolbar,
      @NonNull View groupPlaceholderOne, @NonNull View groupPlaceholderTwo,
      @NonNull IconTextView iconOne, @NonNull IconTextView iconTwo,
      @NonNull IconTextView iconThree, @NonNull IconTextView iconFour,
      @NonNull IconTextView iconFive, @NonNull IconTextView iconSix,
      @NonNull AppCompatImageView iconTail, @NonNull SwitchButton switchOne,
      @NonNull SwitchButton switchTwo, @NonNull RangeSeekBar rangeBarOne,
      @NonNull RangeSeekBar rangeBarTwo, @NonNull AppCompatTextView titleOne,
      @NonNull AppCompatTextView titleTwo, @NonNull AppCompatTextView titleThree,
      @NonNull AppCompatTextView titleFour, @NonNull AppCompatTextView titleFive,
      @NonNull AppCompatTextView titleSix, @NonNull AppCompatTextView valueOne,
      @NonNull AppCompatTextView valueTwo, @NonNull AppCompatTextView valueThree,
      @NonNull AppCompatTextView valueFour, @NonNull IconTextView iconSeven,
      @NonNull WindowInsetPlaceView statusBarView) {
    this.rootView = rootView;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.toolbar = toolbar;
    this.groupPlaceholderOne = groupPlaceholderOne;
    this.groupPlaceholderTwo = groupPlaceholderTwo;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.iconTail = iconTail;
    this.switchOne = switchOne;
    this.switchTwo = switchTwo;
    this.rangeBarOne = rangeBarOne;
    this.rangeBarTwo = rangeBarTwo;
    this.titleOne = titleOne;
    this.titleTwo = titleTwo;
    this.titleThree = titleThree;
    this.titleFour = titleFour;
    this.titleFive = titleFive;
    this.titleSix = titleSix;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.iconSeven = iconSeven;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false for the inflater. The root is added to parent by hand only when
   * attachToParent is true, so parent may be null only when that flag is false.
   */
  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order of the field declarations, each assigning id before searching. A null
   * result breaks out of the block with id naming the first missing view; for example, if only
   * titleThree and valueOne are absent, titleThree is reported.
   */
  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // 按 ID 依次查询控件，缺一即抛出异常。
    int id;
    missingId: {
      id = R.id.dividerOne;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.dividerTwo;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      // A toolbar at this ID that is not a CommonToolbarViewV2 throws ClassCastException here,
      // rather than taking the missing-view path.
      id = R.id.toolbar;
      CommonToolbarViewV2 toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.groupPlaceholderOne;
      View groupPlaceholderOne = ViewBindings.findChildViewById(rootView, id);
      if (groupPlaceholderOne == null) {
        break missingId;
      }

      id = R.id.groupPlaceholderTwo;
      View groupPlaceholderTwo = ViewBindings.findChildViewById(rootView, id);
      if (groupPlaceholderTwo == null) {
        break missingId;
      }

      id = R.id.iconOne;
      IconTextView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.iconTwo;
      IconTextView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.iconThree;
      IconTextView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.iconFour;
      IconTextView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.iconFive;
      IconTextView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = R.id.iconSix;
      IconTextView iconSix = ViewBindings.findChildViewById(rootView, id);
      if (iconSix == null) {
        break missingId;
      }

      id = R.id.iconTail;
      AppCompatImageView iconTail = ViewBindings.findChildViewById(rootView, id);
      if (iconTail == null) {
        break missingId;
      }

      id = R.id.switchOne;
      SwitchButton switchOne = ViewBindings.findChildViewById(rootView, id);
      if (switchOne == null) {
        break missingId;
      }

      id = R.id.switchTwo;
      SwitchButton switchTwo = ViewBindings.findChildViewById(rootView, id);
      if (switchTwo == null) {
        break missingId;
      }

      id = R.id.rangeBarOne;
      RangeSeekBar rangeBarOne = ViewBindings.findChildViewById(rootView, id);
      if (rangeBarOne == null) {
        break missingId;
      }

      id = R.id.rangeBarTwo;
      RangeSeekBar rangeBarTwo = ViewBindings.findChildViewById(rootView, id);
      if (rangeBarTwo == null) {
        break missingId;
      }

      id = R.id.titleOne;
      AppCompatTextView titleOne = ViewBindings.findChildViewById(rootView, id);
      if (titleOne == null) {
        break missingId;
      }

      id = R.id.titleTwo;
      AppCompatTextView titleTwo = ViewBindings.findChildViewById(rootView, id);
      if (titleTwo == null) {
        break missingId;
      }

      id = R.id.titleThree;
      AppCompatTextView titleThree = ViewBindings.findChildViewById(rootView, id);
      if (titleThree == null) {
        break missingId;
      }

      id = R.id.titleFour;
      AppCompatTextView titleFour = ViewBindings.findChildViewById(rootView, id);
      if (titleFour == null) {
        break missingId;
      }

      id = R.id.titleFive;
      AppCompatTextView titleFive = ViewBindings.findChildViewById(rootView, id);
      if (titleFive == null) {
        break missingId;
      }

      id = R.id.titleSix;
      AppCompatTextView titleSix = ViewBindings.findChildViewById(rootView, id);
      if (titleSix == null) {
        break missingId;
      }

      id = R.id.valueOne;
      AppCompatTextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = R.id.valueTwo;
      AppCompatTextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = R.id.valueThree;
      AppCompatTextView valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      id = R.id.valueFour;
      AppCompatTextView valueFour = ViewBindings.findChildViewById(rootView, id);
      if (valueFour == null) {
        break missingId;
      }

      id = R.id.iconSeven;
      IconTextView iconSeven = ViewBindings.findChildViewById(rootView, id);
      if (iconSeven == null) {
        break missingId;
      }

      // The final lookup. Only after it succeeds does control leave the block by return, not by
      // break.
      id = R.id.statusBarView;
      WindowInsetPlaceView statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly, because many
      // parameters share a type and a swap would not fail to compile.
      return new SettingsBinding((ConstraintLayout) rootView, dividerOne, dividerTwo, toolbar,
          groupPlaceholderOne, groupPlaceholderTwo, iconOne, iconTwo, iconThree, iconFour, iconFive,
          iconSix, iconTail, switchOne, switchTwo, rangeBarOne, rangeBarTwo, titleOne, titleTwo,
          titleThree, titleFour, titleFive, titleSix, valueOne, valueTwo, valueThree, valueFour,
          iconSeven, statusBarView);
    }
    // Reached only through a break. id still holds the failed lookup, which becomes a resource
    // name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
