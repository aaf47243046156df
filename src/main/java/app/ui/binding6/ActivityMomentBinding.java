/*
 * Holds typed references to the views of layout activity_moment, so a screen reads them as fields
 * instead of looking them up. inflate builds the view tree and passes its root to bind. bind
 * searches for each required child by id in a fixed order. Only when every lookup succeeds does it
 * hand the views, with the root cast to ConstraintLayout, to the constructor. The first id that
 * cannot be found ends the search with a NullPointerException naming that id, so no binding is
 * built with a missing view.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.lang.LanguageInfoView;
import com.solvotec.commonbase.weight.noble.TvNickname;
import de.hdodenhof.circleimageview.CircleImageView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The views of layout activity_moment that its screen reads. */
public final class ActivityMomentBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot as the ConstraintLayout that bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, it is set once in the constructor and never reassigned.
   */
  @NonNull
  public final CircleImageView civCommenterAvatar;

  @NonNull
  public final ConstraintLayout clNormalMomentTop;

  /**
   * Filled from id userAvatar, not from an id matching this field name.
   */
  @NonNull
  public final CommonAvatarView commonAvatar;

  @NonNull
  public final AppCompatEditText etComment;

  /**
   * Typed as plain View, so any view class the layout puts under this id binds.
   */
  @NonNull
  public final View immersionNavigationBarView;

  /**
   * Filled from id alphaImageView.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivEmoji;

  /**
   * Filled from id cardView6.
   */
  @NonNull
  public final AppCompatImageView ivMoreOperation;

  /**
   * Filled from id sendButton.
   */
  @NonNull
  public final AppCompatImageView ivSendComment;

  /**
   * Filled from id actionIcon4.
   */
  @NonNull
  public final AppCompatImageView ivTranslate;

  @NonNull
  public final AppCompatImageView ivVipLabel;

  @NonNull
  public final LanguageInfoView langLevel;

  @NonNull
  public final FrameLayout panelContainer;

  @NonNull
  public final RecyclerView rvComment;

  /**
   * Filled from id imageView18. The view found there is assigned to a TextView, so any other class
   * fails with a ClassCastException inside bind.
   */
  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvLoveMomentTitle;

  @NonNull
  public final TvNickname tvNickname;

  public ActivityMomentBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView civCommenterAvatar, @NonNull ConstraintLayout clNormalMomentTop, @NonNull CommonAvatarView commonAvatar, @NonNull AppCompatEditText etComment, @NonNull View immersionNavigationBarView, @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivEmoji, @NonNull AppCompatImageView ivMoreOperation, @NonNull AppCompatImageView ivSendComment, @NonNull AppCompatImageView ivTranslate, @NonNull AppCompatImageView ivVipLabel, @NonNull LanguageInfoView langLevel, @NonNull FrameLayout panelContainer, @NonNull RecyclerView rvComment, @NonNull TextView tvFollow, @NonNull TextView tvLoveMomentTitle, @NonNull TvNickname tvNickname) {
    this.rootView = rootView;
    this.civCommenterAvatar = civCommenterAvatar;
    this.clNormalMomentTop = clNormalMomentTop;
    this.commonAvatar = commonAvatar;
    this.etComment = etComment;
    this.immersionNavigationBarView = immersionNavigationBarView;
    this.ivBack = ivBack;
    this.ivEmoji = ivEmoji;
    this.ivMoreOperation = ivMoreOperation;
    this.ivSendComment = ivSendComment;
    this.ivTranslate = ivTranslate;
    this.ivVipLabel = ivVipLabel;
    this.langLevel = langLevel;
    this.panelContainer = panelContainer;
    this.rvComment = rvComment;
    this.tvFollow = tvFollow;
    this.tvLoveMomentTitle = tvLoveMomentTitle;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent. A given parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_moment, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static ActivityMomentBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup under way, so after a break it names the view that was not
    // found.
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the throw.
    missingId: {
      // Lookups run in field order. If several views are missing, only the first in this order is
      // reported.
      id = R.id.civCommenterAvatar;
      CircleImageView civCommenterAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civCommenterAvatar == null) {
        break missingId;
      }
      id = R.id.clNormalMomentTop;
      ConstraintLayout clNormalMomentTop = ViewBindings.findChildViewById(rootView, id);
      if (clNormalMomentTop == null) {
        break missingId;
      }
      id = R.id.userAvatar;
      CommonAvatarView commonAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commonAvatar == null) {
        break missingId;
      }
      id = R.id.etComment;
      AppCompatEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }
      id = R.id.immersionNavigationBarView;
      View immersionNavigationBarView = ViewBindings.findChildViewById(rootView, id);
      if (immersionNavigationBarView == null) {
        break missingId;
      }
      id = R.id.alphaImageView;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.ivEmoji;
      AppCompatImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }
      id = R.id.cardView6;
      AppCompatImageView ivMoreOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreOperation == null) {
        break missingId;
      }
      id = R.id.sendButton;
      AppCompatImageView ivSendComment = ViewBindings.findChildViewById(rootView, id);
      if (ivSendComment == null) {
        break missingId;
      }
      id = R.id.actionIcon4;
      AppCompatImageView ivTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslate == null) {
        break missingId;
      }
      id = R.id.ivVipLabel;
      AppCompatImageView ivVipLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLabel == null) {
        break missingId;
      }
      id = R.id.langLevel;
      LanguageInfoView langLevel = ViewBindings.findChildViewById(rootView, id);
      if (langLevel == null) {
        break missingId;
      }
      id = R.id.panelContainer;
      FrameLayout panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }
      id = R.id.rvComment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }
      id = R.id.imageView18;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }
      id = R.id.tvLoveMomentTitle;
      TextView tvLoveMomentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveMomentTitle == null) {
        break missingId;
      }
      id = R.id.tvNickname;
      TvNickname tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }
      // Reached only after all seventeen lookups succeed. The cast also requires the root itself
      // to be a ConstraintLayout.
      return new ActivityMomentBinding((ConstraintLayout) rootView, civCommenterAvatar, clNormalMomentTop, commonAvatar, etComment, immersionNavigationBarView, ivBack, ivEmoji, ivMoreOperation, ivSendComment, ivTranslate, ivVipLabel, langLevel, panelContainer, rvComment, tvFollow, tvLoveMomentTitle, tvNickname);
    }
    // For example, if etComment is absent, id still holds R.id.etComment and the message ends with
    // its full package:type/entry resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
