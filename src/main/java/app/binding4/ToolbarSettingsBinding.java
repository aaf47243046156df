/*
 * Binds a settings-style layout: a ConstraintLayout root with a toolbar, two groups, two
 * IconTextViews, a SwitchButton, five text views and three plain View children. bind resolves all
 * fourteen children in the constructor's order and throws a NullPointerException naming the first
 * ID it cannot find. inflate only creates the root from a fixed layout, optionally attaches it,
 * and delegates to bind. After construction, every field refers to a child of the same root that
 * getRoot returns.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonToolbarViewV2;
import com.solvotec.commonbase.weight.IconTextView;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Viewbinding类
 */
public final class ToolbarSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonToolbarViewV2 toolbar;

  @NonNull
  public final Group groupDirectMessage;

  @NonNull
  public final Group groupMoment;

  @NonNull
  public final IconTextView itvDirectMessage;

  @NonNull
  public final IconTextView itvMoment;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvAntiHarassTime;

  @NonNull
  public final TextView tvDirectMessageTip;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView tvMomentTip;

  @NonNull
  public final TextView text5;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * The arguments are positional and many share a type: five TextViews and three Views sit side by
   * side. The order here must match the call at the end of bind exactly, or the fields compile but
   * point at the wrong views.
   */
  public ToolbarSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolbarViewV2 toolbar, @NonNull Group groupDirectMessage, @NonNull Group groupMoment,
      @NonNull IconTextView itvDirectMessage, @NonNull IconTextView itvMoment,
      @NonNull SwitchButton switchButton, @NonNull TextView tvAntiHarassTime, @NonNull TextView tvDirectMessageTip,
      @NonNull TextView text3, @NonNull TextView tvMomentTip, @NonNull TextView text5,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.groupDirectMessage = groupDirectMessage;
    this.groupMoment = groupMoment;
    this.itvDirectMessage = itvDirectMessage;
    this.itvMoment = itvMoment;
    this.switchButton = switchButton;
    this.tvAntiHarassTime = tvAntiHarassTime;
    this.tvDirectMessageTip = tvDirectMessageTip;
    this.text3 = text3;
    this.tvMomentTip = tvMomentTip;
    this.text5 = text5;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root, not the parent, comes back for bind; the manual
    // addView makes a non-null parent mandatory when attachToParent is true.
    View root = inflater.inflate(2131492895, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break out of this block always carries the failing ID;
    // if the toolbar and both groups resolve but the direct-message icon does not, id holds
    // R.id.itv_direct_message.
    missingId: {
      id = 2131296733;
      CommonToolbarViewV2 toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131297032;
      Group groupDirectMessage = ViewBindings.findChildViewById(rootView, id);
      if (groupDirectMessage == null) {
        break missingId;
      }

      id = 2131297044;
      Group groupMoment = ViewBindings.findChildViewById(rootView, id);
      if (groupMoment == null) {
        break missingId;
      }

      id = R.id.itv_direct_message;
      IconTextView itvDirectMessage = ViewBindings.findChildViewById(rootView, id);
      if (itvDirectMessage == null) {
        break missingId;
      }

      id = R.id.itv_moment;
      IconTextView itvMoment = ViewBindings.findChildViewById(rootView, id);
      if (itvMoment == null) {
        break missingId;
      }

      id = 2131298359;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = 2131298798;
      TextView tvAntiHarassTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAntiHarassTime == null) {
        break missingId;
      }

      id = R.id.tv_direct_message_tip;
      TextView tvDirectMessageTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectMessageTip == null) {
        break missingId;
      }

      id = 2131298800;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.tv_moment_tip;
      TextView tvMomentTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentTip == null) {
        break missingId;
      }

      id = 2131299213;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = 2131299758;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = 2131299759;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = 2131299760;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root is cast without a check, so a
      // non-ConstraintLayout root throws ClassCastException.
      return new ToolbarSettingsBinding((ConstraintLayout) rootView, toolbar, groupDirectMessage,
          groupMoment, itvDirectMessage, itvMoment, switchButton, tvAntiHarassTime, tvDirectMessageTip, text3, tvMomentTip, text5,
          divider1, divider2, divider3);
    }
    // Resolves the failing integer ID to its resource name for the exception message; an ID
    // unknown to the resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
