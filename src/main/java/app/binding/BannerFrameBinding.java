/*
 * Binds the banner_frame layout. inflate builds the tree and passes its root to bind, which
 * requires one Banner child and throws NullPointerException naming banner if it is absent.
 * rootView and frameContainer are the same FrameLayout object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

/**
 * 帧布局中包含Banner的绑定类，用于绑定视图文件中的属性
 * */
public final class BannerFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout frameContainer;

  public BannerFrameBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.banner = banner;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root; parent only supplies layout
    // params. addView attaches the root afterwards when asked, and throws NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.banner_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerFrameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, R.id.banner);
      if (banner == null) {
        break missingId;
      }

      // The container is the root itself, not a looked-up child, because findChildViewById
      // searches below rootView. The cast runs after banner is found, so a root of another type
      // throws ClassCastException only at this point.
      FrameLayout frameContainer = (FrameLayout) rootView;

      return new BannerFrameBinding((FrameLayout) rootView, banner, frameContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
