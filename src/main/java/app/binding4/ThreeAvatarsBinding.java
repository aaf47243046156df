/*
 * Binds a ConstraintLayout-rooted layout holding three CircleImageView children, exposed as
 * avatar1 to avatar3. inflate builds the tree, and bind looks up the three in order, throwing with
 * the name of the first missing one.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ThreeAvatarsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar1;

  @NonNull
  public final CircleImageView avatar2;

  @NonNull
  public final CircleImageView avatar3;

  /**
   * All three parameters share one type, so swapped arguments here or in bind compile and cross
   * the fields.
   */
  public ThreeAvatarsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar1, @NonNull CircleImageView avatar2,
      @NonNull CircleImageView avatar3) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeAvatarsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = 2131297797;
      CircleImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = 2131297798;
      CircleImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = 2131297799;
      CircleImageView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root throws ClassCastException after
      // the lookups succeed.
      return new ThreeAvatarsBinding((ConstraintLayout) rootView, avatar1, avatar2, avatar3);
    }
    // Worked case: if avatar1 and avatar2 are found but avatar3 is not, id is 2131297799 when the
    // break fires, and getResourceName turns it into the name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ThreeAvatarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeAvatarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout's root, not parent, because attachToRoot is false.
    View root = inflater.inflate(2131493743, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
