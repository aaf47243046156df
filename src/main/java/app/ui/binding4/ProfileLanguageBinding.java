/*
 * Wraps the gw_binding_profile_language_v1 layout: a ConstraintLayout root with a CircleImageView,
 * two RoundLangLevelView views, a Toolbar, nine text views and three divider views. inflate builds
 * the tree and hands the root to bind. bind searches for sixteen children one by one and throws on
 * the first absent ID; otherwise it passes them all to the constructor. The resulting object holds
 * only references and does no setup of the views.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.lang.RoundLangLevelView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileLanguageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from ivFrom; tvFrom is a separate text view with its own ID.
   */
  @NonNull
  public final CircleImageView ivFrom;

  /**
   * roundNativeLangLevel and roundInterestLangLevel share a type and are told apart only by their
   * IDs of the same names.
   */
  @NonNull
  public final RoundLangLevelView roundNativeLangLevel;

  @NonNull
  public final RoundLangLevelView roundInterestLangLevel;

  /**
   * Filled from toolbar, the same ID that ProfileEditBinding2 uses for its toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * titleView and subtitleView come from pro_language_title and pro_language_subtitle.
   */
  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  /**
   * tvNativeLang, tvFrom, tvLearnLang and tvSubmit each use an ID identical to the field name.
   */
  @NonNull
  public final AppCompatTextView tvNativeLang;

  /**
   * Filled from pro_language_age.
   */
  @NonNull
  public final AppCompatTextView ageView;

  @NonNull
  public final AppCompatTextView tvFrom;

  @NonNull
  public final AppCompatTextView tvLearnLang;

  /**
   * Filled from text_label.
   */
  @NonNull
  public final AppCompatTextView bioView;

  @NonNull
  public final AppCompatTextView tvSubmit;

  /**
   * Filled from text_hint.
   */
  @NonNull
  public final AppCompatTextView footerView;

  /**
   * The three dividers come from divider1, divider2 and divider3, in that order.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  /**
   * Stores the root and sixteen children as given; bind is the path that ensures they are non-null
   * and of the right types.
   */
  public ProfileLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivFrom, @NonNull RoundLangLevelView roundNativeLangLevel,
      @NonNull RoundLangLevelView roundInterestLangLevel, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView,
      @NonNull AppCompatTextView tvNativeLang, @NonNull AppCompatTextView ageView,
      @NonNull AppCompatTextView tvFrom, @NonNull AppCompatTextView tvLearnLang,
      @NonNull AppCompatTextView bioView, @NonNull AppCompatTextView tvSubmit,
      @NonNull AppCompatTextView footerView, @NonNull View firstDivider,
      @NonNull View secondDivider, @NonNull View thirdDivider) {
    this.rootView = rootView;
    this.ivFrom = ivFrom;
    this.roundNativeLangLevel = roundNativeLangLevel;
    this.roundInterestLangLevel = roundInterestLangLevel;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.tvNativeLang = tvNativeLang;
    this.ageView = ageView;
    this.tvFrom = tvFrom;
    this.tvLearnLang = tvLearnLang;
    this.bioView = bioView;
    this.tvSubmit = tvSubmit;
    this.footerView = footerView;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to the constructor; getRoot is the ViewBinding entry point for code
    // that only needs the top view.
    return rootView;
  }

  @NonNull
  public static ProfileLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachment is requested, it happens next through
    // addView and requires parent to be non-null.
    View root = inflater.inflate(R.layout.gw_binding_profile_language_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLanguageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The circle image is looked up first, so its absence is reported ahead of any other missing
      // child.
      id = R.id.ivFrom;
      CircleImageView ivFrom = ViewBindings.findChildViewById(rootView, id);
      if (ivFrom == null) {
        break missingId;
      }

      id = R.id.roundNativeLangLevel;
      RoundLangLevelView roundNativeLangLevel = ViewBindings.findChildViewById(rootView, id);
      if (roundNativeLangLevel == null) {
        break missingId;
      }

      id = R.id.roundInterestLangLevel;
      RoundLangLevelView roundInterestLangLevel = ViewBindings.findChildViewById(rootView, id);
      if (roundInterestLangLevel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.pro_language_title;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.pro_language_subtitle;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.tvNativeLang;
      AppCompatTextView tvNativeLang = ViewBindings.findChildViewById(rootView, id);
      if (tvNativeLang == null) {
        break missingId;
      }

      id = R.id.pro_language_age;
      AppCompatTextView ageView = ViewBindings.findChildViewById(rootView, id);
      if (ageView == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      AppCompatTextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvLearnLang;
      AppCompatTextView tvLearnLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnLang == null) {
        break missingId;
      }

      id = R.id.text_label;
      // A view with ID text_label that is not an AppCompatTextView makes this assignment throw
      // ClassCastException instead of the missing-view error.
      AppCompatTextView bioView = ViewBindings.findChildViewById(rootView, id);
      if (bioView == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.text_hint;
      AppCompatTextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.divider1;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.divider3;
      // This is the last lookup; reaching the return below means all sixteen IDs were found.
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view of the layout is not a
      // ConstraintLayout.
      return new ProfileLanguageBinding((ConstraintLayout) rootView, ivFrom, roundNativeLangLevel,
          roundInterestLangLevel, toolbar, titleView, subtitleView, tvNativeLang, ageView, tvFrom, tvLearnLang,
          bioView, tvSubmit, footerView, firstDivider, secondDivider, thirdDivider);
    }
    // id is the first failed lookup. For example, if only divider3 is absent, fifteen children
    // were found and the message names divider3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
