/*
 * Wraps an inflated noble_room view tree in a holder whose final fields point straight at its
 * views, so callers reach each child without repeated lookups. inflate builds the tree and passes
 * it to bind. bind resolves each required child id in a fixed order, then either constructs the
 * holder or throws a NullPointerException naming the first id it could not find. svgaExhibit and
 * tvNickname are filled differently from the other fields: bind only confirms that their ids
 * exist, and the constructor looks them up again from root.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.noble.TvNickname;
import com.solvotec.room.weight.MemberSpeakingSagaView;
import com.solvotec.room.weight.RoomInteractPosEmoticonsView;
import com.solvotec.room.weight.RoomNobleExhibitSvgaView;

/**
 * Binds the noble_room layout. The FrameLayout root is held only in root, while clLoveSeatContainer is a
 * separate child found by id.
 */
public final class NobleRoomBinding implements ViewBinding {
  /**
   * The same object as the view passed to bind; getRoot returns it.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ConstraintLayout clLoveSeatContainer;

  /**
   * Looked up under noble_avatar_first, an id that does not match the field name;
   * commonAvatarApply comes from noble_avatar_second.
   */
  @NonNull
  public final CommonAvatarView commonAvatar;

  @NonNull
  public final CommonAvatarView commonAvatarApply;

  @NonNull
  public final RoomInteractPosEmoticonsView posEmoticons;

  /**
   * Bound to noble_image_first; ivGift on the next field is bound to noble_image_second.
   */
  @NonNull
  public final AppCompatImageView ivApply;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final AppCompatImageView ivNobleTitle;

  @NonNull
  public final AppCompatImageView ivStatusTag;

  @NonNull
  public final LottieAnimationView lavPkApplying;

  @NonNull
  public final LinearLayoutCompat llApply;

  @NonNull
  public final RoomNobleExhibitSvgaView svgaView;

  @NonNull
  public final MemberSpeakingSagaView speakingSagaView;

  @NonNull
  public final AppCompatTextView nameText;

  /**
   * Bound to noble_text_view, not to an id named after the field.
   */
  @NonNull
  public final CommonTextView textView;

  @NonNull
  public final TvNickname nickname;


    /**
     * Not a constructor parameter: the constructor fills it by calling findViewById on root for
     * svga_exhibit, after bind has checked that this id exists.
     */
    @androidx.annotation.NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgaExhibit;

    /**
     * Filled the same way as svgaExhibit, from tv_nickname; it is a different view from nickname,
     * which bind finds under the nickname id.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView tvNickname;
  /**
   * Takes root and then fifteen children in the order bind resolves them, and stores them without
   * checking.
   */
  public NobleRoomBinding(@NonNull FrameLayout root, @NonNull ConstraintLayout clLoveSeatContainer,
      @NonNull CommonAvatarView commonAvatar, @NonNull CommonAvatarView commonAvatarApply,
      @NonNull RoomInteractPosEmoticonsView posEmoticons, @NonNull AppCompatImageView ivApply,
      @NonNull AppCompatImageView ivGift, @NonNull AppCompatImageView ivNobleTitle,
      @NonNull AppCompatImageView ivStatusTag, @NonNull LottieAnimationView lavPkApplying,
      @NonNull LinearLayoutCompat llApply, @NonNull RoomNobleExhibitSvgaView svgaView,
      @NonNull MemberSpeakingSagaView speakingSagaView, @NonNull AppCompatTextView nameText,
      @NonNull CommonTextView textView, @NonNull TvNickname nickname) {
        // findViewById on root also matches root itself, and the cast throws ClassCastException if
        // the view found is not an SVGAImageView.
        this.svgaExhibit = (com.opensource.svgaplayer.SVGAImageView) root.findViewById(R.id.svga_exhibit);
        this.tvNickname = (android.widget.TextView) root.findViewById(R.id.tv_nickname);
    this.root = root;
    this.clLoveSeatContainer = clLoveSeatContainer;
    this.commonAvatar = commonAvatar;
    this.commonAvatarApply = commonAvatarApply;
    this.posEmoticons = posEmoticons;
    this.ivApply = ivApply;
    this.ivGift = ivGift;
    this.ivNobleTitle = ivNobleTitle;
    this.ivStatusTag = ivStatusTag;
    this.lavPkApplying = lavPkApplying;
    this.llApply = llApply;
    this.svgaView = svgaView;
    this.speakingSagaView = speakingSagaView;
    this.nameText = nameText;
    this.textView = textView;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static NobleRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NobleRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching is off still lets the inflater build layout params from it;
    // attaching is then done by hand below, so bind sees the same tree in both cases.
    View root = inflater.inflate(R.layout.noble_room, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires seventeen child ids. The first one missing, in lookup order, stops binding with a
   * NullPointerException naming it.
   */
  @NonNull
  public static NobleRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw with id still holding the id that was not found.
    missingId: {
      id = R.id.cl_love_seat_container;
      // findChildViewById searches the children of rootView rather than rootView itself, and it
      // returns null when no view has the id.
      ConstraintLayout clLoveSeatContainer = ViewBindings.findChildViewById(rootView, id);
      if (clLoveSeatContainer == null) {
        break missingId;
      }

      id = R.id.noble_avatar_first;
      CommonAvatarView commonAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commonAvatar == null) {
        break missingId;
      }

      id = R.id.noble_avatar_second;
      CommonAvatarView commonAvatarApply = ViewBindings.findChildViewById(rootView, id);
      if (commonAvatarApply == null) {
        break missingId;
      }

      id = R.id.pos_emoticons;
      RoomInteractPosEmoticonsView posEmoticons = ViewBindings.findChildViewById(rootView, id);
      if (posEmoticons == null) {
        break missingId;
      }

      id = R.id.noble_image_first;
      AppCompatImageView ivApply = ViewBindings.findChildViewById(rootView, id);
      if (ivApply == null) {
        break missingId;
      }

      id = R.id.noble_image_second;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_noble_title;
      AppCompatImageView ivNobleTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivNobleTitle == null) {
        break missingId;
      }

      id = R.id.iv_status_tag;
      AppCompatImageView ivStatusTag = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusTag == null) {
        break missingId;
      }

      id = R.id.lav_pk_applying;
      LottieAnimationView lavPkApplying = ViewBindings.findChildViewById(rootView, id);
      if (lavPkApplying == null) {
        break missingId;
      }

      id = R.id.ll_apply;
      LinearLayoutCompat llApply = ViewBindings.findChildViewById(rootView, id);
      if (llApply == null) {
        break missingId;
      }

      id = R.id.svga_view;
      RoomNobleExhibitSvgaView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.speaking_saga_view;
      MemberSpeakingSagaView speakingSagaView = ViewBindings.findChildViewById(rootView, id);
      if (speakingSagaView == null) {
        break missingId;
      }

      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.noble_text_view;
      CommonTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.nickname;
      TvNickname nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // Only presence is checked here; the found view is discarded because the constructor fetches
      // it again from root.
      id = R.id.svga_exhibit;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all seventeen lookups succeed, so a root of another
      // type surfaces as a ClassCastException rather than as the missing-id message.
      return new NobleRoomBinding((FrameLayout) rootView, clLoveSeatContainer, commonAvatar, commonAvatarApply,
          posEmoticons, ivApply, ivGift, ivNobleTitle, ivStatusTag, lavPkApplying, llApply,
          svgaView, speakingSagaView, nameText, textView, nickname);
    }
    // getResourceName yields the full package:type/entry name, so the message names the absent
    // layout id instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
