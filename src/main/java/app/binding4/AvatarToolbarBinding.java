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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.CommonToolbarViewV2;
import com.solvotec.commonbase.weight.IconTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the root and seventeen child views of one layout. Every field is set once in the
 * constructor, and when built through bind none of them is null.
 */
public final class AvatarToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final CommonToolbarViewV2 toolbar;

  @NonNull
  public final Group group;

  @NonNull
  public final IconTextView iconTextA;

  @NonNull
  public final AppCompatImageView imageViewA;

  @NonNull
  public final AppCompatImageView imageViewB;

  @NonNull
  public final IconTextView iconTextB;

  @NonNull
  public final IconTextView iconTextC;

  @NonNull
  public final AppCompatTextView textViewA;

  @NonNull
  public final AppCompatTextView textViewB;

  @NonNull
  public final IconTextView iconTextD;

  @NonNull
  public final CommonTextView commonTextA;

  @NonNull
  public final CommonTextView commonTextB;

  @NonNull
  public final IconTextView iconTextE;

  @NonNull
  public final IconTextView iconTextF;

  @NonNull
  public final IconTextView iconTextG;

  @NonNull
  public final CommonTextView commonTextC;

  public AvatarToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull CommonToolbarViewV2 toolbar,
      @NonNull Group group, @NonNull IconTextView iconTextA,
      @NonNull AppCompatImageView imageViewA, @NonNull AppCompatImageView imageViewB,
      @NonNull IconTextView iconTextB, @NonNull IconTextView iconTextC,
      @NonNull AppCompatTextView textViewA, @NonNull AppCompatTextView textViewB,
      @NonNull IconTextView iconTextD, @NonNull CommonTextView commonTextA,
      @NonNull CommonTextView commonTextB, @NonNull IconTextView iconTextE,
      @NonNull IconTextView iconTextF, @NonNull IconTextView iconTextG,
      @NonNull CommonTextView commonTextC) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.toolbar = toolbar;
    this.group = group;
    this.iconTextA = iconTextA;
    this.imageViewA = imageViewA;
    this.imageViewB = imageViewB;
    this.iconTextB = iconTextB;
    this.iconTextC = iconTextC;
    this.textViewA = textViewA;
    this.textViewB = textViewB;
    this.iconTextD = iconTextD;
    this.commonTextA = commonTextA;
    this.commonTextB = commonTextB;
    this.iconTextE = iconTextE;
    this.iconTextF = iconTextF;
    this.iconTextG = iconTextG;
    this.commonTextC = commonTextC;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes have nothing to resolve against.
    // A caller adding the view later must supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root and never parent.
    // parent is still passed so its LayoutParams type is used for the root.
    View root = inflater.inflate(2131492892, parent, false);
    if (attachToParent) {
      // parent is nullable, but attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarToolbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // id always holds the last id tried, so the message below names the view that was absent.
      // Checks run in this order, so reordering them changes which id is reported when several are
      // missing.
      id = 2131296609;
      // The generic result is cast to the declared type. A view of another class under this id
      // throws ClassCastException instead of reaching the missing-view path.
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // Same toolbar id as in ToolbarGroupBinding, so both layouts share it.
      id = 2131296733;
      CommonToolbarViewV2 toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131297036;
      // A ConstraintLayout Group applies its own visibility to every view it references, so
      // setting visibility on one member directly can be overridden by the group.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = 2131297235;
      IconTextView iconTextA = ViewBindings.findChildViewById(rootView, id);
      if (iconTextA == null) {
        break missingId;
      }

      id = 2131297312;
      AppCompatImageView imageViewA = ViewBindings.findChildViewById(rootView, id);
      if (imageViewA == null) {
        break missingId;
      }

      id = 2131297750;
      AppCompatImageView imageViewB = ViewBindings.findChildViewById(rootView, id);
      if (imageViewB == null) {
        break missingId;
      }

      id = 2131298874;
      IconTextView iconTextB = ViewBindings.findChildViewById(rootView, id);
      if (iconTextB == null) {
        break missingId;
      }

      id = 2131298883;
      IconTextView iconTextC = ViewBindings.findChildViewById(rootView, id);
      if (iconTextC == null) {
        break missingId;
      }

      id = 2131298907;
      AppCompatTextView textViewA = ViewBindings.findChildViewById(rootView, id);
      if (textViewA == null) {
        break missingId;
      }

      id = 2131298908;
      AppCompatTextView textViewB = ViewBindings.findChildViewById(rootView, id);
      if (textViewB == null) {
        break missingId;
      }

      id = 2131298997;
      IconTextView iconTextD = ViewBindings.findChildViewById(rootView, id);
      if (iconTextD == null) {
        break missingId;
      }

      id = 2131299095;
      CommonTextView commonTextA = ViewBindings.findChildViewById(rootView, id);
      if (commonTextA == null) {
        break missingId;
      }

      id = 2131299096;
      CommonTextView commonTextB = ViewBindings.findChildViewById(rootView, id);
      if (commonTextB == null) {
        break missingId;
      }

      id = 2131299326;
      IconTextView iconTextE = ViewBindings.findChildViewById(rootView, id);
      if (iconTextE == null) {
        break missingId;
      }

      id = 2131299327;
      IconTextView iconTextF = ViewBindings.findChildViewById(rootView, id);
      if (iconTextF == null) {
        break missingId;
      }

      id = 2131299529;
      IconTextView iconTextG = ViewBindings.findChildViewById(rootView, id);
      if (iconTextG == null) {
        break missingId;
      }

      id = 2131299594;
      CommonTextView commonTextC = ViewBindings.findChildViewById(rootView, id);
      if (commonTextC == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is handed a root that is not a ConstraintLayout.
      return new AvatarToolbarBinding((ConstraintLayout) rootView, avatarImage, toolbar, group,
          iconTextA, imageViewA, imageViewB, iconTextB, iconTextC, textViewA, textViewB, iconTextD,
          commonTextA, commonTextB, iconTextE, iconTextF, iconTextG, commonTextC);
    }
    // Reached only through break. getResourceName throws if the id has no entry in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
