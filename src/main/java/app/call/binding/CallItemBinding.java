/*
 * Wraps an inflated call_item layout in typed, non-null references to its root ConstraintLayout
 * and ten named children. Both inflate overloads turn the layout into views and pass the root to
 * bind. bind resolves every child by id before the constructor runs, so an instance exists only
 * when all ten were found. Any absent child makes bind throw instead of returning a partial
 * object.
 */
package app.call.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.call.R;
import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CallItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgSelfAvatar;

  @NonNull
  public final CircleImageView civTarget;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivMusic;

  @NonNull
  public final CommonTextView titleText;

  @NonNull
  public final CommonTextView subtitleText;

  @NonNull
  public final WindowInsetPlaceView topInsetPlace;

  @NonNull
  public final WindowInsetPlaceView bottomInsetPlace;

  public CallItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgSelfAvatar, @NonNull CircleImageView civTarget,
      @NonNull FrameLayout contentFrame, @NonNull AppCompatImageView ivCancel,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivMusic,
      @NonNull CommonTextView titleText, @NonNull CommonTextView subtitleText,
      @NonNull WindowInsetPlaceView topInsetPlace,
      @NonNull WindowInsetPlaceView bottomInsetPlace) {
    this.rootView = rootView;
    this.bgSelfAvatar = bgSelfAvatar;
    this.civTarget = civTarget;
    this.contentFrame = contentFrame;
    this.ivCancel = ivCancel;
    this.ivClose = ivClose;
    this.ivMusic = ivMusic;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.topInsetPlace = topInsetPlace;
    this.bottomInsetPlace = bottomInsetPlace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters declared on the root of call_item are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the inflated root and uses parent only
    // to build layout parameters. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.call_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before its children are checked, so a throwing bind leaves it inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static CallItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order. If civTarget and iv_music were both absent, id would
      // still hold R.id.civTarget when the block exits, so only that one is named.
      id = R.id.bgSelfAvatar;
      AppCompatImageView bgSelfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (bgSelfAvatar == null) {
        break missingId;
      }

      id = R.id.civTarget;
      CircleImageView civTarget = ViewBindings.findChildViewById(rootView, id);
      if (civTarget == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The field ivCancel is read from the id iv_cancel. Field names and id names are tied only
      // by this code, so renaming either side must keep the mapping.
      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_music;
      AppCompatImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.titleText;
      CommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      CommonTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.topInsetPlace;
      WindowInsetPlaceView topInsetPlace = ViewBindings.findChildViewById(rootView, id);
      if (topInsetPlace == null) {
        break missingId;
      }

      id = R.id.bottomInsetPlace;
      WindowInsetPlaceView bottomInsetPlace = ViewBindings.findChildViewById(rootView, id);
      if (bottomInsetPlace == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root that is not a ConstraintLayout
      // passes all checks and then throws ClassCastException here.
      return new CallItemBinding((ConstraintLayout) rootView, bgSelfAvatar, civTarget,
          contentFrame, ivCancel, ivClose, ivMusic, titleText, subtitleText, topInsetPlace,
          bottomInsetPlace);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
