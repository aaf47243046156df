package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solvotec.commonbase.weight.CommonTextView;

/**
 * @description: Linear textView container.
 */
public final class LinearTextBinding implements m1.a_2 {
   public final LinearLayout root;
   /**
    * The only required child, looked up with a single check.
    */
   public final CommonTextView textView;

   public LinearTextBinding(LinearLayout root, CommonTextView textView) {
       this.root = root;
       this.textView = textView;
   }

   @i.N_2
   public static LinearTextBinding bind(@i.N_2 View view) {
       // With one child, the id is used directly in the error instead of being tracked in a
       // missingId variable.
       CommonTextView textView = (CommonTextView) m1.b_2.a(view, 2131299061);
       if (textView == null) {
           String missingIdName = view.getResources().getResourceName(2131299061);
           throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
       }

       // Throws ClassCastException when the bound view is not a LinearLayout.
       return new LinearTextBinding((LinearLayout) view, textView);
   }

   @i.N_2
   public static LinearTextBinding inflate(@i.N_2 LayoutInflater inflater) {
       return inflate(inflater, null, false);
   }

   @i.N_2
   public static LinearTextBinding inflate(@i.N_2 LayoutInflater inflater, @i.P_2 ViewGroup parent, boolean attachToParent) {
       // Inflating without attaching keeps the parent's layout params. A null parent with
       // attachToParent true fails at addView.
       View root = inflater.inflate(2131493535, parent, false);
       if (attachToParent) {
           parent.addView(root);
       }

       return bind(root);
   }

   @Override
   @i.N_2
   public LinearLayout j() {
       return root;
   }
}
