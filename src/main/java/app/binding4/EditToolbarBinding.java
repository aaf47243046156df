package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.CommonToolbarView;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

/**
 * Has the same fields as SearchToolbarBinding minus thirdText and divider. The four inner views
 * come from toolbar_-prefixed ids, so the two bindings cannot be used on the same layout.
 */
public final class EditToolbarBinding implements a_2 {
  @N_2
  public final ConstraintLayout rootView;

  @N_2
  public final CommonToolbarView toolbar;

  @N_2
  public final AppCompatEditText etAlias;

  @N_2
  public final AppCompatImageView ivDelete;

  @N_2
  public final CommonTextView firstText;

  @N_2
  public final CommonTextView secondText;

  public EditToolbarBinding(@N_2 ConstraintLayout rootView,
      @N_2 CommonToolbarView toolbar, @N_2 AppCompatEditText etAlias,
      @N_2 AppCompatImageView ivDelete, @N_2 CommonTextView firstText,
      @N_2 CommonTextView secondText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.etAlias = etAlias;
    this.ivDelete = ivDelete;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @N_2
  public ConstraintLayout j() {
    return rootView;
  }

  @N_2
  public static EditToolbarBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static EditToolbarBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only. addView attaches it when asked and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static EditToolbarBinding bind(@N_2 View rootView) {
    // id keeps the last looked-up view, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.toolbar;
      CommonToolbarView toolbar = (CommonToolbarView) b_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_edit_text;
      AppCompatEditText etAlias = (AppCompatEditText) b_2.a(rootView, id);
      if (etAlias == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = (AppCompatImageView) b_2.a(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.toolbar_first_text;
      CommonTextView firstText = (CommonTextView) b_2.a(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.toolbar_second_text;
      CommonTextView secondText = (CommonTextView) b_2.a(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; other root types throw ClassCastException.
      return new EditToolbarBinding((ConstraintLayout) rootView, toolbar, etAlias, ivDelete,
          firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
