/*
 * Binds the title-tab layout: inflate creates the view tree and hands its root to bind, which
 * finds three child views by id and wraps them, with the root, in a holder whose fields never
 * change.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.solvotec.user.homepage.gift_wall.detail.tab.PrinoLiaDetailTab;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The views of layout prino_lia_title_tab that its screen reads. */
public final class PrinoLiaTitleTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivHomepagePrinoLiaEdit;

  @NonNull
  public final AppCompatImageView ivHomepagePrinoLiaSearch;

  /**
   * Typed as a custom tab view; the generic lookup is unchecked, so a different view class under
   * this id fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final PrinoLiaDetailTab tab;

  public PrinoLiaTitleTabBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivHomepagePrinoLiaEdit, @NonNull AppCompatImageView ivHomepagePrinoLiaSearch, @NonNull PrinoLiaDetailTab tab) {
    this.rootView = rootView;
    this.ivHomepagePrinoLiaEdit = ivHomepagePrinoLiaEdit;
    this.ivHomepagePrinoLiaSearch = ivHomepagePrinoLiaSearch;
    this.tab = tab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrinoLiaTitleTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrinoLiaTitleTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the flag says, so the returned view is the layout root
    // itself; any attaching is done below by addView.
    View root = inflater.inflate(R.layout.prino_lia_title_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static PrinoLiaTitleTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field names of these two icons do not follow the layout ids they are read from, so
      // bind's id list, not the field name, decides which view each field holds.
      id = R.id.iv_homepage_gift_wall_edit;
      AppCompatImageView ivHomepagePrinoLiaEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivHomepagePrinoLiaEdit == null) {
        break missingId;
      }
      id = R.id.iv_homepage_gift_wall_search;
      AppCompatImageView ivHomepagePrinoLiaSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivHomepagePrinoLiaSearch == null) {
        break missingId;
      }
      id = R.id.tab;
      PrinoLiaDetailTab tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }
      return new PrinoLiaTitleTabBinding((ConstraintLayout) rootView, ivHomepagePrinoLiaEdit, ivHomepagePrinoLiaSearch, tab);
    }
    // Reached only through a break; id then holds the first missing view's id, for example
    // R.id.tab when both icons exist but the tab does not.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
