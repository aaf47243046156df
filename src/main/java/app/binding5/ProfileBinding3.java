/*
 * Gives typed access to the views of the profile layout under a FrameLayout root: a Group, a
 * NestedScrollView, seven CommonTextViews, two IconTextViews and six plain View dividers. Both
 * inflate overloads inflate that layout and hand the root to bind. bind resolves all seventeen
 * children by ID in declaration order and constructs the binding only after every lookup succeeds,
 * so no field of a built instance is null. The first missing view aborts with a
 * NullPointerException naming its ID.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;

public final class ProfileBinding3 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Group group;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CommonTextView nameText;

  @NonNull
  public final CommonTextView bioText;

  @NonNull
  public final IconTextView iconTextFirst;

  @NonNull
  public final IconTextView iconTextSecond;

  @NonNull
  public final CommonTextView followText;

  @NonNull
  public final CommonTextView countText;

  /**
   * Bound to the view with ID tag_text, while countText above comes from count_text.
   */
  @NonNull
  public final CommonTextView tagText;

  @NonNull
  public final CommonTextView locationText;

  @NonNull
  public final CommonTextView linkText;

  /**
   * The six dividers are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  /**
   * bind passes the arguments in the same order as its lookups. Callers building this directly
   * must supply all eighteen non-null views, including the root.
   */
  public ProfileBinding3(@NonNull FrameLayout rootView, @NonNull Group group,
      @NonNull NestedScrollView scrollView, @NonNull CommonTextView nameText,
      @NonNull CommonTextView bioText, @NonNull IconTextView iconTextFirst,
      @NonNull IconTextView iconTextSecond, @NonNull CommonTextView followText,
      @NonNull CommonTextView countText, @NonNull CommonTextView tagText,
      @NonNull CommonTextView locationText, @NonNull CommonTextView linkText,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull View divider5, @NonNull View divider6) {
    this.rootView = rootView;
    this.group = group;
    this.scrollView = scrollView;
    this.nameText = nameText;
    this.bioText = bioText;
    this.iconTextFirst = iconTextFirst;
    this.iconTextSecond = iconTextSecond;
    this.followText = followText;
    this.countText = countText;
    this.tagText = tagText;
    this.locationText = locationText;
    this.linkText = linkText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that the caller must place in a hierarchy; its XML layout attributes
    // are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps attaching under this method's control; the parent is
    // used only to build layout params.
    View root = inflater.inflate(R.layout.profile, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding3 bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it holds the ID that was not found. The order
    // matters for the message: with group through link_text present but divider3 and divider5 both
    // missing, the block stops at divider3 and reports only that one.
    missingId: {
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.name_text;
      CommonTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.bio_text;
      CommonTextView bioText = ViewBindings.findChildViewById(rootView, id);
      if (bioText == null) {
        break missingId;
      }

      id = R.id.icon_text_first;
      IconTextView iconTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconTextFirst == null) {
        break missingId;
      }

      id = R.id.icon_text_second;
      IconTextView iconTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconTextSecond == null) {
        break missingId;
      }

      id = R.id.follow_text;
      CommonTextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.count_text;
      CommonTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tag_text;
      CommonTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.location_text;
      CommonTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.link_text;
      CommonTextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      // Dividers are checked last, so a missing text or scroll view is reported before any missing
      // divider.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      // The cast assumes the profile layout's root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new ProfileBinding3((FrameLayout) rootView, group, scrollView, nameText, bioText,
          iconTextFirst, iconTextSecond, followText, countText, tagText, locationText, linkText,
          divider1, divider2, divider3, divider4, divider5, divider6);
    }
    // getResourceName gives the package:type/entry form of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
