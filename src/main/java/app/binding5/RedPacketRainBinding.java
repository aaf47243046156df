/*
 * Binds a layout rooted at a ConstraintLayout holding two constraint Groups, three images, a
 * RedPacketRainContainer, two ShadowLayouts, an SVGAImageView, three text views, a
 * WindowInsetPlaceView and a TextView found through R.id.title. inflate loads one fixed layout
 * resource and passes its root to bind. bind checks thirteen children with findChildViewById, then
 * the title with findViewById, and throws NullPointerException naming the first id that fails. The
 * constructor receives the thirteen found views but looks up title itself.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.room.rain.RedPacketRainContainer;
import com.lihang.ShadowLayout;
import com.opensource.svgaplayer.SVGAImageView;

public final class RedPacketRainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Group sets the visibility of the views it references in the ConstraintLayout, so toggling
   * cgCountdown or cgDoing shows or hides a whole set of views at once.
   */
  @NonNull
  public final Group cgCountdown;

  @NonNull
  public final Group cgDoing;

  @NonNull
  public final AppCompatImageView ivProgressFg;

  @NonNull
  public final AppCompatImageView ivRedPacket;

  @NonNull
  public final AppCompatImageView ivTopBg;

  @NonNull
  public final RedPacketRainContainer rainContainer;

  @NonNull
  public final ShadowLayout slGiveUp;

  @NonNull
  public final ShadowLayout shadowTwo;

  @NonNull
  public final SVGAImageView svgaBg;

  @NonNull
  public final CommonTextView textOne;

  @NonNull
  public final CommonTextView textTwo;

  @NonNull
  public final CommonTextView textThree;

  @NonNull
  public final WindowInsetPlaceView placeView;


    /**
     * Not a constructor parameter: the constructor fills it from rootView, so it depends on
     * rootView containing a TextView with R.id.title.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView title;
  public RedPacketRainBinding(@NonNull ConstraintLayout rootView, @NonNull Group cgCountdown,
      @NonNull Group cgDoing, @NonNull AppCompatImageView ivProgressFg,
      @NonNull AppCompatImageView ivRedPacket, @NonNull AppCompatImageView ivTopBg,
      @NonNull RedPacketRainContainer rainContainer, @NonNull ShadowLayout slGiveUp,
      @NonNull ShadowLayout shadowTwo, @NonNull SVGAImageView svgaBg,
      @NonNull CommonTextView textOne, @NonNull CommonTextView textTwo,
      @NonNull CommonTextView textThree, @NonNull WindowInsetPlaceView placeView) {
        // findViewById searches rootView and its descendants. If nothing has this id, title is
        // null; a view of another type makes the cast throw ClassCastException. bind checks both
        // cases before calling the constructor.
        this.title = (android.widget.TextView) rootView.findViewById(R.id.title);
    this.rootView = rootView;
    this.cgCountdown = cgCountdown;
    this.cgDoing = cgDoing;
    this.ivProgressFg = ivProgressFg;
    this.ivRedPacket = ivRedPacket;
    this.ivTopBg = ivTopBg;
    this.rainContainer = rainContainer;
    this.slGiveUp = slGiveUp;
    this.shadowTwo = shadowTwo;
    this.svgaBg = svgaBg;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.placeView = placeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedPacketRainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedPacketRainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only provides layout params; addView attaches it when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(2131493141, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedPacketRainBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = 2131296527;
      Group cgCountdown = ViewBindings.findChildViewById(rootView, id);
      if (cgCountdown == null) {
        break missingId;
      }

      id = 2131296532;
      Group cgDoing = ViewBindings.findChildViewById(rootView, id);
      if (cgDoing == null) {
        break missingId;
      }

      id = 2131297626;
      AppCompatImageView ivProgressFg = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressFg == null) {
        break missingId;
      }

      id = 2131297641;
      AppCompatImageView ivRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPacket == null) {
        break missingId;
      }

      id = 2131297760;
      AppCompatImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = 2131298209;
      RedPacketRainContainer rainContainer = ViewBindings.findChildViewById(rootView, id);
      if (rainContainer == null) {
        break missingId;
      }

      id = 2131298472;
      ShadowLayout slGiveUp = ViewBindings.findChildViewById(rootView, id);
      if (slGiveUp == null) {
        break missingId;
      }

      id = 2131298493;
      ShadowLayout shadowTwo = ViewBindings.findChildViewById(rootView, id);
      if (shadowTwo == null) {
        break missingId;
      }

      id = 2131298641;
      SVGAImageView svgaBg = ViewBindings.findChildViewById(rootView, id);
      if (svgaBg == null) {
        break missingId;
      }

      id = 2131298929;
      CommonTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131298932;
      CommonTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131299492;
      CommonTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131299884;
      WindowInsetPlaceView placeView = ViewBindings.findChildViewById(rootView, id);
      if (placeView == null) {
        break missingId;
      }

      // Unlike the other children, title is only tested here and not kept, because the constructor
      // looks it up again. instanceof is false for null, so both an absent view and a view of the
      // wrong type end here, with R.id.title reported.
      id = R.id.title;
      if (!(rootView.findViewById(id) instanceof android.widget.TextView)) {
        break missingId;
      }

      // Only the thirteen found views are passed; title is resolved a second time inside the
      // constructor from the same root.
      return new RedPacketRainBinding((ConstraintLayout) rootView, cgCountdown, cgDoing, ivProgressFg,
          ivRedPacket, ivTopBg, rainContainer, slGiveUp, shadowTwo, svgaBg, textOne, textTwo,
          textThree, placeView);
    }
    // id still holds the value set by the step that broke out, so the message names exactly the
    // failing view. For example, when only the title check fails, R.id.title's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
