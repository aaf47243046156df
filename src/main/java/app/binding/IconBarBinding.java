/*
 * Gives typed access to the views of the icon_bar layout through final fields: three icon text
 * views, an image and a text view inside a ConstraintLayout root. inflate builds the tree,
 * optionally adds it to the parent, and hands the root to bind. bind finds each child by id in
 * field order before calling the constructor. A missing child ends the process with a
 * NullPointerException that names its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.IconTextView;

public final class IconBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final IconTextView firstIcon;

  @NonNull
  public final IconTextView secondIcon;

  @NonNull
  public final IconTextView thirdIcon;

  /**
   * Filled from the bar_image id, and text below from bar_text, so renaming a field does not
   * change which views are bound.
   */
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView text;

  public IconBarBinding(@NonNull ConstraintLayout rootView, @NonNull IconTextView firstIcon,
      @NonNull IconTextView secondIcon, @NonNull IconTextView thirdIcon,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView text) {
    this.root = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IconBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; when attachToParent is true it must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.icon_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconBarBinding bind(@NonNull View rootView) {
    // A missing child breaks out so its resource name can be reported.
    int id;
    missingId:
    {
      // The order of the lookups sets which missing id gets reported. For example, if first_icon
      // and second_icon are both absent, only first_icon is named.
      id = R.id.first_icon;
      IconTextView firstIcon = ViewBindings.findChildViewById(rootView, R.id.first_icon);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.second_icon;
      IconTextView secondIcon = ViewBindings.findChildViewById(rootView, R.id.second_icon);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.third_icon;
      IconTextView thirdIcon = ViewBindings.findChildViewById(rootView, R.id.third_icon);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.bar_image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, R.id.bar_image);
      if (image == null) {
        break missingId;
      }

      id = R.id.bar_text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, R.id.bar_text);
      if (text == null) {
        break missingId;
      }

      // No field here is the root itself, so a root of the wrong type is caught only by this cast,
      // after every child lookup has succeeded.
      return new IconBarBinding((ConstraintLayout) rootView, firstIcon, secondIcon, thirdIcon,
          image, text);
    }
    // getResourceName returns the full package:id/entry form. If only bar_text is missing, the
    // message ends with the id/bar_text entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
