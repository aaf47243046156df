package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;

import m1.a_2;
import m1.b_2;

/**
 * Binding for a FrameLayout root holding a ConstraintLayout Flow helper plus eight images and
 * seven texts. All fields are final and set once.
 */
public final class FlowTagsBinding implements a_2 {
  @i.N_2 public final FrameLayout root;

  @i.N_2 public final Flow flow;

  @i.N_2 public final AppCompatImageView imageA;

  @i.N_2 public final AppCompatImageView imageB;

  @i.N_2 public final AppCompatImageView imageC;

  @i.N_2 public final AppCompatImageView imageD;

  @i.N_2 public final AppCompatImageView imageE;

  @i.N_2 public final AppCompatImageView imageF;

  @i.N_2 public final AppCompatImageView imageG;

  @i.N_2 public final AppCompatImageView imageH;

  @i.N_2 public final AppCompatTextView textA;

  @i.N_2 public final AppCompatTextView textB;

  @i.N_2 public final AppCompatTextView textC;

  @i.N_2 public final AppCompatTextView textD;

  @i.N_2 public final AppCompatTextView textE;

  @i.N_2 public final AppCompatTextView textF;

  @i.N_2 public final AppCompatTextView textG;

  /**
   * Arguments are positional: eight AppCompatImageView and then seven AppCompatTextView in a row.
   * A swap inside either run compiles and binds the wrong view, so the order must match the call
   * in bind.
   */
  public FlowTagsBinding(@i.N_2 FrameLayout root, @i.N_2 Flow flow,
      @i.N_2 AppCompatImageView imageA, @i.N_2 AppCompatImageView imageB,
      @i.N_2 AppCompatImageView imageC, @i.N_2 AppCompatImageView imageD,
      @i.N_2 AppCompatImageView imageE, @i.N_2 AppCompatImageView imageF,
      @i.N_2 AppCompatImageView imageG, @i.N_2 AppCompatImageView imageH,
      @i.N_2 AppCompatTextView textA, @i.N_2 AppCompatTextView textB,
      @i.N_2 AppCompatTextView textC, @i.N_2 AppCompatTextView textD,
      @i.N_2 AppCompatTextView textE, @i.N_2 AppCompatTextView textF,
      @i.N_2 AppCompatTextView textG) {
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
  @i.N_2
  public FrameLayout j() {
    return root;
  }

  @i.N_2
  public static FlowTagsBinding inflate(@i.N_2 LayoutInflater inflater) {
    // Without a parent, the root's own layout parameters are not resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @i.N_2
  public static FlowTagsBinding inflate(@i.N_2 LayoutInflater inflater,
      @i.P_2 ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root rather than the parent.
    // attachToParent is honoured by addView below and then needs a non-null parent.
    View root = inflater.inflate(2131493149, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i.N_2
  public static FlowTagsBinding bind(@i.N_2 View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // The Flow is required like any other view: if it is absent, binding fails before any image or
    // text is looked up. Otherwise the first null lookup ends the block and its id is reported.
    missingId: {
      id = 2131296991;
      Flow flow = b_2.a(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = 2131297345;
      AppCompatImageView imageA = b_2.a(rootView, id);
      if (imageA == null) {
        break missingId;
      }

      id = 2131297358;
      AppCompatImageView imageB = b_2.a(rootView, id);
      if (imageB == null) {
        break missingId;
      }

      id = 2131297410;
      AppCompatImageView imageC = b_2.a(rootView, id);
      if (imageC == null) {
        break missingId;
      }

      id = 2131297545;
      AppCompatImageView imageD = b_2.a(rootView, id);
      if (imageD == null) {
        break missingId;
      }

      id = 2131297568;
      AppCompatImageView imageE = b_2.a(rootView, id);
      if (imageE == null) {
        break missingId;
      }

      id = 2131297662;
      AppCompatImageView imageF = b_2.a(rootView, id);
      if (imageF == null) {
        break missingId;
      }

      id = 2131297711;
      AppCompatImageView imageG = b_2.a(rootView, id);
      if (imageG == null) {
        break missingId;
      }

      id = 2131297715;
      AppCompatImageView imageH = b_2.a(rootView, id);
      if (imageH == null) {
        break missingId;
      }

      id = 2131298878;
      AppCompatTextView textA = b_2.a(rootView, id);
      if (textA == null) {
        break missingId;
      }

      id = 2131298881;
      AppCompatTextView textB = b_2.a(rootView, id);
      if (textB == null) {
        break missingId;
      }

      id = 2131298990;
      AppCompatTextView textC = b_2.a(rootView, id);
      if (textC == null) {
        break missingId;
      }

      id = 2131299208;
      AppCompatTextView textD = b_2.a(rootView, id);
      if (textD == null) {
        break missingId;
      }

      id = 2131299403;
      AppCompatTextView textE = b_2.a(rootView, id);
      if (textE == null) {
        break missingId;
      }

      id = 2131299457;
      AppCompatTextView textF = b_2.a(rootView, id);
      if (textF == null) {
        break missingId;
      }

      id = 2131299462;
      AppCompatTextView textG = b_2.a(rootView, id);
      if (textG == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FlowTagsBinding((FrameLayout) rootView, flow, imageA, imageB, imageC, imageD,
          imageE, imageF, imageG, imageH, textA, textB, textC, textD, textE, textF, textG);
    }
    // This line is only reached through a break, so id always holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
