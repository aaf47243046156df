/*
 * Binds a LinearLayout-rooted layout holding an avatar, a plain View and two text views. inflate
 * creates the layout and hands the root to bind, which can also take an existing root. bind looks
 * the four children up by id and stops at the first missing one, throwing NullPointerException
 * that names it. Otherwise it returns a binding over all four.
 */
package app.call.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;

public final class LinearAvatarBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CommonAvatarView avatarView;

  @NonNull
  public final View divider;

  @NonNull
  public final CommonTextView textOne;

  @NonNull
  public final CommonTextView textTwo;

  public LinearAvatarBinding(@NonNull LinearLayout rootView, @NonNull CommonAvatarView avatarView,
      @NonNull View divider, @NonNull CommonTextView textOne, @NonNull CommonTextView textTwo) {
    this.root = rootView;
    this.avatarView = avatarView;
    this.divider = divider;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LinearAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493265, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearAvatarBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = 2131296702;
      CommonAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // divider is typed as plain View, so any view class under this id satisfies the lookup. The
      // other three lookups assign to specific widget types, so a view of another class under
      // their ids throws ClassCastException at assignment.
      id = 2131296840;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // TextOnlyBinding's single lookup uses this same id, 2131298912.
      id = 2131298912;
      CommonTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131299562;
      CommonTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a root of another class throws ClassCastException
      // even after all four children were found.
      return new LinearAvatarBinding((LinearLayout) rootView, avatarView, divider, textOne,
          textTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
