/*
 * Wraps the inflated avatar_frame_binding layout and gives typed access to its root frame and its
 * avatar image. Both inflate overloads build the view tree and pass it to bind. bind can also wrap
 * a view that was already inflated. It either returns a complete binding or throws a
 * NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AvatarFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final AppCompatImageView avatar;

  public AvatarFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent,
      @NonNull AppCompatImageView ivAvatar) {
    this.rootView = rootView;
    this.content = flContent;
    this.avatar = ivAvatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no LayoutParams to fill, so the
    // container the view is later added to decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent lets it produce LayoutParams for the root. Attaching by hand
    // afterwards keeps the inflated view, not the parent, as the value passed to bind.
    View root = inflater.inflate(R.layout.avatar_frame_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarFrameBinding bind(@NonNull View rootView) {
    // The root itself doubles as the content frame; the lookup stores its id first
    // so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before the lookup, so a root that is not a FrameLayout fails with
      // ClassCastException rather than with the missing-view message.
      FrameLayout content = (FrameLayout) rootView;

      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      return new AvatarFrameBinding((FrameLayout) rootView, content, avatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
