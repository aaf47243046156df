/*
 * Wraps a frame-layout root and the single text view inside it. inflateAttached inflates the
 * layout, optionally attaches the root, and then calls bind. bind finds the child and returns the
 * binding, or throws naming the missing id.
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

import com.solvotec.commonbase.weight.CommonTextView;

public final class FrameTextBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final CommonTextView textView;

    public FrameTextBinding(@NonNull FrameLayout root, @NonNull CommonTextView textView) {
      this.root = root;
      this.textView = textView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
      return root;
    }

    @NonNull
    public static FrameTextBinding inflate(@NonNull LayoutInflater inflater) {
      return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static FrameTextBinding inflateAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Attaching is done by addView rather than by the inflater, so calling with attachToParent
      // true and a null parent throws at that call.
      View root = inflater.inflate(2131493150, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FrameTextBinding bind(@NonNull View rootView) {
      // id keeps the last looked-up view so a missing one can be named in the error.
      int id;
      missingId: {
        id = 2131298912;
        CommonTextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
          break missingId;
        }

        // This line is reached only after the lookup succeeds, and the cast requires a FrameLayout
        // root.
        return new FrameTextBinding((FrameLayout) rootView, textView);
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
