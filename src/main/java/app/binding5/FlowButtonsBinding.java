/*
 * Wraps the flow_buttons layout so callers reach its views through final fields instead of
 * repeated id lookups. inflate creates the tree and hands its root to bind. bind checks every
 * required id in a fixed order, then passes fifteen of the found views to the constructor. The two
 * share buttons are handled apart: bind only checks that they exist and discards the result, and
 * the constructor fetches them again from the root with findViewById and a cast.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.RoundButtonTextView;

/**
 * Binds the flow_buttons layout: seventeen views under a FrameLayout root. All of them are required,
 * and bind fails if any one is absent.
 */
public final class FlowButtonsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Flow flow;

  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RoundButtonTextView buttonLeft;

  @NonNull
  public final RoundButtonTextView buttonRight;

  @NonNull
  public final CommonTextView textA;

  @NonNull
  public final CommonTextView textB;

  @NonNull
  public final AppCompatTextView labelA;

  @NonNull
  public final AppCompatTextView labelB;

  @NonNull
  public final CommonTextView textC;

  @NonNull
  public final CommonTextView textD;

  @NonNull
  public final CommonTextView textE;

  @NonNull
  public final AppCompatTextView labelC;

  @NonNull
  public final CommonTextView textF;

  @NonNull
  public final WindowInsetPlaceView insetView;


    /**
     * Not a constructor parameter; it is set inside the constructor by a fresh lookup of
     * R.id.rbtv_screen_share on the root.
     */
    @androidx.annotation.NonNull
    public final com.solvotec.commonbase.weight.RoundButtonTextView rbtvScreenShare;

    /**
     * Filled the same way as rbtvScreenShare, from R.id.rbtv_sound_share.
     */
    @androidx.annotation.NonNull
    public final com.solvotec.commonbase.weight.RoundButtonTextView rbtvSoundShare;
  /**
   * The argument order here must match the call at the end of bind exactly. Many parameters share
   * a type, so a swap still compiles and silently binds the wrong view to a field.
   */
  public FlowButtonsBinding(@NonNull FrameLayout rootView, @NonNull Flow flow,
      @NonNull Group group, @NonNull AppCompatImageView image,
      @NonNull RoundButtonTextView buttonLeft, @NonNull RoundButtonTextView buttonRight,
      @NonNull CommonTextView textA, @NonNull CommonTextView textB,
      @NonNull AppCompatTextView labelA, @NonNull AppCompatTextView labelB,
      @NonNull CommonTextView textC, @NonNull CommonTextView textD, @NonNull CommonTextView textE,
      @NonNull AppCompatTextView labelC, @NonNull CommonTextView textF,
      @NonNull WindowInsetPlaceView insetView) {
        // Unlike the other fields, these two are looked up here rather than passed in.
        // rootView.findViewById searches the root and its descendants and returns null for an
        // absent id, so when the holder comes from bind both ids have already been found.
        this.rbtvScreenShare = (com.solvotec.commonbase.weight.RoundButtonTextView) rootView.findViewById(R.id.rbtv_screen_share);
        this.rbtvSoundShare = (com.solvotec.commonbase.weight.RoundButtonTextView) rootView.findViewById(R.id.rbtv_sound_share);
    this.rootView = rootView;
    this.flow = flow;
    this.group = group;
    this.image = image;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.textA = textA;
    this.textB = textB;
    this.labelA = labelA;
    this.labelB = labelB;
    this.textC = textC;
    this.textD = textD;
    this.textE = textE;
    this.labelC = labelC;
    this.textF = textF;
    this.insetView = insetView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the flow_buttons root itself. When
    // attachToParent is set, the root is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.flow_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowButtonsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.flow;
      // Flow and Group are ConstraintLayout helper views, yet they are looked up like any other
      // child and are just as required.
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.button_left;
      RoundButtonTextView buttonLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeft == null) {
        break missingId;
      }

      id = R.id.button_right;
      RoundButtonTextView buttonRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonRight == null) {
        break missingId;
      }

      id = R.id.text_a;
      CommonTextView textA = ViewBindings.findChildViewById(rootView, id);
      if (textA == null) {
        break missingId;
      }

      id = R.id.text_b;
      CommonTextView textB = ViewBindings.findChildViewById(rootView, id);
      if (textB == null) {
        break missingId;
      }

      id = R.id.label_a;
      AppCompatTextView labelA = ViewBindings.findChildViewById(rootView, id);
      if (labelA == null) {
        break missingId;
      }

      id = R.id.label_b;
      AppCompatTextView labelB = ViewBindings.findChildViewById(rootView, id);
      if (labelB == null) {
        break missingId;
      }

      id = R.id.text_c;
      CommonTextView textC = ViewBindings.findChildViewById(rootView, id);
      if (textC == null) {
        break missingId;
      }

      id = R.id.text_d;
      CommonTextView textD = ViewBindings.findChildViewById(rootView, id);
      if (textD == null) {
        break missingId;
      }

      id = R.id.text_e;
      CommonTextView textE = ViewBindings.findChildViewById(rootView, id);
      if (textE == null) {
        break missingId;
      }

      id = R.id.label_c;
      AppCompatTextView labelC = ViewBindings.findChildViewById(rootView, id);
      if (labelC == null) {
        break missingId;
      }

      // The textF field is read from R.id.subtitle_text, not from an id named after the field.
      id = R.id.subtitle_text;
      CommonTextView textF = ViewBindings.findChildViewById(rootView, id);
      if (textF == null) {
        break missingId;
      }

      id = R.id.inset_view;
      WindowInsetPlaceView insetView = ViewBindings.findChildViewById(rootView, id);
      if (insetView == null) {
        break missingId;
      }

      // These two checks only confirm that the views are present; the found views are not kept,
      // because the constructor looks them up again.
      id = R.id.rbtv_screen_share;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.rbtv_sound_share;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // Example: if only label_b is missing, the lookups for flow through label_a succeed, the
      // break leaves id at R.id.label_b, and the message names that id; later ids are never
      // searched.
      return new FlowButtonsBinding((FrameLayout) rootView, flow, group, image, buttonLeft,
          buttonRight, textA, textB, labelA, labelB, textC, textD, textE, labelC, textF, insetView);
    }
    // Runs only after a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
