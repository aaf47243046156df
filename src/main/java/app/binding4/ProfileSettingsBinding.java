package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonToolbarView;
import com.solvotec.commonbase.weight.StatusCheckBox;

import i.NonNull;
import i.Nullable;
import m1.ViewBinding;
import m1.ViewBindings;

/**
 * Typed handles to the views of the profile_settings layout. Every field is non-null once bind
 * returns.
 */
public final class ProfileSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonAvatarView avatar;

  @NonNull
  public final StatusCheckBox checkbox;

  @NonNull
  public final AppCompatTextView genderText;

  @NonNull
  public final AppCompatTextView idText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final View nameline;

  @NonNull
  public final AppCompatTextView signText;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final CommonToolbarView toolbar;

  /**
   * The argument order here differs from the field order. Four parameters are AppCompatTextView,
   * so a swap in bind would still compile but bind the wrong text view.
   */
  public ProfileSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatusCheckBox checkbox, @NonNull CommonAvatarView avatar,
      @NonNull CommonToolbarView toolbar, @NonNull ScrollView sv,
      @NonNull AppCompatTextView genderText, @NonNull AppCompatTextView idText,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView signText,
      @NonNull View nameline) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.avatar = avatar;
    this.toolbar = toolbar;
    this.sv = sv;
    this.genderText = genderText;
    this.idText = idText;
    this.nameText = nameText;
    this.signText = signText;
    this.nameline = nameline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent is used only for layout params. Attaching happens
    // below.
    View root = inflater.inflate(R.layout.profile_settings, parent, false);
    // A non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order runs from checkbox to nameline. It decides which missing id the error
   * reports.
   */
  @NonNull
  public static ProfileSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkbox;
      StatusCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.avatar;
      CommonAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131298388;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.genderText;
      AppCompatTextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.id_text;
      AppCompatTextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.nameText;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.signText;
      AppCompatTextView signText = ViewBindings.findChildViewById(rootView, id);
      if (signText == null) {
        break missingId;
      }

      id = R.id.nameline;
      View nameline = ViewBindings.findChildViewById(rootView, id);
      if (nameline == null) {
        break missingId;
      }

      // The cast happens after every lookup, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      return new ProfileSettingsBinding((ConstraintLayout) rootView, checkbox, avatar, toolbar, sv,
          genderText, idText, nameText, signText, nameline);
    }
    // The resource name, not the raw id, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
