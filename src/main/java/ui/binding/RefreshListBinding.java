/*
 * Holds typed references to the views of R.layout.refresh_list, among them a BetterRecyclerView, a
 * SwipeRefreshLayout and a WindowInsetPlaceView. inflate creates the layout and passes the root to
 * bind, which finds the eight required children by id in a fixed order. bind throws a
 * NullPointerException naming the first one absent, and otherwise builds the binding with the root
 * cast to ConstraintLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.rv.BetterRecyclerView;

public final class RefreshListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNotice;

  @NonNull
  public final AppCompatImageView ivReleaseMoment;

  @NonNull
  public final AppCompatImageView imageC;

  @NonNull
  public final BetterRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final CommonTextView tvNoticeNum;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final WindowInsetPlaceView insetPlaceView;

  /**
   * Stores its arguments without lookups or checks, so bind is the path that confirms the views
   * were found in the layout.
   */
  public RefreshListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivNotice,
      @NonNull AppCompatImageView ivReleaseMoment, @NonNull AppCompatImageView imageC,
      @NonNull BetterRecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull CommonTextView tvNoticeNum, @NonNull AppCompatTextView subtitleText,
      @NonNull WindowInsetPlaceView insetPlaceView) {
    this.rootView = rootView;
    this.ivNotice = ivNotice;
    this.ivReleaseMoment = ivReleaseMoment;
    this.imageC = imageC;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvNoticeNum = tvNoticeNum;
    this.subtitleText = subtitleText;
    this.insetPlaceView = insetPlaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater generate the root's layout params
    // from parent. attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A break from any check leaves the block with id still set to the lookup that failed. For
    // example, if ivNotice and ivReleaseMoment are found but imageC is not, id is R.id.imageC.
    missingId: {
      id = R.id.iv_notice;
      AppCompatImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.iv_release_moment;
      AppCompatImageView ivReleaseMoment = ViewBindings.findChildViewById(rootView, id);
      if (ivReleaseMoment == null) {
        break missingId;
      }

      id = R.id.imageC;
      AppCompatImageView imageC = ViewBindings.findChildViewById(rootView, id);
      if (imageC == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The generic result is cast to BetterRecyclerView on assignment, so a view of another class
      // under this id throws ClassCastException rather than the missing-view error.
      BetterRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvNoticeNum;
      CommonTextView tvNoticeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeNum == null) {
        break missingId;
      }

      // subtitleText is filled from the view whose id is textSubtitle.
      id = R.id.textSubtitle;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.insetPlaceView;
      WindowInsetPlaceView insetPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (insetPlaceView == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a root of another type fails
      // with ClassCastException instead of the missing-view message.
      return new RefreshListBinding((ConstraintLayout) rootView, ivNotice, ivReleaseMoment, imageC,
          recyclerView, refreshLayout, tvNoticeNum, subtitleText, insetPlaceView);
    }
    // getResourceName returns the full "package:type/entry" form, so the message ends in a name
    // like id/ivNotice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
