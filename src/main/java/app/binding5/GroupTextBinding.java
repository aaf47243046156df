/*
 * Binds the group_text layout, a ConstraintLayout root holding a Group helper, four text views, an
 * icon view, a Space and two divider views. inflate creates the layout detached, optionally adds
 * it to a parent and then calls bind, which can also run on an existing tree. bind checks nine
 * children in a fixed order and stops at the first one it cannot find, throwing with that id's
 * resource name. A holder is only built when every child is present, so all fields can be used
 * without null checks.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;

public final class GroupTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group helper from the layout, looked up like any other child and required
   * to exist.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final CommonTextView title;

  @NonNull
  public final CommonTextView subtitle;

  @NonNull
  public final CommonTextView label;

  @NonNull
  public final CommonTextView value;

  @NonNull
  public final IconTextView icon;

  /**
   * A Space from the layout; it is required even though it draws nothing.
   */
  @NonNull
  public final Space spacer;

  /**
   * Typed as plain View, so a view of any class with the top_divider id satisfies the lookup.
   */
  @NonNull
  public final View topDivider;

  /**
   * Typed as plain View, so a view of any class with the bottom_divider id satisfies the lookup.
   */
  @NonNull
  public final View bottomDivider;

  public GroupTextBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull CommonTextView title, @NonNull CommonTextView subtitle,
      @NonNull CommonTextView label, @NonNull CommonTextView value, @NonNull IconTextView icon,
      @NonNull Space spacer, @NonNull View topDivider, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.group = group;
    this.title = title;
    this.subtitle = subtitle;
    this.label = label;
    this.value = value;
    this.icon = icon;
    this.spacer = spacer;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView call; passing parent
    // with attachToParent false only affects the root's layout params.
    View root = inflater.inflate(R.layout.group_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The nine lookups run group, group_title, group_subtitle, label, value, group_icon, spacer,
    // top_divider, bottom_divider. If both label and value were missing, id would hold R.id.label
    // at the break, so only label is named and value is never searched.
    missingId: {
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.group_title;
      CommonTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.group_subtitle;
      CommonTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.label;
      CommonTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.value;
      CommonTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.group_icon;
      IconTextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The root cast happens only after all nine lookups succeed; a non-ConstraintLayout root
      // then throws ClassCastException rather than the missing-view error.
      return new GroupTextBinding((ConstraintLayout) rootView, group, title, subtitle, label, value,
          icon, spacer, topDivider, bottomDivider);
    }
    // getResourceName turns the integer id into its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
