/*
 * Gives the screen the banner, the radio group and the recycler view of the
 * layout_room_home_list_header layout, under a LinearLayout root. Inflating passes the new tree to
 * bind, which finds the three views by id in order. It returns a binding only if all three exist;
 * otherwise it throws naming the first missing id.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.youth.banner.Banner;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The views of layout layout_room_home_list_header that its screen reads. */
public final class LayoutRoomHomeListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Read from id rg, not from an id matching the field name.
   */
  @NonNull
  public final RadioGroup rgRoomType;

  @NonNull
  public final RecyclerView rvRandomJoinGameRoom;

  /**
   * Stores the references as given; bind is where their presence is checked.
   */
  public LayoutRoomHomeListHeaderBinding(@NonNull LinearLayout rootView, @NonNull Banner banner, @NonNull RadioGroup rgRoomType, @NonNull RecyclerView rvRandomJoinGameRoom) {
    this.rootView = rootView;
    this.banner = banner;
    this.rgRoomType = rgRoomType;
    this.rvRandomJoinGameRoom = rvRandomJoinGameRoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomHomeListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomHomeListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params for that parent; the manual
    // add below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_room_home_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static LayoutRoomHomeListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The order is banner, rg, rvRandomJoinGameRoom; if both rg and rvRandomJoinGameRoom are
    // missing, only rg is reported, because the block is left at the first null.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      id = R.id.rg;
      RadioGroup rgRoomType = ViewBindings.findChildViewById(rootView, id);
      if (rgRoomType == null) {
        break missingId;
      }
      id = R.id.rvRandomJoinGameRoom;
      RecyclerView rvRandomJoinGameRoom = ViewBindings.findChildViewById(rootView, id);
      if (rvRandomJoinGameRoom == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new LayoutRoomHomeListHeaderBinding((LinearLayout) rootView, banner, rgRoomType, rvRandomJoinGameRoom);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
