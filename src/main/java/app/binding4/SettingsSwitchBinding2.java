/*
 * Binds the settings_switch layout. bind looks up seven required children by id, in field order,
 * and the constructor keeps them with the ConstraintLayout root in final fields. inflate builds
 * the view tree and passes its root to bind, optionally adding it to a parent first. Two fields,
 * viewHiddenOnline and dividerBottomView, are typed as plain View, so callers get only View
 * methods on them without a cast.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.CommonToolbarViewV2;
import com.kyleduo.switchbutton.SwitchButton;

public final class SettingsSwitchBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CommonToolbarViewV2 toolbar;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final CommonTextView titleText;

  @NonNull
  public final CommonTextView descriptionText;

  @NonNull
  public final View viewHiddenOnline;

  @NonNull
  public final View dividerBottomView;

  /**
   * No validation happens here; bind is the route that guarantees each argument was found in the
   * tree.
   */
  public SettingsSwitchBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull CommonToolbarViewV2 toolbar,
      @NonNull SwitchButton switchButton, @NonNull CommonTextView titleText,
      @NonNull CommonTextView descriptionText, @NonNull View viewHiddenOnline,
      @NonNull View dividerBottomView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.switchButton = switchButton;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.viewHiddenOnline = viewHiddenOnline;
    this.dividerBottomView = dividerBottomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSwitchBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false; the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSwitchBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params. Attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.settings_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSwitchBinding2 bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolbarViewV2 toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      // titleText is read from id switchTitleText.
      id = R.id.switchTitleText;
      CommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      CommonTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The viewHiddenOnline field is filled from the view with id clickView.
      id = R.id.clickView;
      View viewHiddenOnline = ViewBindings.findChildViewById(rootView, id);
      if (viewHiddenOnline == null) {
        break missingId;
      }

      id = R.id.dividerBottomView;
      View dividerBottomView = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottomView == null) {
        break missingId;
      }

      // An unchecked cast: a root that is not a ConstraintLayout throws ClassCastException, even
      // when all seven children were found.
      return new SettingsSwitchBinding2((ConstraintLayout) rootView, contentLayout, toolbar,
          switchButton, titleText, descriptionText, viewHiddenOnline, dividerBottomView);
    }
    // Only reached by a break, so id is the lookup that came back null. For a missing
    // switchButton, the message ends in the resource name that getResourceName returns for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
