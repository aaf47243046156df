/*
 * Holds direct references to the five views of the header_match layout that its screen reads,
 * under a ConstraintLayout root. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up each view by id in a fixed order. It returns a binding holding all five, or
 * throws naming the first id it cannot find. A binding keeps no other state, so each instance
 * belongs to the one tree it was bound from.
 */
package app.ui.binding6;

import com.solvotec.match.home.MatchAvatarSwitchView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The views of layout header_match that its screen reads. */
public final class HeaderMatchBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the view it is given to ConstraintLayout, and getRoot
   * returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MatchAvatarSwitchView avatarList;

  @NonNull
  public final AppCompatImageView ivVideoQuickMatch;

  @NonNull
  public final TextView tvFreeCallMatchCardNum;

  @NonNull
  public final TextView tvStartMatch;

  @NonNull
  public final TextView tvUserNum;

  /**
   * Stores the references as given, with no lookups or checks, so only bind guarantees they are
   * all present and come from one tree.
   */
  public HeaderMatchBinding(@NonNull ConstraintLayout rootView, @NonNull MatchAvatarSwitchView avatarList, @NonNull AppCompatImageView ivVideoQuickMatch, @NonNull TextView tvFreeCallMatchCardNum, @NonNull TextView tvStartMatch, @NonNull TextView tvUserNum) {
    this.rootView = rootView;
    this.avatarList = avatarList;
    this.ivVideoQuickMatch = ivVideoQuickMatch;
    this.tvFreeCallMatchCardNum = tvFreeCallMatchCardNum;
    this.tvStartMatch = tvStartMatch;
    this.tvUserNum = tvUserNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach stays false, so the inflater builds layout params for that
    // parent while adding is left to the check below; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.header_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static HeaderMatchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id just tried, so the
    // throw names exactly that view; if tvStartMatch were absent, the first three lookups would
    // pass, tvUserNum would never be tried, and the message would name tvStartMatch.
    missingId: {
      id = R.id.avatarList;
      MatchAvatarSwitchView avatarList = ViewBindings.findChildViewById(rootView, id);
      if (avatarList == null) {
        break missingId;
      }
      id = R.id.ivVideoQuickMatch;
      AppCompatImageView ivVideoQuickMatch = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoQuickMatch == null) {
        break missingId;
      }
      id = R.id.tvFreeCallMatchCardNum;
      TextView tvFreeCallMatchCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCallMatchCardNum == null) {
        break missingId;
      }
      id = R.id.tvStartMatch;
      TextView tvStartMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvStartMatch == null) {
        break missingId;
      }
      id = R.id.tvUserNum;
      TextView tvUserNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNum == null) {
        break missingId;
      }
      // Reached only when all five lookups return non-null; the cast throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new HeaderMatchBinding((ConstraintLayout) rootView, avatarList, ivVideoQuickMatch, tvFreeCallMatchCardNum, tvStartMatch, tvUserNum);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
