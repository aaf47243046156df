/*
 * Wraps the views of a header layout in final fields so a screen can read them without its own
 * lookups. Both inflate methods end in bind, and bind can also be called on a root inflated
 * elsewhere. bind looks up twelve child views by id in a fixed order and builds the binding only
 * once every one is found. The constructor does no checks of its own, and the references cannot
 * change after construction.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.solvotec.commonbase.weight.GradientTextView;
import de.hdodenhof.circleimageview.CircleImageView;
import org.libpag.PAGImageView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The views of layout prino_lia_header that its screen reads. */
public final class PrinoLiaHeaderBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Declared as plain View, so bind accepts any view class that carries this id.
   */
  @NonNull
  public final View vBannerClickArea;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final GradientTextView gradientText1;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvNotInRank;

  @NonNull
  public final PAGImageView pagPrinoLiaBadge;

  /**
   * Stores the references as given, without null checks; bind is the path that guarantees each one
   * is non-null.
   */
  public PrinoLiaHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list, @NonNull AppCompatImageView image, @NonNull View vBannerClickArea, @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3, @NonNull CircleImageView civAvatar, @NonNull TextView tvTotalCount, @NonNull GradientTextView gradientText1, @NonNull TextView tvRank, @NonNull TextView tvNotInRank, @NonNull PAGImageView pagPrinoLiaBadge) {
    this.rootView = rootView;
    this.list = list;
    this.image = image;
    this.vBannerClickArea = vBannerClickArea;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.civAvatar = civAvatar;
    this.tvTotalCount = tvTotalCount;
    this.gradientText1 = gradientText1;
    this.tvRank = tvRank;
    this.tvNotInRank = tvNotInRank;
    this.pagPrinoLiaBadge = pagPrinoLiaBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrinoLiaHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left detached; the
    // caller must add it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrinoLiaHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // rather than the parent, which bind needs for its cast and lookups; the parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.prino_lia_header, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static PrinoLiaHeaderBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.v_banner_click_area;
      View vBannerClickArea = ViewBindings.findChildViewById(rootView, id);
      if (vBannerClickArea == null) {
        break missingId;
      }
      // Example: if list, image, vBannerClickArea and text1 are found but text2 is absent, the
      // break leaves id equal to R.id.text2 and the message names it; text3 and the later views
      // are never searched.
      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }
      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }
      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }
      id = R.id.civAvatar;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }
      id = R.id.tvTotalCount;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }
      id = R.id.gradientText1;
      GradientTextView gradientText1 = ViewBindings.findChildViewById(rootView, id);
      if (gradientText1 == null) {
        break missingId;
      }
      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }
      id = R.id.tvNotInRank;
      TextView tvNotInRank = ViewBindings.findChildViewById(rootView, id);
      if (tvNotInRank == null) {
        break missingId;
      }
      id = R.id.pagPrinoLiaBadge;
      PAGImageView pagPrinoLiaBadge = ViewBindings.findChildViewById(rootView, id);
      if (pagPrinoLiaBadge == null) {
        break missingId;
      }
      // The cast requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all twelve children exist.
      return new PrinoLiaHeaderBinding((ConstraintLayout) rootView, list, image, vBannerClickArea, text1, text2, text3, civAvatar, tvTotalCount, gradientText1, tvRank, tvNotInRank, pagPrinoLiaBadge);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
