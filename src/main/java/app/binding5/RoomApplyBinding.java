/*
 * Binds the room_apply layout to seventeen final fields. The layout is a ConstraintLayout whose
 * tree holds a frame, a guideline, a horizontal scroll view, seven image views, a linear row, a
 * RoomApplyView, a RecyclerView, three text views and a WindowInsetPlaceView. inflate creates the
 * tree from the resource, attaches it to a parent when asked and passes the root to bind. bind
 * looks up each view by ID in a fixed order and either constructs the binding with all seventeen
 * or throws at the first one missing. The constructor takes the root plus those views in the same
 * order bind finds them.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.room.weight.RoomApplyView;

public final class RoomApplyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  /**
   * A Guideline is a View subclass, so it is found by ID like the others and must be present in
   * the layout even though it only positions siblings.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final HorizontalScrollView scrollView;

  /**
   * icon1 through icon7 map one-to-one to apply_icon1 through apply_icon7; the number in each
   * field name matches the number in its ID.
   */
  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final AppCompatImageView icon3;

  @NonNull
  public final AppCompatImageView icon4;

  @NonNull
  public final AppCompatImageView icon5;

  @NonNull
  public final AppCompatImageView icon6;

  @NonNull
  public final AppCompatImageView icon7;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final RoomApplyView applyView;

  @NonNull
  public final RecyclerView list;

  /**
   * label1 to label3 come from the topic1 to topic3 IDs, not from label IDs, so search the layout
   * for topic when tracing these fields.
   */
  @NonNull
  public final CommonTextView label1;

  @NonNull
  public final CommonTextView label2;

  @NonNull
  public final CommonTextView label3;

  @NonNull
  public final WindowInsetPlaceView insetView;

  /**
   * Parameter order must match the argument order in bind's return. icon1 to icon7 share one type
   * and label1 to label3 share another, so swapping two of them would still compile but would bind
   * the wrong views.
   */
  public RoomApplyBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame,
      @NonNull Guideline guideline, @NonNull HorizontalScrollView scrollView,
      @NonNull AppCompatImageView icon1, @NonNull AppCompatImageView icon2,
      @NonNull AppCompatImageView icon3, @NonNull AppCompatImageView icon4,
      @NonNull AppCompatImageView icon5, @NonNull AppCompatImageView icon6,
      @NonNull AppCompatImageView icon7, @NonNull LinearLayout row,
      @NonNull RoomApplyView applyView, @NonNull RecyclerView list, @NonNull CommonTextView label1,
      @NonNull CommonTextView label2, @NonNull CommonTextView label3,
      @NonNull WindowInsetPlaceView insetView) {
    this.rootView = rootView;
    this.frame = frame;
    this.guideline = guideline;
    this.scrollView = scrollView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.icon7 = icon7;
    this.row = row;
    this.applyView = applyView;
    this.list = list;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.insetView = insetView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own ConstraintLayout; with true it
    // would return parent, and bind's cast and lookups would run against the wrong view.
    View root = inflater.inflate(R.layout.room_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomApplyBinding bind(@NonNull View rootView) {
    int id;
    // Seventeen lookups share this block, and each assigns id first, so a break leaves id at the
    // first missing view. For example, if apply_icon1 through apply_icon3 exist but apply_icon4
    // does not, the search stops there, apply_icon5 onward are never looked up, and the message
    // names apply_icon4.
    missingId: {
      id = R.id.apply_frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.apply_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.apply_scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.apply_icon1;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.apply_icon2;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.apply_icon3;
      AppCompatImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.apply_icon4;
      AppCompatImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.apply_icon5;
      AppCompatImageView icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.apply_icon6;
      AppCompatImageView icon6 = ViewBindings.findChildViewById(rootView, id);
      if (icon6 == null) {
        break missingId;
      }

      id = R.id.apply_icon7;
      AppCompatImageView icon7 = ViewBindings.findChildViewById(rootView, id);
      if (icon7 == null) {
        break missingId;
      }

      id = R.id.apply_row;
      LinearLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = R.id.apply_view;
      RoomApplyView applyView = ViewBindings.findChildViewById(rootView, id);
      if (applyView == null) {
        break missingId;
      }

      id = R.id.room_apply_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.topic1;
      CommonTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.topic2;
      CommonTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.topic3;
      CommonTextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.window_inset;
      WindowInsetPlaceView insetView = ViewBindings.findChildViewById(rootView, id);
      if (insetView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the root cast throws
      // ClassCastException if bind received a view that is not a ConstraintLayout.
      return new RoomApplyBinding((ConstraintLayout) rootView, frame, guideline, scrollView, icon1,
          icon2, icon3, icon4, icon5, icon6, icon7, row, applyView, list, label1, label2, label3,
          insetView);
    }
    // Built from the ID left by the break, giving its full resource name, so a layout edit that
    // removes or renames any of the seventeen IDs surfaces here at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
