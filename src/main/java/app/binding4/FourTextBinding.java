/*
 * Binds a ConstraintLayout-rooted layout with four AppCompatTextView children found by bind, plus
 * three TextView labels that the constructor looks up itself. bind checks the four children in a
 * fixed order and stops at the first missing one. The constructor then fetches label_b, label_c
 * and label_d with findViewById and throws if any is absent, so a binding returned by bind holds
 * all seven views.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * @description: four text views.
 */
public final class FourTextBinding implements ViewBinding {
   /**
    * The root layout; the getRoot() override returns this same object.
    */
   public final ConstraintLayout root;
   public final AppCompatTextView firstText;
   public final AppCompatTextView secondText;
   public final AppCompatTextView thirdText;
   public final AppCompatTextView labelA;


    /**
     * labelB, labelC and labelD are filled inside the constructor rather than passed in, so every
     * caller of the public constructor triggers these lookups, not only bind.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView labelB;

    @androidx.annotation.NonNull
    public final android.widget.TextView labelC;

    @androidx.annotation.NonNull
    public final android.widget.TextView labelD;
   public FourTextBinding(ConstraintLayout root, AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText, AppCompatTextView labelA) {
        this.labelB = (android.widget.TextView) root.findViewById(R.id.label_b);
        this.labelC = (android.widget.TextView) root.findViewById(R.id.label_c);
        this.labelD = (android.widget.TextView) root.findViewById(R.id.label_d);
        // The loop repeats the three lookups only to check them, in the order label_b, label_c,
        // label_d, and throws naming the first absent one; the fields are already set by then, but
        // the object is never returned if this throws.
        for (int id : new int[] {R.id.label_b, R.id.label_c, R.id.label_d}) {
            if (root.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(root.getResources().getResourceName(id)));
            }
        }
       this.root = root;
       this.firstText = firstText;
       this.secondText = secondText;
       this.thirdText = thirdText;
       this.labelA = labelA;
   }

   @NonNull
   public static FourTextBinding bind(@NonNull View view) {
       // missingId tracks the lookup in progress so the throw below names exactly the first absent
       // child; with firstText and secondText found but thirdText missing, it holds thirdText's ID
       // when control falls through.
       int missingId = 2131298801;
       AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298801);
       if (firstText != null) {
           missingId = 2131298858;
           AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298858);
           if (secondText != null) {
               missingId = 2131299019;
               AppCompatTextView thirdText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131299019);
               if (thirdText != null) {
                   missingId = 2131299539;
                   AppCompatTextView labelA = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131299539);
                   if (labelA != null) {
                       return new FourTextBinding((ConstraintLayout) view, firstText, secondText, thirdText, labelA);
                   }
               }
           }
       }

       String missingIdName = view.getResources().getResourceName(missingId);
       throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
   }

   @NonNull
   public static FourTextBinding inflate(@NonNull LayoutInflater inflater) {
       return inflate(inflater, null, false);
   }

   @NonNull
   public static FourTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
       // Layout params come from parent even though the view is not attached here; attachToParent
       // true needs a non-null parent for the addView below.
       View root = inflater.inflate(2131493121, parent, false);
       if (attachToParent) {
           parent.addView(root);
       }

       return bind(root);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
       return root;
   }
}
