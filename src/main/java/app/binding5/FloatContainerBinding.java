/*
 * Wraps the float_container layout in a typed holder. inflate turns the layout resource into a
 * view tree, adds it to a parent on request, then hands the root to bind. bind looks up four
 * required descendants by ID and stores them with the root in final fields. bind can also be
 * called directly on a view already inflated from the same layout. A missing descendant stops
 * binding with an exception that names it, so an instance returned by bind holds every view.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.room.weight.DorvaRelContainerNew;

public final class FloatContainerBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed FrameLayout because bind casts the root to that class;
   * getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DorvaRelContainerNew floatContainer;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final CommonTextView labelView;

  public FloatContainerBinding(@NonNull FrameLayout rootView,
      @NonNull DorvaRelContainerNew floatContainer, @NonNull CardView cardView,
      @NonNull AppCompatImageView imageView, @NonNull CommonTextView labelView) {
    this.rootView = rootView;
    this.floatContainer = floatContainer;
    this.cardView = cardView;
    this.imageView = imageView;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout
    // parameters here; the add happens below, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.float_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatContainerBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here before searching, so when a lookup returns null and breaks
    // out of the block, id names the first view found missing; later views are not searched.
    int id;
    missingId: {
      id = R.id.float_container;
      DorvaRelContainerNew floatContainer = ViewBindings.findChildViewById(rootView, id);
      if (floatContainer == null) {
        break missingId;
      }

      id = R.id.float_container_card;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.float_container_img;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.float_container_txt;
      CommonTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, for example when bind
      // is given the root of another layout.
      return new FloatContainerBinding((FrameLayout) rootView, floatContainer, cardView, imageView,
          labelView);
    }
    // getResourceName gives the full package:type/entry form, so if float_container_card is absent
    // the message ends with that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
