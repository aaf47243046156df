/*
 * Binds the avatar_text layout, a FrameLayout root holding a CommonAvatarView and a text view,
 * into one object with final fields. inflate builds the tree and hands it to bind, which looks up
 * avatar first and textView second and throws if either is absent.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;

public final class AvatarTextBinding3 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CommonAvatarView avatar;

  @NonNull
  public final AppCompatTextView textView;

  public AvatarTextBinding3(@NonNull FrameLayout rootView, @NonNull CommonAvatarView avatar,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarTextBinding3 inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root is neither attached nor
    // given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarTextBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root joins parent solely via addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.avatar_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarTextBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If avatar is missing, the search stops here, so a layout lacking both views reports only
      // the avatar ID.
      id = R.id.avatar;
      CommonAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast applies to whatever root is passed in, so bind works on any tree already inflated
      // with a FrameLayout root.
      return new AvatarTextBinding3((FrameLayout) rootView, avatar, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
