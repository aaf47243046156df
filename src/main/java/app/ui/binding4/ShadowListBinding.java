/*
 * Binds a ConstraintLayout-rooted layout to a RecyclerView, a ShadowLayout and three
 * AppCompatTextViews. inflate produces the root and hands it to bind, which looks up the five
 * children in field order. bind returns a binding only when all are present; otherwise it throws,
 * naming the first missing id. Fields are final, so a binding always reflects the views found at
 * bind time.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;

public final class ShadowListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ShadowLayout slConfirm;

  @NonNull
  public final AppCompatTextView tvSkip;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView actionView;

  /**
   * Views are stored unchecked; the non-null guarantee comes from bind, not from this constructor.
   */
  public ShadowListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView listView,
      @NonNull ShadowLayout slConfirm, @NonNull AppCompatTextView tvSkip,
      @NonNull AppCompatTextView subtitleView, @NonNull AppCompatTextView actionView) {
    this.rootView = rootView;
    this.listView = listView;
    this.slConfirm = slConfirm;
    this.tvSkip = tvSkip;
    this.subtitleView = subtitleView;
    this.actionView = actionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShadowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShadowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added with parent.addView, so parent must then be
    // non-null.
    View root = inflater.inflate(2131492988, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShadowListBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Searched in order listView, slConfirm, tvSkip, subtitleView, actionView. A missing listView
    // ends the search with id 2131298291 before any other lookup.
    missingId: {
      id = 2131298291;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.sl_confirm;
      ShadowLayout slConfirm = ViewBindings.findChildViewById(rootView, id);
      if (slConfirm == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      AppCompatTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The same id is bound as tvSkip in ListPageBinding.
      id = 2131299502;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // ListPageBinding binds 2131299502 and 2131299539 as CommonTextViews; here both are typed
      // AppCompatTextView, so each layout must hold a view of the matching class.
      id = 2131299539;
      AppCompatTextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      // Casts the root unchecked, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ShadowListBinding((ConstraintLayout) rootView, listView, slConfirm, tvSkip,
          subtitleView, actionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
