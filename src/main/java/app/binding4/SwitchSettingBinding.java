/*
 * Binds a ConstraintLayout-rooted layout with a toolbar, a SwitchButton, two text views and a
 * plain line view. inflate creates the tree, and bind looks up the five children in a fixed order.
 * It then either throws with the resource name of the first one absent or passes all five to the
 * constructor.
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

public final class SwitchSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonTextView content;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final CommonTextView name;

  @NonNull
  public final SwitchButton switchBt;

  @NonNull
  public final CommonToolbarViewV2 title;

  /**
   * Parameters run title, switchBt, content, name, lineBottom, unlike the field order; content and
   * name share a type, so swapping them here or in bind still compiles.
   */
  public SwitchSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolbarViewV2 title, @NonNull SwitchButton switchBt,
      @NonNull CommonTextView content, @NonNull CommonTextView name, @NonNull View lineBottom) {
    this.rootView = rootView;
    this.title = title;
    this.switchBt = switchBt;
    this.content = content;
    this.name = name;
    this.lineBottom = lineBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchSettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A null lookup jumps past the return to the throw, so later lookups are skipped once one view
    // is missing.
    missingId: {
      id = 2131296733;
      CommonToolbarViewV2 title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131298364;
      SwitchButton switchBt = ViewBindings.findChildViewById(rootView, id);
      if (switchBt == null) {
        break missingId;
      }

      id = 2131299016;
      CommonTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131299017;
      CommonTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = 2131299757;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      // All five children were found, but a root that is not a ConstraintLayout still fails this
      // cast.
      return new SwitchSettingBinding((ConstraintLayout) rootView, title, switchBt, content, name,
          lineBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SwitchSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root reaches bind; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(2131492942, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
