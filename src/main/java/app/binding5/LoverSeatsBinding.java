/*
 * Binds the lover_seats layout: a ConstraintLayout root with four pair-seat views, a ring view, a
 * left and a right lover seat, and a card animation view. inflate creates the tree without
 * attaching it through the inflater, optionally adds it to the parent, and passes it to bind. bind
 * resolves the eight children in declaration order. If any child is absent, bind throws instead of
 * returning a partly filled object, so every field of an instance is non-null.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.LoveManorCardSvgaView;
import com.solvotec.commonbase.weight.LoveManorRingView;
import com.solvotec.room.weight.RoomLovePairSeatViewV2;
import com.solvotec.room.weight.RoomLoverSeatView;

public final class LoverSeatsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoomLovePairSeatViewV2 seatOne;

  @NonNull
  public final RoomLovePairSeatViewV2 seatTwo;

  @NonNull
  public final RoomLovePairSeatViewV2 seatThree;

  @NonNull
  public final RoomLovePairSeatViewV2 seatFour;

  @NonNull
  public final LoveManorRingView ring;

  @NonNull
  public final RoomLoverSeatView loverSeatLeft;

  @NonNull
  public final RoomLoverSeatView loverSeatRight;

  @NonNull
  public final LoveManorCardSvgaView cardAnimation;

  /**
   * The parameter order matches the call in bind. The four RoomLovePairSeatViewV2 parameters are
   * interchangeable to the compiler, and so are the two RoomLoverSeatView parameters. Reordering
   * them without updating that call would therefore silently swap seats.
   */
  public LoverSeatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoomLovePairSeatViewV2 seatOne, @NonNull RoomLovePairSeatViewV2 seatTwo,
      @NonNull RoomLovePairSeatViewV2 seatThree, @NonNull RoomLovePairSeatViewV2 seatFour,
      @NonNull LoveManorRingView ring, @NonNull RoomLoverSeatView loverSeatLeft,
      @NonNull RoomLoverSeatView loverSeatRight, @NonNull LoveManorCardSvgaView cardAnimation) {
    this.rootView = rootView;
    this.seatOne = seatOne;
    this.seatTwo = seatTwo;
    this.seatThree = seatThree;
    this.seatFour = seatFour;
    this.ring = ring;
    this.loverSeatLeft = loverSeatLeft;
    this.loverSeatRight = loverSeatRight;
    this.cardAnimation = cardAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoverSeatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the result is detached and the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoverSeatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root.
    View root = inflater.inflate(R.layout.lover_seats, parent, false);
    if (attachToParent) {
      // Nothing here checks parent; attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoverSeatsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required child.
    int id;
    missingId: {
      id = R.id.seat_one;
      RoomLovePairSeatViewV2 seatOne = ViewBindings.findChildViewById(rootView, id);
      if (seatOne == null) {
        break missingId;
      }

      id = R.id.seat_two;
      RoomLovePairSeatViewV2 seatTwo = ViewBindings.findChildViewById(rootView, id);
      if (seatTwo == null) {
        break missingId;
      }

      id = R.id.seat_three;
      RoomLovePairSeatViewV2 seatThree = ViewBindings.findChildViewById(rootView, id);
      if (seatThree == null) {
        break missingId;
      }

      id = R.id.seat_four;
      RoomLovePairSeatViewV2 seatFour = ViewBindings.findChildViewById(rootView, id);
      if (seatFour == null) {
        break missingId;
      }

      id = R.id.ring;
      LoveManorRingView ring = ViewBindings.findChildViewById(rootView, id);
      if (ring == null) {
        break missingId;
      }

      id = R.id.loverSeatLeft;
      RoomLoverSeatView loverSeatLeft = ViewBindings.findChildViewById(rootView, id);
      if (loverSeatLeft == null) {
        break missingId;
      }

      id = R.id.loverSeatRight;
      RoomLoverSeatView loverSeatRight = ViewBindings.findChildViewById(rootView, id);
      if (loverSeatRight == null) {
        break missingId;
      }

      id = R.id.card_animation;
      LoveManorCardSvgaView cardAnimation = ViewBindings.findChildViewById(rootView, id);
      if (cardAnimation == null) {
        break missingId;
      }

      return new LoverSeatsBinding((ConstraintLayout) rootView, seatOne, seatTwo, seatThree,
          seatFour, ring, loverSeatLeft, loverSeatRight, cardAnimation);
    }
    // Example: a layout missing loverSeatRight reaches this point with id R.id.loverSeatRight
    // after the first six lookups pass, and the thrown message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
