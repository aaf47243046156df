/*
 * Keeps typed references to a constraint layout's image view and text view. Callers get an
 * instance from inflate, inflateAttached or bind. The first two inflate the layout and end in
 * bind, which checks that both children exist before calling the constructor. Every field is
 * final, so the binding stays fixed to the tree it was built from.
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

public final class ImageTextCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final CommonTextView textView;

    public ImageTextCardBinding(@NonNull ConstraintLayout root,
        @NonNull AppCompatImageView imageView, @NonNull CommonTextView textView) {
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
    public static ImageTextCardBinding inflate(@NonNull LayoutInflater inflater) {
      return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ImageTextCardBinding inflateAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Attaching here is manual: the inflater only reads the parent's layout params. addView then
      // adds the root when attachToParent is true, which requires a non-null parent.
      View root = inflater.inflate(2131493445, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ImageTextCardBinding bind(@NonNull View rootView) {
      // id keeps the last looked-up view so a missing one can be named in the error.
      int id;
      // The text view is looked up only after the image view is found; a missing image view ends
      // the block at once.
      missingId: {
        id = 2131297492;
        AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
          break missingId;
        }

        id = 2131299123;
        CommonTextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
          break missingId;
        }

        // The cast expects a ConstraintLayout root and throws a ClassCastException otherwise.
        return new ImageTextCardBinding((ConstraintLayout) rootView, imageView, textView);
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
