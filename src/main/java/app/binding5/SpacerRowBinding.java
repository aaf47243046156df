/*
 * Binds a row layout rooted at a ConstraintLayout to typed fields, exposing the root under a
 * second name as well. inflate creates the view and passes it to bind, which looks up each child
 * by ID in turn and either constructs the binding or throws naming the first child it could not
 * find.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class SpacerRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group group;

  /**
   * Same object as rootView: bind assigns it by casting the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final Space spacer;

  @NonNull
  public final CommonTextView text;

  public SpacerRowBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView image,
      @NonNull Space spacer, @NonNull CommonTextView text) {
    this.rootView = rootView;
    this.group = group;
    this.container = container;
    this.image = image;
    this.spacer = spacer;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpacerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpacerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the root by hand when attachToParent is true, so the
    // inflated row is what gets returned and bound; a true flag needs a non-null parent.
    View root = inflater.inflate(2131493462, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpacerRowBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131296542;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // No lookup happens here, so id is not updated. A root that is not a ConstraintLayout throws
      // ClassCastException at this point, before the remaining lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131297444;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131298555;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = 2131298912;
      CommonTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new SpacerRowBinding((ConstraintLayout) rootView, group, container, image, spacer,
          text);
    }
    // Reached only after a break, when id holds the ID of the lookup that returned null, for
    // example the image's ID if the group was found but the image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
