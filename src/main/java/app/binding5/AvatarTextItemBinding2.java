/*
 * Binds the avatar_text_item_2 layout: a ConstraintLayout root with a required avatar view and a
 * text view, found by id. The one-argument inflate delegates with no parent, and the
 * three-argument form inflates and optionally attaches. Both end in bind, which returns the filled
 * holder or throws NullPointerException with the resource name of the first view it could not
 * find.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;

public final class AvatarTextItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonAvatarView avatar;

  @NonNull
  public final CommonTextView text;

  public AvatarTextItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull CommonAvatarView avatar, @NonNull CommonTextView text) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarTextItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarTextItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.avatar_text_item_2, parent, false);
    // When attachToParent is true, parent must be non-null; the one-argument inflate passes false,
    // so its null parent is never dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarTextItemBinding2 bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.avatar;
      CommonAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // This lookup runs only after avatar was found, so if bind fails from here on, id is left at
      // R.id.text.
      id = R.id.text;
      CommonTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new AvatarTextItemBinding2((ConstraintLayout) rootView, avatar, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
