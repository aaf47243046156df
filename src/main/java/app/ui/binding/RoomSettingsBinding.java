/*
 * Binds the room_settings layout, a ConstraintLayout holding a check box, an edit text, a close
 * image, eleven radio buttons, four radio groups, a spinner and three text views. inflate creates
 * the tree and hands it to bind, which also serves views inflated elsewhere. bind runs 22 child
 * lookups in sequence and builds the binding only when every one succeeds. Otherwise it throws a
 * NullPointerException naming the first absent id. The binding holds final references only and
 * keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomSettingsBinding implements ViewBinding {
  /**
   * The same ConstraintLayout that bind receives; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbSendBlockingWarning;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * The eleven radio-button fields are individual references; which RadioGroup holds each one is
   * set by the layout, not by this binding.
   */
  @NonNull
  public final AppCompatRadioButton rbAllMember;

  @NonNull
  public final AppCompatRadioButton rbFans;

  @NonNull
  public final AppCompatRadioButton rbForever;

  @NonNull
  public final AppCompatRadioButton rbOneDay;

  @NonNull
  public final AppCompatRadioButton rbOwnerAndHost;

  @NonNull
  public final AppCompatRadioButton rbPrivate;

  @NonNull
  public final AppCompatRadioButton rbRoomAnnouncement;

  @NonNull
  public final AppCompatRadioButton rbRoomName;

  @NonNull
  public final AppCompatRadioButton rbSevenDay;

  @NonNull
  public final AppCompatRadioButton rbThirdDay;

  @NonNull
  public final AppCompatRadioButton rbThirtyDay;

  /**
   * Group fields are looked up like any other child; bind does not check that they contain any of
   * the radio buttons above.
   */
  @NonNull
  public final RadioGroup rgRoomInfo;

  @NonNull
  public final RadioGroup rgRoomType;

  @NonNull
  public final RadioGroup rgRoomWarn;

  @NonNull
  public final RadioGroup rgTime;

  @NonNull
  public final AppCompatSpinner spinnerShortcuts;

  @NonNull
  public final AppCompatTextView tvSend;

  @NonNull
  public final AppCompatTextView tvShortcuts;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Arguments are positional, and eleven of them share the AppCompatRadioButton type. Swapping two
   * of them compiles fine but binds each field to the wrong widget; bind passes them in
   * declaration order.
   */
  public RoomSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbSendBlockingWarning, @NonNull AppCompatEditText etContent,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatRadioButton rbAllMember,
      @NonNull AppCompatRadioButton rbFans, @NonNull AppCompatRadioButton rbForever,
      @NonNull AppCompatRadioButton rbOneDay, @NonNull AppCompatRadioButton rbOwnerAndHost,
      @NonNull AppCompatRadioButton rbPrivate, @NonNull AppCompatRadioButton rbRoomAnnouncement,
      @NonNull AppCompatRadioButton rbRoomName, @NonNull AppCompatRadioButton rbSevenDay,
      @NonNull AppCompatRadioButton rbThirdDay, @NonNull AppCompatRadioButton rbThirtyDay,
      @NonNull RadioGroup rgRoomInfo, @NonNull RadioGroup rgRoomType,
      @NonNull RadioGroup rgRoomWarn, @NonNull RadioGroup rgTime,
      @NonNull AppCompatSpinner spinnerShortcuts, @NonNull AppCompatTextView tvSend,
      @NonNull AppCompatTextView tvShortcuts, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cbSendBlockingWarning = cbSendBlockingWarning;
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.rbAllMember = rbAllMember;
    this.rbFans = rbFans;
    this.rbForever = rbForever;
    this.rbOneDay = rbOneDay;
    this.rbOwnerAndHost = rbOwnerAndHost;
    this.rbPrivate = rbPrivate;
    this.rbRoomAnnouncement = rbRoomAnnouncement;
    this.rbRoomName = rbRoomName;
    this.rbSevenDay = rbSevenDay;
    this.rbThirdDay = rbThirdDay;
    this.rbThirtyDay = rbThirtyDay;
    this.rgRoomInfo = rgRoomInfo;
    this.rgRoomType = rgRoomType;
    this.rgRoomWarn = rgRoomWarn;
    this.rgTime = rgTime;
    this.spinnerShortcuts = spinnerShortcuts;
    this.tvSend = tvSend;
    this.tvShortcuts = tvShortcuts;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams for the root's layout_* attributes, and nothing is attached;
    // the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate LayoutParams. Attaching manually afterwards keeps the
    // returned root as the inflated ConstraintLayout rather than the parent.
    View root = inflater.inflate(R.layout.room_settings, parent, false);
    // A true value requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomSettingsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The labeled block turns each failed lookup into a jump to the shared error path after it.
    // Only the return at the block's end leaves the method normally.
    missingId: {
      // Lookups run in alphabetical order of id. With rbFans and tvSend both missing, the
      // exception names rbFans, the earlier check, and views after the first gap are never
      // searched.
      id = R.id.cbSendBlockingWarning;
      // The generic return type casts at assignment, so a view of the wrong class throws
      // ClassCastException, not the missing-view error.
      AppCompatCheckBox cbSendBlockingWarning = ViewBindings.findChildViewById(rootView, id);
      if (cbSendBlockingWarning == null) {
        break missingId;
      }

      id = R.id.etContent;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rbAllMember;
      AppCompatRadioButton rbAllMember = ViewBindings.findChildViewById(rootView, id);
      if (rbAllMember == null) {
        break missingId;
      }

      id = R.id.rbFans;
      AppCompatRadioButton rbFans = ViewBindings.findChildViewById(rootView, id);
      if (rbFans == null) {
        break missingId;
      }

      id = R.id.rbForever;
      AppCompatRadioButton rbForever = ViewBindings.findChildViewById(rootView, id);
      if (rbForever == null) {
        break missingId;
      }

      id = R.id.rbOneDay;
      AppCompatRadioButton rbOneDay = ViewBindings.findChildViewById(rootView, id);
      if (rbOneDay == null) {
        break missingId;
      }

      id = R.id.rbOwnerAndHost;
      AppCompatRadioButton rbOwnerAndHost = ViewBindings.findChildViewById(rootView, id);
      if (rbOwnerAndHost == null) {
        break missingId;
      }

      id = R.id.rbPrivate;
      AppCompatRadioButton rbPrivate = ViewBindings.findChildViewById(rootView, id);
      if (rbPrivate == null) {
        break missingId;
      }

      id = R.id.rbRoomAnnouncement;
      AppCompatRadioButton rbRoomAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (rbRoomAnnouncement == null) {
        break missingId;
      }

      id = R.id.rbRoomName;
      AppCompatRadioButton rbRoomName = ViewBindings.findChildViewById(rootView, id);
      if (rbRoomName == null) {
        break missingId;
      }

      id = R.id.rbSevenDay;
      AppCompatRadioButton rbSevenDay = ViewBindings.findChildViewById(rootView, id);
      if (rbSevenDay == null) {
        break missingId;
      }

      id = R.id.rbThirdDay;
      AppCompatRadioButton rbThirdDay = ViewBindings.findChildViewById(rootView, id);
      if (rbThirdDay == null) {
        break missingId;
      }

      id = R.id.rbThirtyDay;
      AppCompatRadioButton rbThirtyDay = ViewBindings.findChildViewById(rootView, id);
      if (rbThirtyDay == null) {
        break missingId;
      }

      // The four RadioGroup lookups come after the eleven buttons, so a layout that lacks a group
      // but has every button fails here.
      id = R.id.rgRoomInfo;
      RadioGroup rgRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (rgRoomInfo == null) {
        break missingId;
      }

      id = R.id.rgRoomType;
      RadioGroup rgRoomType = ViewBindings.findChildViewById(rootView, id);
      if (rgRoomType == null) {
        break missingId;
      }

      id = R.id.rgRoomWarn;
      RadioGroup rgRoomWarn = ViewBindings.findChildViewById(rootView, id);
      if (rgRoomWarn == null) {
        break missingId;
      }

      id = R.id.rgTime;
      RadioGroup rgTime = ViewBindings.findChildViewById(rootView, id);
      if (rgTime == null) {
        break missingId;
      }

      id = R.id.spinnerShortcuts;
      AppCompatSpinner spinnerShortcuts = ViewBindings.findChildViewById(rootView, id);
      if (spinnerShortcuts == null) {
        break missingId;
      }

      id = R.id.tvSend;
      AppCompatTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvShortcuts;
      AppCompatTextView tvShortcuts = ViewBindings.findChildViewById(rootView, id);
      if (tvShortcuts == null) {
        break missingId;
      }

      // This is the last of the 22 lookups; getting past it means every field below is non-null.
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all 22 children are found, so a root that is not a
      // ConstraintLayout but has every id present still throws ClassCastException here.
      return new RoomSettingsBinding((ConstraintLayout) rootView, cbSendBlockingWarning, etContent,
          ivClose, rbAllMember, rbFans, rbForever, rbOneDay, rbOwnerAndHost, rbPrivate,
          rbRoomAnnouncement, rbRoomName, rbSevenDay, rbThirdDay, rbThirtyDay, rgRoomInfo,
          rgRoomType, rgRoomWarn, rgTime, spinnerShortcuts, tvSend, tvShortcuts, tvTitle);
    }
    // id holds the last value assigned before the break, which is the id of the failed lookup.
    // getResourceName turns it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
