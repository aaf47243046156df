/*
 * Binds the linear_text_2 layout: a LinearLayout root holding an icon and a text label. bind finds
 * the icon, then takes the root itself as contentLayout, then finds the label, throwing a
 * NullPointerException with the id's resource name at the first missing child. In a binding made
 * by bind, rootView and contentLayout are therefore the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class LinearTextBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CommonTextView label;

  public LinearTextBinding2(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull LinearLayout contentLayout, @NonNull CommonTextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearTextBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root; attachment, if asked for,
    // is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.linear_text_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearTextBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The icon's id is R.id.rowIcon, which differs from the field name.
      id = R.id.rowIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // No lookup here: the root is cast and reused, so a root that is not a LinearLayout throws
      // ClassCastException once the icon check has passed.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // The label is found under R.id.textOne.
      id = R.id.textOne;
      CommonTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new LinearTextBinding2((LinearLayout) rootView, icon, contentLayout, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
