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

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.noble.TvNickname;
import com.solvotec.relation_export.RelationLevelView;
import com.solvotec.room.weight.MemberSpeakingSagaView;
import com.solvotec.room.weight.RoomInteractPosEmoticonsView;
import com.solvotec.room.weight.RoomNobleExhibitSvgaView;

/**
 * Holds the views of R.layout.room_seat. Every field is found, or bind throws.
 */
public final class RoomSeatBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CommonAvatarView avatarView;

  @NonNull
  public final RoomInteractPosEmoticonsView emoticonView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView imgCharisma;

  @NonNull
  public final AppCompatImageView imgLocked;

  @NonNull
  public final RelationLevelView levelView;

  @NonNull
  public final RoomNobleExhibitSvgaView nobleHeaderView;

  @NonNull
  public final MemberSpeakingSagaView sagaView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final TvNickname titleView;

  public RoomSeatBinding2(@NonNull FrameLayout rootView, @NonNull CommonAvatarView avatarView,
      @NonNull RoomInteractPosEmoticonsView emoticonView, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatImageView imgCharisma, @NonNull AppCompatImageView imgLocked,
      @NonNull RelationLevelView levelView, @NonNull RoomNobleExhibitSvgaView nobleHeaderView,
      @NonNull MemberSpeakingSagaView sagaView, @NonNull AppCompatTextView textView,
      @NonNull TvNickname titleView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.emoticonView = emoticonView;
    this.imageView = imageView;
    this.imgCharisma = imgCharisma;
    this.imgLocked = imgLocked;
    this.levelView = levelView;
    this.nobleHeaderView = nobleHeaderView;
    this.sagaView = sagaView;
    this.textView = textView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomSeatBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomSeatBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand, so the root still gets layout params
    // from parent when one is given.
    View root = inflater.inflate(R.layout.room_seat, parent, false);
    // true with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomSeatBinding2 bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break reports the first missing view in this order.
    missingId: {
      id = R.id.avatar_view;
      CommonAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.emoticon_view;
      RoomInteractPosEmoticonsView emoticonView = ViewBindings.findChildViewById(rootView, id);
      if (emoticonView == null) {
        break missingId;
      }

      // These ids mix camelCase (imageView, levelView, sagaView, textView) with snake_case. Each
      // must match the layout exactly as written here.
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_charisma;
      AppCompatImageView imgCharisma = ViewBindings.findChildViewById(rootView, id);
      if (imgCharisma == null) {
        break missingId;
      }

      // R.id.img_locked is the same id that RoomMemberBinding exposes under the field name
      // imageView. Lookups stay scoped to each rootView, so the two layouts do not clash.
      id = R.id.img_locked;
      AppCompatImageView imgLocked = ViewBindings.findChildViewById(rootView, id);
      if (imgLocked == null) {
        break missingId;
      }

      id = R.id.levelView;
      RelationLevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.noble_header_view;
      RoomNobleExhibitSvgaView nobleHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (nobleHeaderView == null) {
        break missingId;
      }

      id = R.id.sagaView;
      MemberSpeakingSagaView sagaView = ViewBindings.findChildViewById(rootView, id);
      if (sagaView == null) {
        break missingId;
      }

      id = R.id.textView;
      // The widget with this id must be assignable to AppCompatTextView, or the assignment throws
      // ClassCastException.
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TvNickname titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new RoomSeatBinding2((FrameLayout) rootView, avatarView, emoticonView, imageView,
          imgCharisma, imgLocked, levelView, nobleHeaderView, sagaView, textView, titleView);
    }
    // Converts the id into its resource name so the error identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
