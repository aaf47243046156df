/*
 * Binds the profile_list layout, rooted in a ConstraintLayout, to typed fields for an avatar, a
 * badge and two other images, a nested RecyclerView, a spacer and three text views. inflate
 * creates the tree and passes it to bind. bind looks up the nine child ids in the order the fields
 * are declared, and either constructs the binding with all of them or throws for the first that is
 * missing. The binding only holds view references and keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;

public final class ProfileListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonAvatarView avatarView;

  @NonNull
  public final AppCompatImageView ivBadge;

  @NonNull
  public final AppCompatImageView ivFirst;

  @NonNull
  public final AppCompatImageView ivSecond;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A Space takes layout room but draws nothing. It is still a required lookup, so a layout
   * without it fails bind.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final CommonTextView tvName;

  @NonNull
  public final CommonTextView tvSubtitle;

  @NonNull
  public final CommonTextView tvTime;

  public ProfileListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonAvatarView avatarView, @NonNull AppCompatImageView ivBadge,
      @NonNull AppCompatImageView ivFirst, @NonNull AppCompatImageView ivSecond,
      @NonNull RecyclerView recyclerView, @NonNull Space spacer, @NonNull CommonTextView tvName,
      @NonNull CommonTextView tvSubtitle, @NonNull CommonTextView tvTime) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.ivBadge = ivBadge;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.recyclerView = recyclerView;
    this.spacer = spacer;
    this.tvName = tvName;
    this.tvSubtitle = tvSubtitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView, which throws
    // NullPointerException if attachToParent is true and the parent is null.
    View root = inflater.inflate(R.layout.profile_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileListBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The id is avatar_view, distinct from the avatarView id that AvatarTextBinding2 uses, so
      // the two layouts cannot swap this id.
      id = R.id.avatar_view;
      CommonAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      AppCompatImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.iv_first;
      AppCompatImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.iv_second;
      AppCompatImageView ivSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // tv_name is the same id name used in the other layouts. Ids only need to be unique within
      // the searched tree, and here the id binds a CommonTextView.
      id = R.id.tv_name;
      CommonTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      CommonTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      CommonTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout, even
      // after all nine lookups succeed.
      return new ProfileListBinding((ConstraintLayout) rootView, avatarView, ivBadge, ivFirst,
          ivSecond, recyclerView, spacer, tvName, tvSubtitle, tvTime);
    }
    // id holds the last lookup attempted. If only tv_subtitle is missing, the message ends with
    // tv_subtitle's resource name, and tv_time is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
