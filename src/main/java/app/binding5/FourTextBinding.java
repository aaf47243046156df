/*
 * Binds a constraint layout that holds four text views and exposes each one as a final field.
 * inflate and inflateAttached build the view tree and pass it to bind. bind looks up the four
 * children in a fixed order and builds the binding only when all are present; otherwise it throws,
 * naming the first absent child. The binding keeps no state beyond these references.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class FourTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CommonTextView firstTextView;

    @NonNull
    public final CommonTextView secondTextView;

    @NonNull
    public final CommonTextView thirdTextView;

    @NonNull
    public final CommonTextView fourthTextView;

    public FourTextBinding(@NonNull ConstraintLayout root,
        @NonNull CommonTextView firstTextView, @NonNull CommonTextView secondTextView,
        @NonNull CommonTextView thirdTextView, @NonNull CommonTextView fourthTextView) {
      this.root = root;
      this.firstTextView = firstTextView;
      this.secondTextView = secondTextView;
      this.thirdTextView = thirdTextView;
      this.fourthTextView = fourthTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return root;
    }

    @NonNull
    public static FourTextBinding inflate(@NonNull LayoutInflater inflater) {
      return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static FourTextBinding inflateAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater never attaches the root itself; it only gives the root the parent's layout
      // params. addView below does the attaching, which needs a non-null parent whenever
      // attachToParent is true.
      View root = inflater.inflate(2131493154, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FourTextBinding bind(@NonNull View rootView) {
      // id keeps the last looked-up view so a missing one can be named in the error.
      int id;
      // For example, if the second and fourth children are both missing, the break after the
      // second lookup skips the rest. The exception then names only the second child's id.
      missingId: {
        id = 2131298912;
        CommonTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
        if (firstTextView == null) {
          break missingId;
        }

        id = 2131299235;
        CommonTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
        if (secondTextView == null) {
          break missingId;
        }

        id = 2131299322;
        CommonTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
        if (thirdTextView == null) {
          break missingId;
        }

        id = 2131299539;
        CommonTextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
        if (fourthTextView == null) {
          break missingId;
        }

        // The root is cast to ConstraintLayout, so bind must be given a view of that type or the
        // cast throws.
        return new FourTextBinding((ConstraintLayout) rootView, firstTextView, secondTextView,
            thirdTextView, fourthTextView);
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
