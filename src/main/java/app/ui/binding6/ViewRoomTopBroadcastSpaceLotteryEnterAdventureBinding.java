/*
 * Binds layout view_room_top_broadcast_space_lottery_enter_adventure: the ConstraintLayout root, a
 * CommonAvatarView, an AppCompatImageView and a TextView. Callers either inflate, which builds the
 * tree and then binds it, or call bind on an existing tree; both end in the same id lookups. The
 * resulting fields are final and public, and the root is reachable only through getRoot.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.solvotec.commonbase.weight.CommonAvatarView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The views of layout view_room_top_broadcast_space_lottery_enter_adventure that its screen reads. */
public final class ViewRoomTopBroadcastSpaceLotteryEnterAdventureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonAvatarView commonAvatar;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final TextView tvContent;

  public ViewRoomTopBroadcastSpaceLotteryEnterAdventureBinding(@NonNull ConstraintLayout rootView, @NonNull CommonAvatarView commonAvatar, @NonNull AppCompatImageView ivGift, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.commonAvatar = commonAvatar;
    this.ivGift = ivGift;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomTopBroadcastSpaceLotteryEnterAdventureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomTopBroadcastSpaceLotteryEnterAdventureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_room_top_broadcast_space_lottery_enter_adventure, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static ViewRoomTopBroadcastSpaceLotteryEnterAdventureBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups, each storing its id before searching so the throw can name what was missing.
    // Example: with commonAvatar absent, the first check breaks at once, and ivGift and tvContent
    // are never looked up.
    missingId: {
      id = R.id.commonAvatar;
      CommonAvatarView commonAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commonAvatar == null) {
        break missingId;
      }
      id = R.id.ivGift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewRoomTopBroadcastSpaceLotteryEnterAdventureBinding((ConstraintLayout) rootView, commonAvatar, ivGift, tvContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
