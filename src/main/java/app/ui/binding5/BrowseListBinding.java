/*
 * Binds the browse_list layout to typed fields. inflate builds the view tree from that layout and
 * hands its root to bind. bind resolves seven child views by resource ID and stores them, with the
 * root, in one instance whose fields are final. Callers may also call bind directly on a tree
 * inflated elsewhere. bind throws at the first ID it cannot find rather than return a partial
 * binding, so every field of an existing instance is set.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.rv.BetterRecyclerView;
import com.solvotec.flutter_container_export.R;

/**
 * BrowseListBinding 是 ViewBinding 生成的绑定类，为 browse_list 布局提供字段访问。
 */
public final class BrowseListBinding implements ViewBinding {
  /**
   * The root the layout inflated to. bind casts it to ConstraintLayout, so a root of any other
   * class fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final BetterRecyclerView rvMatch;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Filled from the view whose ID is tvTitle, not from an ID named after this field.
   */
  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final WindowInsetPlaceView view;

  public BrowseListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivFilter,
      @NonNull AppCompatImageView ivRight, @NonNull RecyclerView rvFilter,
      @NonNull BetterRecyclerView rvMatch, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull AppCompatTextView tvEmpty, @NonNull WindowInsetPlaceView view) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.ivRight = ivRight;
    this.rvFilter = rvFilter;
    this.rvMatch = rvMatch;
    this.refreshLayout = refreshLayout;
    this.tvEmpty = tvEmpty;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that passes no parent and does not attach, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static BrowseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false, so parent only supplies layout params for the
   * root. The root is then added with addView only when attachToParent is true, which means parent
   * may be null only when attachToParent is false.
   */
  @NonNull
  public static BrowseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.browse_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById is generic, so each result is cast at its assignment; a view of the wrong
   * class under an expected ID fails with ClassCastException rather than breaking out of the
   * block.
   */
  @NonNull
  public static BrowseListBinding bind(@NonNull View rootView) {
    // 按 ID 依次查询控件，缺一即抛出异常。
    int id;
    missingId: {
      id = R.id.ivFilter;
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivRight;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rvFilter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      // The rvMatch field comes from the layout ID listRecyclerView and must be a
      // BetterRecyclerView, while rvFilter may be any RecyclerView.
      id = R.id.listRecyclerView;
      BetterRecyclerView rvMatch = ViewBindings.findChildViewById(rootView, id);
      if (rvMatch == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.view;
      WindowInsetPlaceView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view; the root cast is the last step that
      // can fail.
      return new BrowseListBinding((ConstraintLayout) rootView, ivFilter, ivRight, rvFilter,
          rvMatch, refreshLayout, tvEmpty, view);
    }
    // Reached only through a break. It turns the numeric ID of the missing view into its resource
    // name, in package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
