/*
 * Binds the user_info layout: a FrameLayout root with twenty-two required children. These are four
 * avatars, a ConstraintLayout, two images, two AppCompatTextView texts, nine CommonTextView texts
 * and four plain View dividers. inflate builds the tree and passes it to bind, which casts the
 * root and looks up each child id in a fixed order. bind then either constructs the holder or
 * throws a NullPointerException naming the first id not found.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;

public final class UserInfoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * The same object as root, because bind uses the cast rootView for both, so frame is not a
   * separate child.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final CommonAvatarView avatarFirst;

  @NonNull
  public final CommonAvatarView avatarSecond;

  /**
   * Looked up between avatar_second and avatar_third; this lookup order, not the position in the
   * tree, decides which id is reported when several are missing.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CommonAvatarView avatarThird;

  @NonNull
  public final CommonAvatarView avatarFourth;

  @NonNull
  public final AppCompatImageView imageFirst;

  @NonNull
  public final AppCompatImageView imageSecond;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final CommonTextView textFirst;

  @NonNull
  public final CommonTextView textSecond;

  @NonNull
  public final CommonTextView textThird;

  @NonNull
  public final CommonTextView textFourth;

  @NonNull
  public final CommonTextView textFifth;

  @NonNull
  public final CommonTextView textSixth;

  @NonNull
  public final CommonTextView textSeventh;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final CommonTextView textEighth;

  @NonNull
  public final CommonTextView textNinth;

  /**
   * Typed as plain View, so a view of any class under divider_1 through divider_4 is accepted
   * without a cast failing.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  /**
   * Takes root, then frame, then the twenty-two children in the order bind finds them. Because
   * many parameters share a type, swapping two of the same type would still compile but would bind
   * the wrong views to the fields.
   */
  public UserInfoBinding(@NonNull FrameLayout root, @NonNull FrameLayout frame,
      @NonNull CommonAvatarView avatarFirst, @NonNull CommonAvatarView avatarSecond,
      @NonNull ConstraintLayout constraintLayout, @NonNull CommonAvatarView avatarThird,
      @NonNull CommonAvatarView avatarFourth, @NonNull AppCompatImageView imageFirst,
      @NonNull AppCompatImageView imageSecond, @NonNull AppCompatTextView titleText,
      @NonNull CommonTextView textFirst, @NonNull CommonTextView textSecond,
      @NonNull CommonTextView textThird, @NonNull CommonTextView textFourth,
      @NonNull CommonTextView textFifth, @NonNull CommonTextView textSixth,
      @NonNull CommonTextView textSeventh, @NonNull AppCompatTextView labelText,
      @NonNull CommonTextView textEighth, @NonNull CommonTextView textNinth,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4) {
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

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, and it requires parent to be non-null when it is
    // true.
    View root = inflater.inflate(R.layout.user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return; id then holds the last id assigned, which is
    // the one whose lookup returned null.
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws a
      // ClassCastException rather than the missing-id message.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.avatar_first;
      // The found view is cast to the local's type on assignment, so a view of another class under
      // avatar_first throws a ClassCastException here instead of breaking out.
      CommonAvatarView avatarFirst = ViewBindings.findChildViewById(rootView, id);
      if (avatarFirst == null) {
        break missingId;
      }

      id = R.id.avatar_second;
      CommonAvatarView avatarSecond = ViewBindings.findChildViewById(rootView, id);
      if (avatarSecond == null) {
        break missingId;
      }

      // This id is written in camel case as constraintLayout, unlike the snake_case ids around it.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.avatar_third;
      CommonAvatarView avatarThird = ViewBindings.findChildViewById(rootView, id);
      if (avatarThird == null) {
        break missingId;
      }

      id = R.id.avatar_fourth;
      CommonAvatarView avatarFourth = ViewBindings.findChildViewById(rootView, id);
      if (avatarFourth == null) {
        break missingId;
      }

      id = R.id.image_first;
      AppCompatImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.image_second;
      AppCompatImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.text_first;
      CommonTextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.text_second;
      CommonTextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.text_third;
      CommonTextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.text_fourth;
      CommonTextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.text_fifth;
      CommonTextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = R.id.text_sixth;
      CommonTextView textSixth = ViewBindings.findChildViewById(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      id = R.id.text_seventh;
      CommonTextView textSeventh = ViewBindings.findChildViewById(rootView, id);
      if (textSeventh == null) {
        break missingId;
      }

      id = R.id.label_text;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.text_eighth;
      CommonTextView textEighth = ViewBindings.findChildViewById(rootView, id);
      if (textEighth == null) {
        break missingId;
      }

      id = R.id.text_ninth;
      CommonTextView textNinth = ViewBindings.findChildViewById(rootView, id);
      if (textNinth == null) {
        break missingId;
      }

      // The divider ids put an underscore before the digit, divider_1 to divider_4, while the
      // field names drop it.
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups found views. The root is cast again here, and
      // this cannot fail, because the same cast already succeeded when frame was set.
      return new UserInfoBinding((FrameLayout) rootView, frame, avatarFirst, avatarSecond,
          constraintLayout, avatarThird, avatarFourth, imageFirst, imageSecond, titleText,
          textFirst, textSecond, textThird, textFourth, textFifth, textSixth, textSeventh, labelText,
          textEighth, textNinth, divider1, divider2, divider3, divider4);
    }
    // If text_fourth were the missing view, for example, avatar_first through text_third would
    // already have been found. id would equal R.id.text_fourth, and the message would end with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
