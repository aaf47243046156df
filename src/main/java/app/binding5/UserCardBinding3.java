/*
 * Gives typed access to the twenty-four views of a card layout rooted in a FrameLayout: two
 * CommonAvatarView, an IconTextView, seven AppCompatImageView, two RelationLevelView, a
 * ShadowLayout and eleven CommonTextView. Each inflate overload builds the tree from the layout
 * resource and passes its root to bind. bind looks up each child once in a fixed order and either
 * returns the holder or throws at the first one not found. After that, the public final fields and
 * getRoot are the only state, and nothing is re-resolved if the tree changes later.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;
import com.solvotec.relation_export.RelationLevelView;
import com.lihang.ShadowLayout;

public final class UserCardBinding3 implements ViewBinding {
  /**
   * The same FrameLayout that bind received, returned by getRoot.
   */
  @NonNull public final FrameLayout root;

  @NonNull public final CommonAvatarView avatarLeft;

  @NonNull public final CommonAvatarView avatarRight;

  @NonNull public final IconTextView icon;

  @NonNull public final AppCompatImageView imageA;

  @NonNull public final AppCompatImageView imageB;

  @NonNull public final AppCompatImageView imageC;

  @NonNull public final AppCompatImageView imageD;

  @NonNull public final AppCompatImageView imageE;

  @NonNull public final AppCompatImageView imageF;

  @NonNull public final AppCompatImageView imageG;

  @NonNull public final RelationLevelView levelLeft;

  @NonNull public final RelationLevelView levelRight;

  @NonNull public final ShadowLayout shadow;

  /**
   * The text fields are declared t1, t10, t11, then t2 through t9, which is string order rather
   * than numeric. The constructor and bind follow that same order, so a new text view has to be
   * slotted into all three places consistently.
   */
  @NonNull public final CommonTextView t1;

  @NonNull public final CommonTextView t10;

  @NonNull public final CommonTextView t11;

  @NonNull public final CommonTextView t2;

  @NonNull public final CommonTextView t3;

  @NonNull public final CommonTextView t4;

  @NonNull public final CommonTextView t5;

  @NonNull public final CommonTextView t6;

  @NonNull public final CommonTextView t7;

  @NonNull public final CommonTextView t8;

  @NonNull public final CommonTextView t9;

  /**
   * Takes twenty-four positional arguments, eleven of them CommonTextView in a row. A misordered
   * call compiles and swaps views without error, so the argument list in bind must mirror this
   * signature exactly.
   */
  public UserCardBinding3(@NonNull FrameLayout root,
      @NonNull CommonAvatarView avatarLeft, @NonNull CommonAvatarView avatarRight,
      @NonNull IconTextView icon, @NonNull AppCompatImageView imageA,
      @NonNull AppCompatImageView imageB, @NonNull AppCompatImageView imageC,
      @NonNull AppCompatImageView imageD, @NonNull AppCompatImageView imageE,
      @NonNull AppCompatImageView imageF, @NonNull AppCompatImageView imageG,
      @NonNull RelationLevelView levelLeft, @NonNull RelationLevelView levelRight,
      @NonNull ShadowLayout shadow, @NonNull CommonTextView t1, @NonNull CommonTextView t10,
      @NonNull CommonTextView t11, @NonNull CommonTextView t2, @NonNull CommonTextView t3,
      @NonNull CommonTextView t4, @NonNull CommonTextView t5, @NonNull CommonTextView t6,
      @NonNull CommonTextView t7, @NonNull CommonTextView t8, @NonNull CommonTextView t9) {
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
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserCardBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCardBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to build layout parameters. Attaching via addView afterwards keeps
    // the return value as the FrameLayout root that bind casts, rather than the parent.
    View root = inflater.inflate(2131493147, parent, false);
    if (attachToParent) {
      // Assumes a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCardBinding3 bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = 2131296720;
      // Each lookup searches the descendants of rootView. If rootView is not a ViewGroup, this
      // first lookup already returns null, and the exception names the avatarLeft id 2131296720.
      CommonAvatarView avatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (avatarLeft == null) {
        break missingId;
      }

      id = 2131296728;
      CommonAvatarView avatarRight = ViewBindings.findChildViewById(rootView, id);
      if (avatarRight == null) {
        break missingId;
      }

      id = 2131297207;
      IconTextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131297346;
      AppCompatImageView imageA = ViewBindings.findChildViewById(rootView, id);
      if (imageA == null) {
        break missingId;
      }

      id = 2131297486;
      AppCompatImageView imageB = ViewBindings.findChildViewById(rootView, id);
      if (imageB == null) {
        break missingId;
      }

      id = 2131297509;
      AppCompatImageView imageC = ViewBindings.findChildViewById(rootView, id);
      if (imageC == null) {
        break missingId;
      }

      id = 2131297628;
      AppCompatImageView imageD = ViewBindings.findChildViewById(rootView, id);
      if (imageD == null) {
        break missingId;
      }

      id = 2131297642;
      AppCompatImageView imageE = ViewBindings.findChildViewById(rootView, id);
      if (imageE == null) {
        break missingId;
      }

      id = 2131297651;
      AppCompatImageView imageF = ViewBindings.findChildViewById(rootView, id);
      if (imageF == null) {
        break missingId;
      }

      id = 2131297668;
      AppCompatImageView imageG = ViewBindings.findChildViewById(rootView, id);
      if (imageG == null) {
        break missingId;
      }

      id = 2131298235;
      RelationLevelView levelLeft = ViewBindings.findChildViewById(rootView, id);
      if (levelLeft == null) {
        break missingId;
      }

      id = 2131298237;
      RelationLevelView levelRight = ViewBindings.findChildViewById(rootView, id);
      if (levelRight == null) {
        break missingId;
      }

      id = 2131298494;
      // Lookups after a miss never run. If shadow is absent, none of the eleven text views are
      // checked, and id stays 2131298494 for the message.
      ShadowLayout shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = 2131298904;
      CommonTextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = 2131298929;
      // Lookup order follows ascending ids and matches the field order, so t10 and t11 are checked
      // before t2.
      CommonTextView t10 = ViewBindings.findChildViewById(rootView, id);
      if (t10 == null) {
        break missingId;
      }

      id = 2131299041;
      CommonTextView t11 = ViewBindings.findChildViewById(rootView, id);
      if (t11 == null) {
        break missingId;
      }

      id = 2131299161;
      CommonTextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      id = 2131299163;
      CommonTextView t3 = ViewBindings.findChildViewById(rootView, id);
      if (t3 == null) {
        break missingId;
      }

      id = 2131299337;
      CommonTextView t4 = ViewBindings.findChildViewById(rootView, id);
      if (t4 == null) {
        break missingId;
      }

      id = 2131299338;
      CommonTextView t5 = ViewBindings.findChildViewById(rootView, id);
      if (t5 == null) {
        break missingId;
      }

      id = 2131299411;
      CommonTextView t6 = ViewBindings.findChildViewById(rootView, id);
      if (t6 == null) {
        break missingId;
      }

      id = 2131299539;
      CommonTextView t7 = ViewBindings.findChildViewById(rootView, id);
      if (t7 == null) {
        break missingId;
      }

      id = 2131299581;
      CommonTextView t8 = ViewBindings.findChildViewById(rootView, id);
      if (t8 == null) {
        break missingId;
      }

      id = 2131299583;
      CommonTextView t9 = ViewBindings.findChildViewById(rootView, id);
      if (t9 == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeed, so no field is null. The cast requires
      // the root to be a FrameLayout; a mismatch throws ClassCastException instead of the
      // missing-view message.
      return new UserCardBinding3((FrameLayout) rootView, avatarLeft, avatarRight, icon, imageA,
          imageB, imageC, imageD, imageE, imageF, imageG, levelLeft, levelRight, shadow, t1, t10,
          t11, t2, t3, t4, t5, t6, t7, t8, t9);
    }
    // getResourceName converts the id held at the break into its resource name; a missing t9, for
    // example, produces the fixed prefix followed by the name of 2131299583.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
