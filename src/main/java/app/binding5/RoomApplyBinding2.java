/*
 * Connects the room_apply2 layout to typed fields. Either inflate overload inflates the layout and
 * passes its root to bind, which resolves the two children by ID, linear_layout before apply_view,
 * and throws if one is absent. Callers that already hold the inflated root can skip inflate and
 * call bind directly.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.room.weight.RoomApplyView;

/**
 * Binds R.layout.room_apply2, a FrameLayout root with a required linearLayout and applyView. Both
 * are non-null after bind.
 */
public final class RoomApplyBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RoomApplyView applyView;

  public RoomApplyBinding2(@NonNull FrameLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull RoomApplyView applyView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.applyView = applyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomApplyBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomApplyBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent. When attachToParent is set, the root is added to parent afterwards, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.room_apply2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomApplyBinding2 bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.apply_view;
      RoomApplyView applyView = ViewBindings.findChildViewById(rootView, id);
      if (applyView == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
      return new RoomApplyBinding2((FrameLayout) rootView, linearLayout, applyView);
    }
    // getResourceName gives the full package:type/entry name, so when apply_view is absent the
    // message ends in id/apply_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
