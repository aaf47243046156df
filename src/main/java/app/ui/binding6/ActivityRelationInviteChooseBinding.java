/*
 * Holds the four child views of layout activity_relation_invite_choose and its ConstraintLayout
 * root as final fields. inflate builds the view tree and calls bind. bind looks up each child in
 * turn and builds the binding only if all four are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.solvotec.commonbase.weight.CommonTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The views of layout activity_relation_invite_choose that its screen reads. */
public final class ActivityRelationInviteChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under id indicator binds.
   */
  @NonNull
  public final View indicator;

  /**
   * A CommonTextView filled from id tv_fans.
   */
  @NonNull
  public final CommonTextView tvFans;

  /**
   * Filled from id tv_recent_contacts.
   */
  @NonNull
  public final CommonTextView tvRecentContacts;

  /**
   * A ViewPager2, filled from an id of the same name.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public ActivityRelationInviteChooseBinding(@NonNull ConstraintLayout rootView, @NonNull View indicator, @NonNull CommonTextView tvFans, @NonNull CommonTextView tvRecentContacts, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.tvFans = tvFans;
    this.tvRecentContacts = tvRecentContacts;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelationInviteChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelationInviteChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a given parent only supplies layout params and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_relation_invite_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static ActivityRelationInviteChooseBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block before the constructor runs.
    missingId: {
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }
      id = R.id.tv_fans;
      CommonTextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }
      id = R.id.tv_recent_contacts;
      CommonTextView tvRecentContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentContacts == null) {
        break missingId;
      }
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // Reached only when all four lookups succeeded; the root must be a ConstraintLayout for this
      // cast.
      return new ActivityRelationInviteChooseBinding((ConstraintLayout) rootView, indicator, tvFans, tvRecentContacts, viewPager);
    }
    // id still holds the lookup that failed, so the message names exactly that view.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
