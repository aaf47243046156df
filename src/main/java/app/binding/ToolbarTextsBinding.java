/*
 * Binds the toolbar_texts layout: a ConstraintLayout root with a CommonToolbarView and three
 * AppCompatTextViews. bind looks up toolbar, titleText, tvTranslate and tvTranslatedResult in that
 * order, each under an id equal to its field name. The first null result breaks out to the error
 * path, which reads the id still set there to name the missing view. inflate only adds optional
 * attachment before calling bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonToolbarView;

public final class ToolbarTextsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonToolbarView toolbar;

  /**
   * The three text views share a type, so only their ids keep them apart.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView tvTranslate;

  @NonNull
  public final AppCompatTextView tvTranslatedResult;

  public ToolbarTextsBinding(@NonNull ConstraintLayout rootView, @NonNull CommonToolbarView toolbar,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView tvTranslate,
      @NonNull AppCompatTextView tvTranslatedResult) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.tvTranslate = tvTranslate;
    this.tvTranslatedResult = tvTranslatedResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTextsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTextsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root; with attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.toolbar_texts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTextsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.toolbar;
      CommonToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after toolbar and titleText were found; an earlier miss means this id is
      // never tried.
      id = R.id.tvTranslate;
      AppCompatTextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.tvTranslatedResult;
      AppCompatTextView tvTranslatedResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslatedResult == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type surfaces only when all four children exist.
      return new ToolbarTextsBinding((ConstraintLayout) rootView, toolbar, titleText, tvTranslate,
          tvTranslatedResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
