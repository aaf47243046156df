/*
 * Holds typed references to the views of the gift_wall_detail layout, so callers reach each child
 * without repeated lookups. Callers use either inflate overload, which inflates the layout and
 * passes it to bind, or call bind directly on a root that is already inflated. bind looks up
 * seventeen required children in a fixed order, then checks that seven more ids are present, and
 * builds an instance only when all of them are found. The first absent id stops the lookups with a
 * NullPointerException that names that resource. The constructor stores the views it is given and
 * finds the seven extra views itself from the root, so it relies on the root already containing
 * them.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;
import com.solvotec.user.homepage.gift_wall.detail.list.HorizontalNestedRecyclerView;

import org.libpag.PAGImageView;

public final class PrinoLiaDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconTextView backIcon;

  @NonNull
  public final IconTextView titleText;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final PAGImageView ivPag;

  @NonNull
  public final View vDetailTouch;

  @NonNull
  public final View vMedalTouch;

  @NonNull
  public final View lineTimeCount;

  @NonNull
  public final View lineUserTiele;

  @NonNull
  public final HorizontalNestedRecyclerView recyclerView;

  @NonNull
  public final CommonTextView tvPrinoLiaCollectRank;

  @NonNull
  public final CommonTextView tvCount;

  @NonNull
  public final CommonTextView tvName;

  @NonNull
  public final CommonTextView tvRemark;

  @NonNull
  public final CommonTextView tvTag;

  @NonNull
  public final CommonTextView tvTime;

  @NonNull
  public final CommonTextView tvTimeTitle;

  @NonNull
  public final CommonTextView tvTitle;


    /**
     * Unlike the fields above, this field and the six after it are not constructor parameters; the
     * constructor fills them by searching rootView. bind checks these ids before it constructs, so
     * an instance made by bind or inflate has all seven set.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView countText;

    @androidx.annotation.NonNull
    public final android.widget.TextView dateText;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView giftRecycler;

    @androidx.annotation.NonNull
    public final android.widget.TextView nameText;

    @androidx.annotation.NonNull
    public final android.widget.TextView priceText;

    @androidx.annotation.NonNull
    public final android.widget.TextView remarkText;

    @androidx.annotation.NonNull
    public final android.widget.TextView subtitleText;
  /**
   * Stores the seventeen children it is given, but finds the seven extra views itself with
   * rootView.findViewById, which searches the root and its descendants. A caller other than bind
   * must therefore pass a root whose hierarchy already holds those ids. Each cast throws
   * ClassCastException if the view found has a different class.
   */
  public PrinoLiaDetailBinding(@NonNull ConstraintLayout rootView, @NonNull IconTextView backIcon,
      @NonNull IconTextView titleText, @NonNull AppCompatImageView avatarImage,
      @NonNull PAGImageView ivPag, @NonNull HorizontalNestedRecyclerView recyclerView,
      @NonNull CommonTextView tvPrinoLiaCollectRank, @NonNull CommonTextView tvCount,
      @NonNull CommonTextView tvName, @NonNull CommonTextView tvRemark,
      @NonNull CommonTextView tvTag, @NonNull CommonTextView tvTime,
      @NonNull CommonTextView tvTimeTitle, @NonNull CommonTextView tvTitle,
      @NonNull View vDetailTouch, @NonNull View vMedalTouch, @NonNull View lineTimeCount,
      @NonNull View lineUserTiele) {
        this.countText = (android.widget.TextView) rootView.findViewById(R.id.countText);
        this.dateText = (android.widget.TextView) rootView.findViewById(R.id.dateText);
        this.giftRecycler = (androidx.recyclerview.widget.RecyclerView) rootView.findViewById(R.id.giftRecycler);
        this.nameText = (android.widget.TextView) rootView.findViewById(R.id.nameText);
        this.priceText = (android.widget.TextView) rootView.findViewById(R.id.priceText);
        this.remarkText = (android.widget.TextView) rootView.findViewById(R.id.remarkText);
        this.subtitleText = (android.widget.TextView) rootView.findViewById(R.id.subtitleText);
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.ivPag = ivPag;
    this.recyclerView = recyclerView;
    this.tvPrinoLiaCollectRank = tvPrinoLiaCollectRank;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTitle = tvTitle;
    this.vDetailTouch = vDetailTouch;
    this.vMedalTouch = vMedalTouch;
    this.lineTimeCount = lineTimeCount;
    this.lineUserTiele = lineUserTiele;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view held in rootView; for a binding made by inflate, this is the layout's own
    // root, not the parent.
    return rootView;
  }

  @NonNull
  public static PrinoLiaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no LayoutParams for the root, so the layout_*
    // attributes on the root take effect only once the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrinoLiaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build LayoutParams from the
    // parent and still return the layout's own root. Passing true would return parent instead,
    // which bind could not use, so the view is attached explicitly afterwards. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.gift_wall_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does every lookup, so inflate fails with the same NullPointerException as bind if the
    // layout lacks a required id.
    return bind(root);
  }

  @NonNull
  public static PrinoLiaDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup leave with break while id still holds the resource
    // that failed, for the code after the block to report. A successful pass never reaches that
    // code, because the block ends in a return.
    missingId: {
      id = R.id.back_icon;
      // findChildViewById returns null when rootView is not a ViewGroup or no child hierarchy
      // holds the id. If the view under this id has another class, the typed assignment throws
      // ClassCastException here instead of returning null.
      IconTextView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      IconTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_pag;
      PAGImageView ivPag = ViewBindings.findChildViewById(rootView, id);
      if (ivPag == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      HorizontalNestedRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_prino_lia_collect_rank;
      CommonTextView tvPrinoLiaCollectRank = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinoLiaCollectRank == null) {
        break missingId;
      }

      id = R.id.tv_count;
      CommonTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CommonTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      CommonTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      CommonTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      CommonTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_timeTitle;
      CommonTextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CommonTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_detail_touch;
      View vDetailTouch = ViewBindings.findChildViewById(rootView, id);
      if (vDetailTouch == null) {
        break missingId;
      }

      id = R.id.v_medal_touch;
      View vMedalTouch = ViewBindings.findChildViewById(rootView, id);
      if (vMedalTouch == null) {
        break missingId;
      }

      id = R.id.line_time_count;
      View lineTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (lineTimeCount == null) {
        break missingId;
      }

      id = R.id.line_userTiele;
      View lineUserTiele = ViewBindings.findChildViewById(rootView, id);
      if (lineUserTiele == null) {
        break missingId;
      }

      // The seven extra ids are only checked for presence, in array order; the views are thrown
      // away here and looked up again by the constructor. Setting id before each check makes a
      // failure report the extra id: for example, if priceText is missing and the ids before it
      // are present, the message names priceText.
      for (int extraId : new int[] {R.id.countText, R.id.dateText, R.id.giftRecycler, R.id.nameText,
          R.id.priceText, R.id.remarkText, R.id.subtitleText}) {
        id = extraId;
        if (ViewBindings.findChildViewById(rootView, id) == null) {
          break missingId;
        }
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new PrinoLiaDetailBinding((ConstraintLayout) rootView, backIcon, titleText, avatarImage,
          ivPag, recyclerView, tvPrinoLiaCollectRank, tvCount, tvName, tvRemark, tvTag, tvTime, tvTimeTitle,
          tvTitle, vDetailTouch, vMedalTouch, lineTimeCount, lineUserTiele);
    }
    // Reached only through break. getResourceName gives the full package:type/entry form, so a
    // missing tv_tag produces a message ending in id/tv_tag. If the id is unknown to these
    // resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
