package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import i.N_2;
import i.P_2;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;

import m1.a_2;
import m1.b_2;

/**
 * Holds the views of R.layout.profile_list. Every field is set once in the constructor, and bind
 * never produces an instance with a null view.
 */
public final class ProfileListBinding implements a_2 {
  @N_2
  public final ConstraintLayout rootView;

  @N_2
  public final CommonAvatarView avatarView;

  @N_2
  public final AppCompatImageView ivBadge;

  @N_2
  public final AppCompatImageView ivFirst;

  @N_2
  public final AppCompatImageView ivSecond;

  @N_2
  public final RecyclerView recyclerView;

  @N_2
  public final Space spacer;

  @N_2
  public final CommonTextView tvName;

  @N_2
  public final CommonTextView tvSubtitle;

  @N_2
  public final CommonTextView tvTime;

  public ProfileListBinding(@N_2 ConstraintLayout rootView,
      @N_2 CommonAvatarView avatarView, @N_2 AppCompatImageView ivBadge,
      @N_2 AppCompatImageView ivFirst, @N_2 AppCompatImageView ivSecond,
      @N_2 RecyclerView recyclerView, @N_2 Space spacer, @N_2 CommonTextView tvName,
      @N_2 CommonTextView tvSubtitle, @N_2 CommonTextView tvTime) {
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
  @N_2
  public ConstraintLayout j() {
    return rootView;
  }

  @N_2
  public static ProfileListBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static ProfileListBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while a non-null parent still
    // supplies its layout params. Attaching is done below, and only on request.
    View root = inflater.inflate(R.layout.profile_list, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static ProfileListBinding bind(@N_2 View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // A null from any lookup breaks out of this block, which skips the return and falls through to
    // the throw with id still naming that lookup. Views are checked in field order, so only the
    // first missing one is reported.
    missingId: {
      id = R.id.avatar_view;
      CommonAvatarView avatarView = b_2.a(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      AppCompatImageView ivBadge = b_2.a(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.iv_first;
      AppCompatImageView ivFirst = b_2.a(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.iv_second;
      AppCompatImageView ivSecond = b_2.a(rootView, id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = b_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = b_2.a(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CommonTextView tvName = b_2.a(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      CommonTextView tvSubtitle = b_2.a(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      CommonTextView tvTime = b_2.a(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ProfileListBinding((ConstraintLayout) rootView, avatarView, ivBadge, ivFirst,
          ivSecond, recyclerView, spacer, tvName, tvSubtitle, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
