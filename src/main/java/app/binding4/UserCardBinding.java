package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * @description: Card with circle images, icons, an SVGA view and texts.
 */
public final class UserCardBinding implements m1.a_2 {
   public final FrameLayout root;
   public final Group group;
   public final CircleImageView firstAvatar;
   public final CircleImageView secondAvatar;
   public final ConstraintLayout contentLayout;
   /**
    * This always refers to the same FrameLayout as root, because bind passes the root view for
    * both parameters.
    */
   public final FrameLayout contentFrame;
   public final AppCompatImageView icon1;
   public final AppCompatImageView icon2;
   public final AppCompatImageView icon3;
   public final AppCompatImageView icon4;
   public final AppCompatImageView icon5;
   public final SVGAImageView svgView;
   public final IconTextView iconText;
   public final CommonTextView text1;
   public final CommonTextView text2;
   public final CommonTextView text3;
   public final View divider;

   public UserCardBinding(FrameLayout root, Group group, CircleImageView firstAvatar, CircleImageView secondAvatar, ConstraintLayout contentLayout, FrameLayout contentFrame, AppCompatImageView icon1, AppCompatImageView icon2, AppCompatImageView icon3, AppCompatImageView icon4, AppCompatImageView icon5, SVGAImageView svgView, IconTextView iconText, CommonTextView text1, CommonTextView text2, CommonTextView text3, View divider) {
       this.root = root;
       this.group = group;
       this.firstAvatar = firstAvatar;
       this.secondAvatar = secondAvatar;
       this.contentLayout = contentLayout;
       this.contentFrame = contentFrame;
       this.icon1 = icon1;
       this.icon2 = icon2;
       this.icon3 = icon3;
       this.icon4 = icon4;
       this.icon5 = icon5;
       this.svgView = svgView;
       this.iconText = iconText;
       this.text1 = text1;
       this.text2 = text2;
       this.text3 = text3;
       this.divider = divider;
   }

   @i.N_2
   public static UserCardBinding bind(@i.N_2 View view) {
       // Thirteen children are looked up in a fixed order. missingId is set before each one, so
       // the error names the first child in this order that is absent, even if later ones are
       // missing too.
       int missingId = 2131296525;
       Group group = (Group) m1.b_2.a(view, 2131296525);
       if (group != null) {
           missingId = 2131296590;
           CircleImageView firstAvatar = (CircleImageView) m1.b_2.a(view, 2131296590);
           if (firstAvatar != null) {
               missingId = 2131296596;
               CircleImageView secondAvatar = (CircleImageView) m1.b_2.a(view, 2131296596);
               if (secondAvatar != null) {
                   missingId = 2131296831;
                   ConstraintLayout contentLayout = (ConstraintLayout) m1.b_2.a(view, 2131296831);
                   if (contentLayout != null) {
                       // The root cast happens only after the first four lookups succeed. A view
                       // of the wrong type that also lacks one of those four children reports the
                       // missing id instead of a ClassCastException.
                       FrameLayout root = (FrameLayout) view;
                       missingId = 2131297070;
                       AppCompatImageView icon1 = (AppCompatImageView) m1.b_2.a(view, 2131297070);
                       if (icon1 != null) {
                           missingId = 2131297295;
                           AppCompatImageView icon2 = (AppCompatImageView) m1.b_2.a(view, 2131297295);
                           if (icon2 != null) {
                               missingId = 2131297332;
                               AppCompatImageView icon3 = (AppCompatImageView) m1.b_2.a(view, 2131297332);
                               if (icon3 != null) {
                                   missingId = 2131297579;
                                   AppCompatImageView icon4 = (AppCompatImageView) m1.b_2.a(view, 2131297579);
                                   if (icon4 != null) {
                                       missingId = 2131297581;
                                       AppCompatImageView icon5 = (AppCompatImageView) m1.b_2.a(view, 2131297581);
                                       if (icon5 != null) {
                                           missingId = 2131298648;
                                           SVGAImageView svgView = (SVGAImageView) m1.b_2.a(view, 2131298648);
                                           if (svgView != null) {
                                               missingId = 2131299160;
                                               IconTextView iconText = (IconTextView) m1.b_2.a(view, 2131299160);
                                               if (iconText != null) {
                                                   missingId = 2131299244;
                                                   CommonTextView text1 = (CommonTextView) m1.b_2.a(view, 2131299244);
                                                   if (text1 != null) {
                                                       missingId = 2131299263;
                                                       CommonTextView text2 = (CommonTextView) m1.b_2.a(view, 2131299263);
                                                       if (text2 != null) {
                                                           missingId = 2131299265;
                                                           CommonTextView text3 = (CommonTextView) m1.b_2.a(view, 2131299265);
                                                           if (text3 != null) {
                                                               missingId = 2131299709;
                                                               // Kept as a plain View with no cast, so any view
                                                               // type with this id is accepted.
                                                               View divider = m1.b_2.a(view, 2131299709);
                                                               if (divider != null) {
                                                                   // root fills both the root and the contentFrame
                                                                   // slots. Changing padding, children or visibility
                                                                   // through either field affects the same view.
                                                                   return new UserCardBinding(root, group, firstAvatar, secondAvatar, contentLayout, root, icon1, icon2, icon3, icon4, icon5, svgView, iconText, text1, text2, text3, divider);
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
                   }
               }
           }
       }

       // getResourceName gives the full "package:type/entry" form, so the message carries a
       // readable name rather than the raw integer.
       String missingIdName = view.getResources().getResourceName(missingId);
       throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
   }

   @i.N_2
   public static UserCardBinding inflate(@i.N_2 LayoutInflater inflater) {
       return inflate(inflater, null, false);
   }

   @i.N_2
   public static UserCardBinding inflate(@i.N_2 LayoutInflater inflater, @i.P_2 ViewGroup parent, boolean attachToParent) {
       // The parent is used for layout params only; attaching is done by hand below. That requires
       // a non-null parent when attachToParent is true.
       View root = inflater.inflate(2131493128, parent, false);
       if (attachToParent) {
           parent.addView(root);
       }

       return bind(root);
   }

   @Override
   @i.N_2
   public FrameLayout j() {
       return root;
   }
}
