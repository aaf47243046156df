package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;
import com.solvotec.commonbase.weight.noble.NobleMedalImageView;

/**
 * Holds typed references to every view of one inflated profile header layout, so callers avoid
 * repeated lookups. All references are resolved once in bind and never change afterwards; the
 * binding keeps no other state.
 */
public final class ItemProfileHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Group group;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final CommonAvatarView avatarView;

  @NonNull
  public final IconTextView firstIconText;

  @NonNull
  public final IconTextView secondIconText;

  @NonNull
  public final IconTextView thirdIconText;

  @NonNull
  public final IconTextView fourthIconText;

  @NonNull
  public final CommonTextView titleText;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final NobleMedalImageView nobleMedalImage;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final AppCompatTextView thirdLabel;

  @NonNull
  public final AppCompatTextView fourthLabel;

  @NonNull
  public final AppCompatTextView fifthLabel;

  @NonNull
  public final AppCompatTextView sixthLabel;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final View fourthDivider;

  @NonNull
  public final View fifthDivider;

  @NonNull
  public final View sixthDivider;

  @NonNull
  public final View seventhDivider;

  @NonNull
  public final WindowInsetPlaceView insetPlace;

  /**
   * Stores the given views as they are and checks nothing itself, so a caller other than bind must
   * pass views taken from the same inflated tree.
   */
  public ItemProfileHeaderBinding(@NonNull FrameLayout rootView, @NonNull Group group,
                                   @NonNull ConstraintLayout layout,
                                   @NonNull CommonAvatarView avatarView,
                                   @NonNull IconTextView firstIconText,
                                   @NonNull IconTextView secondIconText,
                                   @NonNull IconTextView thirdIconText,
                                   @NonNull IconTextView fourthIconText,
                                   @NonNull CommonTextView titleText,
                                   @NonNull AppCompatImageView badgeImage,
                                   @NonNull NobleMedalImageView nobleMedalImage,
                                   @NonNull AppCompatImageView iconImage,
                                   @NonNull AppCompatTextView firstLabel,
                                   @NonNull AppCompatTextView secondLabel,
                                   @NonNull AppCompatTextView thirdLabel,
                                   @NonNull AppCompatTextView fourthLabel,
                                   @NonNull AppCompatTextView fifthLabel,
                                   @NonNull AppCompatTextView sixthLabel,
                                   @NonNull View firstDivider, @NonNull View secondDivider,
                                   @NonNull View thirdDivider, @NonNull View fourthDivider,
                                   @NonNull View fifthDivider, @NonNull View sixthDivider,
                                   @NonNull View seventhDivider,
                                   @NonNull WindowInsetPlaceView insetPlace) {
    this.rootView = rootView;
    this.group = group;
    this.layout = layout;
    this.avatarView = avatarView;
    this.firstIconText = firstIconText;
    this.secondIconText = secondIconText;
    this.thirdIconText = thirdIconText;
    this.fourthIconText = fourthIconText;
    this.titleText = titleText;
    this.badgeImage = badgeImage;
    this.nobleMedalImage = nobleMedalImage;
    this.iconImage = iconImage;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.fourthDivider = fourthDivider;
    this.fifthDivider = fifthDivider;
    this.sixthDivider = sixthDivider;
    this.seventhDivider = seventhDivider;
    this.insetPlace = insetPlace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false so it can build the root's layout
    // parameters, while attaching happens only in the step below. A null parent is accepted here.
    View root = inflater.inflate(2131493114, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException. The root is added before bind runs, so a bind failure leaves it
    // attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id is set before each search and not after it, so when the block is left early it still
    // names the view that was not found.
    missingId: {
      id = 2131296547;
      // The search covers the root's descendants, not the root itself. If a view with this id
      // exists but has another type, the assignment throws a ClassCastException instead of
      // reaching the missing-id message.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = 2131296637;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131296702;
      CommonAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = 2131297145;
      IconTextView firstIconText = ViewBindings.findChildViewById(rootView, id);
      if (firstIconText == null) {
        break missingId;
      }

      id = 2131297193;
      IconTextView secondIconText = ViewBindings.findChildViewById(rootView, id);
      if (secondIconText == null) {
        break missingId;
      }

      id = 2131297219;
      IconTextView thirdIconText = ViewBindings.findChildViewById(rootView, id);
      if (thirdIconText == null) {
        break missingId;
      }

      id = 2131297227;
      IconTextView fourthIconText = ViewBindings.findChildViewById(rootView, id);
      if (fourthIconText == null) {
        break missingId;
      }

      id = 2131297236;
      CommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297297;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131297580;
      NobleMedalImageView nobleMedalImage = ViewBindings.findChildViewById(rootView, id);
      if (nobleMedalImage == null) {
        break missingId;
      }

      id = 2131297661;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131299012;
      AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131299130;
      AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = 2131299148;
      AppCompatTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = 2131299244;
      AppCompatTextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = 2131299387;
      AppCompatTextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = 2131299472;
      AppCompatTextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = 2131299686;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = 2131299727;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = 2131299773;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = 2131299784;
      View fourthDivider = ViewBindings.findChildViewById(rootView, id);
      if (fourthDivider == null) {
        break missingId;
      }

      id = 2131299790;
      View fifthDivider = ViewBindings.findChildViewById(rootView, id);
      if (fifthDivider == null) {
        break missingId;
      }

      id = 2131299800;
      View sixthDivider = ViewBindings.findChildViewById(rootView, id);
      if (sixthDivider == null) {
        break missingId;
      }

      id = 2131299807;
      View seventhDivider = ViewBindings.findChildViewById(rootView, id);
      if (seventhDivider == null) {
        break missingId;
      }

      id = 2131299882;
      WindowInsetPlaceView insetPlace = ViewBindings.findChildViewById(rootView, id);
      if (insetPlace == null) {
        break missingId;
      }

      // This cast runs only after all lookups have succeeded, so a wrong root type is reported
      // only when every child is present.
      return new ItemProfileHeaderBinding((FrameLayout) rootView, group, layout, avatarView,
          firstIconText, secondIconText, thirdIconText, fourthIconText, titleText, badgeImage,
          nobleMedalImage, iconImage, firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel,
          sixthLabel, firstDivider, secondDivider, thirdDivider, fourthDivider, fifthDivider,
          sixthDivider, seventhDivider, insetPlace);
    }
    // getResourceName needs the id to be known to the root's resources; otherwise it throws
    // Resources.NotFoundException instead of the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
