/*
 * Binds a search screen layout rooted at a FrameLayout: a ConstraintLayout content area, a text
 * input, three image views, two recycler views and a title text. inflate expands the layout and
 * hands the root to bind. bind looks up the children one by one in a fixed order and reuses the
 * root as contentFrame. It then either builds the binding or throws naming the first id with no
 * view. getRoot and contentFrame refer to the same FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchPageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final AppCompatImageView ivClearInput;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * list and rvSearchResult are two separate RecyclerViews, each found by its own id. Nothing here
   * gives either one an adapter or layout manager, so the caller must set up both.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final AppCompatTextView titleText;

  public SearchPageBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clContent,
      @NonNull AppCompatEditText etSearch, @NonNull FrameLayout contentFrame,
      @NonNull AppCompatImageView ivClearInput, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView closeButton, @NonNull RecyclerView list,
      @NonNull RecyclerView rvSearchResult, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.etSearch = etSearch;
    this.contentFrame = contentFrame;
    this.ivClearInput = ivClearInput;
    this.ivClose = ivClose;
    this.closeButton = closeButton;
    this.list = list;
    this.rvSearchResult = rvSearchResult;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493107, parent, false);
    // When attachToParent is true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookup order decides which id the exception reports when several views are missing:
    // clContent is checked first and titleText last.
    missingId: {
      id = 2131296637;
      ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = 2131296909;
      AppCompatEditText etSearch = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // contentFrame is the root cast to FrameLayout, not a child that was looked up. A root of
      // another type throws ClassCastException here, after clContent and etSearch were already
      // found.
      FrameLayout contentFrame = (FrameLayout) rootView;

      // These named ids go through the same lookup and break path as the numeric ones.
      id = R.id.ivClearInput;
      AppCompatImageView ivClearInput = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClearInput == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = 2131297488;
      AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = 2131298303;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = 2131298335;
      RecyclerView rvSearchResult = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = 2131299539;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout a second time and is the same object as contentFrame.
      return new SearchPageBinding((FrameLayout) rootView, clContent, etSearch, contentFrame,
          ivClearInput, ivClose, closeButton, list, rvSearchResult, titleText);
    }
    // Example: if everything up to closeButton is found but list is absent, id still holds list's
    // id here, so the message names that resource and rvSearchResult and titleText are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
