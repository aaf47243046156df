/*
 * Binds the avatar_profile layout to typed fields. inflate builds the view tree from that layout
 * and hands its root to bind; bind can also be called directly on a tree that already exists. bind
 * finds each required child by id and builds the instance from them. All ten fields are final and
 * are set once in the constructor, so one binding describes one fixed tree. bind checks the
 * children in a fixed order, throws NullPointerException naming the first absent id, and casts the
 * root to ConstraintLayout only when it builds the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;

/**
 * 带头像的视图绑定类，用于绑定视图文件中的属性
 * */
public final class AvatarProfileBinding implements ViewBinding {
  /**
   * The layout's root view, which getRoot returns; every other field is one of its descendants.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonAvatarView avatarView;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final CommonTextView textView1;

  @NonNull
  public final CommonTextView textView2;

  @NonNull
  public final CommonTextView textView3;

  @NonNull
  public final CommonTextView textView4;

  @NonNull
  public final CommonTextView textView5;

  @NonNull
  public final CommonTextView textView6;

  /**
   * Stores the given views without checking them; bind is the path that makes sure none of them is
   * null.
   */
  public AvatarProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonAvatarView avatarView, @NonNull ConstraintLayout infoLayout,
      @NonNull AppCompatImageView imageView, @NonNull CommonTextView textView1,
      @NonNull CommonTextView textView2, @NonNull CommonTextView textView3,
      @NonNull CommonTextView textView4, @NonNull CommonTextView textView5,
      @NonNull CommonTextView textView6) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.infoLayout = infoLayout;
    this.imageView = imageView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than parent, and bind
    // can cast it. parent is still passed so the root receives matching layout params.
    View root = inflater.inflate(R.layout.avatar_profile, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a null result breaks out with id still on that view. For
    // example, if avatar_view is found but info_layout is not, the block ends with id =
    // R.id.info_layout.
    missingId: {
      id = R.id.avatar_view;
      CommonAvatarView avatarView = ViewBindings.findChildViewById(rootView, R.id.avatar_view);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, R.id.info_layout);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.profile_image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, R.id.profile_image_view);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_view1;
      CommonTextView textView1 = ViewBindings.findChildViewById(rootView, R.id.text_view1);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view2;
      CommonTextView textView2 = ViewBindings.findChildViewById(rootView, R.id.text_view2);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_view3;
      CommonTextView textView3 = ViewBindings.findChildViewById(rootView, R.id.text_view3);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.text_view4;
      CommonTextView textView4 = ViewBindings.findChildViewById(rootView, R.id.text_view4);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.text_view5;
      CommonTextView textView5 = ViewBindings.findChildViewById(rootView, R.id.text_view5);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.text_view6;
      CommonTextView textView6 = ViewBindings.findChildViewById(rootView, R.id.text_view6);
      if (textView6 == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here rather than a missing-id error.
      return new AvatarProfileBinding((ConstraintLayout) rootView, avatarView, infoLayout,
          imageView, textView1, textView2, textView3, textView4, textView5, textView6);
    }
    // getResourceName returns the package:type/entry form. In the case above the message reads
    // "Missing required view with ID: " followed by the package, ":id/info_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
