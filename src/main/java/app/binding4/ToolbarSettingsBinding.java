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
  /**
   * Fields are assigned once in the constructor. Bind calls the constructor only after every view
   * below was found.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonToolbarViewV2 toolbar;

  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final IconTextView leftIcon;

  @NonNull
  public final IconTextView rightIcon;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  public ToolbarSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolbarViewV2 toolbar, @NonNull Group firstGroup, @NonNull Group secondGroup,
      @NonNull IconTextView leftIcon, @NonNull IconTextView rightIcon,
      @NonNull SwitchButton switchButton, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.switchButton = switchButton;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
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
    // Inflating unattached and adding by hand keeps the returned root the new view, not the
    // parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(2131492895, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in field order and stop at the first missing view. That view's ID is still in
    // id for the message.
    missingId: {
      id = 2131296733;
      // A view with this ID but of a different type fails here with ClassCastException, not with
      // the missing-view error.
      CommonToolbarViewV2 toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131297032;
      // A Group is looked up like any other view, so it must be a descendant of the root to be
      // found.
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = 2131297044;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = 2131297162;
      IconTextView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = 2131297194;
      IconTextView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = 2131298359;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = 2131298798;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131298799;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131298800;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = 2131298968;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = 2131299213;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      // The three dividers are plain Views, so any view type with these IDs is accepted.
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

      // The cast to ConstraintLayout happens only after all lookups succeed.
      return new ToolbarSettingsBinding((ConstraintLayout) rootView, toolbar, firstGroup,
          secondGroup, leftIcon, rightIcon, switchButton, text1, text2, text3, text4, text5,
          divider1, divider2, divider3);
    }
    // getResourceName throws Resources.NotFoundException if the ID is not a known resource, in
    // place of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
