/*
 * Wraps the frame_container_binding5 layout, whose only bound view is its FrameLayout root. bind
 * does no child lookups, so it cannot fail on a missing ID, only on a null or non-FrameLayout
 * root.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvotec.flutter_container_export.R;

/**
 * FrameContainerBinding 是 ViewBinding 生成的绑定类，为 frame_container 布局提供字段访问。
 */
public final class FrameContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FrameContainerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params here; it is attached by addView
    // below.
    final View root = inflater.inflate(R.layout.frame_container_binding5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameContainerBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, and casting null succeeds, so without this check a null
    // root would be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // 已是顶级根视图，直接返回绑定。
    return new FrameContainerBinding((FrameLayout) rootView);
  }
}
