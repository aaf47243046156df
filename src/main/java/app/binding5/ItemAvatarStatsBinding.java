/*
 * Holds typed references into an inflated layout whose ConstraintLayout root contains one
 * CommonAvatarView and four CommonTextView children, so callers reach them through fields instead
 * of repeated lookups. Both inflate overloads create the root view and then hand it to bind. bind
 * may also be called directly with a root that already exists. bind resolves every child by id
 * before it builds the object, so a binding it returns has every field filled. If any child is
 * absent, it throws instead of returning a partial binding.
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

public final class ItemAvatarStatsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonAvatarView avatarView;

  @NonNull
  public final CommonTextView firstText;

  @NonNull
  public final CommonTextView secondText;

  @NonNull
  public final CommonTextView thirdText;

  @NonNull
  public final CommonTextView fourthText;

  public ItemAvatarStatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonAvatarView avatarView, @NonNull CommonTextView firstText,
      @NonNull CommonTextView secondText, @NonNull CommonTextView thirdText,
      @NonNull CommonTextView fourthText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatarStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so that the root's layout attributes are resolved
    // against it. Attaching is always left to the next step, so the root is added at most once.
    View root = inflater.inflate(2131493115, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarStatsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = 2131296481;
      CommonAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = 2131296767;
      CommonTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131296775;
      CommonTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131296789;
      CommonTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131296800;
      CommonTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // This is reached only when every lookup above succeeded. The cast requires the root to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown.
      return new ItemAvatarStatsBinding((ConstraintLayout) rootView, avatarView, firstText,
          secondText, thirdText, fourthText);
    }
    // id still holds the lookup that failed. For example, if the avatar is found but 2131296767 is
    // not, id is 2131296767 here and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
