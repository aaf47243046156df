/*
 * Binds the status_text layout, a LinearLayout root with a left and a right CommonTextView.
 * inflate builds the tree and calls bind, which finds both text views by ID and returns a full
 * binding or throws naming the first ID not found.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class StatusTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonTextView leftText;

  @NonNull
  public final CommonTextView rightText;

  public StatusTextBinding(@NonNull LinearLayout rootView, @NonNull CommonTextView leftText,
      @NonNull CommonTextView rightText) {
    this.rootView = rootView;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so attaching happens only below, and only with a non-null parent.
    View root = inflater.inflate(R.layout.status_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // left_text is checked first, so when both views are missing the message names left_text.
      id = R.id.left_text;
      CommonTextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.right_text;
      CommonTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other type.
      return new StatusTextBinding((LinearLayout) rootView, leftText, rightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
