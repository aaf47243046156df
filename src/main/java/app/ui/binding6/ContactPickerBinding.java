/*
 * Wraps the view tree of layout contact_picker, under a ConstraintLayout root, with typed fields
 * for a Group, an IconTextView, an AppCompatImageView, a LetterBar, a RecyclerView and a
 * CommonToolbarView. inflate builds the tree and calls bind. bind resolves the six views in a
 * fixed order and returns a binding only when all are present; otherwise it throws naming the
 * first absent id. Fields are final, so they always refer to the views of the tree that was bound.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import com.solvotec.commonbase.weight.CommonToolbarView;
import com.solvotec.commonbase.weight.IconTextView;
import com.solvotec.commonbase.weight.LetterBar;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The views of layout contact_picker that its screen reads. */
public final class ContactPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group cgVipTip;

  @NonNull
  public final IconTextView itvVipTip;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final LetterBar letterBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonToolbarView toolbar;

  /**
   * Assigns the arguments without any checks. Only bind guarantees they are non-null and belong to
   * the same tree.
   */
  public ContactPickerBinding(@NonNull ConstraintLayout rootView, @NonNull Group cgVipTip, @NonNull IconTextView itvVipTip, @NonNull AppCompatImageView ivVip, @NonNull LetterBar letterBar, @NonNull RecyclerView recyclerView, @NonNull CommonToolbarView toolbar) {
    this.rootView = rootView;
    this.cgVipTip = cgVipTip;
    this.itvVipTip = itvVipTip;
    this.ivVip = ivVip;
    this.letterBar = letterBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind needs. When
    // attachToParent is true, addView is called on parent, which therefore must not be null.
    View root = inflater.inflate(R.layout.contact_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static ContactPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break always carries the id of the lookup that
    // returned null. Later lookups are skipped.
    missingId: {
      id = R.id.cg_vip_tip;
      Group cgVipTip = ViewBindings.findChildViewById(rootView, id);
      if (cgVipTip == null) {
        break missingId;
      }
      // The field names here do not follow the ids: itvVipTip is found under R.id.vipTip and ivVip
      // under R.id.iconText. Renaming an id in the layout means changing these lines, not the
      // field names.
      id = R.id.vipTip;
      IconTextView itvVipTip = ViewBindings.findChildViewById(rootView, id);
      if (itvVipTip == null) {
        break missingId;
      }
      id = R.id.iconText;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }
      // Ids from this point use underscores (letter_bar, recycler_view). The exception reports
      // them in that form, for example R.id.letter_bar if the LetterBar is missing.
      id = R.id.letter_bar;
      LetterBar letterBar = ViewBindings.findChildViewById(rootView, id);
      if (letterBar == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.toolbar;
      CommonToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Every one of the six lookups has returned non-null to get here. The root must be a
      // ConstraintLayout, or the cast throws.
      return new ContactPickerBinding((ConstraintLayout) rootView, cgVipTip, itvVipTip, ivVip, letterBar, recyclerView, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
