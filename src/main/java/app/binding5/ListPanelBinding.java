/*
 * Binds the list_panel layout, a ConstraintLayout with a RecyclerView, a text view and a plain
 * View, to final fields. inflate creates the tree, optionally attaches it, then calls bind. bind
 * finds the three children by ID and wraps them with the root. Any absent child ends binding with
 * a NullPointerException that carries its resource name.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class ListPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CommonTextView emptyText;

  /**
   * Typed as plain View, so bind accepts any view class carrying the list_top_divider ID.
   */
  @NonNull
  public final View divider;

  public ListPanelBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull CommonTextView emptyText, @NonNull View divider) {
    this.rootView = rootView;
    this.list = list;
    this.emptyText = emptyText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent, which
    // bind needs for its cast and lookups.
    View root = inflater.inflate(R.layout.list_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPanelBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups are guarded by one labelled block: if list and list_empty_txt exist but
    // list_top_divider does not, id equals R.id.list_top_divider when the break runs, and the
    // message below names it.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_empty_txt;
      CommonTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.list_top_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ListPanelBinding((ConstraintLayout) rootView, list, emptyText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
