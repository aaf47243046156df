package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CommonTextView;
import com.youth.banner.Banner;

/**
 * @description: Banner container.
 */
public final class BannerCardBinding implements m1.a_2 {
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

   @i.N_2
   public static BannerCardBinding bind(@i.N_2 View view) {
       // missingId tracks the lookup in progress, so the exception names the first of the four
       // children that is absent, in this order.
       int missingId = 2131296393;
       Banner banner = (Banner) m1.b_2.a(view, 2131296393);
       if (banner != null) {
           missingId = 2131296811;
           CardView card = (CardView) m1.b_2.a(view, 2131296811);
           if (card != null) {
               missingId = 2131297017;
               CommonTextView textView = (CommonTextView) m1.b_2.a(view, 2131297017);
               if (textView != null) {
                   missingId = 2131297346;
                   AppCompatImageView image = (AppCompatImageView) m1.b_2.a(view, 2131297346);
                   if (image != null) {
                       // The root cast runs only when all four children are found, and throws
                       // ClassCastException for a view that is not a ConstraintLayout.
                       return new BannerCardBinding((ConstraintLayout) view, banner, card, textView, image);
                   }
               }
           }
       }

       // getResourceName turns the integer id into its full resource name for the message.
       String missingIdName = view.getResources().getResourceName(missingId);
       throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
   }

   @i.N_2
   public static BannerCardBinding inflate(@i.N_2 LayoutInflater inflater) {
       return inflate(inflater, null, false);
   }

   @i.N_2
   public static BannerCardBinding inflate(@i.N_2 LayoutInflater inflater, @i.P_2 ViewGroup parent, boolean attachToParent) {
       // Passing parent without attaching keeps its layout params for the root. Attachment is then
       // done by hand, which fails at addView if parent is null and attachToParent is true.
       View root = inflater.inflate(2131493129, parent, false);
       if (attachToParent) {
           parent.addView(root);
       }

       return bind(root);
   }

   @Override
   @i.N_2
   public ConstraintLayout j() {
       return root;
   }
}
