/*
 * Holds typed references to the children of one inflated layout whose root is a FrameLayout, so
 * callers reach each view through a field. inflate builds the view tree and passes its root to
 * bind. bind checks every required child and throws naming the first one absent; otherwise it
 * hands the found views to the constructor. The constructor reads giftList and shareIcon from the
 * root itself, after bind has confirmed that both ids are present.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.user.homepage.gift_wall.HomepagePrinoLiaFragmentRV;

public final class PrinoLiaBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final HomepagePrinoLiaFragmentRV list;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final CommonTextView titleTv;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final View vMoreBtnBg;

  /**
   * ivBg and share are both AppCompatImageView, and spaceBottom and topSpace are both Space.
   * Swapping either pair here or at the call in bind() compiles but crosses the fields.
   */

    @androidx.annotation.NonNull
    public final com.solvotec.user.homepage.gift_wall.HomepagePrinoLiaFragmentRV giftList;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView shareIcon;
  public PrinoLiaBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView share, @NonNull HomepagePrinoLiaFragmentRV list,
      @NonNull NestedScrollView scrollView, @NonNull Space spaceBottom, @NonNull Space topSpace,
      @NonNull CommonTextView titleTv, @NonNull View vMoreBtnBg) {
        // These two fields are filled from rootView rather than from arguments, so their values
        // depend on the root a caller passes; on the bind path their ids have already been
        // checked.
        this.giftList = (com.solvotec.user.homepage.gift_wall.HomepagePrinoLiaFragmentRV) rootView.findViewById(R.id.giftList);
        this.shareIcon = (androidx.appcompat.widget.AppCompatImageView) rootView.findViewById(R.id.share_icon);
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.share = share;
    this.list = list;
    this.scrollView = scrollView;
    this.spaceBottom = spaceBottom;
    this.topSpace = topSpace;
    this.titleTv = titleTv;
    this.vMoreBtnBg = vMoreBtnBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrinoLiaBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A failed lookup breaks to the code after this block, and the return inside runs only when
    // all ten checks pass, so falling out of the block always means a view was missing.
    missingId: {
      id = 2131297312;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = 2131297553;
      AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = 2131298280;
      HomepagePrinoLiaFragmentRV list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = 2131298388;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131298566;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = 2131298573;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = 2131299215;
      CommonTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = 2131299712;
      View vMoreBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (vMoreBtnBg == null) {
        break missingId;
      }

      // These checks keep no reference, since the constructor fetches the same two views again.
      id = R.id.giftList;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.share_icon;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // Every child was found by this point, yet a root other than a FrameLayout still fails here
      // with ClassCastException.
      return new PrinoLiaBinding((FrameLayout) rootView, ivBg, share, list, scrollView,
          spaceBottom, topSpace, titleTv, vMoreBtnBg);
    }
    // Only the first miss is reported: with share and list both absent, id still holds the value
    // set before the share lookup when the break fires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PrinoLiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrinoLiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root instead of parent, which is
    // what bind needs, while a given parent still supplies layout params; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(2131493199, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
