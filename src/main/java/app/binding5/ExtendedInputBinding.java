package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.lihang.ShadowLayout;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

/**
 * Holds the views of R.layout.extended_input. Every field is required and set once in the
 * constructor, so none is null after bind returns.
 */
public final class ExtendedInputBinding implements a_2 {
  @N_2
  public final ConstraintLayout rootView;

  @N_2
  public final AppCompatEditText editText;

  @N_2
  public final AppCompatImageView icon;

  @N_2
  public final ShadowLayout shadowLayout;

  @N_2
  public final CommonTextView titleText;

  @N_2
  public final CommonTextView subtitleText;

  @N_2
  public final CommonTextView actionText;

  @N_2
  public final CommonTextView footerText;

  @N_2
  public final WindowInsetPlaceView insetPlace;

  public ExtendedInputBinding(@N_2 ConstraintLayout rootView, @N_2 AppCompatEditText editText,
      @N_2 AppCompatImageView icon, @N_2 ShadowLayout shadowLayout,
      @N_2 CommonTextView titleText, @N_2 CommonTextView subtitleText,
      @N_2 CommonTextView actionText, @N_2 CommonTextView footerText,
      @N_2 WindowInsetPlaceView insetPlace) {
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

  /**
   * Returns the root passed to the constructor.
   */
  @Override
  @N_2
  public ConstraintLayout j() {
    return rootView;
  }

  @N_2
  public static ExtendedInputBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static ExtendedInputBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated layout's own root rather
    // than the parent. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.extended_input, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static ExtendedInputBinding bind(@N_2 View rootView) {
    int id;
    // A failed lookup breaks out of this block while id still holds the missing view's ID. The
    // exception below therefore names the first absent ID, in this lookup order.
    missingId: {
      id = R.id.edit_text;
      AppCompatEditText editText = b_2.a(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView icon = b_2.a(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = b_2.a(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      CommonTextView titleText = b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_operate;
      CommonTextView subtitleText = b_2.a(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.action_text;
      CommonTextView actionText = b_2.a(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      CommonTextView footerText = b_2.a(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.inset_place;
      WindowInsetPlaceView insetPlace = b_2.a(rootView, id);
      if (insetPlace == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new ExtendedInputBinding((ConstraintLayout) rootView, editText, icon, shadowLayout,
          titleText, subtitleText, actionText, footerText, insetPlace);
    }
    // Reached only through a break. getResourceName throws Resources.NotFoundException if the ID
    // has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
