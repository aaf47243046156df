/*
 * Binds an update_hint layout: one AppCompatImageView and three CommonTextView children under a
 * ConstraintLayout root. The inflate overloads hand the new tree to bind, which returns a binding
 * only if all four children are present and throws otherwise.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class UpdateHintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icUpdate;

  @NonNull
  public final CommonTextView tvConnectYeetalk;

  @NonNull
  public final CommonTextView tvTitle;

  @NonNull
  public final CommonTextView tvUpdate;

  public UpdateHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icUpdate, @NonNull CommonTextView tvConnectYeetalk,
      @NonNull CommonTextView tvTitle, @NonNull CommonTextView tvUpdate) {
    this.rootView = rootView;
    this.icUpdate = icUpdate;
    this.tvConnectYeetalk = tvConnectYeetalk;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateHintBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives a detached root with no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root. The parent still supplies
    // LayoutParams, and attaching happens only on request. A null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.update_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateHintBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    // The order is ic_update, then the three text views, with tv_update last. id is updated before
    // each lookup, so the exception names whichever child broke out first.
    missingId: {
      id = R.id.ic_update;
      AppCompatImageView icUpdate = ViewBindings.findChildViewById(rootView, id);
      if (icUpdate == null) {
        break missingId;
      }

      id = R.id.tv_connect_yeetalk;
      CommonTextView tvConnectYeetalk = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectYeetalk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The lookup casts to CommonTextView, so a tv_title of another view type throws
      // ClassCastException here.
      CommonTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      CommonTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws even though every child was
      // found.
      return new UpdateHintBinding((ConstraintLayout) rootView, icUpdate, tvConnectYeetalk, tvTitle,
          tvUpdate);
    }
    // A NullPointerException is thrown here, with the resource name of the missing id in its
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
