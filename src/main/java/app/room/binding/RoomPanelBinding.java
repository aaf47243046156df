package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.RoundButtonTextView;

import i.N_2;
import i.P_2;

import m1.b_2;

import m1.a_2;

/**
 * Holds the children of one inflated panel layout; bind throws rather than build a partial
 * instance, so every field is non-null once an instance exists.
 */
public final class RoomPanelBinding implements a_2 {
  @N_2
  public final ConstraintLayout rootView;

  @N_2
  public final RoundButtonTextView actionButton;

  @N_2
  public final CommonTextView countText;

  @N_2
  public final AppCompatImageView imageView1;

  @N_2
  public final AppCompatImageView imageView2;

  @N_2
  public final AppCompatImageView imageView3;

  @N_2
  public final AppCompatImageView imageView4;

  @N_2
  public final AppCompatImageView imageView5;

  @N_2
  public final Space spacer;

  @N_2
  public final CommonTextView subtitleText;

  @N_2
  public final CommonTextView timeText;

  @N_2
  public final CommonTextView titleText;

  @N_2
  public final View topDivider;

  @N_2
  public final View bottomDivider;

  public RoomPanelBinding(@N_2 ConstraintLayout rootView,
      @N_2 AppCompatImageView imageView1, @N_2 AppCompatImageView imageView2,
      @N_2 AppCompatImageView imageView3, @N_2 AppCompatImageView imageView4,
      @N_2 AppCompatImageView imageView5, @N_2 RoundButtonTextView actionButton,
      @N_2 Space spacer, @N_2 CommonTextView countText,
      @N_2 CommonTextView subtitleText, @N_2 CommonTextView timeText,
      @N_2 CommonTextView titleText, @N_2 View topDivider, @N_2 View bottomDivider) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.countText = countText;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.spacer = spacer;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @N_2
  public ConstraintLayout j() {
    return rootView;
  }

  @N_2
  public static RoomPanelBinding inflate(@N_2 LayoutInflater inflater) {
    // With no parent, no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @N_2
  public static RoomPanelBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout's own root, which bind
    // needs. Attaching is done by hand below, and a non-null parent still supplies layout params.
    View root = inflater.inflate(2131493088, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static RoomPanelBinding bind(@N_2 View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Breaking out of this block leaves id set to the lookup that came back null, which the
    // message below then names.
    missingId: {
      id = 2131297312;
      AppCompatImageView imageView1 = (AppCompatImageView) b_2.a(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131297346;
      AppCompatImageView imageView2 = (AppCompatImageView) b_2.a(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131297523;
      AppCompatImageView imageView3 = (AppCompatImageView) b_2.a(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131297789;
      AppCompatImageView imageView4 = (AppCompatImageView) b_2.a(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = 2131297792;
      AppCompatImageView imageView5 = (AppCompatImageView) b_2.a(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = 2131298202;
      RoundButtonTextView actionButton = (RoundButtonTextView) b_2.a(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131298539;
      Space spacer = (Space) b_2.a(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = 2131298912;
      CommonTextView countText = (CommonTextView) b_2.a(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131299297;
      CommonTextView subtitleText = (CommonTextView) b_2.a(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131299539;
      CommonTextView timeText = (CommonTextView) b_2.a(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131299605;
      CommonTextView titleText = (CommonTextView) b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131299687;
      View topDivider = b_2.a(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = 2131299739;
      View bottomDivider = b_2.a(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new RoomPanelBinding((ConstraintLayout) rootView, imageView1, imageView2,
          imageView3, imageView4, imageView5, actionButton, spacer, countText, subtitleText,
          timeText, titleText, topDivider, bottomDivider);
    }
    // Resolved only on failure, turning the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
