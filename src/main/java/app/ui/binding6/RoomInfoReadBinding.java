/*
 * Binds an information layout: inflate creates the tree, and bind finds eight children by id,
 * including a ConstraintLayout Group and a plain View, and returns a holder only if all of them
 * exist. Fields are final and set once, so a holder keeps referring to the views found when bind
 * ran.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The views of layout room_info_read that its screen reads. */
public final class RoomInfoReadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countText;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to the views it
   * references, so it is looked up by id like any other child.
   */
  @NonNull
  public final Group groupTag;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView tvAnnouncementContent;

  /**
   * Read from R.id.icon_text_first; the field name does not match that id.
   */
  @NonNull
  public final TextView tvBecomeVip;

  @NonNull
  public final TextView tvRoomDeadline;

  /**
   * Kept as plain View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View viewRoomDeadline;

  public RoomInfoReadBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countText, @NonNull Group groupTag, @NonNull TextView locationText, @NonNull TextView tagText, @NonNull TextView tvAnnouncementContent, @NonNull TextView tvBecomeVip, @NonNull TextView tvRoomDeadline, @NonNull View viewRoomDeadline) {
    this.rootView = rootView;
    this.countText = countText;
    this.groupTag = groupTag;
    this.locationText = locationText;
    this.tagText = tagText;
    this.tvAnnouncementContent = tvAnnouncementContent;
    this.tvBecomeVip = tvBecomeVip;
    this.tvRoomDeadline = tvRoomDeadline;
    this.viewRoomDeadline = viewRoomDeadline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomInfoReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no layout params for the root, so the root's own layout_
    // attributes are dropped until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomInfoReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_info_read, parent, false);
    // Adding happens here rather than through the inflater so that inflate keeps returning the
    // layout root for bind; a null parent with attachToParent true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static RoomInfoReadBinding bind(@NonNull View rootView) {
    // After a break, id is the id of the first lookup that returned null, because each assignment
    // comes before its lookup.
    int id;
    missingId: {
      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }
      id = R.id.groupTag;
      Group groupTag = ViewBindings.findChildViewById(rootView, id);
      if (groupTag == null) {
        break missingId;
      }
      id = R.id.locationText;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }
      id = R.id.tagText;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }
      id = R.id.tvAnnouncementContent;
      TextView tvAnnouncementContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementContent == null) {
        break missingId;
      }
      // Example: if countText through tvAnnouncementContent exist but icon_text_first is absent,
      // the break leaves id at R.id.icon_text_first, and tvRoomDeadline and viewRoomDeadline are
      // not looked up.
      id = R.id.icon_text_first;
      TextView tvBecomeVip = ViewBindings.findChildViewById(rootView, id);
      if (tvBecomeVip == null) {
        break missingId;
      }
      id = R.id.tvRoomDeadline;
      TextView tvRoomDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomDeadline == null) {
        break missingId;
      }
      id = R.id.viewRoomDeadline;
      View viewRoomDeadline = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomDeadline == null) {
        break missingId;
      }
      // Cast without a check; a root that is not a ConstraintLayout throws ClassCastException.
      return new RoomInfoReadBinding((ConstraintLayout) rootView, countText, groupTag, locationText, tagText, tvAnnouncementContent, tvBecomeVip, tvRoomDeadline, viewRoomDeadline);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
