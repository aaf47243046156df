/*
 * Holds typed references to the seven children of a ConstraintLayout-rooted layout: an avatar, an
 * IconTextView, three image views and two text views. Both inflate overloads create the layout
 * from its resource and end in bind, which can also wrap an existing root. bind looks each child
 * up in a fixed order and builds the binding only when all seven are found. The first failed
 * lookup ends the search and raises NullPointerException.
 */
package app.call.binding;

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
import com.solvotec.commonbase.weight.IconTextView;

public final class AvatarIconBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CommonAvatarView cavAvatar;

  @NonNull
  public final IconTextView iconTextView;

  @NonNull
  public final AppCompatImageView ivAccept;

  @NonNull
  public final AppCompatImageView ivRefuse;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final CommonTextView textOne;

  @NonNull
  public final CommonTextView textTwo;

  public AvatarIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonAvatarView cavAvatar, @NonNull IconTextView iconTextView,
      @NonNull AppCompatImageView ivAccept, @NonNull AppCompatImageView ivRefuse,
      @NonNull AppCompatImageView iconThree, @NonNull CommonTextView textOne,
      @NonNull CommonTextView textTwo) {
    this.root = rootView;
    this.cavAvatar = cavAvatar;
    this.iconTextView = iconTextView;
    this.ivAccept = ivAccept;
    this.ivRefuse = ivRefuse;
    this.iconThree = iconThree;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AvatarIconBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build LayoutParams from and
    // are dropped. The view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated root, which bind needs, and
    // not the parent. Attaching is done separately by addView, after the parent has supplied
    // LayoutParams during inflation.
    View root = inflater.inflate(2131493725, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarIconBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor's parameters, and the first null decides
      // the reported id. For example, if ivAccept is missing while cavAvatar and iconTextView are
      // present, id is left at 2131297255 when the break happens.
      id = 2131296481;
      CommonAvatarView cavAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cavAvatar == null) {
        break missingId;
      }

      id = 2131297226;
      IconTextView iconTextView = ViewBindings.findChildViewById(rootView, id);
      if (iconTextView == null) {
        break missingId;
      }

      id = 2131297255;
      AppCompatImageView ivAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivAccept == null) {
        break missingId;
      }

      id = 2131297312;
      AppCompatImageView ivRefuse = ViewBindings.findChildViewById(rootView, id);
      if (ivRefuse == null) {
        break missingId;
      }

      id = 2131297644;
      AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = 2131299244;
      CommonTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131299537;
      CommonTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The cast then requires the root to
      // be a ConstraintLayout, otherwise it throws ClassCastException.
      return new AvatarIconBinding((ConstraintLayout) rootView, cavAvatar, iconTextView, ivAccept,
          ivRefuse, iconThree, textOne, textTwo);
    }
    // getResourceName turns the numeric id into package:type/entry form for the message. It throws
    // Resources.NotFoundException itself if the id is not among the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
