/*
 * Binds the 22 views of the layout_moment_header layout that its screen reads, under a
 * ConstraintLayout root. They include avatars, image labels, a Lottie animation view, text views,
 * a picture container, a spacer and a video player view. Both inflate overloads build the tree and
 * pass it to bind, which looks the views up by id one after another and stops at the first missing
 * one. Several fields take their view from an id with a different name, so the field names do not
 * tell you the layout's ids.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.lang.LanguageInfoView;
import com.solvotec.commonbase.weight.noble.TvNickname;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvotec.media.jz.CustomJzvdStd;

/** The views of layout layout_moment_header that its screen reads. */
public final class LayoutMomentHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view type under id animationView satisfies the lookup in bind.
   */
  @NonNull
  public final View bgLikes;

  /**
   * Read from id userAvatar rather than from an id matching the field name.
   */
  @NonNull
  public final CommonAvatarView commonAvatar;

  /**
   * Each of the three like avatars has its own id, and bind requires all three to exist in the
   * layout.
   */
  @NonNull
  public final CommonAvatarView commonAvatarLike1;

  @NonNull
  public final CommonAvatarView commonAvatarLike2;

  @NonNull
  public final CommonAvatarView commonAvatarLike3;

  @NonNull
  public final AppCompatImageView ivLoveManorMomentBottom;

  /**
   * Read from id constraintLayout5; the view under that id must be an AppCompatImageView or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivLoveManorMomentLabel;

  @NonNull
  public final AppCompatImageView ivLoveManorMomentTop;

  /**
   * Read from id cardView9 and typed as AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView ivOperate;

  @NonNull
  public final AppCompatImageView ivVipLabel;

  @NonNull
  public final LanguageInfoView langInfo;

  /**
   * Read from id avatarButton, and the view there must be a LottieAnimationView.
   */
  @NonNull
  public final LottieAnimationView lavLike;

  @NonNull
  public final LinearLayout llPic;

  @NonNull
  public final Space spaceMedia;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvContent;

  /**
   * Read from id imageView18 and typed as TextView.
   */
  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TvNickname tvNickname;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTranslatedContent;

  @NonNull
  public final CustomJzvdStd videoPlay;

  /**
   * Assigns all 22 references in parameter order. The argument list in bind must match this list
   * position by position: several neighbours share a type, so a swap would still compile but bind
   * views to the wrong fields.
   */
  public LayoutMomentHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View bgLikes, @NonNull CommonAvatarView commonAvatar, @NonNull CommonAvatarView commonAvatarLike1, @NonNull CommonAvatarView commonAvatarLike2, @NonNull CommonAvatarView commonAvatarLike3, @NonNull AppCompatImageView ivLoveManorMomentBottom, @NonNull AppCompatImageView ivLoveManorMomentLabel, @NonNull AppCompatImageView ivLoveManorMomentTop, @NonNull AppCompatImageView ivOperate, @NonNull AppCompatImageView ivVipLabel, @NonNull LanguageInfoView langInfo, @NonNull LottieAnimationView lavLike, @NonNull LinearLayout llPic, @NonNull Space spaceMedia, @NonNull TextView tvCommentCount, @NonNull TextView tvContent, @NonNull TextView tvFollow, @NonNull TextView tvLikeCount, @NonNull TvNickname tvNickname, @NonNull TextView tvTime, @NonNull TextView tvTranslatedContent, @NonNull CustomJzvdStd videoPlay) {
    this.rootView = rootView;
    this.bgLikes = bgLikes;
    this.commonAvatar = commonAvatar;
    this.commonAvatarLike1 = commonAvatarLike1;
    this.commonAvatarLike2 = commonAvatarLike2;
    this.commonAvatarLike3 = commonAvatarLike3;
    this.ivLoveManorMomentBottom = ivLoveManorMomentBottom;
    this.ivLoveManorMomentLabel = ivLoveManorMomentLabel;
    this.ivLoveManorMomentTop = ivLoveManorMomentTop;
    this.ivOperate = ivOperate;
    this.ivVipLabel = ivVipLabel;
    this.langInfo = langInfo;
    this.lavLike = lavLike;
    this.llPic = llPic;
    this.spaceMedia = spaceMedia;
    this.tvCommentCount = tvCommentCount;
    this.tvContent = tvContent;
    this.tvFollow = tvFollow;
    this.tvLikeCount = tvLikeCount;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
    this.tvTranslatedContent = tvTranslatedContent;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMomentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching is done manually below;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_moment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static LayoutMomentHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks here with id still set. If llPic were
    // absent, the twelve earlier lookups would already have passed, the nine later ones would
    // never run, and the message would name llPic.
    missingId: {
      id = R.id.animationView;
      View bgLikes = ViewBindings.findChildViewById(rootView, id);
      if (bgLikes == null) {
        break missingId;
      }
      id = R.id.userAvatar;
      CommonAvatarView commonAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commonAvatar == null) {
        break missingId;
      }
      id = R.id.commonAvatarLike1;
      CommonAvatarView commonAvatarLike1 = ViewBindings.findChildViewById(rootView, id);
      if (commonAvatarLike1 == null) {
        break missingId;
      }
      id = R.id.commonAvatarLike2;
      CommonAvatarView commonAvatarLike2 = ViewBindings.findChildViewById(rootView, id);
      if (commonAvatarLike2 == null) {
        break missingId;
      }
      id = R.id.commonAvatarLike3;
      CommonAvatarView commonAvatarLike3 = ViewBindings.findChildViewById(rootView, id);
      if (commonAvatarLike3 == null) {
        break missingId;
      }
      id = R.id.ivLoveManorMomentBottom;
      AppCompatImageView ivLoveManorMomentBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivLoveManorMomentBottom == null) {
        break missingId;
      }
      id = R.id.constraintLayout5;
      AppCompatImageView ivLoveManorMomentLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLoveManorMomentLabel == null) {
        break missingId;
      }
      id = R.id.ivLoveManorMomentTop;
      AppCompatImageView ivLoveManorMomentTop = ViewBindings.findChildViewById(rootView, id);
      if (ivLoveManorMomentTop == null) {
        break missingId;
      }
      id = R.id.cardView9;
      AppCompatImageView ivOperate = ViewBindings.findChildViewById(rootView, id);
      if (ivOperate == null) {
        break missingId;
      }
      id = R.id.ivVipLabel;
      AppCompatImageView ivVipLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLabel == null) {
        break missingId;
      }
      id = R.id.langInfo;
      LanguageInfoView langInfo = ViewBindings.findChildViewById(rootView, id);
      if (langInfo == null) {
        break missingId;
      }
      id = R.id.avatarButton;
      LottieAnimationView lavLike = ViewBindings.findChildViewById(rootView, id);
      if (lavLike == null) {
        break missingId;
      }
      id = R.id.llPic;
      LinearLayout llPic = ViewBindings.findChildViewById(rootView, id);
      if (llPic == null) {
        break missingId;
      }
      id = R.id.spaceMedia;
      Space spaceMedia = ViewBindings.findChildViewById(rootView, id);
      if (spaceMedia == null) {
        break missingId;
      }
      id = R.id.tvCommentCount;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }
      id = R.id.imageView18;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }
      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }
      id = R.id.tvNickname;
      TvNickname tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }
      id = R.id.tvTranslatedContent;
      TextView tvTranslatedContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslatedContent == null) {
        break missingId;
      }
      id = R.id.videoPlay;
      CustomJzvdStd videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }
      // Reached only when all 22 lookups return non-null; the root cast throws ClassCastException
      // if the layout's top view is not a ConstraintLayout.
      return new LayoutMomentHeaderBinding((ConstraintLayout) rootView, bgLikes, commonAvatar, commonAvatarLike1, commonAvatarLike2, commonAvatarLike3, ivLoveManorMomentBottom, ivLoveManorMomentLabel, ivLoveManorMomentTop, ivOperate, ivVipLabel, langInfo, lavLike, llPic, spaceMedia, tvCommentCount, tvContent, tvFollow, tvLikeCount, tvNickname, tvTime, tvTranslatedContent, videoPlay);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows the layout
    // id rather than the field name; a missing bgLikes is reported as animationView.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
