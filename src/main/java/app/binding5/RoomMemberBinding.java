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

/**
 * Holds the views of R.layout.room_member. Every field is found, or bind throws.
 */
public final class RoomMemberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonAvatarView avatarView;

  @NonNull
  public final RoomInteractPosEmoticonsView emoticonContent;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RoomNobleExhibitSvgaView nobleExhibitSvgaView;

  @NonNull
  public final MemberSpeakingSagaView sagaView;

  @NonNull
  public final CommonTextView textView;

  @NonNull
  public final TvNickname titleView;

  public RoomMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonAvatarView avatarView, @NonNull RoomInteractPosEmoticonsView emoticonContent,
      @NonNull AppCompatImageView imageView,
      @NonNull RoomNobleExhibitSvgaView nobleExhibitSvgaView,
      @NonNull MemberSpeakingSagaView sagaView, @NonNull CommonTextView textView,
      @NonNull TvNickname titleView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.emoticonContent = emoticonContent;
    this.imageView = imageView;
    this.nobleExhibitSvgaView = nobleExhibitSvgaView;
    this.sagaView = sagaView;
    this.textView = textView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand, so the root still gets layout params
    // from parent when one is given.
    View root = inflater.inflate(R.layout.room_member, parent, false);
    // true with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMemberBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break reports the first missing view in this order.
    missingId: {
      id = R.id.avatar_view;
      CommonAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // emoticonContent is looked up by R.id.emoticon_view.
      id = R.id.emoticon_view;
      RoomInteractPosEmoticonsView emoticonContent = ViewBindings.findChildViewById(rootView, id);
      if (emoticonContent == null) {
        break missingId;
      }

      // The field imageView is looked up by R.id.img_locked, not R.id.imageView.
      id = R.id.img_locked;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // nobleExhibitSvgaView is looked up by R.id.noble_header_view.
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

      // RoomSeatBinding2 reads this id as AppCompatTextView, but here it must be assignable to
      // CommonTextView. Otherwise the assignment throws ClassCastException.
      id = R.id.textView;
      CommonTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TvNickname titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RoomMemberBinding((ConstraintLayout) rootView, avatarView, emoticonContent,
          imageView, nobleExhibitSvgaView, sagaView, textView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
