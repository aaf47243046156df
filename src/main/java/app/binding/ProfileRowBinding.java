/*
 * Holds references to a row whose root is a LinearLayout: a ConstraintLayout container, an icon,
 * two text views, and the root again as contentLayout. inflate creates the view and hands it to
 * bind. bind searches for the four children in a fixed order and returns the holder when all
 * exist, otherwise throwing for the first one missing.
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

public final class ProfileRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Refers to the same LinearLayout as root, because bind passes rootView for both.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CommonTextView firstText;

  @NonNull
  public final CommonTextView secondText;

  public ProfileRowBinding(@NonNull LinearLayout root, @NonNull ConstraintLayout container,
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
  public static ProfileRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflating unattached and then adding to the parent by hand makes bind get the row itself
    // rather than the parent. A true attachToRoot needs a non-null parent.
    View root = inflater.inflate(2131493389, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileRowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break carries the failing id out of the block. If only
    // secondText is missing, the first three lookups pass and id holds the fourth value at the
    // throw.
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

      return new ProfileRowBinding((LinearLayout) rootView, container, icon, contentLayout, firstText, secondText);
    }
    // The name of the missing resource, not its raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
