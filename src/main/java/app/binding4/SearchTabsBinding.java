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

/**
 * Holds the views of the search_tabs layout. All of them are required, including the Group and the
 * plain divider View.
 */
public final class SearchTabsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group group;

  @NonNull
  public final CommonToolbarView toolbar;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final CommonTextView textView;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager2 pager;

  public SearchTabsBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull CommonToolbarView toolbar, @NonNull AppCompatEditText searchInput,
      @NonNull MagicIndicator tabIndicator, @NonNull AppCompatImageView iconOne,
      @NonNull AppCompatImageView iconTwo, @NonNull AppCompatTextView titleText,
      @NonNull CommonTextView textView, @NonNull View divider, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.group = group;
    this.toolbar = toolbar;
    this.searchInput = searchInput;
    this.tabIndicator = tabIndicator;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.titleText = titleText;
    this.textView = textView;
    this.divider = divider;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.search_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, and every lookup must resolve to a view of its declared
   * type.
   */
  @NonNull
  public static SearchTabsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The Group is looked up like any other child, so a layout without it fails even though it
      // draws nothing itself.
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.searchInput;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      // The icon fields come from search_icon_one and search_icon_two, not the icon ids used by
      // the other bindings here.
      id = R.id.search_icon_one;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.search_icon_two;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.title_label;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // textView is read from the layout id textFour, so renaming that id breaks this binding.
      id = R.id.textFour;
      CommonTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is typed as View, so any view type under this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new SearchTabsBinding((ConstraintLayout) rootView, group, toolbar, searchInput,
          tabIndicator, iconOne, iconTwo, titleText, textView, divider, pager);
    }
    // Names the first missing id in lookup order. For example, a layout without group reports
    // group before any later view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
