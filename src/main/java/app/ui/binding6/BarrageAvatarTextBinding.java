/*
 * Wraps the view tree of layout barrage_avatar_text, whose root must be a LinearLayout, and keeps
 * typed references to its CommonAvatarView and TextView. Both inflate methods build the tree and
 * then pass it to bind. Callers that already hold the tree can call bind directly. bind looks up
 * each child once, so the fields read afterwards always point at the same view objects.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.solvotec.commonbase.weight.CommonAvatarView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The views of layout barrage_avatar_text that its screen reads. */
public final class BarrageAvatarTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonAvatarView commonAvatar;

  @NonNull
  public final TextView textView;

  public BarrageAvatarTextBinding(@NonNull LinearLayout rootView, @NonNull CommonAvatarView commonAvatar, @NonNull TextView textView) {
    this.rootView = rootView;
    this.commonAvatar = commonAvatar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarrageAvatarTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarrageAvatarTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root gets layout params suited to it.
    // Attaching happens on the next line, which calls addView on parent and so needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.barrage_avatar_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static BarrageAvatarTextBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id that was searched
    // for. For example, if commonAvatar is found but textView is not, the exception names
    // R.id.textView.
    missingId: {
      id = R.id.commonAvatar;
      CommonAvatarView commonAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commonAvatar == null) {
        break missingId;
      }
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      return new BarrageAvatarTextBinding((LinearLayout) rootView, commonAvatar, textView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
