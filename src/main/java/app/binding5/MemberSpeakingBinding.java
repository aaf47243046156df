/*
 * Binds the member_speaking layout, a ConstraintLayout holding an avatar view, an image view and a
 * MemberSpeakingSagaView, to final fields. The static inflate methods build the tree from the
 * layout resource and hand its root to bind. bind also works alone on a tree inflated elsewhere.
 * Binding succeeds only when all three IDs are found under the root; otherwise it throws with the
 * first missing resource name.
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
import com.solvotec.room.weight.MemberSpeakingSagaView;

public final class MemberSpeakingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonAvatarView avatar;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MemberSpeakingSagaView speakingView;

  public MemberSpeakingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonAvatarView avatar, @NonNull AppCompatImageView icon,
      @NonNull MemberSpeakingSagaView speakingView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.icon = icon;
    this.speakingView = speakingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberSpeakingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false, so the returned
    // root is detached and the caller must add it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberSpeakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.member_speaking, parent, false);
    // Adding after inflation, instead of letting inflate attach, keeps root pointing at the
    // layout's own root view and not at parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberSpeakingBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order speaking_avatar, speaking_icon, speaking_view; id is reassigned before
    // each find, so the failure message matches the lookup that broke out.
    missingId: {
      id = R.id.speaking_avatar;
      CommonAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.speaking_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.speaking_view;
      MemberSpeakingSagaView speakingView = ViewBindings.findChildViewById(rootView, id);
      if (speakingView == null) {
        break missingId;
      }

      return new MemberSpeakingBinding((ConstraintLayout) rootView, avatar, icon, speakingView);
    }
    // Reached only through a break, with id set to the absent view's ID; the NullPointerException
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
