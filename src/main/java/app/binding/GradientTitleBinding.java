/*
 * Binds a LinearLayout root to four required descendants and exposes the root a second time as
 * contentLayout. The inflate overloads inflate one fixed layout resource and pass the result to
 * bind, which resolves the children in order and throws on the first one that is absent. The
 * resulting object only holds references; it does not change any view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.chat.weight.GradientUnderlineTextView;
import com.solvotec.commonbase.weight.CommonTextView;

public final class GradientTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final GradientUnderlineTextView gradientTextView;

  @NonNull
  public final CommonTextView commonTextView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Parameter order differs from field order: contentLayout comes before gradientTextView and
   * commonTextView, so the call in bind must follow this list and not the field declarations.
   */
  public GradientTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull AppCompatImageView imageView,
      @NonNull LinearLayout contentLayout, @NonNull GradientUnderlineTextView gradientTextView,
      @NonNull CommonTextView commonTextView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.imageView = imageView;
    this.gradientTextView = gradientTextView;
    this.commonTextView = commonTextView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradientTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no container layout params, for callers that add the view
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradientTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root for bind; attaching is done with
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(2131493394, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradientTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131296637;
      // The first lookup sets id before searching, so a failure here reports this resource and not
      // a stale value.
      ConstraintLayout containerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = 2131297312;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // contentLayout is the root itself rather than a child found by id, so it can never be
      // missing and leaves id unchanged; rootView and contentLayout end up as the same object.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = 2131298843;
      // GradientUnderlineTextView and CommonTextView come from different packages; a view of a
      // different class under either id fails the cast rather than reporting a missing view.
      GradientUnderlineTextView gradientTextView = (GradientUnderlineTextView) ViewBindings.findChildViewById(rootView, id);
      if (gradientTextView == null) {
        break missingId;
      }

      id = 2131299617;
      CommonTextView commonTextView = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
      if (commonTextView == null) {
        break missingId;
      }

      // Reached only when all four id lookups succeed; the root is cast to LinearLayout twice,
      // once here and once for contentLayout above.
      return new GradientTitleBinding((LinearLayout) rootView, containerLayout, imageView,
          contentLayout, gradientTextView, commonTextView);
    }
    // getResourceName turns the int id into its resource name, so the exception text identifies
    // the first absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
