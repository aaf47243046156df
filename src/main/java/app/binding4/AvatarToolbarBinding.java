/*
 * Holds typed references to the children of one inflated layout whose root is a ConstraintLayout:
 * a toolbar, a badge image, a ConstraintLayout Group, two image views and a set of icon and text
 * views. A binding is made in one of two ways: the inflate overloads build the view tree and then
 * call bind, or a caller passes an already inflated root straight to bind. bind looks up each
 * required child once, in a fixed order, and builds the binding only when all of them were found.
 * If one is absent, the call fails with a NullPointerException naming that view's resource.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.CommonToolbarViewV2;
import com.solvotec.commonbase.weight.IconTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and set once by the constructor. When the instance comes from bind, each
 * field refers to the live view under rootView, so changes made through a field show in that tree.
 */
public final class AvatarToolbarBinding implements ViewBinding {
  /**
   * The top-level view of the layout, returned by getRoot. bind sets it to the view it was given,
   * cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civNewVersionTip;

  @NonNull
  public final CommonToolbarViewV2 toolbar;

  @NonNull
  public final Group groupIcp;

  @NonNull
  public final IconTextView itvUploadLog;

  @NonNull
  public final AppCompatImageView ivTcpMore;

  @NonNull
  public final AppCompatImageView imageViewB;

  @NonNull
  public final IconTextView tvCheckUpdate;

  @NonNull
  public final IconTextView tvCollectDataDesc;

  @NonNull
  public final AppCompatTextView tvContactUs;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final IconTextView tvExternalCollectDataDesc;

  @NonNull
  public final CommonTextView tvPrivacy;

  @NonNull
  public final CommonTextView tvPrivacySetting;

  @NonNull
  public final IconTextView tvTerm;

  @NonNull
  public final IconTextView tvVersionName;

  @NonNull
  public final IconTextView iconTextG;

  @NonNull
  public final CommonTextView commonTextC;

  /**
   * Stores the arguments as given and does no lookup or null check of its own. The guarantee that
   * each argument came from under rootView comes only from bind, which calls it here.
   */
  public AvatarToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civNewVersionTip, @NonNull CommonToolbarViewV2 toolbar,
      @NonNull Group groupIcp, @NonNull IconTextView itvUploadLog,
      @NonNull AppCompatImageView ivTcpMore, @NonNull AppCompatImageView imageViewB,
      @NonNull IconTextView tvCheckUpdate, @NonNull IconTextView tvCollectDataDesc,
      @NonNull AppCompatTextView tvContactUs, @NonNull AppCompatTextView tvEmail,
      @NonNull IconTextView tvExternalCollectDataDesc, @NonNull CommonTextView tvPrivacy,
      @NonNull CommonTextView tvPrivacySetting, @NonNull IconTextView tvTerm,
      @NonNull IconTextView tvVersionName, @NonNull IconTextView iconTextG,
      @NonNull CommonTextView commonTextC) {
    this.rootView = rootView;
    this.civNewVersionTip = civNewVersionTip;
    this.toolbar = toolbar;
    this.groupIcp = groupIcp;
    this.itvUploadLog = itvUploadLog;
    this.ivTcpMore = ivTcpMore;
    this.imageViewB = imageViewB;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvCollectDataDesc = tvCollectDataDesc;
    this.tvContactUs = tvContactUs;
    this.tvEmail = tvEmail;
    this.tvExternalCollectDataDesc = tvExternalCollectDataDesc;
    this.tvPrivacy = tvPrivacy;
    this.tvPrivacySetting = tvPrivacySetting;
    this.tvTerm = tvTerm;
    this.tvVersionName = tvVersionName;
    this.iconTextG = iconTextG;
    this.commonTextC = commonTextC;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout parameters from a container and is returned
   * detached; the caller must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static AvatarToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, because with true LayoutInflater
    // returns parent instead of the new root, and bind would then search the wrong view. parent is
    // still used to build the root's layout parameters.
    View root = inflater.inflate(2131492892, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarToolbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labelled block lets a failed lookup jump with break straight to the error code after it,
    // skipping the constructor. id is written before each lookup so that, at the jump, it still
    // holds the value that was not found. If the toolbar lookup returns null, id keeps the
    // toolbar's value, the later lookups never run, and the message names the toolbar's resource.
    missingId: {
      id = 2131296609;
      CircleImageView civNewVersionTip = ViewBindings.findChildViewById(rootView, id);
      if (civNewVersionTip == null) {
        break missingId;
      }

      id = 2131296733;
      CommonToolbarViewV2 toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131297036;
      // A ConstraintLayout Group applies its own visibility to every view it references, so
      // setting visibility on one member directly can be overridden by the groupIcp.
      Group groupIcp = ViewBindings.findChildViewById(rootView, id);
      if (groupIcp == null) {
        break missingId;
      }

      id = R.id.itvUploadLog;
      IconTextView itvUploadLog = ViewBindings.findChildViewById(rootView, id);
      if (itvUploadLog == null) {
        break missingId;
      }

      id = R.id.ivTcpMore;
      AppCompatImageView ivTcpMore = ViewBindings.findChildViewById(rootView, id);
      if (ivTcpMore == null) {
        break missingId;
      }

      id = 2131297750;
      AppCompatImageView imageViewB = ViewBindings.findChildViewById(rootView, id);
      if (imageViewB == null) {
        break missingId;
      }

      id = R.id.tvCheckUpdate;
      IconTextView tvCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdate == null) {
        break missingId;
      }

      id = R.id.tvCollectDataDesc;
      IconTextView tvCollectDataDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectDataDesc == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      AppCompatTextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = 2131298908;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvExternalCollectDataDesc;
      IconTextView tvExternalCollectDataDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvExternalCollectDataDesc == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      CommonTextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvPrivacySetting;
      CommonTextView tvPrivacySetting = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacySetting == null) {
        break missingId;
      }

      id = R.id.tvTerm;
      IconTextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      id = 2131299327;
      IconTextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = 2131299529;
      IconTextView iconTextG = ViewBindings.findChildViewById(rootView, id);
      if (iconTextG == null) {
        break missingId;
      }

      id = 2131299594;
      CommonTextView commonTextC = ViewBindings.findChildViewById(rootView, id);
      if (commonTextC == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view. bind accepts any View, so this
      // cast is the only check that the root is a ConstraintLayout.
      return new AvatarToolbarBinding((ConstraintLayout) rootView, civNewVersionTip, toolbar, groupIcp,
          itvUploadLog, ivTcpMore, imageViewB, tvCheckUpdate, tvCollectDataDesc, tvContactUs, tvEmail, tvExternalCollectDataDesc,
          tvPrivacy, tvPrivacySetting, tvTerm, tvVersionName, iconTextG, commonTextC);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, and throws Resources.NotFoundException itself if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned: the first missing view ends the call with this
    // exception, and bind does not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
