/*
 * Binds the search layout to ten typed fields: the ConstraintLayout root and nine children,
 * including the input field, its clear and search buttons, an empty hint, a list with
 * pull-to-refresh and two section titles. inflate builds the tree from that layout and passes the
 * root to bind. bind resolves each child by ID in declaration order. At the first ID it cannot
 * find, bind throws with that ID's name, so no instance is ever built with a view left out.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.flutter_container_export.R;

/**
 * SearchBinding 是 ViewBinding 生成的绑定类，为 search 布局提供字段访问。
 */
public final class SearchBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts to ConstraintLayout, which the Group below depends on as its
   * parent.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, a helper whose visibility applies to the views it references in the
   * layout.
   */
  @NonNull
  public final Group resultGroup;

  @NonNull
  public final AppCompatEditText input;

  @NonNull
  public final AppCompatImageView btnClear;

  @NonNull
  public final AppCompatImageView btnSearch;

  @NonNull
  public final LinearLayout emptyHint;

  /**
   * Filled from the view with ID searchRecyclerView, not from an ID matching this field's name.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvHistoryTitle;

  @NonNull
  public final AppCompatTextView tvPopularTitle;

  public SearchBinding(@NonNull ConstraintLayout rootView, @NonNull Group resultGroup,
      @NonNull AppCompatEditText input, @NonNull AppCompatImageView btnClear,
      @NonNull AppCompatImageView btnSearch, @NonNull LinearLayout emptyHint,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull AppCompatTextView tvHistoryTitle, @NonNull AppCompatTextView tvPopularTitle) {
    this.rootView = rootView;
    this.resultGroup = resultGroup;
    this.input = input;
    this.btnClear = btnClear;
    this.btnSearch = btnSearch;
    this.emptyHint = emptyHint;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvPopularTitle = tvPopularTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attachToRoot false in every case. parent only provides layout params unless
   * attachToParent is true, in which case the root is added to it and parent must not be null.
   */
  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    final View root = inflater.inflate(R.layout.search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nine lookups in a fixed order, each assigning id first. A null result breaks out with id
   * naming the missing view; for example, if both btnSearch and emptyHint are absent, btnSearch is
   * reported.
   */
  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // 按 ID 依次查询控件，缺一即抛出异常。
    int id;
    missingId: {
      id = R.id.resultGroup;
      // Each result is cast at its assignment; a view of another class at this ID throws
      // ClassCastException instead of breaking out.
      Group resultGroup = ViewBindings.findChildViewById(rootView, id);
      if (resultGroup == null) {
        break missingId;
      }

      id = R.id.input;
      AppCompatEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.btnClear;
      AppCompatImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      AppCompatImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.emptyHint;
      LinearLayout emptyHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyHint == null) {
        break missingId;
      }

      id = R.id.searchRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvHistoryTitle;
      AppCompatTextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tvPopularTitle;
      AppCompatTextView tvPopularTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularTitle == null) {
        break missingId;
      }

      // All nine children were found; the root cast is the final step that can fail.
      return new SearchBinding((ConstraintLayout) rootView, resultGroup, input, btnClear, btnSearch,
          emptyHint, recyclerView, refreshLayout, tvHistoryTitle, tvPopularTitle);
    }
    // Reached only through a break. It reports the missing view by its resource name, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
