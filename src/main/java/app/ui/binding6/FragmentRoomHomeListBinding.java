/*
 * Binds the fragment_room_home_list layout. bind finds the RecyclerView rvRoomList and the
 * SwipeRefreshLayout srlRoomList under a ConstraintLayout root and returns both, or throws naming
 * the first one it does not find.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The views of layout fragment_room_home_list that its screen reads. */
public final class FragmentRoomHomeListBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout before storing it here, so a layout with another
   * root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRoomList;

  @NonNull
  public final SwipeRefreshLayout srlRoomList;

  /**
   * Stores the three references unchecked; bind is what guarantees they are non-null.
   */
  public FragmentRoomHomeListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvRoomList, @NonNull SwipeRefreshLayout srlRoomList) {
    this.rootView = rootView;
    this.rvRoomList = rvRoomList;
    this.srlRoomList = srlRoomList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomHomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's own root. A true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_room_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static FragmentRoomHomeListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the throw can name it.
    int id;
    missingId: {
      // rvRoomList is looked up first, so if both views are missing, the message names rvRoomList.
      id = R.id.rvRoomList;
      RecyclerView rvRoomList = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomList == null) {
        break missingId;
      }
      id = R.id.srlRoomList;
      SwipeRefreshLayout srlRoomList = ViewBindings.findChildViewById(rootView, id);
      if (srlRoomList == null) {
        break missingId;
      }
      // Reached only when both lookups found a view.
      return new FragmentRoomHomeListBinding((ConstraintLayout) rootView, rvRoomList, srlRoomList);
    }
    // Converts the failing id to its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
