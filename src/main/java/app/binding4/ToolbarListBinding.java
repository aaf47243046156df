/*
 * Binds a layout whose root is a ConstraintLayout and exposes eight children passed in by bind,
 * plus ivCheckBlock, which the constructor resolves from the root by itself. Callers go through
 * inflate or bind. bind checks all nine IDs, including the one for ivCheckBlock, before
 * constructing, and then the constructor looks that view up again with findViewById.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonToolbarView;

/**
 * View binding for a layout whose root is a ConstraintLayout. The child views
 * are stored as final fields so they can be accessed without findViewById.
 */
public final class ToolbarListBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final CommonToolbarView toolbar;

  @androidx.annotation.NonNull
  public final AppCompatEditText editText;

  @androidx.annotation.NonNull
  public final AppCompatImageView imageView;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final NestedScrollView scrollView;

  @androidx.annotation.NonNull
  public final AppCompatTextView tvBlockTip;

  @androidx.annotation.NonNull
  public final AppCompatTextView tvSubmit;

  @androidx.annotation.NonNull
  public final AppCompatTextView tvTertiaryText;


    /**
     * ivCheckBlock is not a constructor parameter but is found through findViewById on the root,
     * which returns null when no view has that ID, so a constructor call on such a root stores
     * null here.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCheckBlock;
  public ToolbarListBinding(
      @androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull CommonToolbarView toolbar,
      @androidx.annotation.NonNull AppCompatEditText editText,
      @androidx.annotation.NonNull AppCompatImageView imageView,
      @androidx.annotation.NonNull RecyclerView recyclerView,
      @androidx.annotation.NonNull NestedScrollView scrollView,
      @androidx.annotation.NonNull AppCompatTextView tvBlockTip,
      @androidx.annotation.NonNull AppCompatTextView tvSubmit,
      @androidx.annotation.NonNull AppCompatTextView tvTertiaryText) {
        // Uses the rootView parameter, because the field is assigned only on the next line. The
        // cast throws ClassCastException if the found view is not an AppCompatImageView.
        this.ivCheckBlock = (androidx.appcompat.widget.AppCompatImageView) rootView.findViewById(R.id.iv_check_block);
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.editText = editText;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvBlockTip = tvBlockTip;
    this.tvSubmit = tvSubmit;
    this.tvTertiaryText = tvTertiaryText;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ToolbarListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ToolbarListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root for bind. parent only
    // supplies layout params and is attached to by hand, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(2131492983, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before its lookup and breaks out on a null result, so the exception below
   * always names the first absent view. The typed locals cast each found view, so a wrong class
   * throws ClassCastException.
   */
  @androidx.annotation.NonNull
  public static ToolbarListBinding bind(@androidx.annotation.NonNull View rootView) {
    // Stops at the first missing child; id then holds the missing view's ID.
    int id;
    missingId: {
      id = 2131296733;
      CommonToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131296911;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = 2131297338;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131298331;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131298390;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131298835;
      AppCompatTextView tvBlockTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockTip == null) {
        break missingId;
      }

      // Unlike its neighbours, this ID is given by a symbolic constant; the lookup and the failure
      // report work the same way.
      id = R.id.tvSubmit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = 2131299503;
      AppCompatTextView tvTertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tvTertiaryText == null) {
        break missingId;
      }

      // Only presence is checked, and the found view is discarded because the constructor looks it
      // up again. This check makes bind fail early, with that ID's name, when the view is absent.
      id = R.id.iv_check_block;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // This is reached only when all nine children were found. The cast still throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      return new ToolbarListBinding((ConstraintLayout) rootView, toolbar, editText, imageView,
          recyclerView, scrollView, tvBlockTip, tvSubmit, tvTertiaryText);
    }
    // Reached only through a break. getResourceName converts id to a package:type/name string and
    // throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
