/*
 * Binds the detail_page layout, a FrameLayout root with eleven required child views. These include
 * a ConstraintLayout Group, a RecyclerView and several text and image views. The two inflate
 * methods create the tree and pass it to bind. bind looks up each child by id, casts it to its
 * field type, and throws a NullPointerException naming the first id that is absent. The finished
 * binding keeps every reference in final fields, so callers reach views directly rather than by
 * repeated findViewById calls.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;

public final class DetailPageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A ConstraintLayout Group. Setting its visibility changes the visibility of the views it
   * references rather than one view of its own.
   */
  @NonNull
  public final Group cgSelfRankingInfo;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Typed as plain View, so any view class with the divider id is accepted without a cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final IconTextView iconText;

  @NonNull
  public final AppCompatImageView ivQuestion;

  @NonNull
  public final AppCompatImageView ivSendGift;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final CommonTextView bodyText;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final WindowInsetPlaceView insetPlace;

  /**
   * Arguments must come in the same order bind passes them. The constructor assigns them one to
   * one with no checks.
   */
  public DetailPageBinding(@NonNull FrameLayout rootView, @NonNull Group cgSelfRankingInfo,
      @NonNull ConstraintLayout clContent, @NonNull View divider,
      @NonNull IconTextView iconText, @NonNull AppCompatImageView ivQuestion,
      @NonNull AppCompatImageView ivSendGift, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView titleView, @NonNull CommonTextView bodyText,
      @NonNull AppCompatTextView subtitleView, @NonNull WindowInsetPlaceView insetPlace) {
    this.rootView = rootView;
    this.cgSelfRankingInfo = cgSelfRankingInfo;
    this.clContent = clContent;
    this.divider = divider;
    this.iconText = iconText;
    this.ivQuestion = ivQuestion;
    this.ivSendGift = ivSendGift;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.bodyText = bodyText;
    this.subtitleView = subtitleView;
    this.insetPlace = insetPlace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are built for the root at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The root joins parent only through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.detail_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailPageBinding bind(@NonNull View rootView) {
    int id;
    // Checked in constructor-argument order. If several views are missing, only the first in this
    // sequence is reported: cgSelfRankingInfo first, insetPlace last.
    missingId: {
      id = R.id.cg_self_ranking_info;
      // Assigning the generic lookup result to a Group casts it. A view with this id but another
      // class throws ClassCastException, not the missing-view exception.
      Group cgSelfRankingInfo = ViewBindings.findChildViewById(rootView, id);
      if (cgSelfRankingInfo == null) {
        break missingId;
      }

      id = R.id.cl_content;
      // cl_content is looked up from rootView like every other child, not inside clContent. Its
      // position in the tree does not matter as long as it sits under the root.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon_text;
      IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      // Mappings here: ivQuestion to detail_image_view, recyclerView to detail_recycler_view,
      // titleView to detail_title_view, subtitleView to detail_subtitle_view.
      id = R.id.ivQuestion;
      // The image fields use ids spelled exactly like the fields, ivQuestion and ivSendGift. The
      // recycler, title and subtitle views use detail_-prefixed ids.
      AppCompatImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.ivSendGift;
      AppCompatImageView ivSendGift = ViewBindings.findChildViewById(rootView, id);
      if (ivSendGift == null) {
        break missingId;
      }

      // detail_recycler_view is a separate id from the recycler_view that RecyclerLayoutBinding
      // looks up.
      id = R.id.detail_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.detail_title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.body_text;
      // body_text must resolve to a CommonTextView. Both other text fields in this binding are
      // AppCompatTextView.
      CommonTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.detail_subtitle_view;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.insetPlace;
      // Last lookup. Reaching it means the ten views before it were all found.
      WindowInsetPlaceView insetPlace = ViewBindings.findChildViewById(rootView, id);
      if (insetPlace == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. The argument order must match the
      // constructor's parameter list.
      return new DetailPageBinding((FrameLayout) rootView, cgSelfRankingInfo, clContent, divider, iconText,
          ivQuestion, ivSendGift, recyclerView, titleView, bodyText, subtitleView, insetPlace);
    }
    // For example, if only insetPlace is missing, id still holds R.id.insetPlace and the message
    // carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
