/*
 * Binds a layout with a FrameLayout root to eighteen typed child references, among them two
 * ConstraintLayout Group helpers, two CircleImageViews, a nested ConstraintLayout and four plain
 * Views. bind checks seventeen ids in order and throws on the first one that is missing. The
 * remaining field, frame, is not looked up; it is the root itself cast to FrameLayout, so frame
 * and root always refer to the same view. inflate reaches bind after inflating and, optionally,
 * attaching.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.GradientTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it with the view it was given.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Group cgConstellationInfo;

  @NonNull
  public final Group cgNameAvatarTip;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final CircleImageView civNationFlag;

  @NonNull
  public final CommonTextView nameText;

  @NonNull
  public final CommonTextView titleText;

  @NonNull
  public final CommonTextView subtitleText;

  @NonNull
  public final GradientTextView gradientText;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Holds the same object as root, because bind assigns it from the root view instead of from a
   * lookup.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final AppCompatImageView ivCardBg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivConstellationIcon;

  @NonNull
  public final View vLoadTarget;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  /**
   * Only stores the references; nothing here checks them or requires frame to equal root, and that
   * pairing comes from bind.
   */
  public ProfileCardBinding(@NonNull FrameLayout root, @NonNull Group cgConstellationInfo,
      @NonNull Group cgNameAvatarTip, @NonNull CircleImageView civAvatar, @NonNull CircleImageView civNationFlag,
      @NonNull CommonTextView nameText, @NonNull CommonTextView titleText,
      @NonNull CommonTextView subtitleText, @NonNull GradientTextView gradientText,
      @NonNull ConstraintLayout content, @NonNull FrameLayout frame,
      @NonNull AppCompatImageView ivCardBg, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivConstellationIcon, @NonNull View vLoadTarget, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull View divider5) {
    this.root = root;
    this.cgConstellationInfo = cgConstellationInfo;
    this.cgNameAvatarTip = cgNameAvatarTip;
    this.civAvatar = civAvatar;
    this.civNationFlag = civNationFlag;
    this.nameText = nameText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.gradientText = gradientText;
    this.content = content;
    this.frame = frame;
    this.ivCardBg = ivCardBg;
    this.ivClose = ivClose;
    this.ivConstellationIcon = ivConstellationIcon;
    this.vLoadTarget = vLoadTarget;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout attributes have no parent to build params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view; addView below does it only on request, and
    // then needs a non-null parent.
    View root = inflater.inflate(2131492904, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up so a missing one can be reported.
    int id;
    // Each miss breaks out of this block past the return, leaving id on the view that was not
    // found; for example, if both Groups and civAvatar are found but civNationFlag is not, the
    // fourth id is reported and the remaining thirteen lookups are skipped.
    missingId: {
      id = 2131296524;
      // findChildViewById looks only among the descendants of rootView, and a view with the right
      // id but a different class fails with ClassCastException instead of the missing-view error.
      Group cgConstellationInfo = ViewBindings.findChildViewById(rootView, id);
      if (cgConstellationInfo == null) {
        break missingId;
      }

      id = 2131296554;
      Group cgNameAvatarTip = ViewBindings.findChildViewById(rootView, id);
      if (cgNameAvatarTip == null) {
        break missingId;
      }

      id = 2131296590;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = 2131296601;
      CircleImageView civNationFlag = ViewBindings.findChildViewById(rootView, id);
      if (civNationFlag == null) {
        break missingId;
      }

      id = 2131296777;
      CommonTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131296789;
      CommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296799;
      CommonTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131296800;
      GradientTextView gradientText = ViewBindings.findChildViewById(rootView, id);
      if (gradientText == null) {
        break missingId;
      }

      id = 2131296831;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // This cast runs after the first nine lookups, so a missing earlier view is reported first;
      // a root that is not a FrameLayout throws ClassCastException only once those nine views were
      // all found.
      FrameLayout frame = (FrameLayout) rootView;

      id = 2131297332;
      AppCompatImageView ivCardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCardBg == null) {
        break missingId;
      }

      id = 2131297346;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = 2131297367;
      AppCompatImageView ivConstellationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivConstellationIcon == null) {
        break missingId;
      }

      id = 2131299663;
      View vLoadTarget = ViewBindings.findChildViewById(rootView, id);
      if (vLoadTarget == null) {
        break missingId;
      }

      id = 2131299708;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = 2131299728;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = 2131299729;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = 2131299730;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      // The root is cast again here and passed alongside frame, so both fields receive the same
      // view.
      return new ProfileCardBinding((FrameLayout) rootView, cgConstellationInfo, cgNameAvatarTip, civAvatar, civNationFlag,
          nameText, titleText, subtitleText, gradientText, content, frame, ivCardBg, ivClose, ivConstellationIcon,
          vLoadTarget, divider2, divider3, divider4, divider5);
    }
    // Maps the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
