/*
 * Wraps the view tree of the common_toolbar layout so callers get typed, non-null references to
 * its toolbar, three icon rows, four switches, four dividers, seven text views and a ViewStub that
 * has not been inflated yet. Both inflate overloads create the layout, attach it to a parent if
 * asked, then pass its root to bind. bind looks up every required child by id in a fixed order and
 * either builds the binding or throws. The constructor only stores what it is given and checks
 * nothing, so bind is the step that makes sure every view is present.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonToolbarViewV2;
import com.solvotec.commonbase.weight.IconTextView;
import com.kyleduo.switchbutton.SwitchButton;

public final class CommonToolbarBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, only cast to LinearLayout. getRoot returns
   * it, so it is the view to add to a window or parent.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonToolbarViewV2 toolbar;

  @NonNull
  public final FrameLayout flNotificationSwitchOpenGuide;

  @NonNull
  public final Group groupNotificationOpen;

  @NonNull
  public final IconTextView itvChatNotifications;

  @NonNull
  public final IconTextView itvGetMomentsComments;

  @NonNull
  public final IconTextView itvGetMomentsLikes;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final View fourthDivider;

  @NonNull
  public final SwitchButton firstSwitch;

  @NonNull
  public final SwitchButton secondSwitch;

  @NonNull
  public final SwitchButton thirdSwitch;

  @NonNull
  public final SwitchButton fourthSwitch;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView tvChatNotificationsSubtitle;

  @NonNull
  public final TextView tvGetMomentsComments;

  @NonNull
  public final TextView tvGetMomentsLikes;

  /**
   * This keeps the ViewStub as found at bind time. Inflating the vsNotificationSwitchOpenGuide replaces it in its parent,
   * but this field keeps pointing at the vsNotificationSwitchOpenGuide object.
   */
  @NonNull
  public final ViewStub vsNotificationSwitchOpenGuide;

  /**
   * Stores each argument as given, with no null or type checks. Within this class only bind calls
   * it, and bind passes only views it has already found to be non-null.
   */
  public CommonToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull CommonToolbarViewV2 toolbar, @NonNull FrameLayout flNotificationSwitchOpenGuide,
      @NonNull Group groupNotificationOpen, @NonNull IconTextView itvChatNotifications,
      @NonNull IconTextView itvGetMomentsComments, @NonNull IconTextView itvGetMomentsLikes,
      @NonNull View firstDivider, @NonNull View secondDivider, @NonNull View thirdDivider,
      @NonNull View fourthDivider, @NonNull SwitchButton firstSwitch,
      @NonNull SwitchButton secondSwitch, @NonNull SwitchButton thirdSwitch,
      @NonNull SwitchButton fourthSwitch, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull TextView tvChatNotificationsSubtitle, @NonNull TextView tvGetMomentsComments, @NonNull TextView tvGetMomentsLikes,
      @NonNull ViewStub vsNotificationSwitchOpenGuide) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.flNotificationSwitchOpenGuide = flNotificationSwitchOpenGuide;
    this.groupNotificationOpen = groupNotificationOpen;
    this.itvChatNotifications = itvChatNotifications;
    this.itvGetMomentsComments = itvGetMomentsComments;
    this.itvGetMomentsLikes = itvGetMomentsLikes;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.fourthDivider = fourthDivider;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.thirdSwitch = thirdSwitch;
    this.fourthSwitch = fourthSwitch;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.tvChatNotificationsSubtitle = tvChatNotificationsSubtitle;
    this.tvGetMomentsComments = tvGetMomentsComments;
    this.tvGetMomentsLikes = tvGetMomentsLikes;
    this.vsNotificationSwitchOpenGuide = vsNotificationSwitchOpenGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root unchanged. Code that works through the ViewBinding interface uses
    // this instead of the field.
    return rootView;
  }

  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached. It also gets no layout params built from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. The parent is still passed so the root gets layout params that fit it.
    View root = inflater.inflate(R.layout.common_toolbar, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, since its lookups only search under the
    // root.
    return bind(root);
  }

  /**
   * Worked example: if toolbar exists but flNotificationSwitchOpenGuide does not, id is left at
   * R.id.flNotificationSwitchOpenGuide when the block is left, so the exception names that id. If
   * several views are missing, only the first one in this order is reported.
   */
  @NonNull
  public static CommonToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block. id is assigned before every lookup, so
    // after the break it still holds the id that failed.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById searches the views below rootView and returns null when no view has the
      // id, which leads to the break.
      CommonToolbarViewV2 toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.flNotificationSwitchOpenGuide;
      FrameLayout flNotificationSwitchOpenGuide = ViewBindings.findChildViewById(rootView, id);
      if (flNotificationSwitchOpenGuide == null) {
        break missingId;
      }

      // The field groupNotificationOpen is bound to the id toolbarGroup, not groupNotificationOpen.
      id = R.id.toolbarGroup;
      Group groupNotificationOpen = ViewBindings.findChildViewById(rootView, id);
      if (groupNotificationOpen == null) {
        break missingId;
      }

      id = R.id.itv_chat_notifications;
      IconTextView itvChatNotifications = ViewBindings.findChildViewById(rootView, id);
      if (itvChatNotifications == null) {
        break missingId;
      }

      id = R.id.itv_get_moments_comments;
      IconTextView itvGetMomentsComments = ViewBindings.findChildViewById(rootView, id);
      if (itvGetMomentsComments == null) {
        break missingId;
      }

      id = R.id.itv_get_moments_likes;
      IconTextView itvGetMomentsLikes = ViewBindings.findChildViewById(rootView, id);
      if (itvGetMomentsLikes == null) {
        break missingId;
      }

      id = R.id.firstDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.secondDivider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.thirdDivider;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = R.id.fourthDivider;
      View fourthDivider = ViewBindings.findChildViewById(rootView, id);
      if (fourthDivider == null) {
        break missingId;
      }

      id = R.id.firstSwitch;
      SwitchButton firstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = R.id.secondSwitch;
      SwitchButton secondSwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }

      id = R.id.thirdSwitch;
      SwitchButton thirdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (thirdSwitch == null) {
        break missingId;
      }

      // The view with id sb_receive_notifications is stored as fourthSwitch and passed in that
      // constructor slot, so the field name and the layout id differ.
      id = R.id.sb_receive_notifications;
      SwitchButton fourthSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fourthSwitch == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.tv_chat_notifications_subtitle;
      TextView tvChatNotificationsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChatNotificationsSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_get_moments_comments;
      TextView tvGetMomentsComments = ViewBindings.findChildViewById(rootView, id);
      if (tvGetMomentsComments == null) {
        break missingId;
      }

      id = R.id.tv_get_moments_likes;
      TextView tvGetMomentsLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvGetMomentsLikes == null) {
        break missingId;
      }

      // The vsNotificationSwitchOpenGuide must still be uninflated when bind runs. Once inflated it leaves the hierarchy,
      // so this lookup would no longer find it.
      id = R.id.vs_notification_switch_open_guide;
      ViewStub vsNotificationSwitchOpenGuide = ViewBindings.findChildViewById(rootView, id);
      if (vsNotificationSwitchOpenGuide == null) {
        break missingId;
      }

      // This is reached only when all twenty-two lookups succeeded. The cast requires the root to
      // be a LinearLayout; any other root type throws ClassCastException here.
      return new CommonToolbarBinding((LinearLayout) rootView, toolbar, flNotificationSwitchOpenGuide, groupNotificationOpen,
          itvChatNotifications, itvGetMomentsComments, itvGetMomentsLikes, firstDivider, secondDivider, thirdDivider,
          fourthDivider, firstSwitch, secondSwitch, thirdSwitch, fourthSwitch, text1,
          text2, text3, text4, tvChatNotificationsSubtitle, tvGetMomentsComments, tvGetMomentsLikes, vsNotificationSwitchOpenGuide);
    }
    // This runs only after a break. getResourceName turns the int id into its full resource name,
    // in package:type/entry form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by a NullPointerException rather than a null return, so a successful
    // bind never yields a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
