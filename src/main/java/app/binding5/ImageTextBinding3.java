/*
 * Binds a constraint layout that holds an image view and a text view. inflate passes a null parent
 * and no attachment to inflateAttached. inflateAttached inflates the layout, optionally adds the
 * root to parent, and calls bind. bind looks up the image view first and then the text view, and
 * throws naming whichever is absent first.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class ImageTextBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final CommonTextView textView;

    public ImageTextBinding3(@NonNull ConstraintLayout root, @NonNull AppCompatImageView imageView,
        @NonNull CommonTextView textView) {
      this.root = root;
      this.imageView = imageView;
      this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return root;
    }

    @NonNull
    public static ImageTextBinding3 inflate(@NonNull LayoutInflater inflater) {
      return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ImageTextBinding3 inflateAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Layout params come from parent when one is given. With inflate's null parent, the root
      // gets no layout params from its XML until it is added to a parent.
      View root = inflater.inflate(2131493443, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ImageTextBinding3 bind(@NonNull View rootView) {
      // id keeps the last looked-up view so a missing one can be named in the error.
      int id;
      // If both children are absent, the image view's id is reported, because its lookup runs
      // first.
      missingId: {
        id = 2131297444;
        AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
          break missingId;
        }

        id = 2131299050;
        CommonTextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
          break missingId;
        }

        // The cast expects a ConstraintLayout root and throws a ClassCastException for any other
        // type.
        return new ImageTextBinding3((ConstraintLayout) rootView, imageView, textView);
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
