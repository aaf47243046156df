package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

/**
 * Holds the views of one layout whose root is a FrameLayout. Every field is required, so an
 * instance exists only when bind found all five children.
 */
public final class SearchListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final CommonTextView emptyText;

  public SearchListBinding(@NonNull FrameLayout root, @NonNull ConstraintLayout container,
      @NonNull AppCompatEditText searchInput, @NonNull AppCompatImageView searchIcon,
      @NonNull RecyclerView resultList, @NonNull CommonTextView emptyText) {
    this.root = root;
    this.container = container;
    this.searchInput = searchInput;
    this.searchIcon = searchIcon;
    this.resultList = resultList;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container.
   */
  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches while inflating, so the returned view is the layout root rather than the
    // parent; bind needs that root.
    View root = inflater.inflate(2131493113, parent, false);
    // Passing true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up so a missing one can be reported.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing child.
    // Reordering the steps changes which view is reported.
    missingId: {
      id = 2131296637;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131296899;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131297343;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = 2131298279;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = 2131298858;
      CommonTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // If the layout root is not a FrameLayout, this throws ClassCastException, and only after
      // every lookup has succeeded.
      return new SearchListBinding((FrameLayout) rootView, container, searchInput, searchIcon,
          resultList, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
