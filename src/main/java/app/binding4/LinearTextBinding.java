/*
 * Binds a LinearLayout-rooted layout that has a single CommonTextView child: inflate builds the
 * view from a layout resource, and bind finds the text view by ID or throws a NullPointerException
 * naming that ID when it is absent.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

/**
 * @description: Linear textView container.
 */
public final class LinearTextBinding implements ViewBinding {
   public final LinearLayout root;
   public final CommonTextView textView;

   public LinearTextBinding(LinearLayout root, CommonTextView textView) {
       this.root = root;
       this.textView = textView;
   }

   @NonNull
   public static LinearTextBinding bind(@NonNull View view) {
       CommonTextView textView = (CommonTextView) ViewBindings.findChildViewById(view, 2131299061);
       if (textView == null) {
           String missingIdName = view.getResources().getResourceName(2131299061);
           throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
       }

       // The root is cast to LinearLayout only after the child is found, so a root of another type
       // surfaces as ClassCastException.
       return new LinearTextBinding((LinearLayout) view, textView);
   }

   @NonNull
   public static LinearTextBinding inflate(@NonNull LayoutInflater inflater) {
       return inflate(inflater, null, false);
   }

   @NonNull
   public static LinearTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
       // Inflated unattached with parent supplying layout params; the attach step below needs a
       // non-null parent when attachToParent is true.
       View root = inflater.inflate(2131493535, parent, false);
       if (attachToParent) {
           parent.addView(root);
       }

       return bind(root);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
       return root;
   }
}
