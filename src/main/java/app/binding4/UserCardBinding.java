/*
 * Binds a FrameLayout-rooted user card layout with circle images, several image views, an
 * SVGAImageView, an IconTextView and text views. inflate builds the view tree from a layout
 * resource and passes it to bind. bind finds fifteen children by ID one after another and stops at
 * the first absent one, throwing a NullPointerException that names its ID. The constructor then
 * looks up six further views itself with findViewById and throws the same kind of error if any is
 * missing, so a binding returned by bind holds every view it names.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * @description: Card with circle images, icons, an SVGA view and texts.
 */
public final class UserCardBinding implements ViewBinding {
   public final FrameLayout root;
   /**
    * group is a ConstraintLayout Group helper found by ID like the other children, and bind fails
    * if the layout lacks it.
    */
   public final Group group;
   /**
    * The two CircleImageViews are checked right after group, avatar before country.
    */
   public final CircleImageView civAvatar;
   public final CircleImageView civCountry;
   public final ConstraintLayout contentLayout;
   public final FrameLayout flRoot;
   public final AppCompatImageView ivCardBg;
   public final AppCompatImageView icon2;
   public final AppCompatImageView icon3;
   public final AppCompatImageView icon4;
   public final AppCompatImageView icon5;
   /**
    * svgaNoble and tvNoblePrivilege are required children like the rest; bind throws if either is
    * absent and checks svgaNoble first.
    */
   public final SVGAImageView svgaNoble;
   public final IconTextView tvNoblePrivilege;
   public final CommonTextView text1;
   public final CommonTextView text2;
   public final CommonTextView text3;
   public final AppCompatImageView vImgNumIcon;


    /**
     * The six fields from here on are not constructor parameters; the constructor fills them by
     * findViewById on root, so they are set for any caller of the public constructor, not only
     * bind.
     */
    @androidx.annotation.NonNull
    public final AppCompatImageView vImgRankLeft;

    @androidx.annotation.NonNull
    public final AppCompatImageView vImgRankRight;

    @androidx.annotation.NonNull
    public final CommonTextView vTxtRank;

    @androidx.annotation.NonNull
    public final CommonTextView vTxtUserName;

    @androidx.annotation.NonNull
    public final android.view.View dlgDivider;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView icClose;
   public UserCardBinding(FrameLayout root, Group group, CircleImageView civAvatar, CircleImageView civCountry, ConstraintLayout contentLayout, FrameLayout flRoot, AppCompatImageView ivCardBg, AppCompatImageView icon2, AppCompatImageView icon3, AppCompatImageView icon4, AppCompatImageView icon5, SVGAImageView svgaNoble, IconTextView tvNoblePrivilege, CommonTextView text1, CommonTextView text2, CommonTextView text3, AppCompatImageView vImgNumIcon) {
        // These lookups use root.findViewById, which, unlike findChildViewById, also matches root
        // itself; the fields are assigned before the check loop, so a null can sit in a field only
        // on an object that is never returned.
        this.dlgDivider = (android.view.View) root.findViewById(R.id.dlgDivider);
        this.icClose = (androidx.appcompat.widget.AppCompatImageView) root.findViewById(R.id.ic_close);
        this.vImgRankLeft = (AppCompatImageView) root.findViewById(R.id.v_img_rank_left);
        this.vImgRankRight = (AppCompatImageView) root.findViewById(R.id.v_img_rank_right);
        this.vTxtRank = (CommonTextView) root.findViewById(R.id.v_txt_rank);
        this.vTxtUserName = (CommonTextView) root.findViewById(R.id.v_txt_user_name);
        // The check order is dlgDivider, ic_close, v_img_rank_left, v_img_rank_right, v_txt_rank,
        // v_txt_user_name, and the first one that findViewById does not find is named in the
        // thrown message; if only v_txt_rank is absent, the first four pass and its name is
        // reported.
        for (int id : new int[] {R.id.dlgDivider, R.id.ic_close, R.id.v_img_rank_left,
                R.id.v_img_rank_right, R.id.v_txt_rank, R.id.v_txt_user_name}) {
            if (root.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(root.getResources().getResourceName(id)));
            }
        }
       // Parameters are stored as given; the constructor does not null-check them, and bind checks
       // each one before calling it.
       this.root = root;
       this.group = group;
       this.civAvatar = civAvatar;
       this.civCountry = civCountry;
       this.contentLayout = contentLayout;
       this.flRoot = flRoot;
       this.ivCardBg = ivCardBg;
       this.icon2 = icon2;
       this.icon3 = icon3;
       this.icon4 = icon4;
       this.icon5 = icon5;
       this.svgaNoble = svgaNoble;
       this.tvNoblePrivilege = tvNoblePrivilege;
       this.text1 = text1;
       this.text2 = text2;
       this.text3 = text3;
       this.vImgNumIcon = vImgNumIcon;
   }

   @NonNull
   public static UserCardBinding bind(@NonNull View view) {
       // missingId always carries the ID of the lookup under way, so falling through to the throw
       // reports the exact child that was missing; a layout lacking only svgaNoble passes the
       // first nine lookups and reports svgaNoble's ID.
       int missingId = 2131296525;
       Group group = (Group) ViewBindings.findChildViewById(view, 2131296525);
       if (group != null) {
           missingId = 2131296590;
           CircleImageView civAvatar = (CircleImageView) ViewBindings.findChildViewById(view, 2131296590);
           if (civAvatar != null) {
               missingId = 2131296596;
               CircleImageView civCountry = (CircleImageView) ViewBindings.findChildViewById(view, 2131296596);
               if (civCountry != null) {
                   missingId = 2131296831;
                   ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296831);
                   if (contentLayout != null) {
                       // The root cast sits in the middle of the chain, after contentLayout is
                       // found, so a root that is not a FrameLayout fails here with
                       // ClassCastException before the later lookups run.
                       FrameLayout root = (FrameLayout) view;
                       missingId = R.id.iv_card_bg;
                       AppCompatImageView ivCardBg = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131297070);
                       if (ivCardBg != null) {
                           missingId = 2131297295;
                           AppCompatImageView icon2 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131297295);
                           if (icon2 != null) {
                               missingId = 2131297332;
                               AppCompatImageView icon3 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131297332);
                               if (icon3 != null) {
                                   missingId = 2131297579;
                                   AppCompatImageView icon4 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131297579);
                                   if (icon4 != null) {
                                       missingId = 2131297581;
                                       AppCompatImageView icon5 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131297581);
                                       if (icon5 != null) {
                                           missingId = 2131298648;
                                           SVGAImageView svgaNoble = (SVGAImageView) ViewBindings.findChildViewById(view, 2131298648);
                                           if (svgaNoble != null) {
                                               missingId = 2131299160;
                                               IconTextView tvNoblePrivilege = (IconTextView) ViewBindings.findChildViewById(view, 2131299160);
                                               if (tvNoblePrivilege != null) {
                                                   missingId = 2131299244;
                                                   CommonTextView text1 = (CommonTextView) ViewBindings.findChildViewById(view, 2131299244);
                                                   if (text1 != null) {
                                                       missingId = 2131299263;
                                                       CommonTextView text2 = (CommonTextView) ViewBindings.findChildViewById(view, 2131299263);
                                                       if (text2 != null) {
                                                           missingId = 2131299265;
                                                           CommonTextView text3 = (CommonTextView) ViewBindings.findChildViewById(view, 2131299265);
                                                           if (text3 != null) {
                                                               missingId = 2131299709;
                                                               AppCompatImageView vImgNumIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131299709);
                                                               // Reaching this point means all fifteen children
                                                               // were found; the constructor still checks its own
                                                               // six views and may throw.
                                                               if (vImgNumIcon != null) {
                                                                   // root fills both the root and the flRoot
                                                                   // slots. Changing padding, children or visibility
                                                                   // through either field affects the same view.
                                                                   return new UserCardBinding(root, group, civAvatar, civCountry, contentLayout, root, ivCardBg, icon2, icon3, icon4, icon5, svgaNoble, tvNoblePrivilege, text1, text2, text3, vImgNumIcon);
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

       // Reached only when a lookup returned null; getResourceName converts the stored ID into its
       // resource name for the message.
       String missingIdName = view.getResources().getResourceName(missingId);
       throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
   }

   @NonNull
   public static UserCardBinding inflate(@NonNull LayoutInflater inflater) {
       return inflate(inflater, null, false);
   }

   @NonNull
   public static UserCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
       // The parent only supplies layout params for the inflated root; when attachToParent is true
       // the root is attached below, and parent must be non-null.
       View root = inflater.inflate(2131493128, parent, false);
       if (attachToParent) {
           parent.addView(root);
       }

       return bind(root);
   }

   /**
    * Satisfies ViewBinding by returning the root FrameLayout stored by the constructor.
    */
   @Override
   @NonNull
   public FrameLayout getRoot() {
       return root;
   }
}
