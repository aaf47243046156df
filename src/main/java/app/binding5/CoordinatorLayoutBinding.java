/*
 * Binds the coordinator_layout tree, whose root is a FrameLayout, to typed fields. One of those
 * fields, included, is a nested RoomToolbarBinding rather than a plain view. bind looks up
 * dialogContent, frameLayout and the included root in order, builds the nested binding from that
 * included root, then looks up ivBg. A missing id stops the sequence with a NullPointerException
 * naming it.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoordinatorLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CoordinatorLayout dialogContent;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Holds a whole nested binding, built by RoomToolbarBinding.bind from the view that carries the
   * included id.
   */
  @NonNull
  public final RoomToolbarBinding included;

  @NonNull
  public final AppCompatImageView ivBg;

  /**
   * Receives the nested binding already built. The constructor does not bind anything itself.
   */
  public CoordinatorLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CoordinatorLayout dialogContent, @NonNull FrameLayout frameLayout,
      @NonNull RoomToolbarBinding included, @NonNull AppCompatImageView ivBg) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.frameLayout = frameLayout;
    this.included = included;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. Attaching is left to the check below, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.coordinator_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialogContent;
      CoordinatorLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.included;
      // The included view is taken as a plain View because its only use is as the root passed to
      // the nested bind call.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Runs before ivBg is looked up. Anything RoomToolbarBinding.bind throws therefore
      // propagates from here, and a missing ivBg is never reached or reported.
      RoomToolbarBinding binding_included = RoomToolbarBinding.bind(included);

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout, unlike the ConstraintLayout roots
      // of the other bindings in this package.
      return new CoordinatorLayoutBinding((FrameLayout) rootView, dialogContent, frameLayout,
          binding_included, ivBg);
    }
    // The id here is whichever lookup in this method failed. A failure inside the nested bind
    // never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
