package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CommonTextView;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

/**
 * Holds the update_app_dialog views: a logo image and six CommonTextView texts. Every child is
 * required, and all fields are fixed at construction.
 */
public final class UpdateAppDialogBinding implements a_2 {
  @N_2
  public final ConstraintLayout rootView;

  @N_2
  public final AppCompatImageView ivUpdateAppLogo;

  @N_2
  public final CommonTextView tvIgnoreUpdate;

  @N_2
  public final CommonTextView tvToAppstore;

  @N_2
  public final CommonTextView tvUpdateIntroduce;

  @N_2
  public final CommonTextView tvVersion;

  /**
   * The field types follow the view classes in update_app_dialog. Retyping a view in the layout
   * needs the matching change here.
   */
  @N_2
  public final CommonTextView tvVersionName;

  @N_2
  public final CommonTextView tvVersionNotice;

  public UpdateAppDialogBinding(@N_2 ConstraintLayout rootView,
      @N_2 AppCompatImageView ivUpdateAppLogo, @N_2 CommonTextView tvIgnoreUpdate,
      @N_2 CommonTextView tvToAppstore, @N_2 CommonTextView tvUpdateIntroduce,
      @N_2 CommonTextView tvVersion, @N_2 CommonTextView tvVersionName,
      @N_2 CommonTextView tvVersionNotice) {
    this.rootView = rootView;
    this.ivUpdateAppLogo = ivUpdateAppLogo;
    this.tvIgnoreUpdate = tvIgnoreUpdate;
    this.tvToAppstore = tvToAppstore;
    this.tvUpdateIntroduce = tvUpdateIntroduce;
    this.tvVersion = tvVersion;
    this.tvVersionName = tvVersionName;
    this.tvVersionNotice = tvVersionNotice;
  }

  @Override
  @N_2
  public ConstraintLayout j() {
    return rootView;
  }

  @N_2
  public static UpdateAppDialogBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static UpdateAppDialogBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and adding is done below when asked. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.update_app_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static UpdateAppDialogBinding bind(@N_2 View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    // Seven lookups run in field order. When several ids are absent, the message only names the
    // first one reached.
    missingId: {
      id = R.id.iv_update_app_logo;
      AppCompatImageView ivUpdateAppLogo = b_2.a(rootView, id);
      if (ivUpdateAppLogo == null) {
        break missingId;
      }

      id = R.id.tv_ignore_update;
      CommonTextView tvIgnoreUpdate = b_2.a(rootView, id);
      if (tvIgnoreUpdate == null) {
        break missingId;
      }

      id = R.id.tv_to_appstore;
      CommonTextView tvToAppstore = b_2.a(rootView, id);
      if (tvToAppstore == null) {
        break missingId;
      }

      id = R.id.tv_update_introduce;
      CommonTextView tvUpdateIntroduce = b_2.a(rootView, id);
      if (tvUpdateIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_version;
      CommonTextView tvVersion = b_2.a(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      CommonTextView tvVersionName = b_2.a(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.tv_version_notice;
      CommonTextView tvVersionNotice = b_2.a(rootView, id);
      if (tvVersionNotice == null) {
        break missingId;
      }

      // Runs only after every child was found. A root other than ConstraintLayout throws
      // ClassCastException.
      return new UpdateAppDialogBinding((ConstraintLayout) rootView, ivUpdateAppLogo,
          tvIgnoreUpdate, tvToAppstore, tvUpdateIntroduce, tvVersion, tvVersionName,
          tvVersionNotice);
    }
    // id still holds the failed lookup, so the message names that view. An id with no resource
    // makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
