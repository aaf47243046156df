/*
 * Exposes the relation_info layout as a ConstraintLayout root plus seven typed children, one of
 * them a ConstraintLayout Flow helper. The inflate overloads inflate the layout and route the root
 * through bind. bind resolves every child id before anything is constructed, so a returned binding
 * has all seven fields set. On the first missing id it throws a NullPointerException naming that
 * id.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.relation_export.RelationLevelView;

public final class RelationInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonAvatarView avatarView;

  /**
   * The Flow is a view in the hierarchy, so it is resolved by id like the other children.
   */
  @NonNull
  public final Flow flowLabel;

  /**
   * Filled from R.id.level_view. RoomSeatBinding2 resolves its RelationLevelView from
   * R.id.levelView instead.
   */
  @NonNull
  public final RelationLevelView levelView;

  @NonNull
  public final CommonTextView textDesc;

  @NonNull
  public final CommonTextView textInterest;

  @NonNull
  public final CommonTextView textNickname;

  @NonNull
  public final CommonTextView textTag;

  public RelationInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonAvatarView avatarView, @NonNull Flow flowLabel,
      @NonNull RelationLevelView levelView, @NonNull CommonTextView textDesc,
      @NonNull CommonTextView textInterest, @NonNull CommonTextView textNickname,
      @NonNull CommonTextView textTag) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.flowLabel = flowLabel;
    this.levelView = levelView;
    this.textDesc = textDesc;
    this.textInterest = textInterest;
    this.textNickname = textNickname;
    this.textTag = textTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching happens through addView, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.relation_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelationInfoBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each lookup means the break target always sees the id whose view was not
    // found.
    missingId: {
      id = R.id.avatarView;
      CommonAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.flow_label;
      Flow flowLabel = ViewBindings.findChildViewById(rootView, id);
      if (flowLabel == null) {
        break missingId;
      }

      id = R.id.level_view;
      RelationLevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      // The ids here mix snake_case (text_desc, text_nickname, level_view, flow_label) with
      // camelCase (textInterest, textTag). Each must match the layout exactly as written.
      id = R.id.text_desc;
      CommonTextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textInterest;
      CommonTextView textInterest = ViewBindings.findChildViewById(rootView, id);
      if (textInterest == null) {
        break missingId;
      }

      id = R.id.text_nickname;
      CommonTextView textNickname = ViewBindings.findChildViewById(rootView, id);
      if (textNickname == null) {
        break missingId;
      }

      id = R.id.textTag;
      CommonTextView textTag = ViewBindings.findChildViewById(rootView, id);
      if (textTag == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new RelationInfoBinding((ConstraintLayout) rootView, avatarView, flowLabel,
          levelView, textDesc, textInterest, textNickname, textTag);
    }
    // Reached only after a break, with id naming the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
