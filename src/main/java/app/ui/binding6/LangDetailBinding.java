/*
 * Holds references to the four views of the lang_detail layout, under a ConstraintLayout root. The
 * inflate overloads build the tree and pass it to bind. bind finds each view by id in order and
 * returns a binding only when all four exist; otherwise it throws with the resource name of the
 * first missing id.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The views of layout lang_detail that its screen reads. */
public final class LangDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTextView commonText;

  @NonNull
  public final IconTextView itvAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Takes the references as given; a caller that skips bind must itself ensure they are non-null
   * and from the same tree.
   */
  public LangDetailBinding(@NonNull ConstraintLayout rootView, @NonNull CommonTextView commonText, @NonNull IconTextView itvAll, @NonNull RecyclerView recyclerView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.commonText = commonText;
    this.itvAll = itvAll;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LangDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LangDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params still come from parent; the add below runs only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.lang_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static LangDetailBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out to the throw with id still holding the id that failed.
    missingId: {
      id = R.id.commonText;
      CommonTextView commonText = ViewBindings.findChildViewById(rootView, id);
      if (commonText == null) {
        break missingId;
      }
      // The itvAll field is read from id allIcon, so the layout must keep that id, not one named
      // after the field.
      id = R.id.allIcon;
      IconTextView itvAll = ViewBindings.findChildViewById(rootView, id);
      if (itvAll == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root view is not a ConstraintLayout, even when
      // all four children were found.
      return new LangDetailBinding((ConstraintLayout) rootView, commonText, itvAll, recyclerView, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
