/*
 * Gives typed access to the children of the profile_settings layout, whose root must be a
 * ConstraintLayout. The inflate overloads build the view tree and hand it to bind, which looks up
 * nine required children one after another. bind throws a NullPointerException naming the first id
 * it cannot find. Only when every lookup succeeds are the views passed to the constructor, which
 * simply stores them.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonToolbarView;
import com.solvotec.commonbase.weight.StatusCheckBox;

public final class ProfileSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonAvatarView commonAvatar;

  @NonNull
  public final StatusCheckBox cbNotice;

  @NonNull
  public final AppCompatTextView genderText;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDeleteAccount;

  @NonNull
  public final View nameline;

  @NonNull
  public final AppCompatTextView tvNotice;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final CommonToolbarView toolbar;

  /**
   * The parameter order differs from the field order. cbNotice, commonAvatar, toolbar and sv have
   * distinct types, but genderText, tvContent, tvDeleteAccount and tvNotice are all
   * AppCompatTextView. bind must pass those four in exactly this order, or the fields swap without
   * a compile error.
   */
  public ProfileSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatusCheckBox cbNotice, @NonNull CommonAvatarView commonAvatar,
      @NonNull CommonToolbarView toolbar, @NonNull ScrollView sv,
      @NonNull AppCompatTextView genderText, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvDeleteAccount, @NonNull AppCompatTextView tvNotice,
      @NonNull View nameline) {
    this.rootView = rootView;
    this.cbNotice = cbNotice;
    this.commonAvatar = commonAvatar;
    this.toolbar = toolbar;
    this.sv = sv;
    this.genderText = genderText;
    this.tvContent = tvContent;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvNotice = tvNotice;
    this.nameline = nameline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored at construction, which bind casts from the inflated or supplied
    // view.
    return rootView;
  }

  @NonNull
  public static ProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the layout root, which
    // bind needs; addView then attaches it. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.profile_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order, starting with cbNotice, decides which id the exception names when several
    // views are missing. Each step sets id before searching, so a break leaves the failed id
    // behind.
    missingId: {
      id = R.id.cbNotice;
      StatusCheckBox cbNotice = ViewBindings.findChildViewById(rootView, id);
      if (cbNotice == null) {
        break missingId;
      }

      id = R.id.common_avatar;
      CommonAvatarView commonAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commonAvatar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This lookup uses a literal resource id instead of an R constant; it is checked and
      // reported the same way as the others.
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

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDeleteAccount;
      AppCompatTextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      AppCompatTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.nameline;
      View nameline = ViewBindings.findChildViewById(rootView, id);
      if (nameline == null) {
        break missingId;
      }

      // The root cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ProfileSettingsBinding((ConstraintLayout) rootView, cbNotice, commonAvatar, toolbar, sv,
          genderText, tvContent, tvDeleteAccount, tvNotice, nameline);
    }
    // getResourceName turns id into its package:id/entry name for the message; an id with no
    // resource entry makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
