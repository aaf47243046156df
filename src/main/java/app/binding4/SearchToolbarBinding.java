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
 * Fields are final and set once, all from the same inflated layout.
 */
public final class SearchToolbarBinding implements a_2 {
  @N_2
  public final ConstraintLayout rootView;

  @N_2
  public final CommonToolbarView toolbar;

  @N_2
  public final AppCompatEditText editText;

  @N_2
  public final AppCompatImageView iconView;

  @N_2
  public final CommonTextView firstText;

  @N_2
  public final CommonTextView secondText;

  @N_2
  public final CommonTextView thirdText;

  @N_2
  public final View divider;

  public SearchToolbarBinding(@N_2 ConstraintLayout rootView,
      @N_2 CommonToolbarView toolbar, @N_2 AppCompatEditText editText,
      @N_2 AppCompatImageView iconView, @N_2 CommonTextView firstText,
      @N_2 CommonTextView secondText, @N_2 CommonTextView thirdText,
      @N_2 View divider) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.editText = editText;
    this.iconView = iconView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.divider = divider;
  }

  @Override
  @N_2
  public ConstraintLayout j() {
    return rootView;
  }

  @N_2
  public static SearchToolbarBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static SearchToolbarBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent still supplies layout params,
    // and attaching happens below only when asked.
    View root = inflater.inflate(R.layout.search_toolbar, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static SearchToolbarBinding bind(@N_2 View rootView) {
    // id keeps the last looked-up view, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.toolbar;
      CommonToolbarView toolbar = (CommonToolbarView) b_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.edit_text;
      AppCompatEditText editText = (AppCompatEditText) b_2.a(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.icon_view;
      AppCompatImageView iconView = (AppCompatImageView) b_2.a(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.first_text;
      CommonTextView firstText = (CommonTextView) b_2.a(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      CommonTextView secondText = (CommonTextView) b_2.a(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      CommonTextView thirdText = (CommonTextView) b_2.a(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = b_2.a(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SearchToolbarBinding((ConstraintLayout) rootView, toolbar, editText, iconView,
          firstText, secondText, thirdText, divider);
    }
    // getResourceName throws Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
