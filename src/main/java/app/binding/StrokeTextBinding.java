/*
 * Binds the six views that the text_stroke layout adds into a caller's ViewGroup: four image views
 * and two StrokeTextViews. inflate requires a parent, inflates the layout straight into it and
 * binds the parent itself. The binding's root is therefore the caller's container, not a view from
 * the layout. bind finds each view by id in a fixed order and throws, naming the first id it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.StrokeTextView;

public final class StrokeTextBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever container was bound, not a view created from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView ivAnchorProp;

  @NonNull
  public final AppCompatImageView ivAnchorPropBg;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final AppCompatImageView ivTagBg;

  @NonNull
  public final StrokeTextView strokeTextOne;

  @NonNull
  public final StrokeTextView stvTagContent;

  public StrokeTextBinding(@NonNull View rootView, @NonNull AppCompatImageView ivAnchorProp,
      @NonNull AppCompatImageView ivAnchorPropBg, @NonNull AppCompatImageView ivLock,
      @NonNull AppCompatImageView ivTagBg, @NonNull StrokeTextView strokeTextOne,
      @NonNull StrokeTextView stvTagContent) {
    this.rootView = rootView;
    this.ivAnchorProp = ivAnchorProp;
    this.ivAnchorPropBg = ivAnchorPropBg;
    this.ivLock = ivLock;
    this.ivTagBg = ivTagBg;
    this.strokeTextOne = strokeTextOne;
    this.stvTagContent = stvTagContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StrokeTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this check rejects null with a
    // message naming the argument before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so they become children of
    // the caller's container.
    inflater.inflate(R.layout.text_stroke, parent);
    // bind receives parent rather than a separate root, because the inflated views now sit inside
    // it.
    return bind(parent);
  }

  @NonNull
  public static StrokeTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Field names follow position, not ids: ivAnchorProp is bgTop, ivAnchorPropBg is bgBottom, ivLock
      // is bgTopBold and ivTagBg is bgBottomBold.
      id = R.id.bgTop;
      AppCompatImageView ivAnchorProp = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorProp == null) {
        break missingId;
      }

      id = R.id.bgBottom;
      AppCompatImageView ivAnchorPropBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorPropBg == null) {
        break missingId;
      }

      // Example: if bgTop and bgBottom are found but bgTopBold is not, the break leaves id at
      // R.id.bgTopBold and the exception names that id; the bold text views are never looked up.
      id = R.id.bgTopBold;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.bgBottomBold;
      AppCompatImageView ivTagBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTagBg == null) {
        break missingId;
      }

      id = R.id.stvText;
      // The text fields do not follow their ids either: strokeTextOne reads R.id.stvText and
      // stvTagContent reads R.id.stvTextBold.
      StrokeTextView strokeTextOne = ViewBindings.findChildViewById(rootView, id);
      if (strokeTextOne == null) {
        break missingId;
      }

      id = R.id.stvTextBold;
      StrokeTextView stvTagContent = ViewBindings.findChildViewById(rootView, id);
      if (stvTagContent == null) {
        break missingId;
      }

      // rootView is passed through without a cast, so any View type is accepted as the root.
      return new StrokeTextBinding(rootView, ivAnchorProp, ivAnchorPropBg, ivLock, ivTagBg,
          strokeTextOne, stvTagContent);
    }
    // getResourceName gives the full resource name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
