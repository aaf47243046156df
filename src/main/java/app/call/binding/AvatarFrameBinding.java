/*
 * Binds a layout whose root is a FrameLayout holding one CommonAvatarView, and exposes both views
 * as final fields. Both inflate overloads pass the new root to bind, and callers can also pass a
 * root they already have. bind looks the avatar up by id and throws NullPointerException naming
 * that id if it is absent.
 */
package app.call.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;

public final class AvatarFrameBinding implements ViewBinding {

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final CommonAvatarView avatarView;

  public AvatarFrameBinding(@NonNull FrameLayout rootView, @NonNull CommonAvatarView avatarView) {
    this.root = rootView;
    this.avatarView = avatarView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AvatarFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching. The parent still builds
    // LayoutParams from the XML root's layout_ attributes, and inflate returns the root itself
    // rather than the parent. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(2131493260, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarFrameBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the missing view for the error message.
    int id;
    missingId: {
      id = 2131296702;
      CommonAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a FrameLayout; a root of another class throws
      // ClassCastException here.
      return new AvatarFrameBinding((FrameLayout) rootView, avatarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
