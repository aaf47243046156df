/*
 * Binds the app_bar_list layout to typed fields. inflate builds the view tree from the layout
 * resource, may attach it to a parent, and hands the root to bind. bind looks up eleven child
 * views by id in a fixed order and passes them, together with the root, to the constructor. bind
 * is where the views are checked: it stops at the first absent id and throws, so an instance it
 * returns holds a non-null view in each field. The root must be a ConstraintLayout, because bind
 * casts it.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.solvotec.commonbase.weight.CommonTextView;

public final class AppBarListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvHistoryAvatar;

  @NonNull
  public final CommonTextView tvNoData;

  @NonNull
  public final CommonTextView tvTip;

  @NonNull
  public final CommonTextView tvUpdateAvatar;

  @NonNull
  public final CommonTextView textFour;

  @NonNull
  public final CommonTextView textFive;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Stores the given views without checking them, so a caller that skips bind must supply real
   * views itself; bind reaches this constructor only after all eleven lookups returned non-null.
   */
  public AppBarListBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinator, @NonNull AppCompatImageView ivAvatar,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView rvHistoryAvatar,
      @NonNull CommonTextView tvNoData, @NonNull CommonTextView tvTip,
      @NonNull CommonTextView tvUpdateAvatar, @NonNull CommonTextView textFour,
      @NonNull CommonTextView textFive, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.rvHistoryAvatar = rvHistoryAvatar;
    this.tvNoData = tvNoData;
    this.tvTip = tvTip;
    this.tvUpdateAvatar = tvUpdateAvatar;
    this.textFour = textFour;
    this.textFive = textFive;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the inflater returns the inflated root
    // rather than the parent, and bind needs that root; a given parent still supplies layout
    // params. attachToParent set to true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.app_bar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      // The ivAvatar field comes from the layout id bar_icon_one, not from an id matching the
      // field name, so a rename on either side must keep this line in step.
      id = R.id.bar_icon_one;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvHistoryAvatar;
      RecyclerView rvHistoryAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryAvatar == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      CommonTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvTip;
      CommonTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvUpdateAvatar;
      CommonTextView tvUpdateAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateAvatar == null) {
        break missingId;
      }

      id = R.id.textFour;
      CommonTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.textFive;
      CommonTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      // titleText is read from title_text here, while SearchTabsBinding fills a field of the same
      // name from title_label.
      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a ConstraintLayout,
      // for example when a child of the layout is passed instead of its root.
      return new AppBarListBinding((ConstraintLayout) rootView, appBar, coordinator, ivAvatar,
          ivBack, rvHistoryAvatar, tvNoData, tvTip, tvUpdateAvatar, textFour, textFive, titleText);
    }
    // id still holds the value set just before the failed lookup; if tvTip and textFive are both
    // absent, tvTip is checked first, so its name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the full resource name, so a caller
    // that wants to catch it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
