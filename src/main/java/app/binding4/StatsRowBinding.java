/*
 * Binds a row layout whose root is a LinearLayout with five CommonTextView children. bind uses the
 * root itself as the ll field, so in a binding made by bind, ll and rootView are the same object.
 * It then finds name, number, sub, textSub and vieBottomBtn in that order. The first missing id
 * ends the lookups with a NullPointerException that names it.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class StatsRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final CommonTextView name;

  @NonNull
  public final CommonTextView number;

  @NonNull
  public final CommonTextView sub;

  @NonNull
  public final CommonTextView textSub;

  @NonNull
  public final CommonTextView vieBottomBtn;

  /**
   * Five parameters share the CommonTextView type, so swapping two at a call site compiles but
   * binds the wrong fields; bind's argument order must match this list.
   */
  public StatsRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
      @NonNull CommonTextView name, @NonNull CommonTextView number, @NonNull CommonTextView sub,
      @NonNull CommonTextView textSub, @NonNull CommonTextView vieBottomBtn) {
    this.rootView = rootView;
    this.ll = ll;
    this.name = name;
    this.number = number;
    this.sub = sub;
    this.textSub = textSub;
    this.vieBottomBtn = vieBottomBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the row's own LinearLayout root, which bind
    // casts; the row is attached explicitly only when asked.
    View root = inflater.inflate(R.layout.stats_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsRowBinding bind(@NonNull View rootView) {
    // The root view doubles as the row's LinearLayout.
    LinearLayout ll = (LinearLayout) rootView;

    int id;
    // Each step sets id before its lookup, so a break leaves the failed id for the message after
    // the block.
    missingId: {
      id = R.id.name;
      CommonTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      CommonTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.sub;
      CommonTextView sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.text_sub;
      CommonTextView textSub = ViewBindings.findChildViewById(rootView, id);
      if (textSub == null) {
        break missingId;
      }

      id = R.id.vie_bottom_btn;
      CommonTextView vieBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (vieBottomBtn == null) {
        break missingId;
      }

      // ll is passed as its own argument even though it is the same LinearLayout as the root.
      return new StatsRowBinding((LinearLayout) rootView, ll, name, number, sub, textSub,
          vieBottomBtn);
    }
    // getResourceName turns the failed id into its package:id/entry name, such as one ending in
    // id/text_sub when textSub is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
