/*
 * Binds a small loading layout whose root is a ShadowLayout to a LottieAnimationView and a text
 * view. inflate builds the tree, and bind checks both children by id, throwing with the missing
 * one's resource name before any field is set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lihang.ShadowLayout;

public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final AppCompatTextView loadingContent;

  public LoadingDialogBinding(@NonNull ShadowLayout rootView,
      @NonNull LottieAnimationView loadingAnimation, @NonNull AppCompatTextView loadingContent) {
    this.rootView = rootView;
    this.loadingAnimation = loadingAnimation;
    this.loadingContent = loadingContent;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(2131493117, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so it can be reported.
    int id;
    missingId: {
      // Checked before loadingContent, so if both are missing only this id appears in the message.
      id = 2131297840;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = 2131299169;
      AppCompatTextView loadingContent = ViewBindings.findChildViewById(rootView, id);
      if (loadingContent == null) {
        break missingId;
      }

      // Both children are non-null by now. The root cast fails with ClassCastException if the
      // layout root is not a ShadowLayout.
      return new LoadingDialogBinding((ShadowLayout) rootView, loadingAnimation, loadingContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
