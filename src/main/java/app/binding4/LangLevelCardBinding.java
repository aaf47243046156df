/*
 * Binds the lang_level_card layout. bind finds thirteen required child views by id in a fixed
 * order, and the constructor stores them with the root ConstraintLayout in public final fields.
 * inflate builds the tree from the layout and hands its root to bind, attaching it to a parent
 * only on request. The four LangLevelView fields are separate lookups, each with its own id, so
 * one missing level view fails the whole bind.
 */
package app.binding4;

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

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.lang.LangLevelView;

public final class LangLevelCardBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final AppCompatImageView avatarView;

  @NonNull public final LangLevelView levelOneView;

  @NonNull public final LangLevelView levelTwoView;

  @NonNull public final LangLevelView levelThreeView;

  @NonNull public final LangLevelView levelFourView;

  @NonNull public final AppCompatTextView nameText;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final AppCompatTextView subtitleText;

  @NonNull public final CommonTextView valueText;

  @NonNull public final CommonTextView labelText;

  @NonNull public final CommonTextView unitText;

  @NonNull public final AppCompatTextView dateText;

  @NonNull public final CommonTextView footerText;

  /**
   * Parameters map one-to-one onto fields in declaration order. Nothing is checked here, so a
   * caller building a binding by hand must supply the same non-null views bind would find.
   */
  public LangLevelCardBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatarView,
      @NonNull LangLevelView levelOneView,
      @NonNull LangLevelView levelTwoView,
      @NonNull LangLevelView levelThreeView,
      @NonNull LangLevelView levelFourView,
      @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText,
      @NonNull CommonTextView valueText,
      @NonNull CommonTextView labelText,
      @NonNull CommonTextView unitText,
      @NonNull AppCompatTextView dateText,
      @NonNull CommonTextView footerText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.levelOneView = levelOneView;
    this.levelTwoView = levelTwoView;
    this.levelThreeView = levelThreeView;
    this.levelFourView = levelFourView;
    this.nameText = nameText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.unitText = unitText;
    this.dateText = dateText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LangLevelCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the returned root is detached and must be
    // added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LangLevelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root instead of the
    // parent, which bind needs; the parent only supplies layout params. When attachToParent is
    // true, the parent must not be null.
    View root = inflater.inflate(R.layout.lang_level_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LangLevelCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in field order, so when several views are absent the error names the earliest
    // one. If both nameText and dateText are gone, only nameText is reported.
    missingId: {
      id = R.id.avatarView;
      AppCompatImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.levelOneView;
      LangLevelView levelOneView = ViewBindings.findChildViewById(rootView, id);
      if (levelOneView == null) {
        break missingId;
      }

      id = R.id.levelTwoView;
      LangLevelView levelTwoView = ViewBindings.findChildViewById(rootView, id);
      if (levelTwoView == null) {
        break missingId;
      }

      id = R.id.levelThreeView;
      LangLevelView levelThreeView = ViewBindings.findChildViewById(rootView, id);
      if (levelThreeView == null) {
        break missingId;
      }

      id = R.id.levelFourView;
      LangLevelView levelFourView = ViewBindings.findChildViewById(rootView, id);
      if (levelFourView == null) {
        break missingId;
      }

      id = R.id.nameText;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The titleText and subtitleText fields come from the ids cardTitleText and
      // cardSubtitleText, not from ids matching their names.
      id = R.id.cardTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cardSubtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.valueText;
      CommonTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.labelText;
      CommonTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.unitText;
      CommonTextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.dateText;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.footerText;
      CommonTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The unchecked cast throws ClassCastException
      // otherwise, after all thirteen lookups have passed.
      return new LangLevelCardBinding((ConstraintLayout) rootView, avatarView, levelOneView,
          levelTwoView, levelThreeView, levelFourView, nameText, titleText, subtitleText, valueText,
          labelText, unitText, dateText, footerText);
    }
    // Reached only by a break, so id holds the last id assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
