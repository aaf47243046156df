/*
 * Holds the cooldown_item layout's cooldown view, image and progress bar beside its
 * ConstraintLayout root. Creating a binding goes through inflate, which calls bind, or through
 * bind directly on an existing tree. bind checks the children in a fixed order: cooldown view,
 * image, progress bar. The first null lookup ends the search with a NullPointerException that
 * names that id.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.room.weight.GameCooldownV3View;

public final class CooldownItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GameCooldownV3View cooldownView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Field values come from bind after its lookups. The constructor itself does no checks.
   */
  public CooldownItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GameCooldownV3View cooldownView, @NonNull AppCompatImageView imageView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.cooldownView = cooldownView;
    this.imageView = imageView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CooldownItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CooldownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root. The explicit addView below is the only
    // place the root joins parent, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cooldown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CooldownItemBinding bind(@NonNull View rootView) {
    int id;
    // Every break in this block jumps straight to the exception after it. The constructor runs
    // only if all three views are found.
    missingId: {
      id = R.id.cooldown_view;
      GameCooldownV3View cooldownView = ViewBindings.findChildViewById(rootView, id);
      if (cooldownView == null) {
        break missingId;
      }

      id = R.id.cooldown_image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // progress_bar must resolve to an android.widget.ProgressBar. A view of an unrelated class
      // with this id causes a ClassCastException instead of the missing-view error.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws.
      return new CooldownItemBinding((ConstraintLayout) rootView, cooldownView, imageView,
          progressBar);
    }
    // The message names the id of the first view that was not found, for example progress_bar when
    // only the progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
