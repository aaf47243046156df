/*
 * Binds the nation_flag layout, a FrameLayout wrapping one CircleImageView. inflate creates the
 * tree and bind fetches the flag view by id. When the view is absent, bind throws a
 * NullPointerException with its resource name, so callers get either a complete binding or an
 * exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NationFlagBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CircleImageView nationFlag;

  public NationFlagBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView civNationFlag) {
    this.rootView = rootView;
    this.nationFlag = civNationFlag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NationFlagBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as the parent leaves the root's layout_* attributes without LayoutParams, so
    // the caller's container decides the size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NationFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nation_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NationFlagBinding bind(@NonNull View rootView) {
    // The lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.nationFlag;
      // The search covers views below the root only; a root that itself carries this id does not
      // satisfy the lookup.
      CircleImageView nationFlag = ViewBindings.findChildViewById(rootView, id);
      if (nationFlag == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the lookup succeeds, so a wrong root type surfaces
      // here as ClassCastException.
      return new NationFlagBinding((FrameLayout) rootView, nationFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
