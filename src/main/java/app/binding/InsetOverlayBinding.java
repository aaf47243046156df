/*
 * Binds the inset_overlay layout, whose root is a ConstraintLayout, to five typed child views. The
 * inflate methods build the layout and pass its root to bind. bind checks each id in turn, throws
 * with the resource name of the first one missing, and otherwise builds the binding through the
 * constructor.
 */
package app.binding;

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

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;

/**
 * Ids such as imageOne, text_seven and place_two also appear in other layouts. bind searches only
 * inside the root it receives, so each layout resolves its own copy.
 */
public final class InsetOverlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * bind fills this from R.id.imageOne.
   */
  @NonNull
  public final AppCompatImageView ivCreateChat;

  /**
   * bind fills this from R.id.inset_image_two.
   */
  @NonNull
  public final AppCompatImageView imageTwo;

  /**
   * bind fills this from R.id.text_seven.
   */
  @NonNull
  public final AppCompatTextView textView;

  /**
   * bind fills this from R.id.place_two.
   */
  @NonNull
  public final WindowInsetPlaceView placeView;

  public InsetOverlayBinding(@NonNull ConstraintLayout constraintRoot,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView ivCreateChat,
      @NonNull AppCompatImageView imageTwo, @NonNull AppCompatTextView textView,
      @NonNull WindowInsetPlaceView placeView) {
    this.constraintRoot = constraintRoot;
    this.frameLayout = frameLayout;
    this.ivCreateChat = ivCreateChat;
    this.imageTwo = imageTwo;
    this.textView = textView;
    this.placeView = placeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return constraintRoot;
  }

  @NonNull
  public static InsetOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsetOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams, and attaching is done by hand below so the returned view
    // is the overlay root and not the parent.
    View root = inflater.inflate(R.layout.inset_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsetOverlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageOne;
      AppCompatImageView ivCreateChat = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateChat == null) {
        break missingId;
      }

      id = R.id.inset_image_two;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.text_seven;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.place_two;
      WindowInsetPlaceView placeView = ViewBindings.findChildViewById(rootView, id);
      if (placeView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise it throws
      // ClassCastException after every lookup has succeeded.
      return new InsetOverlayBinding((ConstraintLayout) rootView, frameLayout, ivCreateChat, imageTwo,
          textView, placeView);
    }
    // id is the first failed lookup in the order frame_layout, imageOne, inset_image_two,
    // text_seven, place_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
