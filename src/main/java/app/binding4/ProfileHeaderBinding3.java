/*
 * Binds a layout with a ConstraintLayout root to eleven typed child references: two
 * CircleImageViews, six CommonTextViews and three plain Views. inflate creates the view and hands
 * it to bind. bind resolves the eleven ids in a fixed order and either returns a binding with
 * every field set or throws with the name of the first id not found.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileHeaderBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final CircleImageView badge;

  @NonNull
  public final CommonTextView nameText;

  @NonNull
  public final CommonTextView titleText;

  @NonNull
  public final CommonTextView subtitleText;

  @NonNull
  public final CommonTextView countText;

  @NonNull
  public final CommonTextView followText;

  @NonNull
  public final CommonTextView actionText;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * Only assigns the references; bind, not this constructor, enforces that each view is present.
   */
  public ProfileHeaderBinding3(@NonNull ConstraintLayout root, @NonNull CircleImageView avatar,
      @NonNull CircleImageView badge, @NonNull CommonTextView nameText,
      @NonNull CommonTextView titleText, @NonNull CommonTextView subtitleText,
      @NonNull CommonTextView countText, @NonNull CommonTextView followText,
      @NonNull CommonTextView actionText, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3) {
    this.root = root;
    this.avatar = avatar;
    this.badge = badge;
    this.nameText = nameText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.followText = followText;
    this.actionText = actionText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProfileHeaderBinding3 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout attributes are not turned into params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileHeaderBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Params come from parent when one is given, but the inflater never attaches; addView below
    // attaches only if asked, and then requires parent to be non-null.
    View root = inflater.inflate(2131493532, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileHeaderBinding3 bind(@NonNull View rootView) {
    // Holds the id of the view being looked up so a missing one can be reported.
    int id;
    // A missed lookup breaks out of this block and skips the return, so the throw below sees the
    // id of the missing view; for example, if avatar, badge and nameText are found but titleText
    // is not, the fourth id is named and the last seven lookups never run.
    missingId: {
      id = 2131296598;
      // The descendant search skips rootView itself, and the element type comes from the
      // assignment, so a matching id on a view of another class throws ClassCastException.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131296610;
      CircleImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = 2131298885;
      CommonTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131298888;
      CommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131299279;
      CommonTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131299280;
      CommonTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131299507;
      CommonTextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = 2131299508;
      CommonTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = 2131299674;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = 2131299715;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = 2131299723;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if the bound view is not a
      // ConstraintLayout.
      return new ProfileHeaderBinding3((ConstraintLayout) rootView, avatar, badge, nameText,
          titleText, subtitleText, countText, followText, actionText, divider1, divider2, divider3);
    }
    // Converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
