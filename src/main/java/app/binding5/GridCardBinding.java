/*
 * Holds typed references to the views of the grid_card layout, whose root must be a FrameLayout.
 * inflate creates the layout and hands its root to bind. bind looks up seven required children in
 * a fixed order, then checks that six more ids exist, and only then calls the constructor. The
 * constructor receives the seven views as arguments but fetches the other six itself with
 * findViewById on the root. A failed lookup in bind throws a NullPointerException naming the first
 * missing id.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class GridCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Bound from R.id.grid_image_first; ivRedPacket comes from R.id.grid_image_second and list from
   * R.id.grid_list.
   */
  @NonNull
  public final AppCompatImageView ivProgressFg;

  @NonNull
  public final AppCompatImageView ivRedPacket;

  @NonNull
  public final AppCompatImageView ivTopBg;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Space spacer;

  @NonNull
  public final CommonTextView title;

  @NonNull
  public final CommonTextView textOne;


    /**
     * These six fields are not passed in. The constructor fills them from the root view, so they
     * depend only on the ids in the inflated layout.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Group cgCountdown;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Group cgDoing;

    @androidx.annotation.NonNull
    public final com.lihang.ShadowLayout slGiveUp;

    @androidx.annotation.NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgaBg;

    @androidx.annotation.NonNull
    public final android.widget.TextView textThree;

    @androidx.annotation.NonNull
    public final android.widget.TextView textTwo;
  public GridCardBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivProgressFg,
      @NonNull AppCompatImageView ivRedPacket, @NonNull AppCompatImageView ivTopBg,
      @NonNull RecyclerView list, @NonNull Space spacer, @NonNull CommonTextView title,
      @NonNull CommonTextView textOne) {
        // findViewById returns null for an absent id. bind checks all six ids before calling here,
        // but a direct constructor call does not.
        this.cgCountdown = (androidx.constraintlayout.widget.Group) rootView.findViewById(R.id.cg_countdown);
        this.cgDoing = (androidx.constraintlayout.widget.Group) rootView.findViewById(R.id.cg_doing);
        this.slGiveUp = (com.lihang.ShadowLayout) rootView.findViewById(R.id.sl_give_up);
        this.svgaBg = (com.opensource.svgaplayer.SVGAImageView) rootView.findViewById(R.id.svga_bg);
        this.textThree = (android.widget.TextView) rootView.findViewById(R.id.text_three);
        this.textTwo = (android.widget.TextView) rootView.findViewById(R.id.text_two);
    this.rootView = rootView;
    this.ivProgressFg = ivProgressFg;
    this.ivRedPacket = ivRedPacket;
    this.ivTopBg = ivTopBg;
    this.list = list;
    this.spacer = spacer;
    this.title = title;
    this.textOne = textOne;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned rather than parent. Attaching is
    // left to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.grid_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridCardBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named.
    int id;
    missingId: {
      id = R.id.grid_image_first;
      AppCompatImageView ivProgressFg = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressFg == null) {
        break missingId;
      }

      id = R.id.grid_image_second;
      AppCompatImageView ivRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPacket == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      AppCompatImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.grid_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.title;
      CommonTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The textOne field is looked up under R.id.note.
      id = R.id.note;
      CommonTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      // The views found here are not kept; the loop only proves that each extra id exists before
      // the constructor looks them up. Checks run in array order, so if both cg_doing and text_two
      // are missing, id is R.id.cg_doing at the break and that name is reported.
      for (int extraId : new int[] {R.id.cg_countdown, R.id.cg_doing, R.id.sl_give_up, R.id.svga_bg,
          R.id.text_three, R.id.text_two}) {
        id = extraId;
        if (ViewBindings.findChildViewById(rootView, id) == null) {
          break missingId;
        }
      }

      return new GridCardBinding((FrameLayout) rootView, ivProgressFg, ivRedPacket, ivTopBg, list,
          spacer, title, textOne);
    }
    // Reached only through a break, so id is the first id in lookup order that was not found.
    // getResourceName turns it into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
