package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

/**
 * Holds the views of the layout inflated by inflate. Built through bind, every field is non-null,
 * and rootView and contentFrame are the same FrameLayout.
 */
public final class SearchPageBinding implements a_2 {
  @N_2
  public final FrameLayout rootView;

  @N_2
  public final ConstraintLayout clContent;

  @N_2
  public final AppCompatEditText etSearch;

  @N_2
  public final FrameLayout contentFrame;

  @N_2
  public final AppCompatImageView ivClearInput;

  @N_2
  public final AppCompatImageView ivClose;

  @N_2
  public final AppCompatImageView closeButton;

  @N_2
  public final RecyclerView list;

  @N_2
  public final RecyclerView rvSearchResult;

  @N_2
  public final AppCompatTextView titleText;

  public SearchPageBinding(@N_2 FrameLayout rootView, @N_2 ConstraintLayout clContent,
      @N_2 AppCompatEditText etSearch, @N_2 FrameLayout contentFrame,
      @N_2 AppCompatImageView ivClearInput, @N_2 AppCompatImageView ivClose,
      @N_2 AppCompatImageView closeButton, @N_2 RecyclerView list,
      @N_2 RecyclerView rvSearchResult, @N_2 AppCompatTextView titleText) {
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
  @N_2
  public FrameLayout j() {
    // Returns the root passed to the constructor, which is the same object stored in contentFrame.
    return rootView;
  }

  @N_2
  public static SearchPageBinding inflate(@N_2 LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout's root layout attributes, and the view is
    // returned without being attached.
    return inflate(inflater, null, false);
  }

  @N_2
  public static SearchPageBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout params without attaching the view; the view is
    // added below only on request. attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(2131493107, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static SearchPageBinding bind(@N_2 View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in field order, so when several views are missing only the first one's id is
    // reported.
    missingId: {
      id = 2131296637;
      ConstraintLayout clContent = (ConstraintLayout) b_2.a(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = 2131296909;
      AppCompatEditText etSearch = (AppCompatEditText) b_2.a(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The root itself serves as the content frame, with no lookup. A root that is not a
      // FrameLayout throws ClassCastException here, and only after the first two lookups have
      // passed.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.ivClearInput;
      AppCompatImageView ivClearInput = (AppCompatImageView) b_2.a(rootView, id);
      if (ivClearInput == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = (AppCompatImageView) b_2.a(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = 2131297488;
      AppCompatImageView closeButton = (AppCompatImageView) b_2.a(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = 2131298303;
      RecyclerView list = (RecyclerView) b_2.a(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = 2131298335;
      RecyclerView rvSearchResult = (RecyclerView) b_2.a(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = 2131299539;
      AppCompatTextView titleText = (AppCompatTextView) b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new SearchPageBinding((FrameLayout) rootView, clContent, etSearch, contentFrame,
          ivClearInput, ivClose, closeButton, list, rvSearchResult, titleText);
    }
    // id still holds the value of the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
