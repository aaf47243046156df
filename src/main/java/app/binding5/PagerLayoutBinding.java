/*
 * Binds pager_layout: a FrameLayout root with an image, a ConstraintLayout Layer, three
 * CommonTextViews, a divider View and a ViewPager2. inflate builds the tree and delegates to bind.
 * bind resolves the seven children in field order and stops at the first absent one, throwing with
 * that view's resource name. Otherwise it builds an instance whose final fields keep those
 * references for the binding's life.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solvotec.commonbase.weight.CommonTextView;

public final class PagerLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Layer is a ConstraintLayout helper, but here it is looked up like any other child and must be
   * present for bind to succeed.
   */
  @NonNull
  public final Layer layer;

  /**
   * titleText is resolved from R.id.fans_text_view and subtitleText from R.id.recentContactBtn.
   * Renaming either ID in the layout means changing the matching constant in bind, not the field.
   */
  @NonNull
  public final CommonTextView titleText;

  @NonNull
  public final CommonTextView subtitleText;

  @NonNull
  public final CommonTextView countText;

  /**
   * Held as a plain View, so any view type carrying R.id.divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager2 pager;

  public PagerLayoutBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView imageView,
      @NonNull Layer layer, @NonNull CommonTextView titleText,
      @NonNull CommonTextView subtitleText, @NonNull CommonTextView countText,
      @NonNull View divider, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layer = layer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.divider = divider;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's layout params. The root is attached solely by addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131297374;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layer;
      Layer layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      // Setting id first lets the error path report this exact ID if the lookup returns null.
      id = R.id.fans_text_view;
      CommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.recentContactBtn;
      CommonTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.countText;
      CommonTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The three CommonTextView
      // parameters sit side by side, so swapping two of them still compiles but wires the wrong
      // views.
      return new PagerLayoutBinding((FrameLayout) rootView, imageView, layer, titleText,
          subtitleText, countText, divider, pager);
    }
    // For example, a layout without the pager yields a message ending in id/pager. Views after the
    // missing one are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
