/*
 * Turns the profile_header layout into typed references. inflate builds the tree and passes it to
 * bind, which finds five required children by ID and hands them, with the ConstraintLayout root,
 * to the constructor, throwing if any child is missing.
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

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.lang.LanguageInfoViewV2;

public final class ProfileHeaderBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CommonAvatarView avatarView;

  /**
   * Looked up under R.id.profileImage, so the field name and the ID name differ, and an error for
   * this view names profileImage.
   */
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LanguageInfoViewV2 languageView;

  @NonNull
  public final AppCompatTextView nameText;

  /**
   * Looked up under R.id.profileSubtitle, so the error for a missing subtitle names
   * profileSubtitle, not subtitleText.
   */
  @NonNull
  public final AppCompatTextView subtitleText;

  public ProfileHeaderBinding2(@NonNull ConstraintLayout rootLayout,
      @NonNull CommonAvatarView avatarView, @NonNull AppCompatImageView imageView,
      @NonNull LanguageInfoViewV2 languageView, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView subtitleText) {
    this.rootLayout = rootLayout;
    this.avatarView = avatarView;
    this.imageView = imageView;
    this.languageView = languageView;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ProfileHeaderBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileHeaderBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root parent-based layout params
    // while still returning the layout's root. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileHeaderBinding2 bind(@NonNull View rootView) {
    // Each lookup sets id first, so the error names the first missing view.
    int id;
    // A break here skips the return and reaches the throw with id set to the first ID not found.
    // The lookup order (avatar, image, language, name, subtitle) decides which one is reported
    // when several are absent.
    missingId: {
      id = R.id.avatarView;
      CommonAvatarView avatarView = (CommonAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.profileImage;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.languageView;
      LanguageInfoViewV2 languageView = (LanguageInfoViewV2) ViewBindings.findChildViewById(rootView, id);
      if (languageView == null) {
        break missingId;
      }

      id = R.id.nameText;
      AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.profileSubtitle;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree was not inflated with a
      // ConstraintLayout root.
      return new ProfileHeaderBinding2((ConstraintLayout) rootView, avatarView, imageView,
          languageView, nameText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
