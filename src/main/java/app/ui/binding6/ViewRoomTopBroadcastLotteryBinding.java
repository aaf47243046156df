/*
 * Collects the views of layout view_room_top_broadcast_lottery: one CommonAvatarView, two
 * AppCompatImageViews, three TextViews and the ConstraintLayout root. The two inflate overloads
 * build the tree and hand it to bind. bind constructs the binding only after finding all six
 * children by id. The instance holds fixed references and adds no behaviour of its own.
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

/** The views of layout view_room_top_broadcast_lottery that its screen reads. */
public final class ViewRoomTopBroadcastLotteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonAvatarView commonAvatar;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvLabel;

  public ViewRoomTopBroadcastLotteryBinding(@NonNull ConstraintLayout rootView, @NonNull CommonAvatarView commonAvatar, @NonNull AppCompatImageView ivGift, @NonNull AppCompatImageView ivIcon, @NonNull TextView tvContent, @NonNull TextView tvGiftCount, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.commonAvatar = commonAvatar;
    this.ivGift = ivGift;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvGiftCount = tvGiftCount;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomTopBroadcastLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no parent layout params apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomTopBroadcastLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own top view, which bind needs in order to
    // cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.view_room_top_broadcast_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static ViewRoomTopBroadcastLotteryBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a forward jump: any failed lookup breaks to the throw below with
    // id still set to the view that failed. Example: with ivIcon missing, commonAvatar and ivGift
    // are found and the break fires with id equal to R.id.ivIcon. tvContent, tvGiftCount and
    // tvLabel are then not searched.
    missingId: {
      id = R.id.commonAvatar;
      CommonAvatarView commonAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commonAvatar == null) {
        break missingId;
      }
      // R.id.ivGift is one app-wide value shared by every layout that declares that id name. The
      // search is confined to rootView, so only this layout's view can match.
      id = R.id.ivGift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }
      id = R.id.tvGiftCount;
      TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }
      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }
      return new ViewRoomTopBroadcastLotteryBinding((ConstraintLayout) rootView, commonAvatar, ivGift, ivIcon, tvContent, tvGiftCount, tvLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
