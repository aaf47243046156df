/*
 * Binds a ConstraintLayout-rooted tab layout holding two AppCompatImageViews, a PrinoLiaDetailTab
 * and a CommonTextView. inflate turns a layout resource into a view and passes it to bind. bind
 * looks up the four children by ID in a fixed order and returns a binding only when all are
 * present; otherwise it throws a NullPointerException naming the first absent ID.
 */
package app.binding4;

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
import com.solvotec.user.homepage.gift_wall.detail.tab.PrinoLiaDetailTab;

/**
 * @description: Gift wall detail tab with two images and a text view.
 */
public final class PrinoLiaTabBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final AppCompatImageView firstImage;
   public final AppCompatImageView secondImage;
   public final PrinoLiaDetailTab tab;
   public final CommonTextView textView;

   public PrinoLiaTabBinding(ConstraintLayout root, AppCompatImageView firstImage, AppCompatImageView secondImage, PrinoLiaDetailTab tab, CommonTextView textView) {
       this.root = root;
       this.firstImage = firstImage;
       this.secondImage = secondImage;
       this.tab = tab;
       this.textView = textView;
   }

   @NonNull
   public static PrinoLiaTabBinding bind(@NonNull View view) {
       // Each step stores the ID about to be searched, so a null result leaves that ID for the
       // error message; if the first image exists but the second does not, the message names the
       // second image's ID.
       int missingId = 2131297478;
       AppCompatImageView firstImage = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131297478);

       if (firstImage != null) {
           missingId = 2131297479;
           AppCompatImageView secondImage = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131297479);

           if (secondImage != null) {
               missingId = 2131298664;
               PrinoLiaDetailTab tab = (PrinoLiaDetailTab) ViewBindings.findChildViewById(view, 2131298664);

               if (tab != null) {
                   missingId = 2131298791;
                   CommonTextView textView = (CommonTextView) ViewBindings.findChildViewById(view, 2131298791);
                   
                   if (textView != null) {
                       // All four children are known to be non-null here, and the root is cast
                       // last, so a wrong root type shows up as ClassCastException.
                       return new PrinoLiaTabBinding((ConstraintLayout) view, firstImage, secondImage, tab, textView);
                   }
                }
            }
       }

       String missingIdName = view.getResources().getResourceName(missingId);
       throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
   }

   @NonNull
   public static PrinoLiaTabBinding inflate(@NonNull LayoutInflater inflater) {
       return inflate(inflater, null, false);
   }

   @NonNull
   public static PrinoLiaTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
       // attachToParent true requires a non-null parent, since addView is called on it directly;
       // the inflater uses parent only for layout params.
       View root = inflater.inflate(2131493534, parent, false);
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
