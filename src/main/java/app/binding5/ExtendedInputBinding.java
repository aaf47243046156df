/*
 * Gives typed access to the views of the extended_input layout. The inflate methods inflate that
 * layout and hand the root to bind, and bind can also be called on a root inflated elsewhere. bind
 * looks up all eight child views by ID and constructs the instance only if every one is found.
 * Otherwise it throws naming the first missing ID, so a built binding never holds a null field.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.lihang.ShadowLayout;

public final class ExtendedInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  /**
   * Bound to the view with ID iv_back; the field name and the ID differ.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final CommonTextView titleText;

  /**
   * Bound to the view with ID tv_operate rather than one named after this field.
   */
  @NonNull
  public final CommonTextView subtitleText;

  @NonNull
  public final CommonTextView actionText;

  @NonNull
  public final CommonTextView footerText;

  @NonNull
  public final WindowInsetPlaceView insetPlace;

  public ExtendedInputBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText editText,
      @NonNull AppCompatImageView icon, @NonNull ShadowLayout shadowLayout,
      @NonNull CommonTextView titleText, @NonNull CommonTextView subtitleText,
      @NonNull CommonTextView actionText, @NonNull CommonTextView footerText,
      @NonNull WindowInsetPlaceView insetPlace) {
    this.rootView = rootView;
    this.editText = editText;
    this.icon = icon;
    this.shadowLayout = shadowLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.footerText = footerText;
    this.insetPlace = insetPlace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtendedInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout attributes are not turned into layout params and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtendedInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and attaching is
    // done below.
    View root = inflater.inflate(R.layout.extended_input, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtendedInputBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before the lookup, so a break leaves id naming the first view
    // not found. For example, if edit_text and iv_back exist but shadowLayout does not, id holds
    // R.id.shadowLayout.
    missingId: {
      id = R.id.edit_text;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      CommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_operate;
      CommonTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.action_text;
      CommonTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      CommonTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.inset_place;
      WindowInsetPlaceView insetPlace = ViewBindings.findChildViewById(rootView, id);
      if (insetPlace == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ExtendedInputBinding((ConstraintLayout) rootView, editText, icon, shadowLayout,
          titleText, subtitleText, actionText, footerText, insetPlace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
