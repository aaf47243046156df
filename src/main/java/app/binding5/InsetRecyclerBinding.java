/*
 * Binds the inset_recycler layout, rooted at a FrameLayout, to typed fields for a nested
 * ConstraintLayout, three text views, two RecyclerViews, two dividers and a WindowInsetPlaceView.
 * bind looks up each child by id in order and throws an exception naming the first one that is
 * absent. inflate creates the root and delegates to bind. The frame field is the exception: it is
 * not looked up but is the root view itself, so frame and rootView refer to the same object.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonTextView;

public final class InsetRecyclerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final CommonTextView textView1;

  @NonNull
  public final CommonTextView textView2;

  @NonNull
  public final CommonTextView textView3;

  /**
   * Same object as rootView, taken from the root cast in bind rather than found by id.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final WindowInsetPlaceView insetPlace;

  public InsetRecyclerBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull CommonTextView textView1, @NonNull CommonTextView textView2,
      @NonNull CommonTextView textView3, @NonNull FrameLayout frame,
      @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2,
      @NonNull View divider1, @NonNull View divider2, @NonNull WindowInsetPlaceView insetPlace) {
    this.rootView = rootView;
    this.layout = layout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.frame = frame;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.insetPlace = insetPlace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsetRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsetRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attach is false. Attaching happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.inset_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsetRecyclerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // For example, if recycler_view_2 is absent, the lookups from layout through recycler_view_1
    // succeed, id is left at R.id.recycler_view_2 when the break fires, and the message names that
    // resource.
    missingId: {
      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The field is named textView1 but is found under R.id.ctv_confirm, so renaming either side
      // must keep this pairing.
      id = R.id.ctv_confirm;
      CommonTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view_2;
      CommonTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_view_3;
      CommonTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // No lookup and no id update happen here. The root is cast directly, so a root that is not a
      // FrameLayout throws ClassCastException at this step, before the remaining children are
      // checked, rather than the exception for an absent view.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.recycler_view_1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recycler_view_2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.insetPlace;
      WindowInsetPlaceView insetPlace = ViewBindings.findChildViewById(rootView, id);
      if (insetPlace == null) {
        break missingId;
      }

      // The same root is cast again for rootView, so rootView and frame are passed as one object.
      return new InsetRecyclerBinding((FrameLayout) rootView, layout, textView1, textView2,
          textView3, frame, recyclerView1, recyclerView2, divider1, divider2, insetPlace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
