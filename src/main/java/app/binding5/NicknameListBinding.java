/*
 * Binds the nickname_list layout, a ConstraintLayout root holding two circular image views, an
 * image, a RecyclerView and a nickname view, and also exposes the root a second time as container.
 * inflate creates the layout detached, optionally adds it to a parent and then calls bind. bind
 * first casts the root, then resolves five children in order. It returns a holder only when the
 * cast succeeds and all five children are found; otherwise it throws ClassCastException or a
 * NullPointerException naming the first missing id.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.noble.TvNickname;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NicknameListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView, taken by casting the root rather than by id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final CircleImageView avatarFrame;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TvNickname nickname;

  public NicknameListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CircleImageView avatar,
      @NonNull CircleImageView avatarFrame, @NonNull AppCompatImageView image,
      @NonNull RecyclerView list, @NonNull TvNickname nickname) {
    this.rootView = rootView;
    this.container = container;
    this.avatar = avatar;
    this.avatarFrame = avatarFrame;
    this.image = image;
    this.list = list;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NicknameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NicknameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.nickname_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NicknameListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when children are missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Order is circle_avatar, avatar_frame, nickname_image, list, nickname. For example, if
      // avatar_frame is absent, id holds R.id.avatar_frame when the block is left, and the later
      // three are skipped.
      id = R.id.circle_avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_frame;
      CircleImageView avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.nickname_image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.nickname;
      TvNickname nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts must succeed, and the result is that
      // rootView and container are the same instance.
      return new NicknameListBinding((ConstraintLayout) rootView, container, avatar, avatarFrame,
          image, list, nickname);
    }
    // The reported name comes from getResourceName, so it reads as the full resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
