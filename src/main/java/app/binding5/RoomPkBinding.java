/*
 * Maps the room_pk layout, a ConstraintLayout root, onto 40 typed child views. These are seven
 * images, two RecyclerViews, twelve RoomPkSeatView seats, six ShadowLayouts, six SVGAImageViews,
 * six CommonTextViews and one IconTextView. inflate builds the tree and passes its root to bind,
 * which resolves each child by ID in a fixed order and either constructs the binding or throws on
 * the first absent one. The constructor takes the views by position, so bind's lookup order, the
 * parameter list and the field declarations all follow one sequence. All fields are final.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;
import com.solvotec.room.core.pk.RoomPkSeatView;
import com.lihang.ShadowLayout;
import com.opensource.svgaplayer.SVGAImageView;

public final class RoomPkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * imageOne to imageSeven are resolved first in bind. If any of them is missing, none of the
   * later lookups run.
   */
  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final AppCompatImageView imageFour;

  @NonNull
  public final AppCompatImageView imageFive;

  @NonNull
  public final AppCompatImageView imageSix;

  @NonNull
  public final AppCompatImageView imageSeven;

  /**
   * The two lists are looked up straight after the seven images and before any seat.
   */
  @NonNull
  public final RecyclerView recyclerViewOne;

  @NonNull
  public final RecyclerView recyclerViewTwo;

  /**
   * seatOne to seatSix are declared here, while seatSeven to seatTwelve come after the SVGA views.
   * The constructor and bind follow this declaration order, not the numeric order of the names.
   */
  @NonNull
  public final RoomPkSeatView seatOne;

  @NonNull
  public final RoomPkSeatView seatTwo;

  @NonNull
  public final RoomPkSeatView seatThree;

  @NonNull
  public final RoomPkSeatView seatFour;

  @NonNull
  public final RoomPkSeatView seatFive;

  @NonNull
  public final RoomPkSeatView seatSix;

  /**
   * shadowOne to shadowSix are found by IDs shadow_one to shadow_six, right after seat_six in
   * bind.
   */
  @NonNull
  public final ShadowLayout shadowOne;

  @NonNull
  public final ShadowLayout shadowTwo;

  @NonNull
  public final ShadowLayout shadowThree;

  @NonNull
  public final ShadowLayout shadowFour;

  @NonNull
  public final ShadowLayout shadowFive;

  @NonNull
  public final ShadowLayout shadowSix;

  /**
   * svgaOne to svgaSix are the SVGAImageView children with IDs svga_one to svga_six.
   */
  @NonNull
  public final SVGAImageView svgaOne;

  @NonNull
  public final SVGAImageView svgaTwo;

  @NonNull
  public final SVGAImageView svgaThree;

  @NonNull
  public final SVGAImageView svgaFour;

  @NonNull
  public final SVGAImageView svgaFive;

  @NonNull
  public final SVGAImageView svgaSix;

  /**
   * This is the second run of seats, found only after all six SVGA views have been found.
   */
  @NonNull
  public final RoomPkSeatView seatSeven;

  @NonNull
  public final RoomPkSeatView seatEight;

  @NonNull
  public final RoomPkSeatView seatNine;

  @NonNull
  public final RoomPkSeatView seatTen;

  @NonNull
  public final RoomPkSeatView seatEleven;

  @NonNull
  public final RoomPkSeatView seatTwelve;

  /**
   * textOne to textFive are CommonTextView, and iconText sits between textFive and textSix in
   * every list. That position must be kept when editing.
   */
  @NonNull
  public final CommonTextView textOne;

  @NonNull
  public final CommonTextView textTwo;

  @NonNull
  public final CommonTextView textThree;

  @NonNull
  public final CommonTextView textFour;

  @NonNull
  public final CommonTextView textFive;

  /**
   * This is the only IconTextView, and its parameter slot is second to last in the constructor.
   */
  @NonNull
  public final IconTextView iconText;

  @NonNull
  public final CommonTextView textSix;

  public RoomPkBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageView imageThree,
      @NonNull AppCompatImageView imageFour, @NonNull AppCompatImageView imageFive,
      @NonNull AppCompatImageView imageSix, @NonNull AppCompatImageView imageSeven,
      @NonNull RecyclerView recyclerViewOne, @NonNull RecyclerView recyclerViewTwo,
      @NonNull RoomPkSeatView seatOne, @NonNull RoomPkSeatView seatTwo,
      @NonNull RoomPkSeatView seatThree, @NonNull RoomPkSeatView seatFour,
      @NonNull RoomPkSeatView seatFive, @NonNull RoomPkSeatView seatSix,
      @NonNull ShadowLayout shadowOne, @NonNull ShadowLayout shadowTwo,
      @NonNull ShadowLayout shadowThree, @NonNull ShadowLayout shadowFour,
      @NonNull ShadowLayout shadowFive, @NonNull ShadowLayout shadowSix,
      @NonNull SVGAImageView svgaOne, @NonNull SVGAImageView svgaTwo,
      @NonNull SVGAImageView svgaThree, @NonNull SVGAImageView svgaFour,
      @NonNull SVGAImageView svgaFive, @NonNull SVGAImageView svgaSix,
      @NonNull RoomPkSeatView seatSeven, @NonNull RoomPkSeatView seatEight,
      @NonNull RoomPkSeatView seatNine, @NonNull RoomPkSeatView seatTen,
      @NonNull RoomPkSeatView seatEleven, @NonNull RoomPkSeatView seatTwelve,
      @NonNull CommonTextView textOne, @NonNull CommonTextView textTwo,
      @NonNull CommonTextView textThree, @NonNull CommonTextView textFour,
      @NonNull CommonTextView textFive, @NonNull IconTextView iconText,
      @NonNull CommonTextView textSix) {
    // The assignments mirror the parameter order one to one, and since every field is final they
    // can be set only here.
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.imageSeven = imageSeven;
    this.recyclerViewOne = recyclerViewOne;
    this.recyclerViewTwo = recyclerViewTwo;
    this.seatOne = seatOne;
    this.seatTwo = seatTwo;
    this.seatThree = seatThree;
    this.seatFour = seatFour;
    this.seatFive = seatFive;
    this.seatSix = seatSix;
    this.shadowOne = shadowOne;
    this.shadowTwo = shadowTwo;
    this.shadowThree = shadowThree;
    this.shadowFour = shadowFour;
    this.shadowFive = shadowFive;
    this.shadowSix = shadowSix;
    this.svgaOne = svgaOne;
    this.svgaTwo = svgaTwo;
    this.svgaThree = svgaThree;
    this.svgaFour = svgaFour;
    this.svgaFive = svgaFive;
    this.svgaSix = svgaSix;
    this.seatSeven = seatSeven;
    this.seatEight = seatEight;
    this.seatNine = seatNine;
    this.seatTen = seatTen;
    this.seatEleven = seatEleven;
    this.seatTwelve = seatTwelve;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.iconText = iconText;
    this.textSix = textSix;
  }

  /**
   * Returns the same ConstraintLayout that bind received. Through inflate, that is the newly
   * inflated root, not parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build params from,
   * and the caller attaches the view itself.
   */
  @NonNull
  public static RoomPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while still returning the inflated root itself.
    View root = inflater.inflate(R.layout.room_pk, parent, false);
    // Attaching is done here instead of by the inflater, so parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If a child is missing, the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  /**
   * Walks all 40 IDs one after another, with one ID search per child, and builds nothing until
   * every search has succeeded.
   */
  @NonNull
  public static RoomPkBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup break out to a single error path instead of
    // repeating the throw 40 times. id always holds the ID being searched when the break happens.
    missingId: {
      id = R.id.image_one;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_two;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.image_three;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.image_four;
      AppCompatImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.image_five;
      AppCompatImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = R.id.image_six;
      AppCompatImageView imageSix = ViewBindings.findChildViewById(rootView, id);
      if (imageSix == null) {
        break missingId;
      }

      id = R.id.image_seven;
      AppCompatImageView imageSeven = ViewBindings.findChildViewById(rootView, id);
      if (imageSeven == null) {
        break missingId;
      }

      // For example, if image_one to image_seven exist but recyclerView_one does not, id is
      // R.id.recyclerView_one at the break and the message names that ID.
      id = R.id.recyclerView_one;
      RecyclerView recyclerViewOne = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOne == null) {
        break missingId;
      }

      id = R.id.recyclerView_two;
      RecyclerView recyclerViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTwo == null) {
        break missingId;
      }

      // Seats one to six are searched before the shadows, so a missing seat_three is reported even
      // when shadow views are missing too.
      id = R.id.seat_one;
      RoomPkSeatView seatOne = ViewBindings.findChildViewById(rootView, id);
      if (seatOne == null) {
        break missingId;
      }

      id = R.id.seat_two;
      RoomPkSeatView seatTwo = ViewBindings.findChildViewById(rootView, id);
      if (seatTwo == null) {
        break missingId;
      }

      id = R.id.seat_three;
      RoomPkSeatView seatThree = ViewBindings.findChildViewById(rootView, id);
      if (seatThree == null) {
        break missingId;
      }

      id = R.id.seat_four;
      RoomPkSeatView seatFour = ViewBindings.findChildViewById(rootView, id);
      if (seatFour == null) {
        break missingId;
      }

      id = R.id.seat_five;
      RoomPkSeatView seatFive = ViewBindings.findChildViewById(rootView, id);
      if (seatFive == null) {
        break missingId;
      }

      id = R.id.seat_six;
      RoomPkSeatView seatSix = ViewBindings.findChildViewById(rootView, id);
      if (seatSix == null) {
        break missingId;
      }

      id = R.id.shadow_one;
      ShadowLayout shadowOne = ViewBindings.findChildViewById(rootView, id);
      if (shadowOne == null) {
        break missingId;
      }

      id = R.id.shadow_two;
      ShadowLayout shadowTwo = ViewBindings.findChildViewById(rootView, id);
      if (shadowTwo == null) {
        break missingId;
      }

      id = R.id.shadow_three;
      ShadowLayout shadowThree = ViewBindings.findChildViewById(rootView, id);
      if (shadowThree == null) {
        break missingId;
      }

      id = R.id.shadow_four;
      ShadowLayout shadowFour = ViewBindings.findChildViewById(rootView, id);
      if (shadowFour == null) {
        break missingId;
      }

      id = R.id.shadow_five;
      ShadowLayout shadowFive = ViewBindings.findChildViewById(rootView, id);
      if (shadowFive == null) {
        break missingId;
      }

      id = R.id.shadow_six;
      ShadowLayout shadowSix = ViewBindings.findChildViewById(rootView, id);
      if (shadowSix == null) {
        break missingId;
      }

      // The SVGA views are searched before seat_seven, which matches the field and constructor
      // order.
      id = R.id.svga_one;
      SVGAImageView svgaOne = ViewBindings.findChildViewById(rootView, id);
      if (svgaOne == null) {
        break missingId;
      }

      id = R.id.svga_two;
      SVGAImageView svgaTwo = ViewBindings.findChildViewById(rootView, id);
      if (svgaTwo == null) {
        break missingId;
      }

      id = R.id.svga_three;
      SVGAImageView svgaThree = ViewBindings.findChildViewById(rootView, id);
      if (svgaThree == null) {
        break missingId;
      }

      id = R.id.svga_four;
      SVGAImageView svgaFour = ViewBindings.findChildViewById(rootView, id);
      if (svgaFour == null) {
        break missingId;
      }

      id = R.id.svga_five;
      SVGAImageView svgaFive = ViewBindings.findChildViewById(rootView, id);
      if (svgaFive == null) {
        break missingId;
      }

      id = R.id.svga_six;
      SVGAImageView svgaSix = ViewBindings.findChildViewById(rootView, id);
      if (svgaSix == null) {
        break missingId;
      }

      // seat_seven to seat_twelve form the second run of seats. With twelve RoomPkSeatView
      // arguments in all, their place between svgaSix and textOne must be kept in the constructor
      // call.
      id = R.id.seat_seven;
      RoomPkSeatView seatSeven = ViewBindings.findChildViewById(rootView, id);
      if (seatSeven == null) {
        break missingId;
      }

      id = R.id.seat_eight;
      RoomPkSeatView seatEight = ViewBindings.findChildViewById(rootView, id);
      if (seatEight == null) {
        break missingId;
      }

      id = R.id.seat_nine;
      RoomPkSeatView seatNine = ViewBindings.findChildViewById(rootView, id);
      if (seatNine == null) {
        break missingId;
      }

      id = R.id.seat_ten;
      RoomPkSeatView seatTen = ViewBindings.findChildViewById(rootView, id);
      if (seatTen == null) {
        break missingId;
      }

      id = R.id.seat_eleven;
      RoomPkSeatView seatEleven = ViewBindings.findChildViewById(rootView, id);
      if (seatEleven == null) {
        break missingId;
      }

      id = R.id.seat_twelve;
      RoomPkSeatView seatTwelve = ViewBindings.findChildViewById(rootView, id);
      if (seatTwelve == null) {
        break missingId;
      }

      // Text lookups run last, so reaching text_one means all 33 earlier views were found.
      id = R.id.text_one;
      CommonTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_two;
      CommonTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.text_three;
      CommonTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.text_four;
      CommonTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.text_five;
      CommonTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      // If the view with ID icon_text is not an IconTextView, the assignment throws
      // ClassCastException instead of breaking to the error path.
      id = R.id.icon_text;
      IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      // text_six is the 40th and final lookup, and the binding is built only when it succeeds.
      id = R.id.text_six;
      CommonTextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      // Arguments are passed in declaration order, and the cast requires the layout root to be a
      // ConstraintLayout.
      return new RoomPkBinding((ConstraintLayout) rootView, imageOne, imageTwo, imageThree,
          imageFour, imageFive, imageSix, imageSeven, recyclerViewOne, recyclerViewTwo, seatOne,
          seatTwo, seatThree, seatFour, seatFive, seatSix, shadowOne, shadowTwo, shadowThree,
          shadowFour, shadowFive, shadowSix, svgaOne, svgaTwo, svgaThree, svgaFour, svgaFive,
          svgaSix, seatSeven, seatEight, seatNine, seatTen, seatEleven, seatTwelve, textOne, textTwo,
          textThree, textFour, textFive, iconText, textSix);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends that name to the fixed prefix, and NullPointerException is the type thrown
    // for any missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
