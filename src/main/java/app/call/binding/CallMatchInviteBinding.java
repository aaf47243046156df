/*
 * Binds the call_match_invite layout's seven views to fields. inflate builds the view tree, adds
 * it to a parent if asked, and passes it to bind. bind looks up each required child by id and
 * builds the binding from them. The first missing child stops the lookup and fails with a
 * NullPointerException naming its resource, so a binding is only built with every field set.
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

import com.solvotec.call.R;
import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;

/**
 * Binds call_match_invite: the matched user's avatar, name and age, and the answer and refuse
 * controls.
 */
public final class CallMatchInviteBinding implements ViewBinding {

  /**
   * The inflated view itself, cast to ConstraintLayout in bind.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CommonAvatarView cavAvatar;

  @NonNull
  public final CommonTextView nameText;

  @NonNull
  public final IconTextView ageText;

  @NonNull
  public final IconTextView itvAnswer;

  @NonNull
  public final AppCompatImageView ivAnswerBtn;

  @NonNull
  public final AppCompatImageView ivRefuse;

  public CallMatchInviteBinding(@NonNull ConstraintLayout root, @NonNull CommonAvatarView cavAvatar,
      @NonNull CommonTextView nameText, @NonNull IconTextView ageText,
      @NonNull IconTextView itvAnswer, @NonNull AppCompatImageView ivAnswerBtn,
      @NonNull AppCompatImageView ivRefuse) {
    this.root = root;
    this.cavAvatar = cavAvatar;
    this.nameText = nameText;
    this.ageText = ageText;
    this.itvAnswer = itvAnswer;
    this.ivAnswerBtn = ivAnswerBtn;
    this.ivRefuse = ivRefuse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CallMatchInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallMatchInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the root view itself comes back instead of the parent;
    // the add happens just below.
    View root = inflater.inflate(R.layout.call_match_invite, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallMatchInviteBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block; only a full set of six children reaches the
    // return.
    missingId: {
      id = R.id.cavAvatar;
      CommonAvatarView cavAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cavAvatar == null) {
        break missingId;
      }
      id = R.id.nameText;
      CommonTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.ageText;
      IconTextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }
      id = R.id.itvAnswer;
      IconTextView itvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (itvAnswer == null) {
        break missingId;
      }
      id = R.id.ivAnswerBtn;
      AppCompatImageView ivAnswerBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerBtn == null) {
        break missingId;
      }
      id = R.id.ivRefuse;
      AppCompatImageView ivRefuse = ViewBindings.findChildViewById(rootView, id);
      if (ivRefuse == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new CallMatchInviteBinding((ConstraintLayout) rootView, cavAvatar, nameText, ageText,
          itvAnswer, ivAnswerBtn, ivRefuse);
    }
    // For example, if ageText is missing, id still holds R.id.ageText and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
