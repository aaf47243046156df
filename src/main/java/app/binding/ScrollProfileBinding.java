/*
 * Holds references to eleven required child views of a ConstraintLayout screen, including a
 * toolbar, a composite avatar, a nested scroll view, a list and several text views. inflate
 * creates the view and hands it to bind. bind fetches each child by id in declaration order and
 * either returns a holder with every field set or throws, naming the first child not found.
 * Nothing is kept beyond the final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonToolbarView;
import com.solvotec.commonbase.weight.CompositionAvatarView;
import com.solvotec.commonbase.weight.IconTextView;

public final class ScrollProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CommonToolbarView toolbar;

  @NonNull
  public final CompositionAvatarView compositionAvatar;

  @NonNull
  public final IconTextView iconText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvApplyStatus;

  @NonNull
  public final AppCompatTextView tvGroupIntroduce;

  @NonNull
  public final AppCompatTextView tvGroupIntroduceTitle;

  @NonNull
  public final AppCompatTextView tvGroupName;

  @NonNull
  public final AppCompatTextView tvGroupOperate;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Stores the given views without any checks. bind is the path that guarantees each argument was
   * found, so a direct caller must supply non-null views itself.
   */
  public ScrollProfileBinding(@NonNull ConstraintLayout root, @NonNull CommonToolbarView toolbar,
      @NonNull CompositionAvatarView compositionAvatar, @NonNull IconTextView iconText,
      @NonNull RecyclerView list, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView tvApplyStatus, @NonNull AppCompatTextView tvGroupIntroduce,
      @NonNull AppCompatTextView tvGroupIntroduceTitle, @NonNull AppCompatTextView tvGroupName,
      @NonNull AppCompatTextView tvGroupOperate, @NonNull AppCompatTextView footerText) {
    this.root = root;
    this.toolbar = toolbar;
    this.compositionAvatar = compositionAvatar;
    this.iconText = iconText;
    this.list = list;
    this.scrollView = scrollView;
    this.tvApplyStatus = tvApplyStatus;
    this.tvGroupIntroduce = tvGroupIntroduce;
    this.tvGroupIntroduceTitle = tvGroupIntroduceTitle;
    this.tvGroupName = tvGroupName;
    this.tvGroupOperate = tvGroupOperate;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ScrollProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflating with attachToRoot false and attaching by hand afterwards makes bind receive the
    // inflated screen instead of the parent. A true attachToRoot needs a non-null parent.
    View root = inflater.inflate(2131492947, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollProfileBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so a break leaves id at the failing lookup. If the toolbar and
    // avatar resolve but iconText does not, id still holds the third value at the break, and the
    // message names that resource.
    missingId: {
      // This id is the same integer that the other toolbar bindings in this package look up.
      // findChildViewById returns the found view cast to the declared type, so a layout using a
      // different toolbar class under this id would fail with ClassCastException at this
      // assignment.
      id = 2131296733;
      CommonToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131297029;
      CompositionAvatarView compositionAvatar = ViewBindings.findChildViewById(rootView, id);
      if (compositionAvatar == null) {
        break missingId;
      }

      id = 2131297189;
      IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = 2131298300;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = 2131298387;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131298806;
      AppCompatTextView tvApplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyStatus == null) {
        break missingId;
      }

      id = 2131299069;
      AppCompatTextView tvGroupIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupIntroduce == null) {
        break missingId;
      }

      id = 2131299070;
      AppCompatTextView tvGroupIntroduceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupIntroduceTitle == null) {
        break missingId;
      }

      id = 2131299072;
      AppCompatTextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = 2131299075;
      AppCompatTextView tvGroupOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupOperate == null) {
        break missingId;
      }

      id = 2131299188;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root cast runs only after all eleven children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException, not with a missing-view error.
      return new ScrollProfileBinding((ConstraintLayout) rootView, toolbar, compositionAvatar, iconText, list, scrollView, tvApplyStatus, tvGroupIntroduce, tvGroupIntroduceTitle, tvGroupName, tvGroupOperate, footerText);
    }
    // Converts the integer id into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
