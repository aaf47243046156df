/*
 * Holds typed references to the views of a layout rooted in a FrameLayout: one constraint Flow
 * helper, eight AppCompatImageView fields and seven AppCompatTextView fields. The inflate
 * overloads create the tree from the layout resource and hand its root to bind. bind resolves all
 * sixteen children once and returns a holder whose final fields are all non-null. Callers then use
 * the fields and getRoot instead of searching the tree again.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FlowTagsBinding implements ViewBinding {
  @NonNull public final FrameLayout root;

  /**
   * The Flow helper is looked up by id like any other child, so it must sit somewhere below the
   * FrameLayout root.
   */
  @NonNull public final Flow flow;

  @NonNull public final AppCompatImageView imageA;

  @NonNull public final AppCompatImageView imageB;

  @NonNull public final AppCompatImageView imageC;

  @NonNull public final AppCompatImageView imageD;

  @NonNull public final AppCompatImageView imageE;

  @NonNull public final AppCompatImageView imageF;

  @NonNull public final AppCompatImageView imageG;

  @NonNull public final AppCompatImageView imageH;

  @NonNull public final AppCompatTextView textA;

  @NonNull public final AppCompatTextView textB;

  @NonNull public final AppCompatTextView textC;

  @NonNull public final AppCompatTextView textD;

  @NonNull public final AppCompatTextView textE;

  @NonNull public final AppCompatTextView textF;

  @NonNull public final AppCompatTextView textG;

  /**
   * Sixteen views arrive positionally, in runs of eight and seven arguments of the same type. A
   * reordered call still compiles and silently cross-wires fields, so the argument order in bind
   * must match this parameter list.
   */
  public FlowTagsBinding(@NonNull FrameLayout root, @NonNull Flow flow,
      @NonNull AppCompatImageView imageA, @NonNull AppCompatImageView imageB,
      @NonNull AppCompatImageView imageC, @NonNull AppCompatImageView imageD,
      @NonNull AppCompatImageView imageE, @NonNull AppCompatImageView imageF,
      @NonNull AppCompatImageView imageG, @NonNull AppCompatImageView imageH,
      @NonNull AppCompatTextView textA, @NonNull AppCompatTextView textB,
      @NonNull AppCompatTextView textC, @NonNull AppCompatTextView textD,
      @NonNull AppCompatTextView textE, @NonNull AppCompatTextView textF,
      @NonNull AppCompatTextView textG) {
    this.root = root;
    this.flow = flow;
    this.imageA = imageA;
    this.imageB = imageB;
    this.imageC = imageC;
    this.imageD = imageD;
    this.imageE = imageE;
    this.imageF = imageF;
    this.imageG = imageG;
    this.imageH = imageH;
    this.textA = textA;
    this.textB = textB;
    this.textC = textC;
    this.textD = textD;
    this.textE = textE;
    this.textF = textF;
    this.textG = textG;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout given to the constructor, which is the same view bind received.
    return root;
  }

  @NonNull
  public static FlowTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for the root, and
    // the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching afterwards with addView keeps the return value
    // as the inflated root, which bind needs to cast to FrameLayout.
    View root = inflater.inflate(2131493149, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowTagsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = 2131296991;
      // findChildViewById returns null when rootView is not a ViewGroup or when no descendant has
      // the id. Either way the break fires with id still set, so a missing flow reports the name
      // of 2131296991.
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = 2131297345;
      AppCompatImageView imageA = ViewBindings.findChildViewById(rootView, id);
      if (imageA == null) {
        break missingId;
      }

      id = 2131297358;
      AppCompatImageView imageB = ViewBindings.findChildViewById(rootView, id);
      if (imageB == null) {
        break missingId;
      }

      id = 2131297410;
      AppCompatImageView imageC = ViewBindings.findChildViewById(rootView, id);
      if (imageC == null) {
        break missingId;
      }

      id = 2131297545;
      AppCompatImageView imageD = ViewBindings.findChildViewById(rootView, id);
      if (imageD == null) {
        break missingId;
      }

      id = 2131297568;
      AppCompatImageView imageE = ViewBindings.findChildViewById(rootView, id);
      if (imageE == null) {
        break missingId;
      }

      id = 2131297662;
      AppCompatImageView imageF = ViewBindings.findChildViewById(rootView, id);
      if (imageF == null) {
        break missingId;
      }

      id = 2131297711;
      AppCompatImageView imageG = ViewBindings.findChildViewById(rootView, id);
      if (imageG == null) {
        break missingId;
      }

      id = 2131297715;
      AppCompatImageView imageH = ViewBindings.findChildViewById(rootView, id);
      if (imageH == null) {
        break missingId;
      }

      id = 2131298878;
      AppCompatTextView textA = ViewBindings.findChildViewById(rootView, id);
      if (textA == null) {
        break missingId;
      }

      id = 2131298881;
      AppCompatTextView textB = ViewBindings.findChildViewById(rootView, id);
      if (textB == null) {
        break missingId;
      }

      id = 2131298990;
      AppCompatTextView textC = ViewBindings.findChildViewById(rootView, id);
      if (textC == null) {
        break missingId;
      }

      id = 2131299208;
      AppCompatTextView textD = ViewBindings.findChildViewById(rootView, id);
      if (textD == null) {
        break missingId;
      }

      id = 2131299403;
      AppCompatTextView textE = ViewBindings.findChildViewById(rootView, id);
      if (textE == null) {
        break missingId;
      }

      id = 2131299457;
      AppCompatTextView textF = ViewBindings.findChildViewById(rootView, id);
      if (textF == null) {
        break missingId;
      }

      id = 2131299462;
      AppCompatTextView textG = ViewBindings.findChildViewById(rootView, id);
      if (textG == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed, so no field is ever null. If the root has
      // another type, the FrameLayout cast throws ClassCastException instead of the missing-view
      // message.
      return new FlowTagsBinding((FrameLayout) rootView, flow, imageA, imageB, imageC, imageD,
          imageE, imageF, imageG, imageH, textA, textB, textC, textD, textE, textF, textG);
    }
    // The message joins a fixed prefix with the resource name; a missing textD, for example, gives
    // the prefix followed by the name of 2131299208.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
