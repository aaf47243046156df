/*
 * Binds the detail_panel layout, whose root is a FrameLayout, to thirteen typed child fields: a
 * nested ConstraintLayout, text views, images, two PAG animation views, a divider and a ViewStub.
 * inflate produces the root and hands it to bind. bind finds each child by id in a fixed order,
 * stops at the first absent one and throws an exception naming it, so a returned binding has no
 * null fields. Because the order is fixed, when several children are absent only the first one in
 * that order is reported.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.GradientTextView;
import com.solvotec.commonbase.weight.IconTextView;

import org.libpag.PAGView;

public final class DetailPanelBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final GradientTextView gradientText;

  @NonNull
  public final IconTextView iconText;

  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final PAGView pagView1;

  @NonNull
  public final PAGView pagView2;

  @NonNull
  public final CommonTextView text1;

  @NonNull
  public final CommonTextView text2;

  @NonNull
  public final CommonTextView text3;

  @NonNull
  public final CommonTextView text4;

  /**
   * Typed only as View, so any view class found under R.id.divider passes the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Holds the stub as found during bind. Inflating the stub later replaces it in the hierarchy, so
   * this reference does not become the inflated content.
   */
  @NonNull
  public final ViewStub stub;

  public DetailPanelBinding2(@NonNull FrameLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull GradientTextView gradientText, @NonNull IconTextView iconText,
      @NonNull AppCompatImageView image1, @NonNull AppCompatImageView image2,
      @NonNull PAGView pagView1, @NonNull PAGView pagView2, @NonNull CommonTextView text1,
      @NonNull CommonTextView text2, @NonNull CommonTextView text3, @NonNull CommonTextView text4,
      @NonNull View divider, @NonNull ViewStub stub) {
    this.rootView = rootView;
    this.layout = layout;
    this.gradientText = gradientText;
    this.iconText = iconText;
    this.image1 = image1;
    this.image2 = image2;
    this.pagView1 = pagView1;
    this.pagView2 = pagView2;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.divider = divider;
    this.stub = stub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that gives a detached root with unresolved XML layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailPanelBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attaching, so that addView below does it. Passing attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.detail_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailPanelBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The id is updated before each lookup. If pag_view_2 is absent, for example, the six children
    // before it resolve, id holds R.id.pag_view_2 at the break, and text_1 through stub are never
    // searched.
    missingId: {
      id = R.id.detail_layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.gradient_text;
      GradientTextView gradientText = ViewBindings.findChildViewById(rootView, id);
      if (gradientText == null) {
        break missingId;
      }

      id = R.id.icon_text;
      IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.image_1;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image_2;
      AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.pag_view_1;
      PAGView pagView1 = ViewBindings.findChildViewById(rootView, id);
      if (pagView1 == null) {
        break missingId;
      }

      id = R.id.pag_view_2;
      PAGView pagView2 = ViewBindings.findChildViewById(rootView, id);
      if (pagView2 == null) {
        break missingId;
      }

      id = R.id.text_1;
      CommonTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      CommonTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_3;
      CommonTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text_4;
      CommonTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.stub;
      ViewStub stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all thirteen checks, so a root of the wrong type fails
      // only when every child is present.
      return new DetailPanelBinding2((FrameLayout) rootView, layout, gradientText, iconText,
          image1, image2, pagView1, pagView2, text1, text2, text3, text4, divider, stub);
    }
    // The resource name is resolved only on the failure path, using the id left by the last
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
