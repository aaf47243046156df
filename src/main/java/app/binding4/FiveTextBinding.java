/*
 * Binds a ConstraintLayout layout that has four text views and a subtitle text view, and also
 * exposes eight more views held in fields. bind checks the five typed children one by one, then
 * loops over the eight extra IDs to confirm that each is present, and only then calls the
 * constructor. The constructor fills the eight extra fields itself by calling findViewById on the
 * root. As a result, the extra views are located twice, once to check that they exist and once to
 * assign them, and only the five typed views pass through the constructor's parameters.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Viewbinding类
 */
public final class FiveTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final AppCompatTextView text4;

  @NonNull
  public final AppCompatTextView tvChatNotificationsSubtitle;


    @androidx.annotation.NonNull
    public final android.widget.FrameLayout flNotificationSwitchOpenGuide;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Group groupNotificationOpen;

    @androidx.annotation.NonNull
    public final com.solvotec.commonbase.weight.IconTextView itvChatNotifications;

    @androidx.annotation.NonNull
    public final com.solvotec.commonbase.weight.IconTextView itvGetMomentsComments;

    @androidx.annotation.NonNull
    public final com.solvotec.commonbase.weight.IconTextView itvGetMomentsLikes;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvGetMomentsComments;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvGetMomentsLikes;

    @androidx.annotation.NonNull
    public final android.view.ViewStub vsNotificationSwitchOpenGuide;
  /**
   * The eight extra fields come from the root's own findViewById, cast to their declared types;
   * nothing here checks them, so a caller other than bind must pass a root that contains every
   * extra ID or the matching field is left null.
   */
  public FiveTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView text1,
      @NonNull AppCompatTextView text2, @NonNull AppCompatTextView text3,
      @NonNull AppCompatTextView text4, @NonNull AppCompatTextView tvChatNotificationsSubtitle) {
        this.flNotificationSwitchOpenGuide = (android.widget.FrameLayout) rootView.findViewById(R.id.fl_notification_switch_open_guide);
        this.groupNotificationOpen = (androidx.constraintlayout.widget.Group) rootView.findViewById(R.id.group_notification_open);
        this.itvChatNotifications = (com.solvotec.commonbase.weight.IconTextView) rootView.findViewById(R.id.itv_chat_notifications);
        this.itvGetMomentsComments = (com.solvotec.commonbase.weight.IconTextView) rootView.findViewById(R.id.itv_get_moments_comments);
        this.itvGetMomentsLikes = (com.solvotec.commonbase.weight.IconTextView) rootView.findViewById(R.id.itv_get_moments_likes);
        this.tvGetMomentsComments = (android.widget.TextView) rootView.findViewById(R.id.tv_get_moments_comments);
        this.tvGetMomentsLikes = (android.widget.TextView) rootView.findViewById(R.id.tv_get_moments_likes);
        this.vsNotificationSwitchOpenGuide = (android.view.ViewStub) rootView.findViewById(R.id.vs_notification_switch_open_guide);
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.tvChatNotificationsSubtitle = tvChatNotificationsSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiveTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiveTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root view, not the parent, is returned, then attaches manually; a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(2131493104, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiveTextBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path with id set
    // to the ID whose lookup just failed.
    missingId: {
      id = 2131298788;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131298858;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131299019;
      AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = 2131299282;
      AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.tv_chat_notifications_subtitle;
      AppCompatTextView tvChatNotificationsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChatNotificationsSubtitle == null) {
        break missingId;
      }

      // The loop checks only for presence and discards each found view. Because id is set before
      // each check, a missing view is reported by its own name; for example, if only the group ID
      // is absent, the loop stops on its second pass with id holding that group's ID.
      for (int extraId : new int[] {R.id.fl_notification_switch_open_guide,
          R.id.group_notification_open, R.id.itv_chat_notifications, R.id.itv_get_moments_comments,
          R.id.itv_get_moments_likes, R.id.tv_get_moments_comments, R.id.tv_get_moments_likes,
          R.id.vs_notification_switch_open_guide}) {
        id = extraId;
        if (ViewBindings.findChildViewById(rootView, id) == null) {
          break missingId;
        }
      }

      // Only the five typed children are passed, because the constructor looks up the other eight
      // again; a root that is not a ConstraintLayout throws ClassCastException here.
      return new FiveTextBinding((ConstraintLayout) rootView, text1, text2, text3, text4, tvChatNotificationsSubtitle);
    }
    // Builds the message from the resource name of the last ID tried, so it always names the first
    // required child or extra ID that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
