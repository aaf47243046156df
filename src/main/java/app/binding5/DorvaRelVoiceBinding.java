/*
 * Gives typed access to the three required children of the room_float_voice layout, whose root is
 * a FrameLayout: a bottom container, a frame and a voice view. inflate builds the tree and passes
 * its root to bind. bind checks the children in the order bottom container, frame, voice view and
 * stops at the first one absent, reporting its resource name in a NullPointerException.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.room.weight.DorvaRelVoiceBottomContainer;
import com.solvotec.room.weight.DorvaRelVoiceViewV2;

public final class DorvaRelVoiceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DorvaRelVoiceBottomContainer bottomContainer;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final DorvaRelVoiceViewV2 voiceView;

  public DorvaRelVoiceBinding(@NonNull FrameLayout rootView,
      @NonNull DorvaRelVoiceBottomContainer bottomContainer, @NonNull FrameLayout frame,
      @NonNull DorvaRelVoiceViewV2 voiceView) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.frame = frame;
    this.voiceView = voiceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DorvaRelVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorvaRelVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's own root rather than the parent, which
    // is what bind expects; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.room_float_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorvaRelVoiceBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bottom_container;
      // The view with this id must be a DorvaRelVoiceBottomContainer, since the generic lookup
      // casts at this assignment.
      DorvaRelVoiceBottomContainer bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.voice_frame;
      // The frame field comes from R.id.voice_frame, so the field name and the id differ; search
      // the layout by id, not by field name.
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.voice_view;
      DorvaRelVoiceViewV2 voiceView = ViewBindings.findChildViewById(rootView, id);
      if (voiceView == null) {
        break missingId;
      }

      return new DorvaRelVoiceBinding((FrameLayout) rootView, bottomContainer, frame, voiceView);
    }
    // Reached only through a break, with id holding the last id tried; getResourceName turns it
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
