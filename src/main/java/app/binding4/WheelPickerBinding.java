/*
 * Gives typed access to a picker layout rooted in a ConstraintLayout. Its children are six
 * WheelViews, three TextViews, a Group, an image view, a Space, a LinearLayout and two plain
 * Views. inflate builds the tree, and bind looks up all fifteen in one fixed order, throwing with
 * the resource name of the first missing one. Otherwise bind passes them to the constructor in its
 * parameter order, and getRoot hands back the root they were all found under.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;

public final class WheelPickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View clBg;

  @NonNull
  public final WheelView day;

  @NonNull
  public final Group dayLayout;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView min;

  @NonNull
  public final AppCompatImageView row;

  @NonNull
  public final View second;

  @NonNull
  public final WheelView wheelView;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout view;

  @NonNull
  public final WheelView year;

  /**
   * Parameter order differs from field declaration order. Six WheelView, three TextView and two
   * View parameters share types, so a swapped argument here or in bind compiles and crosses
   * fields; bind's argument list has to follow this signature exactly.
   */
  public WheelPickerBinding(@NonNull ConstraintLayout rootView, @NonNull View clBg,
      @NonNull WheelView day, @NonNull Group dayLayout, @NonNull WheelView hour,
      @NonNull AppCompatImageView row, @NonNull View second, @NonNull WheelView month,
      @NonNull WheelView min, @NonNull WheelView wheelView, @NonNull Space space,
      @NonNull LinearLayout view, @NonNull TextView tvCancel, @NonNull TextView tvSure,
      @NonNull TextView tvTitle, @NonNull WheelView year) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.day = day;
    this.dayLayout = dayLayout;
    this.hour = hour;
    this.row = row;
    this.second = second;
    this.month = month;
    this.min = min;
    this.wheelView = wheelView;
    this.space = space;
    this.view = view;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.year = year;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelPickerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Fifteen lookups run in the order below, and the first null breaks to the throw, so later
    // views are never searched and only one missing view is reported per call.
    missingId: {
      id = 2131296443;
      View clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = 2131296818;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = 2131297048;
      // dayLayout is a constraint Group, which is itself a view in the tree, so it is found like
      // any child and is just as required.
      Group dayLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayLayout == null) {
        break missingId;
      }

      id = 2131297068;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = 2131297751;
      AppCompatImageView row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = 2131297879;
      View second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = 2131298001;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = 2131298003;
      WheelView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = 2131298402;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      id = 2131298532;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = 2131298708;
      LinearLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = 2131298858;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = 2131299289;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = 2131299525;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131299900;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Arguments follow the constructor signature, which here matches the lookup order above; the
      // cast requires a ConstraintLayout root.
      return new WheelPickerBinding((ConstraintLayout) rootView, clBg, day, dayLayout, hour, row,
          second, month, min, wheelView, space, view, tvCancel, tvSure, tvTitle, year);
    }
    // Worked case: if tvCancel is absent, tvSure, tvTitle and year are never searched, and the
    // message names the id assigned just before the tvCancel lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WheelPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout's own root as the result for bind even when parent is
    // given; attaching then happens through addView, which needs a non-null parent.
    View root = inflater.inflate(2131493648, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
