package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.lang.LanguageInfoViewV2;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

/**
 * Binds profile_header: a ConstraintLayout root with five children. imageView is bound from
 * profileImage and subtitleText from profileSubtitle, so errors name those IDs, not the fields.
 */
public final class ProfileHeaderBinding2 implements a_2 {
  @N_2
  public final ConstraintLayout rootLayout;

  @N_2
  public final CommonAvatarView avatarView;

  @N_2
  public final AppCompatImageView imageView;

  @N_2
  public final LanguageInfoViewV2 languageView;

  @N_2
  public final AppCompatTextView nameText;

  @N_2
  public final AppCompatTextView subtitleText;

  public ProfileHeaderBinding2(@N_2 ConstraintLayout rootLayout,
      @N_2 CommonAvatarView avatarView, @N_2 AppCompatImageView imageView,
      @N_2 LanguageInfoViewV2 languageView, @N_2 AppCompatTextView nameText,
      @N_2 AppCompatTextView subtitleText) {
    this.rootLayout = rootLayout;
    this.avatarView = avatarView;
    this.imageView = imageView;
    this.languageView = languageView;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
  }

  @Override
  @N_2
  public ConstraintLayout j() {
    return rootLayout;
  }

  @N_2
  public static ProfileHeaderBinding2 inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static ProfileHeaderBinding2 inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params. Attaching is done by hand so bind receives the
    // inflated root, not parent.
    View root = inflater.inflate(R.layout.profile_header, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static ProfileHeaderBinding2 bind(@N_2 View rootView) {
    // Each lookup sets id first, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.avatarView;
      CommonAvatarView avatarView = (CommonAvatarView) b_2.a(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.profileImage;
      AppCompatImageView imageView = (AppCompatImageView) b_2.a(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.languageView;
      LanguageInfoViewV2 languageView = (LanguageInfoViewV2) b_2.a(rootView, id);
      if (languageView == null) {
        break missingId;
      }

      id = R.id.nameText;
      AppCompatTextView nameText = (AppCompatTextView) b_2.a(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.profileSubtitle;
      AppCompatTextView subtitleText = (AppCompatTextView) b_2.a(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even though every child
      // was found.
      return new ProfileHeaderBinding2((ConstraintLayout) rootView, avatarView, imageView,
          languageView, nameText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
