/*
 * Holds typed references to the profile_detail layout: a FrameLayout root holding a
 * ConstraintLayout, an avatar, two lists and four text views. bind looks up the eight children in
 * a fixed order, starting with the container, and builds the binding only when all are present.
 * The first absent id stops the search and is named in a NullPointerException.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;

public final class ProfileDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A child found under R.id.container, not the root; the root is the FrameLayout held in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CommonAvatarView avatar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView listSecondary;

  @NonNull
  public final CommonTextView title;

  @NonNull
  public final CommonTextView subtitle;

  @NonNull
  public final CommonTextView info;

  @NonNull
  public final CommonTextView note;

  public ProfileDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CommonAvatarView avatar,
      @NonNull RecyclerView list, @NonNull RecyclerView listSecondary,
      @NonNull CommonTextView title, @NonNull CommonTextView subtitle,
      @NonNull CommonTextView info, @NonNull CommonTextView note) {
    this.rootView = rootView;
    this.container = container;
    this.avatar = avatar;
    this.list = list;
    this.listSecondary = listSecondary;
    this.title = title;
    this.subtitle = subtitle;
    this.info = info;
    this.note = note;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent but leaves
    // attaching to the addView call below. That call requires parent to be non-null.
    View root = inflater.inflate(R.layout.profile_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDetailBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named.
    int id;
    missingId: {
      // If both container and avatar are absent, only container is reported, because the first
      // break ends the search.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.avatar;
      CommonAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // list and list_secondary are separate ids. A layout with only R.id.list fails here and
      // reports list_secondary.
      id = R.id.list_secondary;
      RecyclerView listSecondary = ViewBindings.findChildViewById(rootView, id);
      if (listSecondary == null) {
        break missingId;
      }

      id = R.id.title;
      CommonTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      CommonTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.info;
      CommonTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.note;
      CommonTextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all eight lookups. A root of another type therefore
      // surfaces as a ClassCastException only once every child has been found.
      return new ProfileDetailBinding((FrameLayout) rootView, container, avatar, list,
          listSecondary, title, subtitle, info, note);
    }
    // id holds whichever of the eight ids was being looked up when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
