/*
 * Binds the avatar_text2 layout, a LinearLayout root holding an avatar, an image and two text
 * views, so callers can reach those views by field instead of by id. The two inflate overloads
 * create the layout detached, optionally add it to a parent and then pass the root to bind. bind
 * can also be called on an already built tree. It resolves the four children one by one and either
 * returns a complete holder or throws a NullPointerException carrying the resource name of the
 * first child it could not find.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;

public final class AvatarTextBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonAvatarView avatar;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final CommonTextView title;

  @NonNull
  public final CommonTextView subtitle;

  public AvatarTextBinding2(@NonNull LinearLayout rootView, @NonNull CommonAvatarView avatar,
      @NonNull AppCompatImageView image, @NonNull CommonTextView title,
      @NonNull CommonTextView subtitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarTextBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attachToParent true calls
    // addView on parent and so needs a non-null parent.
    View root = inflater.inflate(R.layout.avatar_text2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarTextBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run avatar_view, avatar_image, row_title, row_subtitle. For example, with row_title
    // absent, id equals R.id.row_title when the block is left, and row_subtitle is not checked.
    missingId: {
      id = R.id.avatar_view;
      CommonAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.row_title;
      CommonTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.row_subtitle;
      CommonTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException, even though
      // every child was found.
      return new AvatarTextBinding2((LinearLayout) rootView, avatar, image, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full "package:type/entry" form, so the message identifies the id
    // rather than showing a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
