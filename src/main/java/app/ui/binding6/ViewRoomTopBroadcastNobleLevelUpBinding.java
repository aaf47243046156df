/*
 * Wraps layout view_room_top_broadcast_noble_level_up: its ConstraintLayout root, a
 * CommonAvatarView, an AppCompatImageView and one TextView. Inflation goes through bind, which
 * locates the three children by id and throws if any is absent. Code holding an instance can
 * therefore use every field without null checks.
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

/** The views of layout view_room_top_broadcast_noble_level_up that its screen reads. */
public final class ViewRoomTopBroadcastNobleLevelUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonAvatarView commonAvatar;

  @NonNull
  public final AppCompatImageView ivNobleUpgradeBg;

  @NonNull
  public final TextView tvContent;

  /**
   * Does no checking itself; bind is what ensures the three references are non-null before calling
   * it.
   */
  public ViewRoomTopBroadcastNobleLevelUpBinding(@NonNull ConstraintLayout rootView, @NonNull CommonAvatarView commonAvatar, @NonNull AppCompatImageView ivNobleUpgradeBg, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.commonAvatar = commonAvatar;
    this.ivNobleUpgradeBg = ivNobleUpgradeBg;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomTopBroadcastNobleLevelUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomTopBroadcastNobleLevelUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, supplies layout params only. Attaching is done by the addView
    // below, so the returned root stays this layout's own view.
    View root = inflater.inflate(R.layout.view_room_top_broadcast_noble_level_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflate and bind share one lookup path, so a layout missing a child fails the same way
    // either way.
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static ViewRoomTopBroadcastNobleLevelUpBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order commonAvatar, ivNobleUpgradeBg, tvContent. Example: if only
    // tvContent is missing, both earlier lookups succeed, id ends at R.id.tvContent, and the
    // exception names it.
    missingId: {
      id = R.id.commonAvatar;
      CommonAvatarView commonAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commonAvatar == null) {
        break missingId;
      }
      id = R.id.ivNobleUpgradeBg;
      AppCompatImageView ivNobleUpgradeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivNobleUpgradeBg == null) {
        break missingId;
      }
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }
      return new ViewRoomTopBroadcastNobleLevelUpBinding((ConstraintLayout) rootView, commonAvatar, ivNobleUpgradeBg, tvContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
