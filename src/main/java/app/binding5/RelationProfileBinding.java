/*
 * Binds a FrameLayout profile card with two avatars, an icon text view, five images, two
 * RelationLevelView children, a ShadowLayout and ten text views to final fields. inflate builds
 * the tree from one layout resource and passes the root to bind, which resolves the twenty-one
 * children in a fixed order. The first child with no match stops the search, and bind throws a
 * NullPointerException naming its resource. When all are found, the root is cast to FrameLayout
 * and every field is filled through the constructor, so a binding either holds all its views or is
 * never created.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;
import com.solvotec.relation_export.RelationLevelView;
import com.lihang.ShadowLayout;

public final class RelationProfileBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CommonAvatarView avatar1;

  @NonNull
  public final CommonAvatarView avatar2;

  @NonNull
  public final IconTextView iconText;

  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final AppCompatImageView image3;

  @NonNull
  public final AppCompatImageView image4;

  @NonNull
  public final AppCompatImageView image5;

  @NonNull
  public final RelationLevelView relationLevel1;

  @NonNull
  public final RelationLevelView relationLevel2;

  /**
   * shadowLayout is a child found by id, not the root; the root is the FrameLayout in rootView.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final CommonTextView text1;

  @NonNull
  public final CommonTextView text2;

  @NonNull
  public final CommonTextView text3;

  @NonNull
  public final CommonTextView text4;

  @NonNull
  public final CommonTextView text5;

  @NonNull
  public final CommonTextView text6;

  @NonNull
  public final CommonTextView text7;

  @NonNull
  public final CommonTextView text8;

  @NonNull
  public final CommonTextView text9;

  @NonNull
  public final CommonTextView text10;

  public RelationProfileBinding(@NonNull FrameLayout rootView,
      @NonNull CommonAvatarView avatar1, @NonNull CommonAvatarView avatar2,
      @NonNull IconTextView iconText, @NonNull AppCompatImageView image1,
      @NonNull AppCompatImageView image2, @NonNull AppCompatImageView image3,
      @NonNull AppCompatImageView image4, @NonNull AppCompatImageView image5,
      @NonNull RelationLevelView relationLevel1, @NonNull RelationLevelView relationLevel2,
      @NonNull ShadowLayout shadowLayout, @NonNull CommonTextView text1,
      @NonNull CommonTextView text2, @NonNull CommonTextView text3, @NonNull CommonTextView text4,
      @NonNull CommonTextView text5, @NonNull CommonTextView text6, @NonNull CommonTextView text7,
      @NonNull CommonTextView text8, @NonNull CommonTextView text9, @NonNull CommonTextView text10) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.iconText = iconText;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.relationLevel1 = relationLevel1;
    this.relationLevel2 = relationLevel2;
    this.shadowLayout = shadowLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.text10 = text10;
  }

  /**
   * Returns the root typed as FrameLayout, so callers need no cast to use FrameLayout methods.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelationProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so its layout_
    // attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelationProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still inflating detached lets the root keep layout params made by that
    // parent. The add below then attaches it once, and needs parent non-null when attachToParent
    // is true.
    View root = inflater.inflate(2131493119, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelationProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in this order, so if, say, image3 and text5 are both missing, the message
    // names image3's id.
    missingId: {
      id = 2131296720;
      CommonAvatarView avatar1 = (CommonAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = 2131296728;
      CommonAvatarView avatar2 = (CommonAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = 2131297207;
      IconTextView iconText = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = 2131297346;
      AppCompatImageView image1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = 2131297486;
      AppCompatImageView image2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = 2131297628;
      AppCompatImageView image3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = 2131297642;
      AppCompatImageView image4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = 2131297651;
      AppCompatImageView image5 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      // The two RelationLevelView ids are distinct, so each field gets its own view. A view of
      // another type under either id fails at the cast rather than at the null check.
      id = 2131298235;
      RelationLevelView relationLevel1 = (RelationLevelView) ViewBindings.findChildViewById(rootView, id);
      if (relationLevel1 == null) {
        break missingId;
      }

      id = 2131298237;
      RelationLevelView relationLevel2 = (RelationLevelView) ViewBindings.findChildViewById(rootView, id);
      if (relationLevel2 == null) {
        break missingId;
      }

      id = 2131298494;
      ShadowLayout shadowLayout = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = 2131298904;
      CommonTextView text1 = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131298929;
      CommonTextView text2 = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131299041;
      CommonTextView text3 = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = 2131299161;
      CommonTextView text4 = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = 2131299337;
      CommonTextView text5 = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = 2131299338;
      CommonTextView text6 = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = 2131299411;
      CommonTextView text7 = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      // text8 uses the same id as text4 in AvatarTextItemBinding.
      id = 2131299539;
      CommonTextView text8 = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = 2131299581;
      CommonTextView text9 = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = 2131299583;
      CommonTextView text10 = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; the constructor arguments follow the
      // same order as the fields.
      return new RelationProfileBinding((FrameLayout) rootView, avatar1, avatar2, iconText, image1,
          image2, image3, image4, image5, relationLevel1, relationLevel2, shadowLayout, text1,
          text2, text3, text4, text5, text6, text7, text8, text9, text10);
    }
    // Turns the id of the failed lookup into its resource name. getResourceName throws
    // Resources.NotFoundException if that id has no name, which would replace the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the name directly after the fixed text, giving one message that names the
    // first missing child only.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
