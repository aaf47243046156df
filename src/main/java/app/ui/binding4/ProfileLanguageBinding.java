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

/**
 * Holds direct references to the views of the profile language layout. Built through bind, every
 * field is non-null.
 */
public final class ProfileLanguageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final RoundLangLevelView firstLevelView;

  @NonNull
  public final RoundLangLevelView secondLevelView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView nickView;

  @NonNull
  public final AppCompatTextView ageView;

  @NonNull
  public final AppCompatTextView cityView;

  @NonNull
  public final AppCompatTextView tagView;

  @NonNull
  public final AppCompatTextView bioView;

  @NonNull
  public final AppCompatTextView linkView;

  @NonNull
  public final AppCompatTextView footerView;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  /**
   * Only assigns fields. Argument order must match the order of the call in bind, because most
   * arguments share a type and a swap would still compile.
   */
  public ProfileLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarView, @NonNull RoundLangLevelView firstLevelView,
      @NonNull RoundLangLevelView secondLevelView, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView,
      @NonNull AppCompatTextView nickView, @NonNull AppCompatTextView ageView,
      @NonNull AppCompatTextView cityView, @NonNull AppCompatTextView tagView,
      @NonNull AppCompatTextView bioView, @NonNull AppCompatTextView linkView,
      @NonNull AppCompatTextView footerView, @NonNull View firstDivider,
      @NonNull View secondDivider, @NonNull View thirdDivider) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.firstLevelView = firstLevelView;
    this.secondLevelView = secondLevelView;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.nickView = nickView;
    this.ageView = ageView;
    this.cityView = cityView;
    this.tagView = tagView;
    this.bioView = bioView;
    this.linkView = linkView;
    this.footerView = footerView;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the returned view is this layout's root
    // rather than the parent.
    View root = inflater.inflate(R.layout.gw_binding_profile_language_v1, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLanguageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // After a break, id names the view that was not found. Lookups search below rootView, not
    // rootView itself.
    missingId: {
      id = R.id.pro_language_avatar;
      CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.pro_language_my_level;
      RoundLangLevelView firstLevelView = ViewBindings.findChildViewById(rootView, id);
      if (firstLevelView == null) {
        break missingId;
      }

      id = R.id.pro_language_other_level;
      RoundLangLevelView secondLevelView = ViewBindings.findChildViewById(rootView, id);
      if (secondLevelView == null) {
        break missingId;
      }

      // toolbar is a shared id. The first view with it found under this root is used.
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

      id = R.id.pro_language_nick;
      AppCompatTextView nickView = ViewBindings.findChildViewById(rootView, id);
      if (nickView == null) {
        break missingId;
      }

      id = R.id.pro_language_age;
      AppCompatTextView ageView = ViewBindings.findChildViewById(rootView, id);
      if (ageView == null) {
        break missingId;
      }

      id = R.id.pro_language_city;
      AppCompatTextView cityView = ViewBindings.findChildViewById(rootView, id);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.pro_language_tag_info;
      AppCompatTextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // bioView is bound to text_label and footerView to text_hint, the same ids the edit layout
      // binds to labelView and hintView. Field names here do not follow the ids.
      id = R.id.text_label;
      AppCompatTextView bioView = ViewBindings.findChildViewById(rootView, id);
      if (bioView == null) {
        break missingId;
      }

      id = R.id.pro_language_bio_intro;
      AppCompatTextView linkView = ViewBindings.findChildViewById(rootView, id);
      if (linkView == null) {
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
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ProfileLanguageBinding((ConstraintLayout) rootView, avatarView, firstLevelView,
          secondLevelView, toolbar, titleView, subtitleView, nickView, ageView, cityView, tagView,
          bioView, linkView, footerView, firstDivider, secondDivider, thirdDivider);
    }
    // Reached only through a break. The error names the first missing view, in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
