/*
 * Binds the banner_header layout, whose root is a ConstraintLayout, to ten typed child references.
 * The inflate overloads inflate the layout, optionally add it to a parent, and then defer to bind.
 * bind checks the ten ids one after another and either returns a fully populated binding or throws
 * a NullPointerException that names the first id missing. The fields are final and set once in the
 * constructor, so a binding keeps pointing at the views it was built from.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class BannerHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerUserRanking;

  @NonNull
  public final FrameLayout vpRoomList;

  @NonNull
  public final AppCompatImageView ivCreateRoom;

  @NonNull
  public final AppCompatImageView ivGiftRank;

  @NonNull
  public final AppCompatImageView ivActivity;

  @NonNull
  public final LinearLayout rvRoom;

  @NonNull
  public final Space space;

  @NonNull
  public final MagicIndicator mwindRoomList;

  /**
   * Holds the ViewStub itself, not the content it may later inflate. Once ViewStub.inflate runs,
   * the stub removes itself from its parent, so this field then refers to a detached view.
   */
  @NonNull
  public final ViewStub vsEnterRoomGuideView;

  @NonNull
  public final WindowInsetPlaceView windowInsetsPlace;

  public BannerHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Banner bannerUserRanking,
      @NonNull FrameLayout vpRoomList, @NonNull AppCompatImageView ivCreateRoom,
      @NonNull AppCompatImageView ivGiftRank, @NonNull AppCompatImageView ivActivity, @NonNull LinearLayout rvRoom,
      @NonNull Space space, @NonNull MagicIndicator mwindRoomList, @NonNull ViewStub vsEnterRoomGuideView,
      @NonNull WindowInsetPlaceView windowInsetsPlace) {
    this.rootView = rootView;
    this.bannerUserRanking = bannerUserRanking;
    this.vpRoomList = vpRoomList;
    this.ivCreateRoom = ivCreateRoom;
    this.ivGiftRank = ivGiftRank;
    this.ivActivity = ivActivity;
    this.rvRoom = rvRoom;
    this.space = space;
    this.mwindRoomList = mwindRoomList;
    this.vsEnterRoomGuideView = vsEnterRoomGuideView;
    this.windowInsetsPlace = windowInsetsPlace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, addView attaches the
    // root instead, and a null parent then fails with a NullPointerException.
    View root = inflater.inflate(R.layout.banner_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left either by the return at its end or by a break. A break leaves id
    // set to the lookup that failed, so the error message always names the first missing view in
    // this order, even if later ones are also absent.
    missingId: {
      id = R.id.banner_user_ranking;
      Banner bannerUserRanking = ViewBindings.findChildViewById(rootView, id);
      if (bannerUserRanking == null) {
        break missingId;
      }

      id = R.id.vp_room_list;
      FrameLayout vpRoomList = ViewBindings.findChildViewById(rootView, id);
      if (vpRoomList == null) {
        break missingId;
      }

      id = R.id.iv_create_room;
      AppCompatImageView ivCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateRoom == null) {
        break missingId;
      }

      id = R.id.iv_gift_rank;
      AppCompatImageView ivGiftRank = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftRank == null) {
        break missingId;
      }

      id = R.id.iv_activity;
      AppCompatImageView ivActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivActivity == null) {
        break missingId;
      }

      id = R.id.rv_room;
      LinearLayout rvRoom = ViewBindings.findChildViewById(rootView, id);
      if (rvRoom == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.mwind_room_list;
      MagicIndicator mwindRoomList = ViewBindings.findChildViewById(rootView, id);
      if (mwindRoomList == null) {
        break missingId;
      }

      // The stub must still be in the hierarchy when bind runs. Binding after the stub has been
      // inflated fails here unless a view with this same id is present below rootView.
      id = R.id.vs_enter_room_guide_view;
      ViewStub vsEnterRoomGuideView = ViewBindings.findChildViewById(rootView, id);
      if (vsEnterRoomGuideView == null) {
        break missingId;
      }

      id = R.id.window_insets_place;
      WindowInsetPlaceView windowInsetsPlace = ViewBindings.findChildViewById(rootView, id);
      if (windowInsetsPlace == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; binding a view of any other
      // type that has all ten children throws ClassCastException at this point.
      return new BannerHeaderBinding((ConstraintLayout) rootView, bannerUserRanking, vpRoomList, ivCreateRoom,
          ivGiftRank, ivActivity, rvRoom, space, mwindRoomList, vsEnterRoomGuideView, windowInsetsPlace);
    }
    // Only reached by a break, so id here is always one of the ten ids checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
