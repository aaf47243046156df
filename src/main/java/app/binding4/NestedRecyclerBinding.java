/*
 * Gives typed access to the views of one inflated layout with a FrameLayout root: a ShadowLayout,
 * three images, a LinearLayout, a HorizontalNestedRecyclerView and two text views. The inflate
 * overloads load the layout and pass the root to bind. bind resolves the eight children by id in a
 * fixed order and either returns a binding holding all of them or throws on the first one missing.
 * Fields are final and set only in the constructor.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.user.homepage.gift_wall.detail.list.HorizontalNestedRecyclerView;
import com.lihang.ShadowLayout;

public final class NestedRecyclerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final HorizontalNestedRecyclerView nestedRecycler;

  @NonNull
  public final CommonTextView nameText;

  @NonNull
  public final CommonTextView countText;

  /**
   * No checks happen here; bind supplies views it has already confirmed are non-null.
   */
  public NestedRecyclerBinding(@NonNull FrameLayout rootView,
      @NonNull ShadowLayout shadowLayout, @NonNull AppCompatImageView firstImage,
      @NonNull AppCompatImageView secondImage, @NonNull AppCompatImageView thirdImage,
      @NonNull LinearLayout linearLayout,
      @NonNull HorizontalNestedRecyclerView nestedRecycler, @NonNull CommonTextView nameText,
      @NonNull CommonTextView countText) {
    this.rootView = rootView;
    this.shadowLayout = shadowLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.linearLayout = linearLayout;
    this.nestedRecycler = nestedRecycler;
    this.nameText = nameText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NestedRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NestedRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only lends its layout params, and adding
    // to it is left to the step below.
    View root = inflater.inflate(2131493342, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NestedRecyclerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131296652;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = 2131297460;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131297483;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131297768;
      AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = 2131297899;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131298340;
      // The value is cast to the variable's type on assignment, so a view with this id but a
      // different class throws ClassCastException instead of breaking out.
      HorizontalNestedRecyclerView nestedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (nestedRecycler == null) {
        break missingId;
      }

      id = 2131298884;
      CommonTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131299102;
      CommonTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Runs only when all eight views were found; the root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new NestedRecyclerBinding((FrameLayout) rootView, shadowLayout, firstImage, secondImage,
          thirdImage, linearLayout, nestedRecycler, nameText, countText);
    }
    // On a break, id is the first missing view's id, e.g. 2131297899 if every view before the
    // LinearLayout was found; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
