/*
 * Binds a ConstraintLayout layout holding seven CommonAvatarView slots, a second ConstraintLayout
 * container and a text view exposed as memberNum. Callers either use the inflate overloads or call
 * bind on an already inflated root. Either way, bind resolves all nine children by id before any
 * binding is built. A binding is returned only when every child is present; otherwise a
 * NullPointerException names the first id that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;

public final class MemberAvatarsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonAvatarView avatar1;

  @NonNull
  public final CommonAvatarView avatar2;

  @NonNull
  public final CommonAvatarView avatar3;

  @NonNull
  public final CommonAvatarView avatar4;

  @NonNull
  public final CommonAvatarView avatar5;

  @NonNull
  public final CommonAvatarView avatar6;

  @NonNull
  public final CommonAvatarView avatar7;

  @NonNull
  public final ConstraintLayout secondContainer;

  @NonNull
  public final AppCompatTextView memberNum;

  /**
   * The container comes second in the parameter list, though its field is declared after the
   * avatars. All the avatar parameters share one type, so argument order alone ties commonAvatar1
   * to 7 to avatar1 to 7.
   */
  public MemberAvatarsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSecond, @NonNull CommonAvatarView commonAvatar1,
      @NonNull CommonAvatarView commonAvatar2, @NonNull CommonAvatarView commonAvatar3,
      @NonNull CommonAvatarView commonAvatar4, @NonNull CommonAvatarView commonAvatar5,
      @NonNull CommonAvatarView commonAvatar6, @NonNull CommonAvatarView commonAvatar7,
      @NonNull AppCompatTextView tvMemberNum) {
    this.rootView = rootView;
    this.avatar1 = commonAvatar1;
    this.avatar2 = commonAvatar2;
    this.avatar3 = commonAvatar3;
    this.avatar4 = commonAvatar4;
    this.avatar5 = commonAvatar5;
    this.avatar6 = commonAvatar6;
    this.avatar7 = commonAvatar7;
    this.secondContainer = clSecond;
    this.memberNum = tvMemberNum;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberAvatarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberAvatarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, whatever attachToParent says. When the flag is
    // true, the addView below attaches the root, and that path needs parent to be non-null.
    View root = inflater.inflate(2131493732, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberAvatarsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order follows the constructor: the container first, then the avatars by ascending
      // id, then the text view. The first view missing in this order is the one reported.
      id = 2131296683;
      ConstraintLayout clSecond = ViewBindings.findChildViewById(rootView, id);
      if (clSecond == null) {
        break missingId;
      }

      id = 2131296704;
      CommonAvatarView commonAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (commonAvatar1 == null) {
        break missingId;
      }

      id = 2131296705;
      CommonAvatarView commonAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (commonAvatar2 == null) {
        break missingId;
      }

      id = 2131296706;
      CommonAvatarView commonAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (commonAvatar3 == null) {
        break missingId;
      }

      id = 2131296707;
      CommonAvatarView commonAvatar4 = ViewBindings.findChildViewById(rootView, id);
      if (commonAvatar4 == null) {
        break missingId;
      }

      id = 2131296708;
      CommonAvatarView commonAvatar5 = ViewBindings.findChildViewById(rootView, id);
      if (commonAvatar5 == null) {
        break missingId;
      }

      id = 2131296709;
      CommonAvatarView commonAvatar6 = ViewBindings.findChildViewById(rootView, id);
      if (commonAvatar6 == null) {
        break missingId;
      }

      id = 2131296710;
      CommonAvatarView commonAvatar7 = ViewBindings.findChildViewById(rootView, id);
      if (commonAvatar7 == null) {
        break missingId;
      }

      id = 2131299203;
      AppCompatTextView tvMemberNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberNum == null) {
        break missingId;
      }

      // Reaching this line means all nine lookups returned non-null. The root cast still requires
      // the layout root to be a ConstraintLayout.
      return new MemberAvatarsBinding((ConstraintLayout) rootView, clSecond, commonAvatar1,
          commonAvatar2, commonAvatar3, commonAvatar4, commonAvatar5, commonAvatar6, commonAvatar7,
          tvMemberNum);
    }
    // For example, if the fourth avatar is missing, id was last set to 2131296707 before the
    // break, so getResourceName resolves that id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
