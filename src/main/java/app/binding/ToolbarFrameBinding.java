/*
 * Holds references to a toolbar and a FrameLayout inside a ConstraintLayout root. inflate creates
 * the view and passes it to bind, which looks up the toolbar and then the frame. bind returns the
 * holder when both exist and otherwise throws with the resource name of the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonToolbarViewV2;

public final class ToolbarFrameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CommonToolbarViewV2 toolbar;

  @NonNull
  public final FrameLayout contentFrame;

  public ToolbarFrameBinding(@NonNull ConstraintLayout root, @NonNull CommonToolbarViewV2 toolbar,
      @NonNull FrameLayout contentFrame) {
    this.root = root;
    this.toolbar = toolbar;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing false to the inflater and adding the view afterwards makes bind get the inflated
    // view rather than the parent. attachToRoot true requires a non-null parent.
    View root = inflater.inflate(2131492945, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarFrameBinding bind(@NonNull View rootView) {
    int id;
    // If the toolbar lookup fails, id is still the toolbar id and the frame is never searched.
    // Only when the toolbar is found does id move on to the frame's value.
    missingId: {
      id = 2131296733;
      CommonToolbarViewV2 toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131296949;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      return new ToolbarFrameBinding((ConstraintLayout) rootView, toolbar, contentFrame);
    }
    // The failing id is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
