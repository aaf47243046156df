/*
 * Binds an image dialog layout with a ConstraintLayout root to seven child views: three images, an
 * open button, two text views and a view typed WindowInsetPlaceView. bind looks them up in field
 * order and throws on the first missing one. inflate only builds the tree and delegates to bind.
 * The finished binding is immutable, and getRoot returns the same root that bind received.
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

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.RoundButtonTextView;

public final class ImageDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView topImage;

  @NonNull
  public final RoundButtonTextView rbtvOpen;

  @NonNull
  public final CommonTextView content;

  @NonNull
  public final CommonTextView title;

  /**
   * Located by id like the other children; bind only stores it and sets nothing on it.
   */
  @NonNull
  public final WindowInsetPlaceView windowInsetNavigationBar;

  public ImageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView background, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView topImage, @NonNull RoundButtonTextView rbtvOpen,
      @NonNull CommonTextView content, @NonNull CommonTextView title,
      @NonNull WindowInsetPlaceView windowInsetNavigationBar) {
    this.rootView = rootView;
    this.background = background;
    this.ivClose = ivClose;
    this.topImage = topImage;
    this.rbtvOpen = rbtvOpen;
    this.content = content;
    this.title = title;
    this.windowInsetNavigationBar = windowInsetNavigationBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root. The optional addView
    // follows, and with attachToParent true a null parent fails there.
    View root = inflater.inflate(2131493131, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so it can be reported.
    int id;
    missingId: {
      // First lookup: if background is absent, no other view is searched and the message names
      // this id.
      id = 2131297312;
      AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // This ivClose id is also looked up by HotAreaDialogBinding and PicDialogBinding, so renaming
      // it touches all three layouts.
      id = 2131297346;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = 2131297761;
      AppCompatImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = 2131298198;
      RoundButtonTextView rbtvOpen = ViewBindings.findChildViewById(rootView, id);
      if (rbtvOpen == null) {
        break missingId;
      }

      // content and title share their ids with HotAreaDialogBinding, and content also with
      // tvContent in TwoButtonDialogBinding, where the view class is AppCompatTextView instead.
      id = 2131298912;
      CommonTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131299539;
      CommonTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131299882;
      WindowInsetPlaceView windowInsetNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (windowInsetNavigationBar == null) {
        break missingId;
      }

      // Cast last, after every child is found. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ImageDialogBinding((ConstraintLayout) rootView, background, ivClose, topImage,
          rbtvOpen, content, title, windowInsetNavigationBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
