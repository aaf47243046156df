package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;
import com.solvotec.relation_export.RelationLevelView;
import com.lihang.ShadowLayout;

/**
 * Binds a FrameLayout root with twenty-one required children. A layout lacking any one of them
 * cannot be bound through this class.
 */
public final class RelationProfileBinding implements a_2 {
  @N_2
  public final FrameLayout rootView;

  @N_2
  public final CommonAvatarView avatar1;

  @N_2
  public final CommonAvatarView avatar2;

  @N_2
  public final IconTextView iconText;

  @N_2
  public final AppCompatImageView image1;

  @N_2
  public final AppCompatImageView image2;

  @N_2
  public final AppCompatImageView image3;

  @N_2
  public final AppCompatImageView image4;

  @N_2
  public final AppCompatImageView image5;

  @N_2
  public final RelationLevelView relationLevel1;

  @N_2
  public final RelationLevelView relationLevel2;

  @N_2
  public final ShadowLayout shadowLayout;

  @N_2
  public final CommonTextView text1;

  @N_2
  public final CommonTextView text2;

  @N_2
  public final CommonTextView text3;

  @N_2
  public final CommonTextView text4;

  @N_2
  public final CommonTextView text5;

  @N_2
  public final CommonTextView text6;

  @N_2
  public final CommonTextView text7;

  @N_2
  public final CommonTextView text8;

  @N_2
  public final CommonTextView text9;

  @N_2
  public final CommonTextView text10;

  /**
   * The argument order must match the field order. Five adjacent parameters are AppCompatImageView
   * and ten are CommonTextView, so swapping two of them still compiles and silently assigns the
   * wrong views.
   */
  public RelationProfileBinding(@N_2 FrameLayout rootView,
      @N_2 CommonAvatarView avatar1, @N_2 CommonAvatarView avatar2,
      @N_2 IconTextView iconText, @N_2 AppCompatImageView image1,
      @N_2 AppCompatImageView image2, @N_2 AppCompatImageView image3,
      @N_2 AppCompatImageView image4, @N_2 AppCompatImageView image5,
      @N_2 RelationLevelView relationLevel1, @N_2 RelationLevelView relationLevel2,
      @N_2 ShadowLayout shadowLayout, @N_2 CommonTextView text1,
      @N_2 CommonTextView text2, @N_2 CommonTextView text3, @N_2 CommonTextView text4,
      @N_2 CommonTextView text5, @N_2 CommonTextView text6, @N_2 CommonTextView text7,
      @N_2 CommonTextView text8, @N_2 CommonTextView text9, @N_2 CommonTextView text10) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.iconText = iconText;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.relationLevel1 = relationLevel1;
    this.relationLevel2 = relationLevel2;
    this.shadowLayout = shadowLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.text10 = text10;
  }

  /**
   * Returns the root typed as a FrameLayout.
   */
  @Override
  @N_2
  public FrameLayout j() {
    return rootView;
  }

  @N_2
  public static RelationProfileBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static RelationProfileBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. A non-null parent only supplies layout
    // params, and addView does the single attach. A true value with a null parent throws at
    // addView.
    View root = inflater.inflate(2131493119, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static RelationProfileBinding bind(@N_2 View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups go in ascending id order and stop at the first absent view. If both avatar1 and
    // text10 are missing, only avatar1 is named, and a second run after fixing it is needed to
    // find text10.
    missingId: {
      id = 2131296720;
      CommonAvatarView avatar1 = (CommonAvatarView) b_2.a(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = 2131296728;
      CommonAvatarView avatar2 = (CommonAvatarView) b_2.a(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = 2131297207;
      IconTextView iconText = (IconTextView) b_2.a(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = 2131297346;
      AppCompatImageView image1 = (AppCompatImageView) b_2.a(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = 2131297486;
      AppCompatImageView image2 = (AppCompatImageView) b_2.a(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = 2131297628;
      AppCompatImageView image3 = (AppCompatImageView) b_2.a(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = 2131297642;
      AppCompatImageView image4 = (AppCompatImageView) b_2.a(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = 2131297651;
      AppCompatImageView image5 = (AppCompatImageView) b_2.a(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = 2131298235;
      RelationLevelView relationLevel1 = (RelationLevelView) b_2.a(rootView, id);
      if (relationLevel1 == null) {
        break missingId;
      }

      // relationLevel1 and relationLevel2 share a type. Swapping their ids in the layout still
      // binds, and the two fields then hold each other's view.
      id = 2131298237;
      RelationLevelView relationLevel2 = (RelationLevelView) b_2.a(rootView, id);
      if (relationLevel2 == null) {
        break missingId;
      }

      id = 2131298494;
      ShadowLayout shadowLayout = (ShadowLayout) b_2.a(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = 2131298904;
      CommonTextView text1 = (CommonTextView) b_2.a(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131298929;
      CommonTextView text2 = (CommonTextView) b_2.a(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131299041;
      CommonTextView text3 = (CommonTextView) b_2.a(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = 2131299161;
      CommonTextView text4 = (CommonTextView) b_2.a(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      // text5 and text6 have adjacent ids and the same type. Exchanging them in the layout passes
      // bind unnoticed.
      id = 2131299337;
      CommonTextView text5 = (CommonTextView) b_2.a(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = 2131299338;
      CommonTextView text6 = (CommonTextView) b_2.a(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = 2131299411;
      CommonTextView text7 = (CommonTextView) b_2.a(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      // AvatarTextItemBinding looks up this same id as text4.
      id = 2131299539;
      CommonTextView text8 = (CommonTextView) b_2.a(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = 2131299581;
      CommonTextView text9 = (CommonTextView) b_2.a(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = 2131299583;
      CommonTextView text10 = (CommonTextView) b_2.a(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      // The FrameLayout cast of the root happens only after all twenty-one children are found. Any
      // other root type throws ClassCastException here.
      return new RelationProfileBinding((FrameLayout) rootView, avatar1, avatar2, iconText, image1,
          image2, image3, image4, image5, relationLevel1, relationLevel2, shadowLayout, text1,
          text2, text3, text4, text5, text6, text7, text8, text9, text10);
    }
    // getResourceName throws Resources.NotFoundException for an id with no name. That exception
    // then escapes in place of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
