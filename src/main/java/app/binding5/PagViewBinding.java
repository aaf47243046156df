/*
 * Wraps a frame layout whose one bound child is a PAGView. inflateAttached inflates the layout,
 * optionally attaches the root, and then calls bind. bind looks up the PAGView and returns the
 * binding, or throws naming its id when it is absent.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.libpag.PAGView;

public final class PagViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final PAGView pagView;

    public PagViewBinding(@NonNull FrameLayout root, @NonNull PAGView pagView) {
      this.root = root;
      this.pagView = pagView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
      return root;
    }

    @NonNull
    public static PagViewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static PagViewBinding inflateAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Calling with attachToParent true and a null parent throws at addView.
      View root = inflater.inflate(2131493578, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static PagViewBinding bind(@NonNull View rootView) {
      // id keeps the last looked-up view so a missing one can be named in the error.
      int id;
      missingId: {
        id = 2131298099;
        PAGView pagView = ViewBindings.findChildViewById(rootView, id);
        if (pagView == null) {
          break missingId;
        }

        // The cast requires the root to be a FrameLayout.
        return new PagViewBinding((FrameLayout) rootView, pagView);
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
