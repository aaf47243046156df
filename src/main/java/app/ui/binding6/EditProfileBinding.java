/*
 * Holds typed references to the views of the edit_profile layout, so a screen can use them without
 * doing its own lookups. A caller gets an instance from an inflate overload, which inflates the
 * layout and passes its root to bind, or calls bind on a root it already has. bind looks up the
 * fifteen child views by id in a fixed order. It either returns a binding holding all of them or
 * throws, naming the first one it could not find. Every field is final, so a binding keeps the
 * same views for its whole life.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import com.lihang.ShadowLayout;
import com.solvotec.commonbase.weight.CommonItemView;
import com.solvotec.commonbase.weight.lang.LanguageInfoViewV2;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The views of layout edit_profile that its screen reads. */
public final class EditProfileBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so a layout with a different root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The nine CommonItemView rows, itemBirthday through itemTravel, share one type and differ only
   * by layout id. If two of their ids were swapped in the layout, bind would still succeed and
   * quietly hand back the wrong rows.
   */
  @NonNull
  public final CommonItemView itemBirthday;

  @NonNull
  public final CommonItemView itemCity;

  @NonNull
  public final CommonItemView itemGender;

  @NonNull
  public final CommonItemView itemHobbies;

  @NonNull
  public final CommonItemView itemIntroduce;

  @NonNull
  public final CommonItemView itemLanguage;

  @NonNull
  public final CommonItemView itemNickname;

  @NonNull
  public final CommonItemView itemRegion;

  @NonNull
  public final CommonItemView itemTravel;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivCamera;

  /**
   * ivRegion is a separate image view from the itemRegion row; each is found by its own id.
   */
  @NonNull
  public final AppCompatImageView ivRegion;

  @NonNull
  public final LanguageInfoViewV2 langInfoView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShadowLayout slHeadUnaudited;

  /**
   * Stores each reference as given, with no checks. Only bind guarantees that none is null, so
   * anyone calling this directly must keep that promise themselves.
   */
  public EditProfileBinding(@NonNull ConstraintLayout rootView, @NonNull CommonItemView itemBirthday, @NonNull CommonItemView itemCity, @NonNull CommonItemView itemGender, @NonNull CommonItemView itemHobbies, @NonNull CommonItemView itemIntroduce, @NonNull CommonItemView itemLanguage, @NonNull CommonItemView itemNickname, @NonNull CommonItemView itemRegion, @NonNull CommonItemView itemTravel, @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView ivCamera, @NonNull AppCompatImageView ivRegion, @NonNull LanguageInfoViewV2 langInfoView, @NonNull NestedScrollView scrollView, @NonNull ShadowLayout slHeadUnaudited) {
    this.rootView = rootView;
    this.itemBirthday = itemBirthday;
    this.itemCity = itemCity;
    this.itemGender = itemGender;
    this.itemHobbies = itemHobbies;
    this.itemIntroduce = itemIntroduce;
    this.itemLanguage = itemLanguage;
    this.itemNickname = itemNickname;
    this.itemRegion = itemRegion;
    this.itemTravel = itemTravel;
    this.ivAvatar = ivAvatar;
    this.ivCamera = ivCamera;
    this.ivRegion = ivRegion;
    this.langInfoView = langInfoView;
    this.scrollView = scrollView;
    this.slHeadUnaudited = slHeadUnaudited;
  }

  /**
   * Satisfies ViewBinding by returning the root that bind received; this is the view an activity
   * or fragment should display.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent then only supplies layout
    // params, and the returned view is the layout's own root, which bind needs. The addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.edit_profile, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static EditProfileBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each null lookup breaks out of this labelled block. The block ends with a return, so control
    // reaches the throw below only through a break.
    missingId: {
      id = R.id.itemBirthday;
      CommonItemView itemBirthday = ViewBindings.findChildViewById(rootView, id);
      if (itemBirthday == null) {
        break missingId;
      }
      id = R.id.itemCity;
      CommonItemView itemCity = ViewBindings.findChildViewById(rootView, id);
      if (itemCity == null) {
        break missingId;
      }
      id = R.id.itemGender;
      CommonItemView itemGender = ViewBindings.findChildViewById(rootView, id);
      if (itemGender == null) {
        break missingId;
      }
      id = R.id.itemHobbies;
      CommonItemView itemHobbies = ViewBindings.findChildViewById(rootView, id);
      if (itemHobbies == null) {
        break missingId;
      }
      id = R.id.itemIntroduce;
      CommonItemView itemIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (itemIntroduce == null) {
        break missingId;
      }
      id = R.id.itemLanguage;
      CommonItemView itemLanguage = ViewBindings.findChildViewById(rootView, id);
      if (itemLanguage == null) {
        break missingId;
      }
      id = R.id.itemNickname;
      CommonItemView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }
      id = R.id.itemRegion;
      CommonItemView itemRegion = ViewBindings.findChildViewById(rootView, id);
      if (itemRegion == null) {
        break missingId;
      }
      id = R.id.itemTravel;
      CommonItemView itemTravel = ViewBindings.findChildViewById(rootView, id);
      if (itemTravel == null) {
        break missingId;
      }
      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = R.id.ivCamera;
      AppCompatImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }
      id = R.id.ivRegion;
      AppCompatImageView ivRegion = ViewBindings.findChildViewById(rootView, id);
      if (ivRegion == null) {
        break missingId;
      }
      id = R.id.langInfoView;
      LanguageInfoViewV2 langInfoView = ViewBindings.findChildViewById(rootView, id);
      if (langInfoView == null) {
        break missingId;
      }
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.slHeadUnaudited;
      ShadowLayout slHeadUnaudited = ViewBindings.findChildViewById(rootView, id);
      if (slHeadUnaudited == null) {
        break missingId;
      }
      // Reached only when all fifteen lookups found a view.
      return new EditProfileBinding((ConstraintLayout) rootView, itemBirthday, itemCity, itemGender, itemHobbies, itemIntroduce, itemLanguage, itemNickname, itemRegion, itemTravel, ivAvatar, ivCamera, ivRegion, langInfoView, scrollView, slHeadUnaudited);
    }
    // getResourceName turns the int id back into its resource name. For example, if itemCity is
    // absent, the message ends with id/itemCity. Lookups stop at the first null, so only one
    // missing view is ever reported.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
