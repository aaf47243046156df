/*
 * Holds references to a row laid out in a LinearLayout root: a ConstraintLayout container, an icon
 * and two text views, with the root also exposed as contentLayout. inflate builds the view and
 * passes it to bind. bind looks up the four children by id in order and returns the holder, or
 * throws naming the first child that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class ProfileRowAltBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Same object as root, since bind passes rootView for both.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CommonTextView firstText;

  @NonNull
  public final CommonTextView secondText;

  public ProfileRowAltBinding(@NonNull LinearLayout root, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView icon, @NonNull LinearLayout contentLayout,
      @NonNull CommonTextView firstText, @NonNull CommonTextView secondText) {
    this.root = root;
    this.container = container;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProfileRowAltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileRowAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing false to the inflater and adding the view afterwards makes bind receive the inflated
    // row rather than the parent. attachToRoot true therefore needs a non-null parent.
    View root = inflater.inflate(2131493390, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileRowAltBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so on a break id names the failing child. With the
    // container and icon present but firstText absent, control leaves the block with the third id
    // set.
    missingId: {
      id = 2131296637;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131297524;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root view itself serves as the content layout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = 2131298838;
      CommonTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131299551;
      CommonTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new ProfileRowAltBinding((LinearLayout) rootView, container, icon, contentLayout, firstText, secondText);
    }
    // The integer id is converted to its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
