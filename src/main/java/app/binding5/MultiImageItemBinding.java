/*
 * Holds references to the views of the multi_image_item layout: a FrameLayout root, a content
 * frame, nine image views, a duration label and a subtitle label. inflate creates the tree and
 * defers to bind, which resolves all twelve child ids one after another and feeds them to the
 * constructor. None of the views is optional, so a layout lacking any of them cannot be bound. The
 * class keeps no state beyond the final references set once in the constructor.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MultiImageItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivFacebook;

  @NonNull
  public final AppCompatImageView ivIns;

  @NonNull
  public final AppCompatImageView ivQq;

  @NonNull
  public final AppCompatImageView ivShareVideo;

  @NonNull
  public final AppCompatImageView ivSnapChat;

  @NonNull
  public final AppCompatImageView ivSystemShare;

  @NonNull
  public final AppCompatImageView ivWechat;

  @NonNull
  public final AppCompatImageView ivWhatsapp;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Thirteen arguments, nine of them AppCompatImageView. The order must match the call at the end
   * of bind, because swapped image views would still compile.
   */
  public MultiImageItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivFacebook,
      @NonNull AppCompatImageView ivIns, @NonNull AppCompatImageView ivQq,
      @NonNull AppCompatImageView ivShareVideo, @NonNull AppCompatImageView ivSnapChat,
      @NonNull AppCompatImageView ivSystemShare, @NonNull AppCompatImageView ivWechat,
      @NonNull AppCompatImageView ivWhatsapp, @NonNull AppCompatTextView tvDuration,
      @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivClose = ivClose;
    this.ivFacebook = ivFacebook;
    this.ivIns = ivIns;
    this.ivQq = ivQq;
    this.ivShareVideo = ivShareVideo;
    this.ivSnapChat = ivSnapChat;
    this.ivSystemShare = ivSystemShare;
    this.ivWechat = ivWechat;
    this.ivWhatsapp = ivWhatsapp;
    this.tvDuration = tvDuration;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root that bind needs. The parent
    // only lends layout params; adding to it happens after inflation, when attachToParent is true.
    View root = inflater.inflate(R.layout.multi_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiImageItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, starting with flContent, so when several views are missing the error
    // names the first one.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // Ids mix camelCase and snake_case, as with R.id.ivClose beside R.id.fl_content; each must
      // match the layout's id spelling exactly.
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      AppCompatImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivIns;
      AppCompatImageView ivIns = ViewBindings.findChildViewById(rootView, id);
      if (ivIns == null) {
        break missingId;
      }

      id = R.id.ivQq;
      AppCompatImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      // This field uses the snake_case id R.id.iv_share_video, while its neighbours use camelCase
      // ids.
      id = R.id.iv_share_video;
      AppCompatImageView ivShareVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivShareVideo == null) {
        break missingId;
      }

      id = R.id.ivSnapChat;
      AppCompatImageView ivSnapChat = ViewBindings.findChildViewById(rootView, id);
      if (ivSnapChat == null) {
        break missingId;
      }

      id = R.id.ivSystemShare;
      AppCompatImageView ivSystemShare = ViewBindings.findChildViewById(rootView, id);
      if (ivSystemShare == null) {
        break missingId;
      }

      id = R.id.ivWechat;
      AppCompatImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.ivWhatsapp;
      AppCompatImageView ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // R.id.subtitle_text is also read by flow_buttons. Here the found view is assigned to an
      // AppCompatTextView, so whatever this layout declares under that id must be one.
      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout. Example: with all twelve children present but a
      // LinearLayout root, every lookup passes and the cast throws ClassCastException instead of
      // taking the NullPointerException path.
      return new MultiImageItemBinding((FrameLayout) rootView, flContent, ivClose, ivFacebook, ivIns, ivQq,
          ivShareVideo, ivSnapChat, ivSystemShare, ivWechat, ivWhatsapp, tvDuration, subtitleText);
    }
    // Example: if tv_duration is missing, the ten lookups before it succeed, the break leaves id
    // at R.id.tv_duration, the message names it, and subtitle_text is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
