package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;
import com.lihang.ShadowLayout;

/**
 * Typed references into the flow_layout layout. frameTwo is not a child: it is the root view
 * itself, so it is the same object as rootView.
 */
public final class FlowLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Flow flow;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final FrameLayout frameOne;

  /**
   * This holds the same instance as rootView. Changing one view through frameTwo changes the root.
   */
  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Space spacer;

  @NonNull
  public final CommonTextView titleText;

  @NonNull
  public final IconTextView iconText;

  @NonNull
  public final CommonTextView subtitleText;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  public FlowLayoutBinding(@NonNull FrameLayout rootView, @NonNull Flow flow,
      @NonNull ShadowLayout shadowLayout, @NonNull FrameLayout frameOne,
      @NonNull FrameLayout frameTwo, @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageView imageThree,
      @NonNull RecyclerView list, @NonNull Space spacer, @NonNull CommonTextView titleText,
      @NonNull IconTextView iconText, @NonNull CommonTextView subtitleText,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull View dividerThree,
      @NonNull View dividerFour) {
    this.rootView = rootView;
    this.flow = flow;
    this.shadowLayout = shadowLayout;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.list = list;
    this.spacer = spacer;
    this.titleText = titleText;
    this.iconText = iconText;
    this.subtitleText = subtitleText;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // A Flow helper is itself a view with an id, so it is found like any other child.
      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      // frameOne is searched inside the root and so is a different view from frameTwo. Swapping
      // them changes which frame callers modify.
      id = R.id.frameOne;
      FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
      if (frameOne == null) {
        break missingId;
      }

      // The root view itself is also exposed as a second frame.
      FrameLayout frameTwo = (FrameLayout) rootView;

      // From here on the ids carry a flow prefix while the fields do not. Renaming must keep each
      // field paired with its id. The root has already been cast to FrameLayout above, so a root
      // of another type fails with ClassCastException before these lookups and before any
      // missing-view message.
      id = R.id.flowImageOne;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.flowImageTwo;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.flowImageThree;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.flowList;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.flowSpacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.flowTitleText;
      CommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.flowIconText;
      IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.flowSubtitleText;
      CommonTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The dividers are typed as plain View, so any widget type with these ids passes the lookup.
      id = R.id.dividerOne;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.dividerTwo;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.dividerThree;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.dividerFour;
      View dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      // frameTwo needs no presence check because it is the root itself. Only the looked-up
      // children can trigger the missing-view error.
      return new FlowLayoutBinding((FrameLayout) rootView, flow, shadowLayout, frameOne, frameTwo,
          imageOne, imageTwo, imageThree, list, spacer, titleText, iconText, subtitleText,
          dividerOne, dividerTwo, dividerThree, dividerFour);
    }
    // id holds the last lookup attempted. frameTwo's step never sets it, so it can never be the
    // one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
