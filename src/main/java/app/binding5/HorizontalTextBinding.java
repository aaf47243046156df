/*
 * Wraps a horizontal scroll view root and the one text view inside it. Inflation goes through
 * inflateAttached to bind. bind returns the binding only if the text view is found, and otherwise
 * throws naming its id.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class HorizontalTextBinding implements ViewBinding {
    @NonNull
    public final HorizontalScrollView root;

    @NonNull
    public final CommonTextView textView;

    public HorizontalTextBinding(@NonNull HorizontalScrollView root,
        @NonNull CommonTextView textView) {
      this.root = root;
      this.textView = textView;
    }

    @Override
    @NonNull
    public HorizontalScrollView getRoot() {
      return root;
    }

    @NonNull
    public static HorizontalTextBinding inflate(@NonNull LayoutInflater inflater) {
      return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static HorizontalTextBinding inflateAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed only so the root gets its layout params; attachment is left to the
      // addView call below.
      View root = inflater.inflate(2131493579, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static HorizontalTextBinding bind(@NonNull View rootView) {
      // id keeps the last looked-up view so a missing one can be named in the error.
      int id;
      missingId: {
        id = 2131299309;
        CommonTextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
          break missingId;
        }

        // A root that is not a HorizontalScrollView fails this cast, even though the lookup above
        // succeeded.
        return new HorizontalTextBinding((HorizontalScrollView) rootView, textView);
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
