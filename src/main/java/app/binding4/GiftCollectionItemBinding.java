/*
 * Binds the gift_collection_item layout, whose root is a FrameLayout, to typed fields. inflate
 * builds the tree and passes the root to bind. bind looks up eight required children by id in a
 * fixed order and builds the binding only once every lookup has returned a view. On the first id
 * that cannot be found it throws a NullPointerException naming that resource, so bind returns no
 * binding with a null field.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.user.homepage.gift_wall.GiftCollectionGradeView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class GiftCollectionItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final GiftCollectionGradeView gradeView;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final CommonTextView nameText;

  /**
   * Filled from the layout id textView, not from an id matching the field name.
   */
  @NonNull
  public final CommonTextView priceText;

  /**
   * Assigns the views without checks, so the guarantee that no field is null comes only from going
   * through bind.
   */
  public GiftCollectionItemBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView avatar,
      @NonNull GiftCollectionGradeView gradeView, @NonNull AppCompatImageView iconOne,
      @NonNull AppCompatImageView iconTwo, @NonNull AppCompatImageView iconThree,
      @NonNull AppCompatImageView iconFour, @NonNull CommonTextView nameText,
      @NonNull CommonTextView priceText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.gradeView = gradeView;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.nameText = nameText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root itself, which bind
    // requires; addView attaches it afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.gift_collection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCollectionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order sets which id is reported when several are missing: if avatar and
      // nameText are both absent, avatar is named.
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.gradeView;
      GiftCollectionGradeView gradeView = ViewBindings.findChildViewById(rootView, id);
      if (gradeView == null) {
        break missingId;
      }

      id = R.id.icon_one;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.icon_two;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.icon_three;
      AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.icon_four;
      AppCompatImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.nameText;
      CommonTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Because priceText is found through textView, a missing price view produces an error naming
      // textView rather than priceText.
      id = R.id.textView;
      CommonTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a view of any other class passed to bind throws
      // ClassCastException here.
      return new GiftCollectionItemBinding((FrameLayout) rootView, avatar, gradeView, iconOne,
          iconTwo, iconThree, iconFour, nameText, priceText);
    }
    // Turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
