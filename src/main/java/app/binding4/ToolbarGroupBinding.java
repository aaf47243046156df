package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonToolbarViewV2;
import com.solvotec.commonbase.weight.IconTextView;

/**
 * Binds a ConstraintLayout root to a group, a toolbar, six plain views, ten icon texts and eleven
 * text views. All thirty children are required, so bind either returns a fully filled binding or
 * throws.
 */
public final class ToolbarGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group group;

  @NonNull
  public final CommonToolbarViewV2 toolbar;

  /**
   * Typed as plain View, so any view class under these ids binds without a cast failure.
   */
  @NonNull
  public final View viewA;

  @NonNull
  public final View viewB;

  @NonNull
  public final View viewC;

  @NonNull
  public final View viewD;

  @NonNull
  public final View viewE;

  @NonNull
  public final View viewF;

  @NonNull
  public final IconTextView iconTextA;

  @NonNull
  public final IconTextView iconTextB;

  @NonNull
  public final IconTextView iconTextC;

  @NonNull
  public final IconTextView iconTextD;

  @NonNull
  public final IconTextView iconTextE;

  @NonNull
  public final IconTextView iconTextF;

  @NonNull
  public final IconTextView iconTextG;

  @NonNull
  public final IconTextView iconTextH;

  @NonNull
  public final IconTextView iconTextI;

  @NonNull
  public final IconTextView iconTextJ;

  @NonNull
  public final AppCompatTextView textViewA;

  @NonNull
  public final AppCompatTextView textViewB;

  @NonNull
  public final AppCompatTextView textViewC;

  @NonNull
  public final AppCompatTextView textViewD;

  @NonNull
  public final AppCompatTextView textViewE;

  @NonNull
  public final AppCompatTextView textViewF;

  @NonNull
  public final AppCompatTextView textViewG;

  @NonNull
  public final AppCompatTextView textViewH;

  @NonNull
  public final AppCompatTextView textViewI;

  @NonNull
  public final AppCompatTextView textViewJ;

  @NonNull
  public final AppCompatTextView textViewK;

  /**
   * Arguments are positional and many share a type, so swapping two of them still compiles but
   * wires the wrong view to a field. The order must match the call in bind.
   */
  public ToolbarGroupBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull CommonToolbarViewV2 toolbar, @NonNull View viewA, @NonNull View viewB,
      @NonNull View viewC, @NonNull View viewD, @NonNull View viewE, @NonNull View viewF,
      @NonNull IconTextView iconTextA, @NonNull IconTextView iconTextB,
      @NonNull IconTextView iconTextC, @NonNull IconTextView iconTextD,
      @NonNull IconTextView iconTextE, @NonNull IconTextView iconTextF,
      @NonNull IconTextView iconTextG, @NonNull IconTextView iconTextH,
      @NonNull IconTextView iconTextI, @NonNull IconTextView iconTextJ,
      @NonNull AppCompatTextView textViewA, @NonNull AppCompatTextView textViewB,
      @NonNull AppCompatTextView textViewC, @NonNull AppCompatTextView textViewD,
      @NonNull AppCompatTextView textViewE, @NonNull AppCompatTextView textViewF,
      @NonNull AppCompatTextView textViewG, @NonNull AppCompatTextView textViewH,
      @NonNull AppCompatTextView textViewI, @NonNull AppCompatTextView textViewJ,
      @NonNull AppCompatTextView textViewK) {
    this.rootView = rootView;
    this.group = group;
    this.toolbar = toolbar;
    this.viewA = viewA;
    this.viewB = viewB;
    this.viewC = viewC;
    this.viewD = viewD;
    this.viewE = viewE;
    this.viewF = viewF;
    this.iconTextA = iconTextA;
    this.iconTextB = iconTextB;
    this.iconTextC = iconTextC;
    this.iconTextD = iconTextD;
    this.iconTextE = iconTextE;
    this.iconTextF = iconTextF;
    this.iconTextG = iconTextG;
    this.iconTextH = iconTextH;
    this.iconTextI = iconTextI;
    this.iconTextJ = iconTextJ;
    this.textViewA = textViewA;
    this.textViewB = textViewB;
    this.textViewC = textViewC;
    this.textViewD = textViewD;
    this.textViewE = textViewE;
    this.textViewF = textViewF;
    this.textViewG = textViewG;
    this.textViewH = textViewH;
    this.textViewI = textViewI;
    this.textViewJ = textViewJ;
    this.textViewK = textViewK;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not applied until the caller adds
    // the view with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is this layout's view and never parent.
    View root = inflater.inflate(2131492893, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Each lookup overwrites id before searching. On failure, id names the first missing view in
      // this sequence, and views after it are never checked.
      id = 2131296515;
      // The Group applies its visibility to every view it references, so visibility set on a
      // member directly can be overridden.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // Same toolbar id as in AvatarToolbarBinding.
      id = 2131296733;
      CommonToolbarViewV2 toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131296847;
      View viewA = ViewBindings.findChildViewById(rootView, id);
      if (viewA == null) {
        break missingId;
      }

      id = 2131296851;
      View viewB = ViewBindings.findChildViewById(rootView, id);
      if (viewB == null) {
        break missingId;
      }

      id = 2131296853;
      View viewC = ViewBindings.findChildViewById(rootView, id);
      if (viewC == null) {
        break missingId;
      }

      id = 2131296856;
      View viewD = ViewBindings.findChildViewById(rootView, id);
      if (viewD == null) {
        break missingId;
      }

      id = 2131296859;
      View viewE = ViewBindings.findChildViewById(rootView, id);
      if (viewE == null) {
        break missingId;
      }

      id = 2131296860;
      View viewF = ViewBindings.findChildViewById(rootView, id);
      if (viewF == null) {
        break missingId;
      }

      id = 2131297130;
      IconTextView iconTextA = ViewBindings.findChildViewById(rootView, id);
      if (iconTextA == null) {
        break missingId;
      }

      id = 2131297160;
      IconTextView iconTextB = ViewBindings.findChildViewById(rootView, id);
      if (iconTextB == null) {
        break missingId;
      }

      id = 2131297163;
      IconTextView iconTextC = ViewBindings.findChildViewById(rootView, id);
      if (iconTextC == null) {
        break missingId;
      }

      id = 2131297165;
      IconTextView iconTextD = ViewBindings.findChildViewById(rootView, id);
      if (iconTextD == null) {
        break missingId;
      }

      id = 2131297178;
      IconTextView iconTextE = ViewBindings.findChildViewById(rootView, id);
      if (iconTextE == null) {
        break missingId;
      }

      id = 2131297198;
      IconTextView iconTextF = ViewBindings.findChildViewById(rootView, id);
      if (iconTextF == null) {
        break missingId;
      }

      id = 2131297204;
      IconTextView iconTextG = ViewBindings.findChildViewById(rootView, id);
      if (iconTextG == null) {
        break missingId;
      }

      id = 2131297209;
      IconTextView iconTextH = ViewBindings.findChildViewById(rootView, id);
      if (iconTextH == null) {
        break missingId;
      }

      id = 2131297244;
      IconTextView iconTextI = ViewBindings.findChildViewById(rootView, id);
      if (iconTextI == null) {
        break missingId;
      }

      id = 2131297250;
      IconTextView iconTextJ = ViewBindings.findChildViewById(rootView, id);
      if (iconTextJ == null) {
        break missingId;
      }

      id = 2131298767;
      AppCompatTextView textViewA = ViewBindings.findChildViewById(rootView, id);
      if (textViewA == null) {
        break missingId;
      }

      id = 2131298802;
      AppCompatTextView textViewB = ViewBindings.findChildViewById(rootView, id);
      if (textViewB == null) {
        break missingId;
      }

      id = 2131298813;
      AppCompatTextView textViewC = ViewBindings.findChildViewById(rootView, id);
      if (textViewC == null) {
        break missingId;
      }

      id = 2131298829;
      AppCompatTextView textViewD = ViewBindings.findChildViewById(rootView, id);
      if (textViewD == null) {
        break missingId;
      }

      id = 2131298974;
      AppCompatTextView textViewE = ViewBindings.findChildViewById(rootView, id);
      if (textViewE == null) {
        break missingId;
      }

      id = 2131298999;
      AppCompatTextView textViewF = ViewBindings.findChildViewById(rootView, id);
      if (textViewF == null) {
        break missingId;
      }

      id = 2131299067;
      AppCompatTextView textViewG = ViewBindings.findChildViewById(rootView, id);
      if (textViewG == null) {
        break missingId;
      }

      id = 2131299230;
      AppCompatTextView textViewH = ViewBindings.findChildViewById(rootView, id);
      if (textViewH == null) {
        break missingId;
      }

      id = 2131299311;
      AppCompatTextView textViewI = ViewBindings.findChildViewById(rootView, id);
      if (textViewI == null) {
        break missingId;
      }

      id = 2131299345;
      AppCompatTextView textViewJ = ViewBindings.findChildViewById(rootView, id);
      if (textViewJ == null) {
        break missingId;
      }

      id = 2131299626;
      AppCompatTextView textViewK = ViewBindings.findChildViewById(rootView, id);
      if (textViewK == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout throws ClassCastException
      // only after all thirty lookups have succeeded.
      return new ToolbarGroupBinding((ConstraintLayout) rootView, group, toolbar, viewA, viewB,
          viewC, viewD, viewE, viewF, iconTextA, iconTextB, iconTextC, iconTextD, iconTextE,
          iconTextF, iconTextG, iconTextH, iconTextI, iconTextJ, textViewA, textViewB, textViewC,
          textViewD, textViewE, textViewF, textViewG, textViewH, textViewI, textViewJ, textViewK);
    }
    // getResourceName throws if the id is unknown to these resources, and that exception replaces
    // the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
