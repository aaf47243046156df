package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

public final class DetailBinding implements a_2 {
  @N_2
  public final LinearLayout root;

  @N_2
  public final View dividerTop;

  @N_2
  public final View dividerMiddle;

  @N_2
  public final View dividerBottom;

  @N_2
  public final AppCompatTextView titleView;

  @N_2
  public final AppCompatTextView subtitleView;

  @N_2
  public final AppCompatTextView contentView;

  @N_2
  public final AppCompatTextView timeView;

  @N_2
  public final AppCompatTextView countView;

  @N_2
  public final AppCompatTextView actionView;

  public DetailBinding(@N_2 LinearLayout root, @N_2 View dividerTop,
      @N_2 View dividerMiddle, @N_2 View dividerBottom,
      @N_2 AppCompatTextView titleView, @N_2 AppCompatTextView subtitleView,
      @N_2 AppCompatTextView contentView, @N_2 AppCompatTextView timeView,
      @N_2 AppCompatTextView countView, @N_2 AppCompatTextView actionView) {
    this.root = root;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.contentView = contentView;
    this.timeView = timeView;
    this.countView = countView;
    this.actionView = actionView;
  }

  @Override
  @N_2
  public LinearLayout j() {
    return root;
  }

  @N_2
  public static DetailBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static DetailBinding inflate(@N_2 LayoutInflater inflater, @P_2 ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root, which bind then
    // casts.
    View root = inflater.inflate(R.layout.detail, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static DetailBinding bind(@N_2 View rootView) {
    int id;
    // Lookups run in field order and stop at the first null; id still holds that view's id for the
    // message.
    missingId: {
      // The dividers are held as plain View, so no particular widget type is assumed for them.
      id = R.id.dividerTop;
      View dividerTop = b_2.a(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.dividerMiddle;
      View dividerMiddle = b_2.a(rootView, id);
      if (dividerMiddle == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = b_2.a(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.titleView;
      AppCompatTextView titleView = b_2.a(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      AppCompatTextView subtitleView = b_2.a(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.contentView;
      AppCompatTextView contentView = b_2.a(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.timeView;
      AppCompatTextView timeView = b_2.a(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.countView;
      AppCompatTextView countView = b_2.a(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.actionView;
      AppCompatTextView actionView = b_2.a(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type makes this cast throw.
      return new DetailBinding((LinearLayout) rootView, dividerTop, dividerMiddle, dividerBottom,
          titleView, subtitleView, contentView, timeView, countView, actionView);
    }
    // The message names the missing view's resource, for example the id of actionView if only that
    // one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
