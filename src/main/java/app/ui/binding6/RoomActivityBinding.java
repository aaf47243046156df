/*
 * Wraps the root of a room screen layout together with seven child views found by id: a
 * FrameLayout, a background image, a nested ConstraintLayout, an avatar, two custom views from
 * app.widget and a text view. inflate builds the tree and passes the root to bind. bind checks for
 * each child before the holder exists, so every field is non-null once construction succeeds.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.solvotec.commonbase.weight.CommonAvatarView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.widget.RoomToastView;
import app.widget.VipNicknameView;
import androidx.viewbinding.ViewBindings;

/** The views of layout room_activity that its screen reads. */
public final class RoomActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppCompatImageView ivRoomBg;

  /**
   * A nested ConstraintLayout inside the root, separate from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clNotice;

  @NonNull
  public final CommonAvatarView commonAvatar;

  @NonNull
  public final VipNicknameView nickname;

  @NonNull
  public final RoomToastView toast;

  /**
   * Read from R.id.interact_apply; the field name does not follow that id.
   */
  @NonNull
  public final TextView tvAgree;

  /**
   * Assigns without checks; only bind guarantees that every argument was actually found.
   */
  public RoomActivityBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fragmentContainer, @NonNull AppCompatImageView ivRoomBg, @NonNull ConstraintLayout clNotice, @NonNull CommonAvatarView commonAvatar, @NonNull VipNicknameView nickname, @NonNull RoomToastView toast, @NonNull TextView tvAgree) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ivRoomBg = ivRoomBg;
    this.clNotice = clNotice;
    this.commonAvatar = commonAvatar;
    this.nickname = nickname;
    this.toast = toast;
    this.tvAgree = tvAgree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the result is the layout root, not the parent; attaching,
    // if asked for, is done by addView below.
    View root = inflater.inflate(R.layout.room_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static RoomActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the throw below can report which view was missing.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }
      id = R.id.ivRoomBg;
      AppCompatImageView ivRoomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomBg == null) {
        break missingId;
      }
      id = R.id.clNotice;
      ConstraintLayout clNotice = ViewBindings.findChildViewById(rootView, id);
      if (clNotice == null) {
        break missingId;
      }
      id = R.id.commonAvatar;
      CommonAvatarView commonAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commonAvatar == null) {
        break missingId;
      }
      id = R.id.nickname;
      VipNicknameView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }
      id = R.id.toast;
      RoomToastView toast = ViewBindings.findChildViewById(rootView, id);
      if (toast == null) {
        break missingId;
      }
      // Example: when the six earlier views exist but interact_apply does not, the block breaks
      // with id set to R.id.interact_apply and the message names that id.
      id = R.id.interact_apply;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }
      return new RoomActivityBinding((ConstraintLayout) rootView, fragmentContainer, ivRoomBg, clNotice, commonAvatar, nickname, toast, tvAgree);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
