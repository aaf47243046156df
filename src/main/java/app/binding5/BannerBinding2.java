/*
 * Gives direct, typed references to the views of the banner layout, so callers can reach them
 * without looking each one up again. inflate passes a null parent to inflateAndAttach. That method
 * inflates the layout, may add it to a parent, and hands the root to bind. bind finds each child
 * by id and then either builds the binding or throws. So every instance that comes from bind has
 * all eight final references set, and it holds no other state.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

/**
 * View binding for {@code R.layout.banner}.
 *
 * @see ViewBinding
 */
public final class BannerBinding2 implements ViewBinding  {
  /**
   * The layout root: the same object bind receives, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final RadioButton radioThree;

  @NonNull
  public final RadioButton radioFour;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerView;

  public BannerBinding2(@NonNull LinearLayout root, @NonNull Banner banner,
      @NonNull RadioButton radioOne, @NonNull RadioButton radioTwo,
      @NonNull RadioButton radioThree, @NonNull RadioButton radioFour,
      @NonNull RadioGroup radioGroup, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.banner = banner;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radioThree = radioThree;
    this.radioFour = radioFour;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BannerBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent LayoutParams are generated for the root while it is inflated.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static BannerBinding2 inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the layout root itself is returned, while parent still shapes
    // its LayoutParams. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View rootView = inflater.inflate(R.layout.banner, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static BannerBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.radioOne;
      RadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
      if (radioOne == null) {
        break missingId;
      }

      id = R.id.radioTwo;
      RadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioTwo == null) {
        break missingId;
      }

      id = R.id.radioThree;
      RadioButton radioThree = ViewBindings.findChildViewById(rootView, id);
      if (radioThree == null) {
        break missingId;
      }

      id = R.id.radioFour;
      RadioButton radioFour = ViewBindings.findChildViewById(rootView, id);
      if (radioFour == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example when
      // bind is given the root of another layout.
      return new BannerBinding2((LinearLayout) rootView, banner, radioOne, radioTwo, radioThree,
          radioFour, radioGroup, recyclerView);
    }
    // id still holds the id whose lookup failed. If only radioTwo is absent, the message ends with
    // the package-qualified name of id/radioTwo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
