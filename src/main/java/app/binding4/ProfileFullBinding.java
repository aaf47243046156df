/*
 * Wraps an inflated ConstraintLayout screen and gives callers direct access to the root and 22
 * child views. The inflate overloads turn the layout resource into a tree and pass it to bind.
 * bind looks up each child by id in a fixed order and throws on the first one that is absent. When
 * all are found, it passes the root and the children to the constructor. The root must be a
 * ConstraintLayout, since bind casts it, and the object keeps no state beyond these final
 * references.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.lihang.ShadowLayout;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * All fields are final and set once, in the constructor, so the binding refers to the same views
 * until it is discarded.
 */
public final class ProfileFullBinding implements ViewBinding {
  /**
   * The root passed to bind; getRoot returns it, and inflate attaches it when asked.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Two ConstraintLayout Groups; setting visibility on either one applies it to every view that
   * Group references.
   */
  @NonNull
  public final Group cgCurrentLevel;

  @NonNull
  public final Group cgToNextLevel;

  @NonNull
  public final AppCompatImageView ivNextLevelHonorFg;

  /**
   * Typed as plain View, so bind does no cast for it: any view class under this id is accepted.
   */
  @NonNull
  public final View placeholderView;

  /**
   * Shows no items until the caller sets a layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShadowLayout slCanNotSeeLevelUpTip;

  @NonNull
  public final ShadowLayout slNobleHonorIncrease;

  @NonNull
  public final ShadowLayout thirdShadowLayout;

  @NonNull
  public final ShadowLayout fourthShadowLayout;

  @NonNull
  public final ShadowLayout fifthShadowLayout;

  /**
   * A third-party animation view; it is found by id like the others and needs nothing else here.
   */
  @NonNull
  public final SVGAImageView svgaNoble;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final CommonTextView commonTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  @NonNull
  public final AppCompatTextView thirdTextView;

  @NonNull
  public final AppCompatTextView fourthTextView;

  @NonNull
  public final AppCompatTextView fifthTextView;

  @NonNull
  public final AppCompatTextView sixthTextView;

  @NonNull
  public final AppCompatTextView sevenTextView;

  @NonNull
  public final AppCompatTextView eighthTextView;

  /**
   * Plain View as well, so bind only requires that some view with this id exists.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final WindowInsetPlaceView windowInsetPlaceView;

  public ProfileFullBinding(@NonNull ConstraintLayout rootLayout, @NonNull Group cgCurrentLevel,
      @NonNull Group cgToNextLevel, @NonNull AppCompatImageView ivNextLevelHonorFg,
      @NonNull View placeholderView, @NonNull RecyclerView recyclerView,
      @NonNull ShadowLayout slCanNotSeeLevelUpTip, @NonNull ShadowLayout slNobleHonorIncrease,
      @NonNull ShadowLayout thirdShadowLayout, @NonNull ShadowLayout fourthShadowLayout,
      @NonNull ShadowLayout fifthShadowLayout, @NonNull SVGAImageView svgaNoble,
      @NonNull AppCompatTextView firstTextView, @NonNull CommonTextView commonTextView,
      @NonNull AppCompatTextView secondTextView, @NonNull AppCompatTextView thirdTextView,
      @NonNull AppCompatTextView fourthTextView, @NonNull AppCompatTextView fifthTextView,
      @NonNull AppCompatTextView sixthTextView, @NonNull AppCompatTextView sevenTextView,
      @NonNull AppCompatTextView eighthTextView, @NonNull View dividerView,
      @NonNull WindowInsetPlaceView windowInsetPlaceView) {
    this.rootLayout = rootLayout;
    this.cgCurrentLevel = cgCurrentLevel;
    this.cgToNextLevel = cgToNextLevel;
    this.ivNextLevelHonorFg = ivNextLevelHonorFg;
    this.placeholderView = placeholderView;
    this.recyclerView = recyclerView;
    this.slCanNotSeeLevelUpTip = slCanNotSeeLevelUpTip;
    this.slNobleHonorIncrease = slNobleHonorIncrease;
    this.thirdShadowLayout = thirdShadowLayout;
    this.fourthShadowLayout = fourthShadowLayout;
    this.fifthShadowLayout = fifthShadowLayout;
    this.svgaNoble = svgaNoble;
    this.firstTextView = firstTextView;
    this.commonTextView = commonTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.sevenTextView = sevenTextView;
    this.eighthTextView = eighthTextView;
    this.dividerView = dividerView;
    this.windowInsetPlaceView = windowInsetPlaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ProfileFullBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-generated layout params, and there is nothing to
    // attach it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root itself, while a
    // non-null parent still shapes its layout params.
    View root = inflater.inflate(2131493211, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it.
      parent.addView(root);
    }
    // bind runs after the attach, so a failed lookup leaves the root already inside the parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is this layout's ConstraintLayout, whether inflate built it or
   * not.
   */
  @NonNull
  public static ProfileFullBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each failed check breaks out to the throw, with id still set to the value of the lookup that
    // failed. For example, a missing svgaNoble leaves id at its value, and the message names that
    // entry.
    missingId: {
      id = 2131296530;
      // The cast comes before the null check, so a view of the wrong class under this id throws
      // ClassCastException, not the missing-view exception.
      Group cgCurrentLevel = (Group) ViewBindings.findChildViewById(rootView, id);
      if (cgCurrentLevel == null) {
        break missingId;
      }

      id = 2131296573;
      Group cgToNextLevel = (Group) ViewBindings.findChildViewById(rootView, id);
      if (cgToNextLevel == null) {
        break missingId;
      }

      id = 2131297575;
      AppCompatImageView ivNextLevelHonorFg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNextLevelHonorFg == null) {
        break missingId;
      }

      id = 2131297861;
      // No cast on this lookup, because the field type is View.
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = 2131298319;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131298444;
      ShadowLayout slCanNotSeeLevelUpTip = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (slCanNotSeeLevelUpTip == null) {
        break missingId;
      }

      id = 2131298460;
      ShadowLayout slNobleHonorIncrease = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (slNobleHonorIncrease == null) {
        break missingId;
      }

      id = 2131298461;
      ShadowLayout thirdShadowLayout = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdShadowLayout == null) {
        break missingId;
      }

      id = 2131298485;
      ShadowLayout fourthShadowLayout = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (fourthShadowLayout == null) {
        break missingId;
      }

      id = 2131298487;
      ShadowLayout fifthShadowLayout = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (fifthShadowLayout == null) {
        break missingId;
      }

      id = 2131298648;
      SVGAImageView svgaNoble = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaNoble == null) {
        break missingId;
      }

      id = 2131298857;
      AppCompatTextView firstTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131299259;
      CommonTextView commonTextView = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
      if (commonTextView == null) {
        break missingId;
      }

      id = 2131299263;
      AppCompatTextView secondTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131299304;
      AppCompatTextView thirdTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = 2131299332;
      AppCompatTextView fourthTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = 2131299381;
      AppCompatTextView fifthTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = 2131299382;
      AppCompatTextView sixthTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = 2131299545;
      AppCompatTextView sevenTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sevenTextView == null) {
        break missingId;
      }

      id = 2131299546;
      AppCompatTextView eighthTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (eighthTextView == null) {
        break missingId;
      }

      id = 2131299773;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131299882;
      WindowInsetPlaceView windowInsetPlaceView = (WindowInsetPlaceView) ViewBindings.findChildViewById(rootView, id);
      if (windowInsetPlaceView == null) {
        break missingId;
      }

      // Only reached when all 22 lookups succeed; the root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ProfileFullBinding((ConstraintLayout) rootView, cgCurrentLevel, cgToNextLevel, ivNextLevelHonorFg,
          placeholderView, recyclerView, slCanNotSeeLevelUpTip, slNobleHonorIncrease, thirdShadowLayout,
          fourthShadowLayout, fifthShadowLayout, svgaNoble, firstTextView, commonTextView,
          secondTextView, thirdTextView, fourthTextView, fifthTextView, sixthTextView,
          sevenTextView, eighthTextView, dividerView, windowInsetPlaceView);
    }
    // getResourceName turns the int id into package:type/entry text, and throws
    // Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, and its message carries the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
