/*
 * Gives typed access to the profile_card_binding5 layout: an avatar, an inner ConstraintLayout, a
 * title, a PAG animation view, a gradient text and an AnimView. inflate creates the layout
 * detached, optionally adds it to a parent and hands the root to bind. bind can also be used
 * directly on an existing tree. It resolves the children in a fixed order, reports the first
 * missing one by resource name, and casts the root only after every lookup has passed.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.GradientTextView;
import com.solvotec.vap.core.AnimView;

import org.libpag.PAGView;

/**
 * Binding for R.layout.profile_card_binding5; an instance exists only once all six child views are found
 * under a FrameLayout root.
 */
public final class ProfileCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CommonAvatarView avatar;

  /**
   * Unlike a container that is the root itself, this one is a real child found by R.id.container,
   * so it can be reported missing.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CommonTextView title;

  /**
   * The PAG animation view found by R.id.pag_view; the holder only keeps a reference to it and
   * does not start, stop or configure it.
   */
  @NonNull
  public final PAGView pagView;

  @NonNull
  public final GradientTextView gradientText;

  /**
   * Found by R.id.anim_view; as with pagView, the holder only keeps a reference to it.
   */
  @NonNull
  public final AnimView animView;

  public ProfileCardBinding(@NonNull FrameLayout rootView, @NonNull CommonAvatarView avatar,
      @NonNull ConstraintLayout container, @NonNull CommonTextView title, @NonNull PAGView pagView,
      @NonNull GradientTextView gradientText, @NonNull AnimView animView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.container = container;
    this.title = title;
    this.pagView = pagView;
    this.gradientText = gradientText;
    this.animView = animView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned root as the layout's own FrameLayout;
    // addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_card_binding5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run avatar, container, title, pag_view, gradient_text, anim_view. If both title and
    // anim_view are missing, id is R.id.title at the break, and the exception names only title.
    missingId: {
      id = R.id.avatar;
      CommonAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title;
      CommonTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.pag_view;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.gradient_text;
      GradientTextView gradientText = ViewBindings.findChildViewById(rootView, id);
      if (gradientText == null) {
        break missingId;
      }

      id = R.id.anim_view;
      AnimView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all six lookups
      // succeed.
      return new ProfileCardBinding((FrameLayout) rootView, avatar, container, title, pagView,
          gradientText, animView);
    }
    // getResourceName maps the integer id to its "package:type/entry" name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
