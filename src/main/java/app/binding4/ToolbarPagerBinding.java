/*
 * Binds a ConstraintLayout-rooted screen layout made of a CommonToolbarView, a constraint Layer,
 * two AppCompatTextViews, a divider View and a ViewPager2. inflate creates the view tree from a
 * layout resource and passes it to bind. bind finds the six children by ID in a fixed order and
 * either returns a binding holding all of them or throws a NullPointerException naming the first
 * ID it could not find.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solvotec.commonbase.weight.CommonToolbarView;

/**
 * @description: Toolbar and pager container.
 */
public final class ToolbarPagerBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final CommonToolbarView toolbar;
   /**
    * The Layer is a ConstraintLayout helper but is looked up like any child, so it must exist in
    * the layout for bind to succeed.
    */
   public final Layer layer;
   public final AppCompatTextView firstText;
   public final AppCompatTextView secondText;
   public final View divider;
   public final ViewPager2 pager;

   public ToolbarPagerBinding(ConstraintLayout root, CommonToolbarView toolbar, Layer layer, AppCompatTextView firstText, AppCompatTextView secondText, View divider, ViewPager2 pager) {
       this.root = root;
       this.toolbar = toolbar;
       this.layer = layer;
       this.firstText = firstText;
       this.secondText = secondText;
       this.divider = divider;
       this.pager = pager;
   }

   @NonNull
   public static ToolbarPagerBinding bind(@NonNull View view) {
       // missingId follows the lookup in progress; with toolbar and layer found but firstText
       // missing, control skips every remaining check and the error names firstText's ID.
       int missingId = 2131296733;
       CommonToolbarView toolbar = (CommonToolbarView) ViewBindings.findChildViewById(view, 2131296733);
       if (toolbar != null) {
           missingId = 2131297856;
           Layer layer = (Layer) ViewBindings.findChildViewById(view, 2131297856);
           if (layer != null) {
               missingId = 2131299022;
               AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131299022);
               if (firstText != null) {
                   missingId = 2131299367;
                   AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131299367);
                   if (secondText != null) {
                       missingId = 2131299812;
                       View divider = ViewBindings.findChildViewById(view, 2131299812);
                       if (divider != null) {
                           missingId = 2131299828;
                           ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, 2131299828);
                           if (pager != null) {
                               // The root is cast only after all six children are found, so a
                               // wrong root type shows up as ClassCastException rather than a
                               // missing-view error.
                               return new ToolbarPagerBinding((ConstraintLayout) view, toolbar, layer, firstText, secondText, divider, pager);
                           }
                       }
                   }
               }
           }
       }

       String missingIdName = view.getResources().getResourceName(missingId);
       throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
   }

   @NonNull
   public static ToolbarPagerBinding inflate(@NonNull LayoutInflater inflater) {
       return inflate(inflater, null, false);
   }

   @NonNull
   public static ToolbarPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
       // Inflated unattached with parent used for layout params; when attachToParent is true,
       // parent must be non-null for the addView below.
       View root = inflater.inflate(2131492915, parent, false);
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
