/*
 * Wraps the view tree of layout common_family_web, under a FrameLayout root, holding a CardView
 * named container and a CommonWebView. inflate builds the tree and delegates to bind, which
 * resolves both views once or throws naming the one it could not find.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.cardview.widget.CardView;
import com.solvotec.web.CommonWebView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The views of layout common_family_web that its screen reads. */
public final class CommonFamilyWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView container;

  @NonNull
  public final CommonWebView webView;

  public CommonFamilyWebBinding(@NonNull FrameLayout rootView, @NonNull CardView container, @NonNull CommonWebView webView) {
    this.rootView = rootView;
    this.container = container;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFamilyWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFamilyWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach set to false sizes the root for that parent but leaves it
    // detached. The next lines attach it, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.common_family_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static CommonFamilyWebBinding bind(@NonNull View rootView) {
    int id;
    // container is searched first. If it is absent, id still holds R.id.container when control
    // breaks out, and webView is never looked up.
    missingId: {
      id = R.id.container;
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.webView;
      CommonWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      // The root must be a FrameLayout for this cast to succeed. Both children were already
      // confirmed non-null above.
      return new CommonFamilyWebBinding((FrameLayout) rootView, container, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
