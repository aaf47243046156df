/*
 * Binds the indicator_pager layout, whose ConstraintLayout root holds a MagicIndicator, a
 * ViewPager2, several image and text views, a switch, a Group and two window-inset placeholder
 * views. inflate creates the tree and passes its root to bind. bind resolves the sixteen required
 * children by id in a fixed order and builds the binding, or throws with the name of the first id
 * it could not find. All fields are final and set once in the constructor.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.GradientTextView;
import com.solvotec.wallet_export.NobleHonorIncreaseInfoView;
import com.kyleduo.switchbutton.SwitchButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class IndicatorPagerBinding implements ViewBinding {
  /**
   * This is the root that bind received, cast to ConstraintLayout. getRoot returns exactly this
   * object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFinish;

  @NonNull
  public final Group cgMysteriousManSwitchBtn;

  @NonNull
  public final ConstraintLayout clMysticContainer;

  @NonNull
  public final CommonTextView ctvMysteriousBanned;

  @NonNull
  public final CommonTextView secondTextView;

  @NonNull
  public final CommonTextView ctvMysteriousManTip;

  @NonNull
  public final GradientTextView gradientTextView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final AppCompatImageView ivHelper;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final AppCompatImageView thirdImageView;

  @NonNull
  public final NobleHonorIncreaseInfoView honorInfoView;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final ViewPager2 vpContent;

  @NonNull
  public final WindowInsetPlaceView topInsetPlaceView;

  @NonNull
  public final WindowInsetPlaceView bottomInsetPlaceView;

  /**
   * Only assigns fields and does no lookup or validation. Views supplied here are used as they
   * are.
   */
  public IndicatorPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFinish, @NonNull Group cgMysteriousManSwitchBtn,
      @NonNull ConstraintLayout clMysticContainer, @NonNull CommonTextView ctvMysteriousBanned,
      @NonNull CommonTextView secondTextView, @NonNull CommonTextView ctvMysteriousManTip,
      @NonNull GradientTextView gradientTextView, @NonNull MagicIndicator indicator,
      @NonNull AppCompatImageView ivHelper, @NonNull AppCompatImageView ivTop,
      @NonNull AppCompatImageView thirdImageView,
      @NonNull NobleHonorIncreaseInfoView honorInfoView, @NonNull SwitchButton switchButton,
      @NonNull ViewPager2 vpContent, @NonNull WindowInsetPlaceView topInsetPlaceView,
      @NonNull WindowInsetPlaceView bottomInsetPlaceView) {
    this.rootView = rootView;
    this.ivFinish = ivFinish;
    this.cgMysteriousManSwitchBtn = cgMysteriousManSwitchBtn;
    this.clMysticContainer = clMysticContainer;
    this.ctvMysteriousBanned = ctvMysteriousBanned;
    this.secondTextView = secondTextView;
    this.ctvMysteriousManTip = ctvMysteriousManTip;
    this.gradientTextView = gradientTextView;
    this.indicator = indicator;
    this.ivHelper = ivHelper;
    this.ivTop = ivTop;
    this.thirdImageView = thirdImageView;
    this.honorInfoView = honorInfoView;
    this.switchButton = switchButton;
    this.vpContent = vpContent;
    this.topInsetPlaceView = topInsetPlaceView;
    this.bottomInsetPlaceView = bottomInsetPlaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root, whether or not inflate attached it to a parent.
    return rootView;
  }

  @NonNull
  public static IndicatorPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndicatorPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent. When
    // attaching is asked for, addView below does it.
    View root = inflater.inflate(R.layout.indicator_pager, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicatorPagerBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the label because it is set before each lookup and read again after
    // the block.
    missingId: {
      id = R.id.first_image_view;
      // The view with layout id first_image_view is stored in the field ivFinish.
      AppCompatImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.cg_mysterious_man_switch_btn;
      Group cgMysteriousManSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (cgMysteriousManSwitchBtn == null) {
        break missingId;
      }

      // The field clMysticContainer is bound to the XML id content_layout. Renaming the id in the
      // layout means changing this line, not the field.
      id = R.id.content_layout;
      ConstraintLayout clMysticContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMysticContainer == null) {
        break missingId;
      }

      id = R.id.ctvMysteriousBanned;
      CommonTextView ctvMysteriousBanned = ViewBindings.findChildViewById(rootView, id);
      if (ctvMysteriousBanned == null) {
        break missingId;
      }

      id = R.id.secondTextView;
      CommonTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.ctvMysteriousManTip;
      CommonTextView ctvMysteriousManTip = ViewBindings.findChildViewById(rootView, id);
      if (ctvMysteriousManTip == null) {
        break missingId;
      }

      id = R.id.gradientTextView;
      GradientTextView gradientTextView = ViewBindings.findChildViewById(rootView, id);
      if (gradientTextView == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.second_image_view;
      // The view with layout id second_image_view is stored in the field ivHelper.
      AppCompatImageView ivHelper = ViewBindings.findChildViewById(rootView, id);
      if (ivHelper == null) {
        break missingId;
      }

      id = R.id.ivTop;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.thirdImageView;
      AppCompatImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageView == null) {
        break missingId;
      }

      id = R.id.honorInfoView;
      NobleHonorIncreaseInfoView honorInfoView = ViewBindings.findChildViewById(rootView, id);
      if (honorInfoView == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      id = R.id.topInsetPlaceView;
      WindowInsetPlaceView topInsetPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (topInsetPlaceView == null) {
        break missingId;
      }

      id = R.id.bottomInsetPlaceView;
      WindowInsetPlaceView bottomInsetPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (bottomInsetPlaceView == null) {
        break missingId;
      }

      // This is reached only after all sixteen lookups returned non-null. The cast needs a
      // ConstraintLayout root, or it throws ClassCastException.
      return new IndicatorPagerBinding((ConstraintLayout) rootView, ivFinish, cgMysteriousManSwitchBtn, clMysticContainer,
          ctvMysteriousBanned, secondTextView, ctvMysteriousManTip, gradientTextView, indicator, ivHelper,
          ivTop, thirdImageView, honorInfoView, switchButton, vpContent, topInsetPlaceView,
          bottomInsetPlaceView);
    }
    // This runs only after a break. getResourceName resolves the int id to its full name so the
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception, never a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
