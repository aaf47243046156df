/*
 * Wraps the noble_user layout: a LinearLayout root containing a ConstraintLayout content area, an
 * avatar view, an image, a medal view and two text views. inflate builds the tree and passes it to
 * bind, which resolves the children by ID and treats the root itself as the container. It then
 * constructs the binding, or throws naming the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.noble.NobleMedalImageView;

public final class NobleUserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonAvatarView avatar;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final NobleMedalImageView medal;

  /**
   * Same object as rootView; bind takes it from the root instead of looking up an ID.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CommonTextView nameText;

  @NonNull
  public final CommonTextView subText;

  /**
   * Parameter order differs from field order: contentLayout comes second, before avatar, so
   * callers must match this signature rather than the field list.
   */
  public NobleUserBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout contentLayout,
      @NonNull CommonAvatarView avatar, @NonNull AppCompatImageView image,
      @NonNull NobleMedalImageView medal, @NonNull LinearLayout container,
      @NonNull CommonTextView nameText, @NonNull CommonTextView subText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.image = image;
    this.medal = medal;
    this.container = container;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.subText = subText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NobleUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static NobleUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.noble_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NobleUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The content layout is checked first, so if it is missing the error names noble_layout even
      // when later children are missing too.
      id = R.id.noble_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      CommonAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.noble_image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.medal;
      NobleMedalImageView medal = ViewBindings.findChildViewById(rootView, id);
      if (medal == null) {
        break missingId;
      }

      // Casting here throws ClassCastException for a non-LinearLayout root, before nameText and
      // subText are checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.nameText;
      CommonTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.subText;
      CommonTextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      return new NobleUserBinding((LinearLayout) rootView, contentLayout, avatar, image, medal,
          container, nameText, subText);
    }
    // getResourceName gives the full package:type/entry name of the failed ID, which becomes the
    // end of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
