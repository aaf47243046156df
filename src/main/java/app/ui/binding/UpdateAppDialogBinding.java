/*
 * Binds an update_app_dialog layout: one AppCompatImageView and six CommonTextView children under
 * a ConstraintLayout root, for seven required children in all. inflate creates the tree and bind
 * finds each child in turn, throwing at the first one missing. Otherwise it returns a binding
 * whose final fields stay fixed for its lifetime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class UpdateAppDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivUpdateAppLogo;

  /**
   * CommonTextView is a custom view type. Each of the six text fields is cast to it during lookup,
   * so a layout using a plain TextView under one of these ids fails in bind.
   */
  @NonNull
  public final CommonTextView tvIgnoreUpdate;

  @NonNull
  public final CommonTextView tvToAppstore;

  @NonNull
  public final CommonTextView tvUpdateIntroduce;

  @NonNull
  public final CommonTextView tvVersion;

  @NonNull
  public final CommonTextView tvVersionName;

  @NonNull
  public final CommonTextView tvVersionNotice;

  public UpdateAppDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivUpdateAppLogo, @NonNull CommonTextView tvIgnoreUpdate,
      @NonNull CommonTextView tvToAppstore, @NonNull CommonTextView tvUpdateIntroduce,
      @NonNull CommonTextView tvVersion, @NonNull CommonTextView tvVersionName,
      @NonNull CommonTextView tvVersionNotice) {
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
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and has no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets matching LayoutParams. Adding it
    // is a separate step, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.update_app_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateAppDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    // Lookups go logo, ignore, to-appstore, introduce, version, version name, version notice. For
    // example, if tv_version and tv_version_notice are both absent, the break happens at
    // tv_version and only that id is reported.
    missingId: {
      id = R.id.iv_update_app_logo;
      AppCompatImageView ivUpdateAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateAppLogo == null) {
        break missingId;
      }

      id = R.id.tv_ignore_update;
      // The generic findChildViewById casts at assignment, so a view under tv_ignore_update that
      // is not a CommonTextView throws ClassCastException.
      CommonTextView tvIgnoreUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnoreUpdate == null) {
        break missingId;
      }

      id = R.id.tv_to_appstore;
      CommonTextView tvToAppstore = ViewBindings.findChildViewById(rootView, id);
      if (tvToAppstore == null) {
        break missingId;
      }

      id = R.id.tv_update_introduce;
      CommonTextView tvUpdateIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_version;
      CommonTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      CommonTextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.tv_version_notice;
      CommonTextView tvVersionNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNotice == null) {
        break missingId;
      }

      // All seven children exist here. Only the root cast can still fail, with ClassCastException,
      // if the root is not a ConstraintLayout.
      return new UpdateAppDialogBinding((ConstraintLayout) rootView, ivUpdateAppLogo,
          tvIgnoreUpdate, tvToAppstore, tvUpdateIntroduce, tvVersion, tvVersionName,
          tvVersionNotice);
    }
    // Runs only after a break. The message carries the resource name of the id that was found
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
