/*
 * Wraps the view tree of layout common_web_activity, under a LinearLayout root, giving typed
 * access to a CommonToolbarView and a CommonWebView. The inflate overloads build the tree and call
 * bind, which finds each view once and stores it in a final field, or throws if either is absent.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.solvotec.commonbase.weight.CommonToolbarView;
import com.solvotec.web.CommonWebView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The views of layout common_web_activity that its screen reads. */
public final class CommonWebActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolbarView commonToolbar;

  @NonNull
  public final CommonWebView webView;

  public CommonWebActivityBinding(@NonNull LinearLayout rootView, @NonNull CommonToolbarView commonToolbar, @NonNull CommonWebView webView) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonWebActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The parent only shapes the root's layout params, and
    // addView below attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.common_web_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static CommonWebActivityBinding bind(@NonNull View rootView) {
    int id;
    // The toolbar is looked up before the web view. If both are absent, the exception names
    // R.id.commonToolbar, because the break skips the second lookup.
    missingId: {
      id = R.id.commonToolbar;
      CommonToolbarView commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }
      id = R.id.webView;
      CommonWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      // Constructed only once both lookups succeed. A root that is not a LinearLayout makes this
      // cast throw.
      return new CommonWebActivityBinding((LinearLayout) rootView, commonToolbar, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
