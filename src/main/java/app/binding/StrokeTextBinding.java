package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.StrokeTextView;

/**
 * The root is whatever parent the layout was inflated into. getRoot therefore returns a plain
 * View, which may also hold views outside this binding.
 */
public final class StrokeTextBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final AppCompatImageView imageFour;

  @NonNull
  public final StrokeTextView strokeTextOne;

  @NonNull
  public final StrokeTextView strokeTextTwo;

  public StrokeTextBinding(@NonNull View rootView, @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageView imageThree,
      @NonNull AppCompatImageView imageFour, @NonNull StrokeTextView strokeTextOne,
      @NonNull StrokeTextView strokeTextTwo) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.strokeTextOne = strokeTextOne;
    this.strokeTextTwo = strokeTextTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StrokeTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not checked at runtime. This check fails with the name "parent"
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate with a non-null root attaches the inflated views to parent, so no
    // separate addView is needed.
    inflater.inflate(R.layout.text_stroke, parent);
    // Lookups search parent's children in order. If parent already holds views with these ids, for
    // example from an earlier inflate, the earlier ones are bound.
    return bind(parent);
  }

  @NonNull
  public static StrokeTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Field names follow position, not ids: imageOne is bgTop, imageTwo is bgBottom, imageThree
      // is bgTopBold and imageFour is bgBottomBold.
      id = R.id.bgTop;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.bgBottom;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.bgTopBold;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.bgBottomBold;
      AppCompatImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.stvText;
      StrokeTextView strokeTextOne = ViewBindings.findChildViewById(rootView, id);
      if (strokeTextOne == null) {
        break missingId;
      }

      id = R.id.stvTextBold;
      StrokeTextView strokeTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (strokeTextTwo == null) {
        break missingId;
      }

      return new StrokeTextBinding(rootView, imageOne, imageTwo, imageThree, imageFour,
          strokeTextOne, strokeTextTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
