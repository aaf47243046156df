/*
 * Gives typed access to an avatar view and three text views under a ConstraintLayout root. Either
 * inflate overload builds the hierarchy and passes its root to bind, or a caller hands an existing
 * root to bind directly. bind looks up each child by id and builds the binding only when all four
 * exist; otherwise it throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;

public final class AvatarInfoBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final CommonAvatarView avatar;

  @NonNull public final AppCompatTextView detailText;

  @NonNull public final AppCompatTextView levelText;

  @NonNull public final AppCompatTextView nameText;

  public AvatarInfoBinding(@NonNull ConstraintLayout rootView, @NonNull CommonAvatarView avatar,
      @NonNull AppCompatTextView detailText, @NonNull AppCompatTextView levelText,
      @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.detailText = detailText;
    this.levelText = levelText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root that bind needs
    // rather than the parent. Attaching is left to addView, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(2131493300, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before its lookup, so a break leaves id on the view that failed. For
    // example, if the avatar is found but 2131299123 is not, the block exits with id equal to
    // 2131299123.
    missingId: {
      id = 2131296702;
      CommonAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131299123;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131299157;
      AppCompatTextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = 2131299244;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new AvatarInfoBinding((ConstraintLayout) rootView, avatar, detailText, levelText,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
