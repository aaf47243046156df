/*
 * Gives typed access to layout view_room_top_broadcast_gift: two CommonAvatarView avatars, two
 * AppCompatImageViews, five TextViews and the ConstraintLayout root. inflate produces the tree,
 * and bind turns it into an instance after resolving all nine children in the order the fields are
 * declared. Callers can also bind a tree they inflated themselves. Every field is final, so the
 * references never change after construction.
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

/** The views of layout view_room_top_broadcast_gift that its screen reads. */
public final class ViewRoomTopBroadcastGiftBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout; getRoot returns it to satisfy ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonAvatarView commonAvatarRecipient;

  @NonNull
  public final CommonAvatarView commonAvatarSender;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvOnlookers;

  @NonNull
  public final TextView tvRecipientName;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSenderName;

  /**
   * Stores the references without checks; bind is the path that guarantees none of them is null.
   */
  public ViewRoomTopBroadcastGiftBinding(@NonNull ConstraintLayout rootView, @NonNull CommonAvatarView commonAvatarRecipient, @NonNull CommonAvatarView commonAvatarSender, @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivGift, @NonNull TextView tvGiftCount, @NonNull TextView tvOnlookers, @NonNull TextView tvRecipientName, @NonNull TextView tvSend, @NonNull TextView tvSenderName) {
    this.rootView = rootView;
    this.commonAvatarRecipient = commonAvatarRecipient;
    this.commonAvatarSender = commonAvatarSender;
    this.ivBg = ivBg;
    this.ivGift = ivGift;
    this.tvGiftCount = tvGiftCount;
    this.tvOnlookers = tvOnlookers;
    this.tvRecipientName = tvRecipientName;
    this.tvSend = tvSend;
    this.tvSenderName = tvSenderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomTopBroadcastGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root takes no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomTopBroadcastGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means bind receives the
    // layout's own root. If LayoutInflater attached the view itself, it would return the parent
    // instead.
    View root = inflater.inflate(R.layout.view_room_top_broadcast_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static ViewRoomTopBroadcastGiftBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in sequence, and the first null breaks out of the block, skipping the
    // return. Example: if tvSend is missing, seven views are found and id is left at R.id.tvSend.
    // The exception then reads Missing required view with ID: followed by tvSend's resource name,
    // and tvSenderName is never looked up.
    missingId: {
      id = R.id.commonAvatarRecipient;
      CommonAvatarView commonAvatarRecipient = ViewBindings.findChildViewById(rootView, id);
      if (commonAvatarRecipient == null) {
        break missingId;
      }
      id = R.id.commonAvatarSender;
      CommonAvatarView commonAvatarSender = ViewBindings.findChildViewById(rootView, id);
      if (commonAvatarSender == null) {
        break missingId;
      }
      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }
      id = R.id.ivGift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }
      id = R.id.tvGiftCount;
      TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }
      id = R.id.tvOnlookers;
      TextView tvOnlookers = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlookers == null) {
        break missingId;
      }
      id = R.id.tvRecipientName;
      TextView tvRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientName == null) {
        break missingId;
      }
      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }
      id = R.id.tvSenderName;
      TextView tvSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderName == null) {
        break missingId;
      }
      return new ViewRoomTopBroadcastGiftBinding((ConstraintLayout) rootView, commonAvatarRecipient, commonAvatarSender, ivBg, ivGift, tvGiftCount, tvOnlookers, tvRecipientName, tvSend, tvSenderName);
    }
    // getResourceName gives the full name in package:id/name form, so the message points at the
    // exact id in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
