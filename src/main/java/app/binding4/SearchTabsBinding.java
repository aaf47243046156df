/*
 * Binds the search_tabs layout to typed fields. inflate builds the tree and passes the root to
 * bind. bind fetches ten required children by id in a fixed order and constructs the binding only
 * if all are found. Otherwise it throws a NullPointerException naming the first absent id. Several
 * fields are read from ids whose names differ from the field names, so the layout ids, not the
 * field names, must match.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.CommonToolbarView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class SearchTabsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Group from the ConstraintLayout library lets the visibility of the views it references be
   * set together; this binding requires the Group to be present just like a drawn view.
   */
  @NonNull
  public final Group cgEmoji;

  @NonNull
  public final CommonToolbarView toolbar;

  @NonNull
  public final AppCompatEditText etIntroduce;

  @NonNull
  public final MagicIndicator indicatorEmoji;

  @NonNull
  public final AppCompatImageView ivEmoji;

  @NonNull
  public final AppCompatImageView ivTranslate;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final CommonTextView tvTip;

  /**
   * Typed as plain View, so a view of any class carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager2 vpEmoji;

  /**
   * Stores the views as given with no checks, so only instances made through bind are known to
   * have every view present.
   */
  public SearchTabsBinding(@NonNull ConstraintLayout rootView, @NonNull Group cgEmoji,
      @NonNull CommonToolbarView toolbar, @NonNull AppCompatEditText etIntroduce,
      @NonNull MagicIndicator indicatorEmoji, @NonNull AppCompatImageView ivEmoji,
      @NonNull AppCompatImageView ivTranslate, @NonNull AppCompatTextView titleText,
      @NonNull CommonTextView tvTip, @NonNull View divider, @NonNull ViewPager2 vpEmoji) {
    this.rootView = rootView;
    this.cgEmoji = cgEmoji;
    this.toolbar = toolbar;
    this.etIntroduce = etIntroduce;
    this.indicatorEmoji = indicatorEmoji;
    this.ivEmoji = ivEmoji;
    this.ivTranslate = ivTranslate;
    this.titleText = titleText;
    this.tvTip = tvTip;
    this.divider = divider;
    this.vpEmoji = vpEmoji;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root that bind needs rather
    // than the parent; attachToParent set to true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.search_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTabsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cg_emoji;
      Group cgEmoji = ViewBindings.findChildViewById(rootView, id);
      if (cgEmoji == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.etIntroduce;
      AppCompatEditText etIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (etIntroduce == null) {
        break missingId;
      }

      id = R.id.indicatorEmoji;
      MagicIndicator indicatorEmoji = ViewBindings.findChildViewById(rootView, id);
      if (indicatorEmoji == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      AppCompatImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.ivTranslate;
      AppCompatImageView ivTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslate == null) {
        break missingId;
      }

      // The titleText field is read from the id title_label, so the error on a miss names
      // title_label.
      id = R.id.title_label;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // tvTip is read from the layout id textFour, so renaming that id breaks this binding.
      id = R.id.textFour;
      CommonTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.vp_emoji;
      ViewPager2 vpEmoji = ViewBindings.findChildViewById(rootView, id);
      if (vpEmoji == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new SearchTabsBinding((ConstraintLayout) rootView, cgEmoji, toolbar, etIntroduce,
          indicatorEmoji, ivEmoji, ivTranslate, titleText, tvTip, divider, vpEmoji);
    }
    // Names the first missing id in lookup order. For example, a layout without cgEmoji reports
    // cgEmoji before any later view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so a caller catching it must use that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
