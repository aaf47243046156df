/*
 * Holds typed references to the views of one layout whose root is a LinearLayout, so callers can
 * reach the Flow helper, two image views, three text views and the divider without their own
 * lookups. Both inflate overloads pass the new root to bind. bind finds each child by id in a
 * fixed order and hands all of them to the constructor, which only stores them. If any child is
 * absent, bind throws a NullPointerException naming the first missing id, so a partly filled
 * binding is never returned.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class FlowInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Flow flow;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView imageSecond;

  @NonNull
  public final CommonTextView tvAdditionalMsg;

  @NonNull
  public final CommonTextView textSecond;

  @NonNull
  public final CommonTextView textThird;

  @NonNull
  public final View divider;

  public FlowInfoBinding(@NonNull LinearLayout rootView, @NonNull Flow flow,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView imageSecond,
      @NonNull CommonTextView tvAdditionalMsg, @NonNull CommonTextView textSecond,
      @NonNull CommonTextView textThird, @NonNull View divider) {
    this.rootView = rootView;
    this.flow = flow;
    this.ivClose = ivClose;
    this.imageSecond = imageSecond;
    this.tvAdditionalMsg = tvAdditionalMsg;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and stays detached; the
    // caller adds getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root itself rather than the
    // parent, which is what bind expects; a given parent still supplies the layout params.
    View root = inflater.inflate(2131493510, parent, false);
    // When attachToParent is true the parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup leaves this block with id still holding the id just tried. For example, if
    // flow and ivClose are found but imageSecond is not, id keeps the imageSecond id and only that
    // one is reported.
    missingId: {
      id = 2131297008;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = 2131297346;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = 2131297810;
      AppCompatImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = 2131298775;
      CommonTextView tvAdditionalMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalMsg == null) {
        break missingId;
      }

      id = 2131298865;
      CommonTextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131298867;
      CommonTextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = 2131299678;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed; a root that is not a LinearLayout
      // fails here with a ClassCastException.
      return new FlowInfoBinding((LinearLayout) rootView, flow, ivClose, imageSecond, tvAdditionalMsg,
          textSecond, textThird, divider);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, and
    // throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
