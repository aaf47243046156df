/*
 * Binds toolbar_view_pager: a ConstraintLayout root with a toolbar, an IconTextView, two
 * CommonTextViews, two divider views and a ViewPager2. bind resolves the seven children in field
 * order and, on the first null, throws a NullPointerException carrying that id's resource name.
 * inflate always finishes in bind. Fields are final and set only by the constructor, so a binding
 * always refers to the views it was built with.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.CommonToolbarViewV2;
import com.solvotec.commonbase.weight.IconTextView;

public final class ToolbarViewPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonToolbarViewV2 toolbar;

  @NonNull
  public final IconTextView itvChooseGroup;

  @NonNull
  public final CommonTextView tvFans;

  @NonNull
  public final CommonTextView tvRecentContacts;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ViewPager2 pager;

  public ToolbarViewPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolbarViewV2 toolbar, @NonNull IconTextView itvChooseGroup,
      @NonNull CommonTextView tvFans, @NonNull CommonTextView tvRecentContacts,
      @NonNull View dividerTop, @NonNull View dividerBottom, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.itvChooseGroup = itvChooseGroup;
    this.tvFans = tvFans;
    this.tvRecentContacts = tvRecentContacts;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; parent then must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarViewPagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.toolbar;
      CommonToolbarViewV2 toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.itv_choose_group;
      IconTextView itvChooseGroup = ViewBindings.findChildViewById(rootView, id);
      if (itvChooseGroup == null) {
        break missingId;
      }

      // Field names differ from ids here: tvFans reads pager_title_text, itvChooseGroup reads
      // toolbar_icon_text and pager reads view_pager2.
      id = R.id.tv_fans;
      // tvFans is fetched by id tv_fans and must be found before tv_recent_contacts is tried.
      CommonTextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_recent_contacts;
      CommonTextView tvRecentContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentContacts == null) {
        break missingId;
      }

      // The dividers come from pager_divider_top and pager_divider_bottom, not from ids matching
      // the field names.
      id = R.id.pager_divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.pager_divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      // findChildViewById is generic, so its result is cast at this assignment. A view of another
      // class under view_pager2 throws ClassCastException here instead of the missing-view
      // exception.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; all seven children were found non-null to reach
      // this line.
      return new ToolbarViewPagerBinding((ConstraintLayout) rootView, toolbar, itvChooseGroup, tvFans,
          tvRecentContacts, dividerTop, dividerBottom, pager);
    }
    // Example: with itv_choose_group absent, id stays R.id.itv_choose_group, the five later
    // lookups are skipped, and the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
