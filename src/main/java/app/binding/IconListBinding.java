/*
 * Gives typed, final references to the views of the icon_list layout. Both inflate overloads
 * inflate the layout and hand the root to bind, which can also be called on a root inflated
 * elsewhere. bind looks up three children by id and throws a NullPointerException naming the first
 * one absent. The root itself serves as both rootView and content.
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

import com.solvotec.commonbase.weight.IconTextView;

public final class IconListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IconTextView iconText;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout listContainer;

  /**
   * Not a child lookup: bind stores the root here too, so content and rootView are the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout content;

  public IconListBinding(@NonNull LinearLayout rootView, @NonNull IconTextView iconText,
      @NonNull AppCompatImageView image, @NonNull LinearLayout listContainer,
      @NonNull LinearLayout content) {
    this.rootView = rootView;
    this.iconText = iconText;
    this.image = image;
    this.listContainer = listContainer;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.icon_list, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here; the
    // one-argument overload passes null and false, leaving the root detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup searches only below rootView. For example, with imageA absent the break leaves
    // id at R.id.imageA, and listContainer is never tried.
    missingId: {
      id = R.id.list_icon_text;
      IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.imageA;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.listContainer;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      LinearLayout content = (LinearLayout) rootView;

      return new IconListBinding((LinearLayout) rootView, iconText, image, listContainer, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
