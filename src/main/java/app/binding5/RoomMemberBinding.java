/*
 * Binds the room_member layout, whose root is a ConstraintLayout. Seven child views are resolved
 * in bind and passed to the constructor. Three more (svga_exhibit, svga_speaking, tv_nickname) are
 * not constructor parameters: bind only checks that they exist, and the constructor fetches them
 * again with findViewById. The inflate overloads feed the inflated root into bind. Any missing id,
 * including the three extras, ends in a NullPointerException naming it.
 */
package app.binding5;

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
import com.solvotec.commonbase.weight.noble.TvNickname;
import com.solvotec.room.weight.MemberSpeakingSagaView;
import com.solvotec.room.weight.RoomInteractPosEmoticonsView;
import com.solvotec.room.weight.RoomNobleExhibitSvgaView;

public final class RoomMemberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonAvatarView commonAvatar;

  @NonNull
  public final RoomInteractPosEmoticonsView emoticonContent;

  @NonNull
  public final AppCompatImageView ivStatusTag;

  @NonNull
  public final RoomNobleExhibitSvgaView nobleExhibitSvgaView;

  @NonNull
  public final MemberSpeakingSagaView sagaView;

  @NonNull
  public final CommonTextView tvInteractIndex;

  /**
   * A TvNickname found under R.id.title_view. It is distinct from the tvNickname field below,
   * which is a plain TextView found under R.id.tv_nickname.
   */
  @NonNull
  public final TvNickname titleView;


    /**
     * This field and the next two are not passed in; the constructor assigns them itself. Java
     * requires final fields to be set in every constructor path.
     */
    @androidx.annotation.NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgaExhibit;

    @androidx.annotation.NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgaSpeaking;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvNickname;
  /**
   * Callers supply only the seven views that bind resolved; the three extra fields are resolved
   * here from rootView.
   */
  public RoomMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonAvatarView commonAvatar, @NonNull RoomInteractPosEmoticonsView emoticonContent,
      @NonNull AppCompatImageView ivStatusTag,
      @NonNull RoomNobleExhibitSvgaView nobleExhibitSvgaView,
      @NonNull MemberSpeakingSagaView sagaView, @NonNull CommonTextView tvInteractIndex,
      @NonNull TvNickname titleView) {
        // Uses the rootView parameter, not the field, so running before this.rootView is assigned
        // is valid. findViewById also searches the root itself. Through bind, these three ids were
        // already confirmed below rootView, so each lookup finds a view.
        this.svgaExhibit = (com.opensource.svgaplayer.SVGAImageView) rootView.findViewById(R.id.svga_exhibit);
        this.svgaSpeaking = (com.opensource.svgaplayer.SVGAImageView) rootView.findViewById(R.id.svga_speaking);
        this.tvNickname = (android.widget.TextView) rootView.findViewById(R.id.tv_nickname);
    this.rootView = rootView;
    this.commonAvatar = commonAvatar;
    this.emoticonContent = emoticonContent;
    this.ivStatusTag = ivStatusTag;
    this.nobleExhibitSvgaView = nobleExhibitSvgaView;
    this.sagaView = sagaView;
    this.tvInteractIndex = tvInteractIndex;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; addView attaches only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.room_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMemberBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, then the three extras, and stop at the first null with id left
    // on it.
    missingId: {
      id = R.id.common_avatar;
      CommonAvatarView commonAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commonAvatar == null) {
        break missingId;
      }

      id = R.id.emoticon_view;
      RoomInteractPosEmoticonsView emoticonContent = ViewBindings.findChildViewById(rootView, id);
      if (emoticonContent == null) {
        break missingId;
      }

      // The field ivStatusTag is looked up by R.id.img_locked, not R.id.ivStatusTag.
      id = R.id.img_locked;
      AppCompatImageView ivStatusTag = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusTag == null) {
        break missingId;
      }

      id = R.id.noble_header_view;
      RoomNobleExhibitSvgaView nobleExhibitSvgaView = ViewBindings.findChildViewById(rootView, id);
      if (nobleExhibitSvgaView == null) {
        break missingId;
      }

      id = R.id.sagaView;
      MemberSpeakingSagaView sagaView = ViewBindings.findChildViewById(rootView, id);
      if (sagaView == null) {
        break missingId;
      }

      id = R.id.tvInteractIndex;
      CommonTextView tvInteractIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvInteractIndex == null) {
        break missingId;
      }

      id = R.id.title_view;
      TvNickname titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Checks the three extra ids in array order, reusing the same break so that a missing extra
      // is reported like any other. The results are discarded because the constructor looks these
      // views up again.
      for (int extraId : new int[] {R.id.svga_exhibit, R.id.svga_speaking, R.id.tv_nickname}) {
        id = extraId;
        if (ViewBindings.findChildViewById(rootView, id) == null) {
          break missingId;
        }
      }

      // The cast requires a ConstraintLayout root; other root types throw ClassCastException.
      return new RoomMemberBinding((ConstraintLayout) rootView, commonAvatar, emoticonContent,
          ivStatusTag, nobleExhibitSvgaView, sagaView, tvInteractIndex, titleView);
    }
    // id is always the last value assigned before the break, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
