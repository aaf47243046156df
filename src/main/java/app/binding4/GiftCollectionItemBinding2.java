/*
 * Gives typed access to the views of one inflated layout whose root is a ConstraintLayout: an
 * avatar, an inner ConstraintLayout, a grade view, five images, a Space and two text views.
 * inflate loads the layout and hands its root to bind. bind must find all eleven children by id
 * before it builds the binding, and the first one absent ends the lookup with a
 * NullPointerException naming it. All fields are final, so one instance maps one view tree.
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
import com.solvotec.user.homepage.gift_wall.GiftCollectionGradeView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class GiftCollectionItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final GiftCollectionGradeView gradeView;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final AppCompatImageView fourthImage;

  @NonNull
  public final AppCompatImageView trdeImage;

  @NonNull
  public final Space spacer;

  @NonNull
  public final CommonTextView nameText;

  @NonNull
  public final CommonTextView countText;

  public GiftCollectionItemBinding2(@NonNull ConstraintLayout root,
      @NonNull CircleImageView avatar, @NonNull ConstraintLayout content,
      @NonNull GiftCollectionGradeView gradeView, @NonNull AppCompatImageView firstImage,
      @NonNull AppCompatImageView secondImage, @NonNull AppCompatImageView thirdImage,
      @NonNull AppCompatImageView fourthImage, @NonNull AppCompatImageView trdeImage,
      @NonNull Space spacer, @NonNull CommonTextView nameText,
      @NonNull CommonTextView countText) {
    // Stores the views as given; only bind checks that each was actually found, so callers using
    // the constructor directly carry that duty themselves.
    this.root = root;
    this.avatar = avatar;
    this.content = content;
    this.gradeView = gradeView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.trdeImage = trdeImage;
    this.spacer = spacer;
    this.nameText = nameText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GiftCollectionItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params derived from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCollectionItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets a non-null parent shape the root's layout params without
    // adding the root to it; the attach step follows only on request.
    View root = inflater.inflate(2131493334, parent, false);
    if (attachToParent) {
      // parent must not be null here, since attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCollectionItemBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The checks run in a fixed order, so when several views are missing only the earliest is
    // reported: with content and spacer both absent, id stops at 2131296637.
    missingId: {
      id = 2131296590;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131296637;
      // findChildViewById searches below rootView and not rootView itself, so this
      // ConstraintLayout is never confused with the root of the same type.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131297023;
      GiftCollectionGradeView gradeView = ViewBindings.findChildViewById(rootView, id);
      if (gradeView == null) {
        break missingId;
      }

      id = 2131297444;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131297450;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131297451;
      AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = 2131297454;
      AppCompatImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = 2131297456;
      AppCompatImageView trdeImage = ViewBindings.findChildViewById(rootView, id);
      if (trdeImage == null) {
        break missingId;
      }

      id = 2131298554;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = 2131299048;
      CommonTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131299052;
      CommonTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the inflated root is not a ConstraintLayout.
      return new GiftCollectionItemBinding2((ConstraintLayout) rootView, avatar, content, gradeView,
          firstImage, secondImage, thirdImage, fourthImage, trdeImage, spacer, nameText,
          countText);
    }
    // id still holds the failed lookup's value, and getResourceName gives its name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
