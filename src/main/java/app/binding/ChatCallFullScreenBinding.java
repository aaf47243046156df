package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.chat.call.view.ChatCallMemberFullScreenViewContainer;
import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.lihang.ShadowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed, non-null handles to the views of the chat_call_full_screen layout, rooted at a
 * FrameLayout. Instances are built by bind only after every view has been found, so no field is
 * null. Holding an instance keeps every referenced view reachable, so it should not outlive that
 * view hierarchy.
 */
public final class ChatCallFullScreenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ChatCallMemberFullScreenViewContainer memberContainer;

  @NonNull
  public final View dividerView;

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

  @NonNull
  public final AppCompatImageView imageEight;

  @NonNull
  public final AppCompatImageView imageNine;

  @NonNull
  public final AppCompatImageView imageTen;

  @NonNull
  public final AppCompatImageView imageEleven;

  @NonNull
  public final AppCompatImageView imageTwelve;

  @NonNull
  public final AppCompatImageView imageThirteen;

  @NonNull
  public final AppCompatImageView imageFourteen;

  @NonNull
  public final AppCompatImageView imageFifteen;

  @NonNull
  public final AppCompatImageView imageSixteen;

  @NonNull
  public final Layer layerOne;

  @NonNull
  public final Layer layerTwo;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShadowLayout shadowLayoutOne;

  @NonNull
  public final ShadowLayout shadowLayoutTwo;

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

  @NonNull
  public final CommonTextView textSix;

  @NonNull
  public final CommonTextView textSeven;

  @NonNull
  public final CommonTextView textEight;

  @NonNull
  public final WindowInsetPlaceView placeOne;

  @NonNull
  public final WindowInsetPlaceView placeTwo;

  /**
   * The parameter order must match the argument list in bind exactly. Sixteen parameters are
   * AppCompatImageView and eight are CommonTextView, so swapping two of them still compiles but
   * wires the wrong view to the field.
   */
  public ChatCallFullScreenBinding(@NonNull FrameLayout rootFrame, @NonNull Group firstGroup,
      @NonNull Group secondGroup, @NonNull CircleImageView avatarImage,
      @NonNull ConstraintLayout containerLayout,
      @NonNull ChatCallMemberFullScreenViewContainer memberContainer, @NonNull View dividerView,
      @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo,
      @NonNull AppCompatImageView imageThree, @NonNull AppCompatImageView imageFour,
      @NonNull AppCompatImageView imageFive, @NonNull AppCompatImageView imageSix,
      @NonNull AppCompatImageView imageSeven, @NonNull AppCompatImageView imageEight,
      @NonNull AppCompatImageView imageNine, @NonNull AppCompatImageView imageTen,
      @NonNull AppCompatImageView imageEleven, @NonNull AppCompatImageView imageTwelve,
      @NonNull AppCompatImageView imageThirteen, @NonNull AppCompatImageView imageFourteen,
      @NonNull AppCompatImageView imageFifteen, @NonNull AppCompatImageView imageSixteen,
      @NonNull Layer layerOne, @NonNull Layer layerTwo, @NonNull LinearLayout linearLayout,
      @NonNull NestedScrollView scrollView, @NonNull ShadowLayout shadowLayoutOne,
      @NonNull ShadowLayout shadowLayoutTwo, @NonNull CommonTextView textOne,
      @NonNull CommonTextView textTwo, @NonNull CommonTextView textThree,
      @NonNull CommonTextView textFour, @NonNull CommonTextView textFive,
      @NonNull CommonTextView textSix, @NonNull CommonTextView textSeven,
      @NonNull CommonTextView textEight, @NonNull WindowInsetPlaceView placeOne,
      @NonNull WindowInsetPlaceView placeTwo) {
    this.rootFrame = rootFrame;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.avatarImage = avatarImage;
    this.containerLayout = containerLayout;
    this.memberContainer = memberContainer;
    this.dividerView = dividerView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.imageSeven = imageSeven;
    this.imageEight = imageEight;
    this.imageNine = imageNine;
    this.imageTen = imageTen;
    this.imageEleven = imageEleven;
    this.imageTwelve = imageTwelve;
    this.imageThirteen = imageThirteen;
    this.imageFourteen = imageFourteen;
    this.imageFifteen = imageFifteen;
    this.imageSixteen = imageSixteen;
    this.layerOne = layerOne;
    this.layerTwo = layerTwo;
    this.linearLayout = linearLayout;
    this.scrollView = scrollView;
    this.shadowLayoutOne = shadowLayoutOne;
    this.shadowLayoutTwo = shadowLayoutTwo;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.placeOne = placeOne;
    this.placeTwo = placeTwo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Same object as rootFrame. The root is not looked up by id; bind casts the inflated view to
    // get it.
    return rootFrame;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no layout params; whoever
   * adds the view later supplies them.
   */
  @NonNull
  public static ChatCallFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent supplies layout params for the root even though attaching is done separately.
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ChatCallFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root itself. With true it would return
    // the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.chat_call_full_screen, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a view is missing, the exception is thrown after the
      // root is already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view below rootView and fails on the first one that is absent.
   * rootView must be a FrameLayout, or the cast in the return throws ClassCastException after all
   * lookups succeed.
   */
  @NonNull
  public static ChatCallFullScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // A break leaves this block with id still holding the lookup that failed; the code after the
    // block turns it into a resource name. The return inside is reached only when every lookup
    // found its view.
    missingId: {
      // Lookups run in this order, so when several views are missing, only the first one in this
      // order is reported.
      id = R.id.first_group;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.second_group;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.member_container;
      ChatCallMemberFullScreenViewContainer memberContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberContainer == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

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

      id = R.id.image_eight;
      AppCompatImageView imageEight = ViewBindings.findChildViewById(rootView, id);
      if (imageEight == null) {
        break missingId;
      }

      id = R.id.image_nine;
      AppCompatImageView imageNine = ViewBindings.findChildViewById(rootView, id);
      if (imageNine == null) {
        break missingId;
      }

      id = R.id.image_ten;
      AppCompatImageView imageTen = ViewBindings.findChildViewById(rootView, id);
      if (imageTen == null) {
        break missingId;
      }

      id = R.id.image_eleven;
      AppCompatImageView imageEleven = ViewBindings.findChildViewById(rootView, id);
      if (imageEleven == null) {
        break missingId;
      }

      id = R.id.image_twelve;
      AppCompatImageView imageTwelve = ViewBindings.findChildViewById(rootView, id);
      if (imageTwelve == null) {
        break missingId;
      }

      id = R.id.image_thirteen;
      AppCompatImageView imageThirteen = ViewBindings.findChildViewById(rootView, id);
      if (imageThirteen == null) {
        break missingId;
      }

      id = R.id.image_fourteen;
      AppCompatImageView imageFourteen = ViewBindings.findChildViewById(rootView, id);
      if (imageFourteen == null) {
        break missingId;
      }

      id = R.id.image_fifteen;
      AppCompatImageView imageFifteen = ViewBindings.findChildViewById(rootView, id);
      if (imageFifteen == null) {
        break missingId;
      }

      id = R.id.image_sixteen;
      AppCompatImageView imageSixteen = ViewBindings.findChildViewById(rootView, id);
      if (imageSixteen == null) {
        break missingId;
      }

      id = R.id.layer_one;
      Layer layerOne = ViewBindings.findChildViewById(rootView, id);
      if (layerOne == null) {
        break missingId;
      }

      id = R.id.layer_two;
      Layer layerTwo = ViewBindings.findChildViewById(rootView, id);
      if (layerTwo == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shadow_layout_one;
      ShadowLayout shadowLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayoutOne == null) {
        break missingId;
      }

      id = R.id.shadow_layout_two;
      ShadowLayout shadowLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayoutTwo == null) {
        break missingId;
      }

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

      id = R.id.text_six;
      CommonTextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.text_seven;
      CommonTextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.text_eight;
      CommonTextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = R.id.place_one;
      WindowInsetPlaceView placeOne = ViewBindings.findChildViewById(rootView, id);
      if (placeOne == null) {
        break missingId;
      }

      id = R.id.place_two;
      WindowInsetPlaceView placeTwo = ViewBindings.findChildViewById(rootView, id);
      if (placeTwo == null) {
        break missingId;
      }

      // Argument order follows the constructor parameter by parameter.
      return new ChatCallFullScreenBinding((FrameLayout) rootView, firstGroup, secondGroup,
          avatarImage, containerLayout, memberContainer, dividerView, imageOne, imageTwo,
          imageThree, imageFour, imageFive, imageSix, imageSeven, imageEight, imageNine, imageTen,
          imageEleven, imageTwelve, imageThirteen, imageFourteen, imageFifteen, imageSixteen,
          layerOne, layerTwo, linearLayout, scrollView, shadowLayoutOne, shadowLayoutTwo, textOne,
          textTwo, textThree, textFour, textFive, textSix, textSeven, textEight, placeOne, placeTwo);
    }
    // Only reached after a break, so id is always one of the R.id values above and has a resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing first_group gives "Missing required view with ID: " followed by the
    // package, then ":id/first_group".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
