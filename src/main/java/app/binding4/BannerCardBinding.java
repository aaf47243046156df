/*
 * Wraps a ConstraintLayout-rooted layout that holds a Banner, a CardView, a CommonTextView and an
 * image view, and exposes them as final fields. inflate builds the view tree from a layout
 * resource and passes it to bind. bind finds each child by ID and either returns a fully filled
 * binding or throws a NullPointerException naming the first child it could not find.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.youth.banner.Banner;

/**
 * @description: Banner container.
 */
public final class BannerCardBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final Banner banner;
   public final CardView card;
   public final CommonTextView textView;
   public final AppCompatImageView image;

   public BannerCardBinding(ConstraintLayout root, Banner banner, CardView card, CommonTextView textView, AppCompatImageView image) {
       this.root = root;
       this.banner = banner;
       this.card = card;
       this.textView = textView;
       this.image = image;
   }

   @NonNull
   public static BannerCardBinding bind(@NonNull View view) {
       // missingId always holds the ID of the lookup in progress, so a null result falls through
       // to the throw below with that ID; if banner is found but card is absent, for example, the
       // card's ID is left here and reported.
       int missingId = 2131296393;
       Banner banner = (Banner) ViewBindings.findChildViewById(view, 2131296393);
       if (banner != null) {
           missingId = 2131296811;
           CardView card = (CardView) ViewBindings.findChildViewById(view, 2131296811);
           if (card != null) {
               missingId = 2131297017;
               CommonTextView textView = (CommonTextView) ViewBindings.findChildViewById(view, 2131297017);
               if (textView != null) {
                   missingId = 2131297346;
                   AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131297346);
                   if (image != null) {
                       // The root is cast only after all four children are found, so a root that
                       // is not a ConstraintLayout fails with ClassCastException rather than the
                       // missing-view error.
                       return new BannerCardBinding((ConstraintLayout) view, banner, card, textView, image);
                   }
               }
           }
       }

       String missingIdName = view.getResources().getResourceName(missingId);
       throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
   }

   @NonNull
   public static BannerCardBinding inflate(@NonNull LayoutInflater inflater) {
       return inflate(inflater, null, false);
   }

   @NonNull
   public static BannerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
       // Passing parent while attaching false lets the inflater build the root's layout params
       // from parent without adding it; any attaching happens separately below.
       View root = inflater.inflate(2131493129, parent, false);
       if (attachToParent) {
           // attachToParent true requires a non-null parent, since addView is called on it
           // directly.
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
