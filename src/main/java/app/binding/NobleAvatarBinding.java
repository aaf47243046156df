/*
 * Binds the noble_avatar layout to typed fields for an avatar, a medal image, a ShadowLayout,
 * three text views and a divider. inflate builds the tree and passes its root to bind. bind looks
 * the children up by id in a fixed order and throws NullPointerException naming the first missing
 * one. contentLayout is the root LinearLayout cast, not a child, so it and rootView are one
 * object.
 */
package app.binding;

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
import com.solvotec.commonbase.weight.noble.NobleMedalImageView;
import com.lihang.ShadowLayout;

/**
 * 贵族头像视图绑定类，用于绑定视图文件中的属性
 * */
public final class NobleAvatarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonAvatarView avatarView;

  @NonNull
  public final NobleMedalImageView medalView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final CommonTextView textView1;

  @NonNull
  public final CommonTextView textView2;

  @NonNull
  public final CommonTextView textView3;

  /**
   * Typed as plain View, so a view of any class carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  public NobleAvatarBinding(@NonNull LinearLayout rootView, @NonNull CommonAvatarView avatarView,
      @NonNull NobleMedalImageView medalView, @NonNull LinearLayout contentLayout,
      @NonNull ShadowLayout shadowLayout, @NonNull CommonTextView textView1,
      @NonNull CommonTextView textView2, @NonNull CommonTextView textView3,
      @NonNull View divider) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.medalView = medalView;
    this.contentLayout = contentLayout;
    this.shadowLayout = shadowLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NobleAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NobleAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind to cast. The addView below does the
    // attaching, and a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.noble_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NobleAvatarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.avatar_view;
      CommonAvatarView avatarView = ViewBindings.findChildViewById(rootView, R.id.avatar_view);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.medal_view;
      NobleMedalImageView medalView = ViewBindings.findChildViewById(rootView, R.id.medal_view);
      if (medalView == null) {
        break missingId;
      }

      // The cast runs after avatar_view and medal_view are found. A root that is not a
      // LinearLayout throws ClassCastException here instead of a missing-id error.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.noble_shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, R.id.noble_shadow_layout);
      if (shadowLayout == null) {
        break missingId;
      }

      // The text fields map to ids by position, not by name: textView1 is noble_text_view,
      // textView2 is text_view4 and textView3 is text_second. Keep those ids in the layout when
      // changing the fields.
      id = R.id.noble_text_view;
      CommonTextView textView1 = ViewBindings.findChildViewById(rootView, R.id.noble_text_view);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view4;
      CommonTextView textView2 = ViewBindings.findChildViewById(rootView, R.id.text_view4);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_second;
      CommonTextView textView3 = ViewBindings.findChildViewById(rootView, R.id.text_second);
      if (textView3 == null) {
        break missingId;
      }

      // This is the last check. If only divider is absent, the six earlier lookups succeed, id
      // ends as R.id.divider and the message names it.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      return new NobleAvatarBinding((LinearLayout) rootView, avatarView, medalView, contentLayout,
          shadowLayout, textView1, textView2, textView3, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
