/*
 * Binds a layout with a FrameLayout root to five typed children: a ConstraintLayout, an
 * AppCompatEditText, an AppCompatImageView, a RecyclerView and a CommonTextView. bind resolves
 * them in order, two by numeric id and three by R.id constants. It either returns the full binding
 * or throws, naming the first missing id.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class SearchListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final AppCompatImageView ivClearInput;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final CommonTextView tvCancel;

  /**
   * Only assigns the references; bind is where each view is checked to exist.
   */
  public SearchListBinding(@NonNull FrameLayout root, @NonNull ConstraintLayout clContent,
      @NonNull AppCompatEditText etInput, @NonNull AppCompatImageView ivClearInput,
      @NonNull RecyclerView rvGift, @NonNull CommonTextView tvCancel) {
    this.root = root;
    this.clContent = clContent;
    this.etInput = etInput;
    this.ivClearInput = ivClearInput;
    this.rvGift = rvGift;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any clContent.
   */
  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached by the inflater; addView attaches on
    // request and then needs a non-null parent.
    View root = inflater.inflate(2131493113, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up so a missing one can be reported.
    int id;
    // Every null lookup breaks out of this block past the return, so id is left on the missing
    // view; for example, with clContent and etInput present but ivClearInput absent, the name for
    // R.id.iv_clear_input is reported and rvGift and tvCancel are never looked up.
    missingId: {
      id = 2131296637;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = 2131296899;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // The symbolic R.id constants work the same way as the numeric ids above; the reported name
      // comes from whichever value id holds at the break.
      id = R.id.iv_clear_input;
      AppCompatImageView ivClearInput = ViewBindings.findChildViewById(rootView, id);
      if (ivClearInput == null) {
        break missingId;
      }

      id = R.id.rv_gift;
      RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      CommonTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a FrameLayout.
      return new SearchListBinding((FrameLayout) rootView, clContent, etInput, ivClearInput,
          rvGift, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
