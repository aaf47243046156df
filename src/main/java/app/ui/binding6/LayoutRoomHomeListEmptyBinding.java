/*
 * Wraps the layout_room_home_list_empty layout, whose LinearLayout root holds the one TextView
 * btnEmptyAction that its screen reads. inflate builds the tree and bind finds that view by id,
 * throwing if it is absent.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The views of layout layout_room_home_list_empty that its screen reads. */
public final class LayoutRoomHomeListEmptyBinding implements ViewBinding {
  /**
   * The root is a LinearLayout; bind casts the given view to it, and getRoot returns it with that
   * type so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnEmptyAction;

  /**
   * Stores both references unchecked; only bind verifies that btnEmptyAction is present.
   */
  public LayoutRoomHomeListEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnEmptyAction) {
    this.rootView = rootView;
    this.btnEmptyAction = btnEmptyAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomHomeListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomHomeListEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; adding happens below when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_room_home_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static LayoutRoomHomeListEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup runs, so a failure always reports btnEmptyAction.
    missingId: {
      id = R.id.btnEmptyAction;
      TextView btnEmptyAction = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyAction == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new LayoutRoomHomeListEmptyBinding((LinearLayout) rootView, btnEmptyAction);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
