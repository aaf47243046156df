package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;
import com.solvotec.relation_export.RelationLevelView;
import com.lihang.ShadowLayout;

import m1.a_2;
import m1.b_2;

/**
 * Holds the views of one inflated card layout, each looked up once by bind. Every field is final,
 * so a binding stays tied to the view tree it was built from, and rebinding needs a new instance.
 */
public final class UserCardBinding3 implements a_2 {
  @i.N_2 public final FrameLayout root;

  @i.N_2 public final CommonAvatarView avatarLeft;

  @i.N_2 public final CommonAvatarView avatarRight;

  @i.N_2 public final IconTextView icon;

  @i.N_2 public final AppCompatImageView imageA;

  @i.N_2 public final AppCompatImageView imageB;

  @i.N_2 public final AppCompatImageView imageC;

  @i.N_2 public final AppCompatImageView imageD;

  @i.N_2 public final AppCompatImageView imageE;

  @i.N_2 public final AppCompatImageView imageF;

  @i.N_2 public final AppCompatImageView imageG;

  @i.N_2 public final RelationLevelView levelLeft;

  @i.N_2 public final RelationLevelView levelRight;

  @i.N_2 public final ShadowLayout shadow;

  @i.N_2 public final CommonTextView t1;

  @i.N_2 public final CommonTextView t10;

  @i.N_2 public final CommonTextView t11;

  @i.N_2 public final CommonTextView t2;

  @i.N_2 public final CommonTextView t3;

  @i.N_2 public final CommonTextView t4;

  @i.N_2 public final CommonTextView t5;

  @i.N_2 public final CommonTextView t6;

  @i.N_2 public final CommonTextView t7;

  @i.N_2 public final CommonTextView t8;

  @i.N_2 public final CommonTextView t9;

  /**
   * Arguments are positional and many share a type, so swapping two CommonTextView or
   * AppCompatImageView arguments compiles silently. The order must match the call in bind,
   * including t10 and t11 sitting between t1 and t2. No argument is checked for null.
   */
  public UserCardBinding3(@i.N_2 FrameLayout root,
      @i.N_2 CommonAvatarView avatarLeft, @i.N_2 CommonAvatarView avatarRight,
      @i.N_2 IconTextView icon, @i.N_2 AppCompatImageView imageA,
      @i.N_2 AppCompatImageView imageB, @i.N_2 AppCompatImageView imageC,
      @i.N_2 AppCompatImageView imageD, @i.N_2 AppCompatImageView imageE,
      @i.N_2 AppCompatImageView imageF, @i.N_2 AppCompatImageView imageG,
      @i.N_2 RelationLevelView levelLeft, @i.N_2 RelationLevelView levelRight,
      @i.N_2 ShadowLayout shadow, @i.N_2 CommonTextView t1, @i.N_2 CommonTextView t10,
      @i.N_2 CommonTextView t11, @i.N_2 CommonTextView t2, @i.N_2 CommonTextView t3,
      @i.N_2 CommonTextView t4, @i.N_2 CommonTextView t5, @i.N_2 CommonTextView t6,
      @i.N_2 CommonTextView t7, @i.N_2 CommonTextView t8, @i.N_2 CommonTextView t9) {
    this.root = root;
    this.avatarLeft = avatarLeft;
    this.avatarRight = avatarRight;
    this.icon = icon;
    this.imageA = imageA;
    this.imageB = imageB;
    this.imageC = imageC;
    this.imageD = imageD;
    this.imageE = imageE;
    this.imageF = imageF;
    this.imageG = imageG;
    this.levelLeft = levelLeft;
    this.levelRight = levelRight;
    this.shadow = shadow;
    this.t1 = t1;
    this.t10 = t10;
    this.t11 = t11;
    this.t2 = t2;
    this.t3 = t3;
    this.t4 = t4;
    this.t5 = t5;
    this.t6 = t6;
    this.t7 = t7;
    this.t8 = t8;
    this.t9 = t9;
  }

  @Override
  @i.N_2
  public FrameLayout j() {
    return root;
  }

  @i.N_2
  public static UserCardBinding3 inflate(@i.N_2 LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the layout file are not resolved against
    // any container, and the view is never attached.
    return inflate(inflater, null, false);
  }

  @i.N_2
  public static UserCardBinding3 inflate(@i.N_2 LayoutInflater inflater,
      @i.P_2 ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout parameters. Passing true
    // would attach the view and make inflate return the parent instead of the card root.
    View root = inflater.inflate(2131493147, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i.N_2
  public static UserCardBinding3 bind(@i.N_2 View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first null, so only the first missing view is
    // reported even when several are absent. A break skips the return and falls through to the
    // throw below.
    missingId: {
      id = 2131296720;
      CommonAvatarView avatarLeft = b_2.a(rootView, id);
      if (avatarLeft == null) {
        break missingId;
      }

      id = 2131296728;
      CommonAvatarView avatarRight = b_2.a(rootView, id);
      if (avatarRight == null) {
        break missingId;
      }

      id = 2131297207;
      IconTextView icon = b_2.a(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131297346;
      AppCompatImageView imageA = b_2.a(rootView, id);
      if (imageA == null) {
        break missingId;
      }

      id = 2131297486;
      AppCompatImageView imageB = b_2.a(rootView, id);
      if (imageB == null) {
        break missingId;
      }

      id = 2131297509;
      AppCompatImageView imageC = b_2.a(rootView, id);
      if (imageC == null) {
        break missingId;
      }

      id = 2131297628;
      AppCompatImageView imageD = b_2.a(rootView, id);
      if (imageD == null) {
        break missingId;
      }

      id = 2131297642;
      AppCompatImageView imageE = b_2.a(rootView, id);
      if (imageE == null) {
        break missingId;
      }

      id = 2131297651;
      AppCompatImageView imageF = b_2.a(rootView, id);
      if (imageF == null) {
        break missingId;
      }

      id = 2131297668;
      AppCompatImageView imageG = b_2.a(rootView, id);
      if (imageG == null) {
        break missingId;
      }

      id = 2131298235;
      RelationLevelView levelLeft = b_2.a(rootView, id);
      if (levelLeft == null) {
        break missingId;
      }

      id = 2131298237;
      RelationLevelView levelRight = b_2.a(rootView, id);
      if (levelRight == null) {
        break missingId;
      }

      id = 2131298494;
      ShadowLayout shadow = b_2.a(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = 2131298904;
      CommonTextView t1 = b_2.a(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = 2131298929;
      CommonTextView t10 = b_2.a(rootView, id);
      if (t10 == null) {
        break missingId;
      }

      id = 2131299041;
      CommonTextView t11 = b_2.a(rootView, id);
      if (t11 == null) {
        break missingId;
      }

      id = 2131299161;
      CommonTextView t2 = b_2.a(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      id = 2131299163;
      CommonTextView t3 = b_2.a(rootView, id);
      if (t3 == null) {
        break missingId;
      }

      id = 2131299337;
      CommonTextView t4 = b_2.a(rootView, id);
      if (t4 == null) {
        break missingId;
      }

      id = 2131299338;
      CommonTextView t5 = b_2.a(rootView, id);
      if (t5 == null) {
        break missingId;
      }

      id = 2131299411;
      CommonTextView t6 = b_2.a(rootView, id);
      if (t6 == null) {
        break missingId;
      }

      id = 2131299539;
      CommonTextView t7 = b_2.a(rootView, id);
      if (t7 == null) {
        break missingId;
      }

      id = 2131299581;
      CommonTextView t8 = b_2.a(rootView, id);
      if (t8 == null) {
        break missingId;
      }

      id = 2131299583;
      CommonTextView t9 = b_2.a(rootView, id);
      if (t9 == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a FrameLayout, even when every child
      // was found.
      return new UserCardBinding3((FrameLayout) rootView, avatarLeft, avatarRight, icon, imageA,
          imageB, imageC, imageD, imageE, imageF, imageG, levelLeft, levelRight, shadow, t1, t10,
          t11, t2, t3, t4, t5, t6, t7, t8, t9);
    }
    // The resource name only builds the message. Callers handling a missing view must catch
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
