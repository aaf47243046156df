/*
 * Binds the region_item layout: a ConstraintLayout row with a selection-status image, a circular
 * flag image and a region name. inflate builds the tree and passes it to bind. bind fetches the
 * three children in order and throws a NullPointerException naming the first missing one. A child
 * whose class does not match its field type throws ClassCastException at the assignment.
 */
package app.ui.binding;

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

import de.hdodenhof.circleimageview.CircleImageView;

public final class RegionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView chooseStatus;

  @NonNull
  public final CircleImageView nationalFlag;

  @NonNull
  public final AppCompatTextView regionName;

  public RegionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivChooseStatus, @NonNull CircleImageView ivNationalFlag,
      @NonNull AppCompatTextView tvRegionName) {
    this.rootView = rootView;
    this.chooseStatus = ivChooseStatus;
    this.nationalFlag = ivNationalFlag;
    this.regionName = tvRegionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root proper LayoutParams, and the
    // row itself, not the parent, is handed to bind.
    View root = inflater.inflate(R.layout.region_item, parent, false);
    // A true value needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegionItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chooseStatus;
      // If chooseStatus and regionName are both absent, only chooseStatus is reported, because the
      // block exits at the first null.
      AppCompatImageView chooseStatus = ViewBindings.findChildViewById(rootView, id);
      if (chooseStatus == null) {
        break missingId;
      }

      id = R.id.nationalFlag;
      CircleImageView nationalFlag = ViewBindings.findChildViewById(rootView, id);
      if (nationalFlag == null) {
        break missingId;
      }

      id = R.id.regionName;
      AppCompatTextView regionName = ViewBindings.findChildViewById(rootView, id);
      if (regionName == null) {
        break missingId;
      }

      // Reached only with all three views non-null, so every field of the returned binding is set;
      // the root must be a ConstraintLayout for the cast to pass.
      return new RegionItemBinding((ConstraintLayout) rootView, chooseStatus, nationalFlag,
          regionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
