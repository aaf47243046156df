/*
 * Binds a panel layout whose root is a FrameLayout to typed fields, one for each required child
 * view, so callers reach every view without their own lookups. Views come in through inflate,
 * which inflates the layout resource, attaches it to a parent if asked, and then hands the root to
 * bind. bind can also be called directly on a root that was inflated elsewhere. bind resolves each
 * child by resource ID in a fixed order and either builds the binding from all of them or throws
 * on the first one it cannot find. All fields are final and are set once in the constructor.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.room.weight.ScreenRecordView;
import com.jaygoo.widget.RangeSeekBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * An instance obtained from bind never holds a null field, because bind throws before constructing
 * the binding if any lookup returns null.
 */
public final class RecordPanelBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind gets it by casting the View it
   * receives, so the layout's top element must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * ConstraintLayout Group helpers such as this one set the visibility of all the views they
   * reference together, so setting visibility directly on a referenced view can be overridden by
   * the group on the next layout pass.
   */
  @NonNull
  public final Group groupPrimary;

  @NonNull
  public final Group groupSecondary;

  @NonNull
  public final CircleImageView avatarFirst;

  @NonNull
  public final ConstraintLayout containerTop;

  @NonNull
  public final ConstraintLayout containerBottom;

  @NonNull
  public final View divider;

  /**
   * Flow is a ConstraintLayout virtual helper that positions its referenced views as a chain or in
   * wrapped rows and draws nothing itself.
   */
  @NonNull
  public final Flow flowTop;

  @NonNull
  public final Flow flowBottom;

  @NonNull
  public final Group groupExtra;

  /**
   * imageFirst through imageSixteenth are all AppCompatImageView; the order in which bind resolves
   * them, not their place on screen, decides which one is reported when several are missing.
   */
  @NonNull
  public final AppCompatImageView imageFirst;

  @NonNull
  public final AppCompatImageView imageSecond;

  @NonNull
  public final AppCompatImageView imageThird;

  @NonNull
  public final AppCompatImageView imageFourth;

  @NonNull
  public final AppCompatImageView imageFifth;

  @NonNull
  public final AppCompatImageView imageSixth;

  @NonNull
  public final AppCompatImageView imageSeventh;

  @NonNull
  public final AppCompatImageView imageEighth;

  @NonNull
  public final AppCompatImageView imageNinth;

  @NonNull
  public final AppCompatImageView imageTenth;

  @NonNull
  public final CircleImageView avatarSecond;

  @NonNull
  public final AppCompatImageView imageEleventh;

  @NonNull
  public final AppCompatImageView imageTwelfth;

  @NonNull
  public final AppCompatImageView imageThirteenth;

  @NonNull
  public final AppCompatImageView imageFourteenth;

  @NonNull
  public final AppCompatImageView imageFifteenth;

  @NonNull
  public final AppCompatImageView imageSixteenth;

  /**
   * This class only holds the reference to each RecyclerView and sets no adapter or other state on
   * it.
   */
  @NonNull
  public final RecyclerView listPrimary;

  @NonNull
  public final RecyclerView listSecondary;

  /**
   * ScreenRecordView, RangeSeekBar and WindowInsetPlaceView are held with their own declared
   * types, so callers can use their APIs without casting.
   */
  @NonNull
  public final ScreenRecordView recordView;

  @NonNull
  public final RangeSeekBar rangeSeekBar;

  @NonNull
  public final WindowInsetPlaceView insetPlaceView;

  /**
   * Text views come in two declared types, AppCompatTextView for the text fields and
   * CommonTextView for the label fields. The generic lookup result is cast to the local's type on
   * assignment, so a layout element of another class throws ClassCastException inside bind.
   */
  @NonNull
  public final AppCompatTextView textFirst;

  @NonNull
  public final AppCompatTextView textSecond;

  @NonNull
  public final AppCompatTextView textThird;

  @NonNull
  public final AppCompatTextView textFourth;

  @NonNull
  public final AppCompatTextView textFifth;

  @NonNull
  public final AppCompatTextView textSixth;

  @NonNull
  public final AppCompatTextView textSeventh;

  @NonNull
  public final AppCompatTextView textEighth;

  @NonNull
  public final AppCompatTextView textNinth;

  @NonNull
  public final CommonTextView labelFirst;

  @NonNull
  public final CommonTextView labelSecond;

  @NonNull
  public final AppCompatTextView textTenth;

  @NonNull
  public final CommonTextView labelThird;

  @NonNull
  public final AppCompatTextView textEleventh;

  @NonNull
  public final AppCompatTextView textTwelfth;

  @NonNull
  public final CommonTextView labelFourth;

  @NonNull
  public final CommonTextView labelFifth;

  @NonNull
  public final AppCompatTextView textThirteenth;

  @NonNull
  public final AppCompatTextView textFourteenth;

  /**
   * Resolved last in bind, so a missing dividerSecond is reported only when every other child was
   * found.
   */
  @NonNull
  public final View dividerSecond;

  public RecordPanelBinding(@NonNull FrameLayout rootView, @NonNull Group groupPrimary,
      @NonNull Group groupSecondary, @NonNull CircleImageView avatarFirst,
      @NonNull ConstraintLayout containerTop, @NonNull ConstraintLayout containerBottom,
      @NonNull View divider, @NonNull Flow flowTop, @NonNull Flow flowBottom,
      @NonNull Group groupExtra, @NonNull AppCompatImageView imageFirst,
      @NonNull AppCompatImageView imageSecond, @NonNull AppCompatImageView imageThird,
      @NonNull AppCompatImageView imageFourth, @NonNull AppCompatImageView imageFifth,
      @NonNull AppCompatImageView imageSixth, @NonNull AppCompatImageView imageSeventh,
      @NonNull AppCompatImageView imageEighth, @NonNull AppCompatImageView imageNinth,
      @NonNull AppCompatImageView imageTenth, @NonNull CircleImageView avatarSecond,
      @NonNull AppCompatImageView imageEleventh, @NonNull AppCompatImageView imageTwelfth,
      @NonNull AppCompatImageView imageThirteenth, @NonNull AppCompatImageView imageFourteenth,
      @NonNull AppCompatImageView imageFifteenth, @NonNull AppCompatImageView imageSixteenth,
      @NonNull RecyclerView listPrimary, @NonNull RecyclerView listSecondary,
      @NonNull ScreenRecordView recordView, @NonNull RangeSeekBar rangeSeekBar,
      @NonNull WindowInsetPlaceView insetPlaceView, @NonNull AppCompatTextView textFirst,
      @NonNull AppCompatTextView textSecond, @NonNull AppCompatTextView textThird,
      @NonNull AppCompatTextView textFourth, @NonNull AppCompatTextView textFifth,
      @NonNull AppCompatTextView textSixth, @NonNull AppCompatTextView textSeventh,
      @NonNull AppCompatTextView textEighth, @NonNull AppCompatTextView textNinth,
      @NonNull CommonTextView labelFirst, @NonNull CommonTextView labelSecond,
      @NonNull AppCompatTextView textTenth, @NonNull CommonTextView labelThird,
      @NonNull AppCompatTextView textEleventh, @NonNull AppCompatTextView textTwelfth,
      @NonNull CommonTextView labelFourth, @NonNull CommonTextView labelFifth,
      @NonNull AppCompatTextView textThirteenth, @NonNull AppCompatTextView textFourteenth,
      @NonNull View dividerSecond) {
    this.rootView = rootView;
    this.groupPrimary = groupPrimary;
    this.groupSecondary = groupSecondary;
    this.avatarFirst = avatarFirst;
    this.containerTop = containerTop;
    this.containerBottom = containerBottom;
    this.divider = divider;
    this.flowTop = flowTop;
    this.flowBottom = flowBottom;
    this.groupExtra = groupExtra;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.imageFifth = imageFifth;
    this.imageSixth = imageSixth;
    this.imageSeventh = imageSeventh;
    this.imageEighth = imageEighth;
    this.imageNinth = imageNinth;
    this.imageTenth = imageTenth;
    this.avatarSecond = avatarSecond;
    this.imageEleventh = imageEleventh;
    this.imageTwelfth = imageTwelfth;
    this.imageThirteenth = imageThirteenth;
    this.imageFourteenth = imageFourteenth;
    this.imageFifteenth = imageFifteenth;
    this.imageSixteenth = imageSixteenth;
    this.listPrimary = listPrimary;
    this.listSecondary = listSecondary;
    this.recordView = recordView;
    this.rangeSeekBar = rangeSeekBar;
    this.insetPlaceView = insetPlaceView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
    this.textSeventh = textSeventh;
    this.textEighth = textEighth;
    this.textNinth = textNinth;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.textTenth = textTenth;
    this.labelThird = labelThird;
    this.textEleventh = textEleventh;
    this.textTwelfth = textTwelfth;
    this.labelFourth = labelFourth;
    this.labelFifth = labelFifth;
    this.textThirteenth = textThirteenth;
    this.textFourteenth = textFourteenth;
    this.dividerSecond = dividerSecond;
  }

  /**
   * Implements ViewBinding.getRoot with a FrameLayout return type, so callers get the concrete
   * root without a cast; it is the same object that bind received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root element that need a parent's
   * LayoutParams are not applied; use the three-argument form when a parent is known.
   */
  @NonNull
  public static RecordPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the parent to the inflater only so it can build LayoutParams, always with attachToRoot
   * false, and then adds the root itself when attachToParent is true. This keeps the returned root
   * equal to the inflated layout, whereas the inflater would return the parent if it attached.
   * With attachToParent true the parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static RecordPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The integer argument is the layout resource ID handed to LayoutInflater.inflate.
    View root = inflater.inflate(2131493170, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required child is missing the root is already in the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Each step stores the ID in id before its lookup and leaves the labeled block on null, so after
   * a break id still names the view that failed. If every lookup succeeds, the method returns from
   * inside the block and the throw below is never reached. For example, if groupPrimary and
   * groupSecondary are found but avatarFirst is not, id holds avatarFirst's ID when the block
   * exits, and no later view is looked up.
   */
  @NonNull
  public static RecordPanelBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block gives every failed lookup one exit: break jumps to the code just after its
    // closing brace.
    missingId: {
      id = 2131296518;
      Group groupPrimary = ViewBindings.findChildViewById(rootView, id);
      if (groupPrimary == null) {
        break missingId;
      }

      id = 2131296565;
      Group groupSecondary = ViewBindings.findChildViewById(rootView, id);
      if (groupSecondary == null) {
        break missingId;
      }

      id = 2131296615;
      CircleImageView avatarFirst = ViewBindings.findChildViewById(rootView, id);
      if (avatarFirst == null) {
        break missingId;
      }

      id = 2131296637;
      ConstraintLayout containerTop = ViewBindings.findChildViewById(rootView, id);
      if (containerTop == null) {
        break missingId;
      }

      id = 2131296679;
      ConstraintLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = 2131296857;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131297000;
      Flow flowTop = ViewBindings.findChildViewById(rootView, id);
      if (flowTop == null) {
        break missingId;
      }

      id = 2131297001;
      Flow flowBottom = ViewBindings.findChildViewById(rootView, id);
      if (flowBottom == null) {
        break missingId;
      }

      id = 2131297043;
      Group groupExtra = ViewBindings.findChildViewById(rootView, id);
      if (groupExtra == null) {
        break missingId;
      }

      id = 2131297278;
      AppCompatImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = 2131297279;
      AppCompatImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = 2131297325;
      AppCompatImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = 2131297328;
      AppCompatImageView imageFourth = ViewBindings.findChildViewById(rootView, id);
      if (imageFourth == null) {
        break missingId;
      }

      id = 2131297335;
      AppCompatImageView imageFifth = ViewBindings.findChildViewById(rootView, id);
      if (imageFifth == null) {
        break missingId;
      }

      id = 2131297388;
      AppCompatImageView imageSixth = ViewBindings.findChildViewById(rootView, id);
      if (imageSixth == null) {
        break missingId;
      }

      id = 2131297410;
      AppCompatImageView imageSeventh = ViewBindings.findChildViewById(rootView, id);
      if (imageSeventh == null) {
        break missingId;
      }

      id = 2131297429;
      AppCompatImageView imageEighth = ViewBindings.findChildViewById(rootView, id);
      if (imageEighth == null) {
        break missingId;
      }

      id = 2131297446;
      AppCompatImageView imageNinth = ViewBindings.findChildViewById(rootView, id);
      if (imageNinth == null) {
        break missingId;
      }

      id = 2131297570;
      AppCompatImageView imageTenth = ViewBindings.findChildViewById(rootView, id);
      if (imageTenth == null) {
        break missingId;
      }

      id = 2131297639;
      CircleImageView avatarSecond = ViewBindings.findChildViewById(rootView, id);
      if (avatarSecond == null) {
        break missingId;
      }

      id = 2131297661;
      AppCompatImageView imageEleventh = ViewBindings.findChildViewById(rootView, id);
      if (imageEleventh == null) {
        break missingId;
      }

      id = 2131297679;
      AppCompatImageView imageTwelfth = ViewBindings.findChildViewById(rootView, id);
      if (imageTwelfth == null) {
        break missingId;
      }

      id = 2131297687;
      AppCompatImageView imageThirteenth = ViewBindings.findChildViewById(rootView, id);
      if (imageThirteenth == null) {
        break missingId;
      }

      id = 2131297688;
      AppCompatImageView imageFourteenth = ViewBindings.findChildViewById(rootView, id);
      if (imageFourteenth == null) {
        break missingId;
      }

      id = 2131297732;
      AppCompatImageView imageFifteenth = ViewBindings.findChildViewById(rootView, id);
      if (imageFifteenth == null) {
        break missingId;
      }

      id = 2131297800;
      AppCompatImageView imageSixteenth = ViewBindings.findChildViewById(rootView, id);
      if (imageSixteenth == null) {
        break missingId;
      }

      id = 2131298306;
      RecyclerView listPrimary = ViewBindings.findChildViewById(rootView, id);
      if (listPrimary == null) {
        break missingId;
      }

      id = 2131298318;
      RecyclerView listSecondary = ViewBindings.findChildViewById(rootView, id);
      if (listSecondary == null) {
        break missingId;
      }

      id = 2131298382;
      ScreenRecordView recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = 2131298406;
      RangeSeekBar rangeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBar == null) {
        break missingId;
      }

      id = 2131298539;
      WindowInsetPlaceView insetPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (insetPlaceView == null) {
        break missingId;
      }

      id = 2131298815;
      AppCompatTextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131298855;
      AppCompatTextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131298864;
      AppCompatTextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = 2131298958;
      AppCompatTextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = 2131298990;
      AppCompatTextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = 2131299012;
      AppCompatTextView textSixth = ViewBindings.findChildViewById(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      id = 2131299044;
      AppCompatTextView textSeventh = ViewBindings.findChildViewById(rootView, id);
      if (textSeventh == null) {
        break missingId;
      }

      id = 2131299239;
      AppCompatTextView textEighth = ViewBindings.findChildViewById(rootView, id);
      if (textEighth == null) {
        break missingId;
      }

      id = 2131299395;
      AppCompatTextView textNinth = ViewBindings.findChildViewById(rootView, id);
      if (textNinth == null) {
        break missingId;
      }

      id = 2131299421;
      CommonTextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = 2131299422;
      CommonTextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = 2131299423;
      AppCompatTextView textTenth = ViewBindings.findChildViewById(rootView, id);
      if (textTenth == null) {
        break missingId;
      }

      id = 2131299424;
      CommonTextView labelThird = ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      id = 2131299433;
      AppCompatTextView textEleventh = ViewBindings.findChildViewById(rootView, id);
      if (textEleventh == null) {
        break missingId;
      }

      id = 2131299434;
      AppCompatTextView textTwelfth = ViewBindings.findChildViewById(rootView, id);
      if (textTwelfth == null) {
        break missingId;
      }

      id = 2131299436;
      CommonTextView labelFourth = ViewBindings.findChildViewById(rootView, id);
      if (labelFourth == null) {
        break missingId;
      }

      id = 2131299438;
      CommonTextView labelFifth = ViewBindings.findChildViewById(rootView, id);
      if (labelFifth == null) {
        break missingId;
      }

      id = 2131299497;
      AppCompatTextView textThirteenth = ViewBindings.findChildViewById(rootView, id);
      if (textThirteenth == null) {
        break missingId;
      }

      id = 2131299614;
      AppCompatTextView textFourteenth = ViewBindings.findChildViewById(rootView, id);
      if (textFourteenth == null) {
        break missingId;
      }

      id = 2131299780;
      View dividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (dividerSecond == null) {
        break missingId;
      }

      // The cast of rootView to FrameLayout happens only here, after every child was found, so a
      // wrong root type shows up as ClassCastException rather than as the missing-view error.
      return new RecordPanelBinding((FrameLayout) rootView, groupPrimary, groupSecondary,
          avatarFirst, containerTop, containerBottom, divider, flowTop, flowBottom, groupExtra,
          imageFirst, imageSecond, imageThird, imageFourth, imageFifth, imageSixth, imageSeventh,
          imageEighth, imageNinth, imageTenth, avatarSecond, imageEleventh, imageTwelfth,
          imageThirteenth, imageFourteenth, imageFifteenth, imageSixteenth, listPrimary, listSecondary,
          recordView, rangeSeekBar, insetPlaceView, textFirst, textSecond, textThird, textFourth,
          textFifth, textSixth, textSeventh, textEighth, textNinth, labelFirst, labelSecond,
          textTenth, labelThird, textEleventh, textTwelfth, labelFourth, labelFifth, textThirteenth,
          textFourteenth, dividerSecond);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the ID is not among the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised here, naming the view, rather than surfacing later as a bare null
    // dereference in caller code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
