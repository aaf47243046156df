/*
 * Binds a ConstraintLayout-rooted settings layout containing two dividers, a CommonToolbarViewV2,
 * two image views, a SwitchButton, a Space and four CommonTextViews. inflate produces the view
 * from a layout resource and hands it to bind, which walks eleven ID lookups in a fixed order. It
 * builds the binding only when all of them succeed, and otherwise reports the first ID that
 * returned null in a NullPointerException. The content field is not looked up by ID: bind fills it
 * with the root view itself.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.CommonToolbarViewV2;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * @description: Switch view container.
 */
public final class SettingsSwitchBinding implements ViewBinding {
   public final ConstraintLayout root;
   /**
    * topDivider and bottomDivider are held as plain View, so bind checks only that they exist, not
    * their widget type.
    */
   public final View topDivider;
   /**
    * When built through bind, content refers to the same object as root, so changes made through
    * either field affect one view.
    */
   public final ConstraintLayout content;
   public final CommonToolbarViewV2 toolbar;
   public final AppCompatImageView backButton;
   public final AppCompatImageView iconView;
   public final SwitchButton switchButton;
   public final Space spacer;
   public final CommonTextView textView1;
   public final CommonTextView textView2;
   public final CommonTextView textView3;
   public final CommonTextView textView4;
   public final View bottomDivider;

   public SettingsSwitchBinding(ConstraintLayout root, View topDivider, ConstraintLayout content, CommonToolbarViewV2 toolbar, AppCompatImageView backButton, AppCompatImageView iconView, SwitchButton switchButton, Space spacer, CommonTextView textView1, CommonTextView textView2, CommonTextView textView3, CommonTextView textView4, View bottomDivider) {
       this.root = root;
       this.topDivider = topDivider;
       this.content = content;
       this.toolbar = toolbar;
       this.backButton = backButton;
       this.iconView = iconView;
       this.switchButton = switchButton;
       this.spacer = spacer;
       this.textView1 = textView1;
       this.textView2 = textView2;
       this.textView3 = textView3;
       this.textView4 = textView4;
       this.bottomDivider = bottomDivider;
   }

   @NonNull
   public static SettingsSwitchBinding bind(@NonNull View view) {
       // missingId is updated before every lookup so the throw below names the first absent view;
       // with topDivider through spacer present but textView1 missing, the nested checks stop
       // there and the error names textView1's ID.
       int missingId = 2131296367;
       View topDivider = ViewBindings.findChildViewById(view, 2131296367);
       if (topDivider != null) {
           // The root is cast as soon as topDivider is found and before the remaining lookups, so
           // a root that is not a ConstraintLayout fails here with ClassCastException even if
           // later children are missing.
           ConstraintLayout root = (ConstraintLayout) view;
           missingId = 2131296733;
           CommonToolbarViewV2 toolbar = (CommonToolbarViewV2) ViewBindings.findChildViewById(view, 2131296733);
           if (toolbar != null) {
               missingId = 2131297387;
               AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131297387);
               if (backButton != null) {
                   missingId = 2131297518;
                   AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131297518);
                   if (iconView != null) {
                       missingId = 2131298378;
                       SwitchButton switchButton = (SwitchButton) ViewBindings.findChildViewById(view, 2131298378);
                       if (switchButton != null) {
                           missingId = 2131298586;
                           Space spacer = (Space) ViewBindings.findChildViewById(view, 2131298586);
                           if (spacer != null) {
                               missingId = 2131298954;
                               CommonTextView textView1 = (CommonTextView) ViewBindings.findChildViewById(view, 2131298954);
                               if (textView1 != null) {
                                   missingId = 2131299165;
                                   CommonTextView textView2 = (CommonTextView) ViewBindings.findChildViewById(view, 2131299165);
                                   if (textView2 != null) {
                                       missingId = 2131299511;
                                       CommonTextView textView3 = (CommonTextView) ViewBindings.findChildViewById(view, 2131299511);
                                       if (textView3 != null) {
                                           missingId = 2131299582;
                                           CommonTextView textView4 = (CommonTextView) ViewBindings.findChildViewById(view, 2131299582);
                                           if (textView4 != null) {
                                               missingId = 2131299724;
                                               View bottomDivider = ViewBindings.findChildViewById(view, 2131299724);
                                               if (bottomDivider != null) {
                                                   // root is passed twice, filling both the root and
                                                   // content parameters.
                                                   return new SettingsSwitchBinding(root, topDivider, root, toolbar, backButton, iconView, switchButton, spacer, textView1, textView2, textView3, textView4, bottomDivider);
                                               }
                                            }
                                        }
                                   }
                               }
                           }
                       }
                   }
               }
           }
       }

       // getResourceName turns the stored integer ID into its resource name for the message; this
       // is reached only when some lookup returned null.
       String missingIdName = view.getResources().getResourceName(missingId);
       throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
   }

   @NonNull
   public static SettingsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
       return inflate(inflater, null, false);
   }

   @NonNull
   public static SettingsSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
       // The parent only supplies layout params here; attaching happens below and needs a non-null
       // parent when attachToParent is true.
       View root = inflater.inflate(2131492924, parent, false);
       if (attachToParent) {
           parent.addView(root);
       }

       return bind(root);
   }

   /**
    * Satisfies ViewBinding by returning the root ConstraintLayout, the same object stored in
    * content.
    */
   @Override
   @NonNull
   public ConstraintLayout getRoot() {
       return root;
   }
}
