package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

/**
 * Holds the views of R.layout.profile with a FrameLayout root. All eighteen fields are required
 * and set once, so none is null after bind returns.
 */
public final class ProfileBinding3 implements a_2 {
  @N_2
  public final FrameLayout rootView;

  @N_2
  public final Group group;

  @N_2
  public final NestedScrollView scrollView;

  @N_2
  public final CommonTextView nameText;

  @N_2
  public final CommonTextView bioText;

  @N_2
  public final IconTextView iconTextFirst;

  @N_2
  public final IconTextView iconTextSecond;

  @N_2
  public final CommonTextView followText;

  @N_2
  public final CommonTextView countText;

  @N_2
  public final CommonTextView tagText;

  @N_2
  public final CommonTextView locationText;

  @N_2
  public final CommonTextView linkText;

  @N_2
  public final View divider1;

  @N_2
  public final View divider2;

  @N_2
  public final View divider3;

  @N_2
  public final View divider4;

  @N_2
  public final View divider5;

  @N_2
  public final View divider6;

  public ProfileBinding3(@N_2 FrameLayout rootView, @N_2 Group group,
      @N_2 NestedScrollView scrollView, @N_2 CommonTextView nameText,
      @N_2 CommonTextView bioText, @N_2 IconTextView iconTextFirst,
      @N_2 IconTextView iconTextSecond, @N_2 CommonTextView followText,
      @N_2 CommonTextView countText, @N_2 CommonTextView tagText,
      @N_2 CommonTextView locationText, @N_2 CommonTextView linkText,
      @N_2 View divider1, @N_2 View divider2, @N_2 View divider3,
      @N_2 View divider4, @N_2 View divider5, @N_2 View divider6) {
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

  /**
   * Returns the FrameLayout root given to the constructor.
   */
  @Override
  @N_2
  public FrameLayout j() {
    return rootView;
  }

  @N_2
  public static ProfileBinding3 inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static ProfileBinding3 inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the manual addView below, so the returned root is the inflated layout
    // and never the parent.
    View root = inflater.inflate(R.layout.profile, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static ProfileBinding3 bind(@N_2 View rootView) {
    int id;
    // Each null lookup breaks out with id still set to the view that failed. Only the first
    // missing ID in this order is reported, even if several are absent.
    missingId: {
      // The Group is looked up and required like any other view. A layout without it fails here
      // before any other view is checked.
      id = R.id.group;
      Group group = b_2.a(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = b_2.a(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.name_text;
      CommonTextView nameText = b_2.a(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.bio_text;
      CommonTextView bioText = b_2.a(rootView, id);
      if (bioText == null) {
        break missingId;
      }

      id = R.id.icon_text_first;
      IconTextView iconTextFirst = b_2.a(rootView, id);
      if (iconTextFirst == null) {
        break missingId;
      }

      id = R.id.icon_text_second;
      IconTextView iconTextSecond = b_2.a(rootView, id);
      if (iconTextSecond == null) {
        break missingId;
      }

      id = R.id.follow_text;
      CommonTextView followText = b_2.a(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.count_text;
      CommonTextView countText = b_2.a(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tag_text;
      CommonTextView tagText = b_2.a(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.location_text;
      CommonTextView locationText = b_2.a(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.link_text;
      CommonTextView linkText = b_2.a(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      // All six dividers are required. Removing any one from the layout makes bind throw, unless
      // its lookup and field are removed too.
      id = R.id.divider1;
      View divider1 = b_2.a(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = b_2.a(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = b_2.a(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = b_2.a(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = b_2.a(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = b_2.a(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ProfileBinding3((FrameLayout) rootView, group, scrollView, nameText, bioText,
          iconTextFirst, iconTextSecond, followText, countText, tagText, locationText, linkText,
          divider1, divider2, divider3, divider4, divider5, divider6);
    }
    // Runs only after a break. An ID with no resource entry makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
