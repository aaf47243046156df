package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import i.N_2;
import i.P_2;

import com.solvotec.commonbase.weight.CommonToolbarView;

import m1.a_2;
import m1.b_2;

/**
 * Holds the views of R.layout.search_list. bind either fills all seven fields or throws.
 */
public final class SearchListBinding implements a_2 {
  @N_2
  public final ConstraintLayout rootView;

  @N_2
  public final CommonToolbarView toolbar;

  @N_2
  public final AppCompatEditText etSearch;

  @N_2
  public final AppCompatImageView ivClearInput;

  @N_2
  public final RecyclerView rvMembers;

  @N_2
  public final RecyclerView rvSearchResult;

  @N_2
  public final SwipeRefreshLayout swipeRefresh;

  public SearchListBinding(@N_2 ConstraintLayout rootView,
      @N_2 CommonToolbarView toolbar, @N_2 AppCompatEditText etSearch,
      @N_2 AppCompatImageView ivClearInput, @N_2 RecyclerView rvMembers,
      @N_2 RecyclerView rvSearchResult, @N_2 SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.etSearch = etSearch;
    this.ivClearInput = ivClearInput;
    this.rvMembers = rvMembers;
    this.rvSearchResult = rvSearchResult;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @N_2
  public ConstraintLayout j() {
    return rootView;
  }

  @N_2
  public static SearchListBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static SearchListBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so that when it is added it keeps the layout params derived
    // from parent.
    View root = inflater.inflate(R.layout.search_list, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static SearchListBinding bind(@N_2 View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // A null from any lookup jumps to the throw below. The first missing view in this order, from
    // toolbar through swipe_refresh, is the one named in the message.
    missingId: {
      id = R.id.toolbar;
      CommonToolbarView toolbar = b_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatEditText etSearch = b_2.a(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear_input;
      AppCompatImageView ivClearInput = b_2.a(rootView, id);
      if (ivClearInput == null) {
        break missingId;
      }

      id = R.id.rvMembers;
      RecyclerView rvMembers = b_2.a(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.rvSearchResult;
      RecyclerView rvSearchResult = b_2.a(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = b_2.a(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new SearchListBinding((ConstraintLayout) rootView, toolbar, etSearch, ivClearInput,
          rvMembers, rvSearchResult, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
