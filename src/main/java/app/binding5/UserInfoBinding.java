package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;

import m1.a_2;
import m1.b_2;

/**
 * Holds the views of the user_info layout, each found once in bind, so callers read fields instead
 * of searching the tree again.
 */
public final class UserInfoBinding implements a_2 {
  @i.N_2
  public final FrameLayout root;

  @i.N_2
  public final FrameLayout frame;

  @i.N_2
  public final CommonAvatarView avatarFirst;

  @i.N_2
  public final CommonAvatarView avatarSecond;

  @i.N_2
  public final ConstraintLayout constraintLayout;

  @i.N_2
  public final CommonAvatarView avatarThird;

  @i.N_2
  public final CommonAvatarView avatarFourth;

  @i.N_2
  public final AppCompatImageView imageFirst;

  @i.N_2
  public final AppCompatImageView imageSecond;

  @i.N_2
  public final AppCompatTextView titleText;

  @i.N_2
  public final CommonTextView textFirst;

  @i.N_2
  public final CommonTextView textSecond;

  @i.N_2
  public final CommonTextView textThird;

  @i.N_2
  public final CommonTextView textFourth;

  @i.N_2
  public final CommonTextView textFifth;

  @i.N_2
  public final CommonTextView textSixth;

  @i.N_2
  public final CommonTextView textSeventh;

  @i.N_2
  public final AppCompatTextView labelText;

  @i.N_2
  public final CommonTextView textEighth;

  @i.N_2
  public final CommonTextView textNinth;

  @i.N_2
  public final View divider1;

  @i.N_2
  public final View divider2;

  @i.N_2
  public final View divider3;

  @i.N_2
  public final View divider4;

  /**
   * Stores each view as given, with no checks; only bind ensures none is null, so a direct call
   * passes nulls straight through.
   */
  public UserInfoBinding(@i.N_2 FrameLayout root, @i.N_2 FrameLayout frame,
      @i.N_2 CommonAvatarView avatarFirst, @i.N_2 CommonAvatarView avatarSecond,
      @i.N_2 ConstraintLayout constraintLayout, @i.N_2 CommonAvatarView avatarThird,
      @i.N_2 CommonAvatarView avatarFourth, @i.N_2 AppCompatImageView imageFirst,
      @i.N_2 AppCompatImageView imageSecond, @i.N_2 AppCompatTextView titleText,
      @i.N_2 CommonTextView textFirst, @i.N_2 CommonTextView textSecond,
      @i.N_2 CommonTextView textThird, @i.N_2 CommonTextView textFourth,
      @i.N_2 CommonTextView textFifth, @i.N_2 CommonTextView textSixth,
      @i.N_2 CommonTextView textSeventh, @i.N_2 AppCompatTextView labelText,
      @i.N_2 CommonTextView textEighth, @i.N_2 CommonTextView textNinth,
      @i.N_2 View divider1, @i.N_2 View divider2, @i.N_2 View divider3,
      @i.N_2 View divider4) {
    this.root = root;
    this.frame = frame;
    this.avatarFirst = avatarFirst;
    this.avatarSecond = avatarSecond;
    this.constraintLayout = constraintLayout;
    this.avatarThird = avatarThird;
    this.avatarFourth = avatarFourth;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.titleText = titleText;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
    this.textSeventh = textSeventh;
    this.labelText = labelText;
    this.textEighth = textEighth;
    this.textNinth = textNinth;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
  }

  /**
   * When built by bind, this is the same FrameLayout object that is also held in frame.
   */
  @Override
  @i.N_2
  public FrameLayout j() {
    return root;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @i.N_2
  public static UserInfoBinding inflate(@i.N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws NullPointerException.
   */
  @i.N_2
  public static UserInfoBinding inflate(@i.N_2 LayoutInflater inflater,
      @i.P_2 ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build layout params for
    // parent's type, and makes inflate return the layout root rather than parent.
    View root = inflater.inflate(R.layout.user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires all twenty-two child ids. The first missing one, in lookup order, aborts binding with
   * a NullPointerException naming it.
   */
  @i.N_2
  public static UserInfoBinding bind(@i.N_2 View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when children are missing. frame is this same object, not a
      // separate child.
      FrameLayout frame = (FrameLayout) rootView;

      // Lookups run in this order, and reordering them changes which id is reported when several
      // are missing.
      id = R.id.avatar_first;
      CommonAvatarView avatarFirst = b_2.a(rootView, id);
      if (avatarFirst == null) {
        break missingId;
      }

      id = R.id.avatar_second;
      CommonAvatarView avatarSecond = b_2.a(rootView, id);
      if (avatarSecond == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = b_2.a(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.avatar_third;
      CommonAvatarView avatarThird = b_2.a(rootView, id);
      if (avatarThird == null) {
        break missingId;
      }

      id = R.id.avatar_fourth;
      CommonAvatarView avatarFourth = b_2.a(rootView, id);
      if (avatarFourth == null) {
        break missingId;
      }

      id = R.id.image_first;
      AppCompatImageView imageFirst = b_2.a(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.image_second;
      AppCompatImageView imageSecond = b_2.a(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.text_first;
      CommonTextView textFirst = b_2.a(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.text_second;
      CommonTextView textSecond = b_2.a(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.text_third;
      CommonTextView textThird = b_2.a(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.text_fourth;
      CommonTextView textFourth = b_2.a(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.text_fifth;
      CommonTextView textFifth = b_2.a(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = R.id.text_sixth;
      CommonTextView textSixth = b_2.a(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      id = R.id.text_seventh;
      CommonTextView textSeventh = b_2.a(rootView, id);
      if (textSeventh == null) {
        break missingId;
      }

      id = R.id.label_text;
      AppCompatTextView labelText = b_2.a(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.text_eighth;
      CommonTextView textEighth = b_2.a(rootView, id);
      if (textEighth == null) {
        break missingId;
      }

      id = R.id.text_ninth;
      CommonTextView textNinth = b_2.a(rootView, id);
      if (textNinth == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = b_2.a(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = b_2.a(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = b_2.a(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_4;
      View divider4 = b_2.a(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order exactly. Runs such as textFirst to
      // textSeventh share one type, so a swap would still compile.
      return new UserInfoBinding((FrameLayout) rootView, frame, avatarFirst, avatarSecond,
          constraintLayout, avatarThird, avatarFourth, imageFirst, imageSecond, titleText,
          textFirst, textSecond, textThird, textFourth, textFifth, textSixth, textSeventh, labelText,
          textEighth, textNinth, divider1, divider2, divider3, divider4);
    }
    // id still holds the failed lookup's value, because each break follows its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
