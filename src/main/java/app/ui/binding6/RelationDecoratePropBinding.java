/*
 * Holds the nineteen child views of a relation prop layout plus its ConstraintLayout root, so a
 * screen can read them as typed fields. The two inflate methods create the view tree and pass its
 * root to bind; bind can also be called on a root inflated elsewhere. bind resolves the ids one
 * after another in field order and builds the binding only after all nineteen are present,
 * throwing at the first gap instead. Several fields have names unrelated to the ids they are read
 * from, so the id mapping in bind, not the field name, decides which layout view each field refers
 * to.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.relation_export.RelationLevelView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The views of layout relation_decorate_prop that its screen reads. */
public final class RelationDecoratePropBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field is a view found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonAvatarView commonAvatarLeft;

  @NonNull
  public final CommonAvatarView commonAvatarRight;

  /**
   * A TextView under the id icon, not an image view; the declared type must match what the layout
   * places under that id.
   */
  @NonNull
  public final TextView icon;

  /**
   * Read from R.id.image_close_a, not from an id matching this field name.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Read from R.id.image_add.
   */
  @NonNull
  public final AppCompatImageView ivIncrease;

  /**
   * ivLeftArrow and ivRightArrow are read from R.id.image_cp_scroll_left and
   * R.id.image_cp_scroll_right respectively.
   */
  @NonNull
  public final AppCompatImageView ivLeftArrow;

  @NonNull
  public final AppCompatImageView ivPropPic;

  /**
   * Read from R.id.image_reduce.
   */
  @NonNull
  public final AppCompatImageView ivReduce;

  @NonNull
  public final AppCompatImageView ivRelationGift;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final RelationLevelView levelLeft;

  @NonNull
  public final RelationLevelView levelRight;

  /**
   * Read from R.id.icon_use.
   */
  @NonNull
  public final TextView tvConfirmUse;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvPropLabel;

  @NonNull
  public final TextView tvRightName;

  /**
   * Takes the views in the same order bind finds them and performs no null checks, so direct
   * callers must supply non-null views to honour the NonNull annotations.
   */
  public RelationDecoratePropBinding(@NonNull ConstraintLayout rootView, @NonNull CommonAvatarView commonAvatarLeft, @NonNull CommonAvatarView commonAvatarRight, @NonNull TextView icon, @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivIncrease, @NonNull AppCompatImageView ivLeftArrow, @NonNull AppCompatImageView ivPropPic, @NonNull AppCompatImageView ivReduce, @NonNull AppCompatImageView ivRelationGift, @NonNull AppCompatImageView ivRightArrow, @NonNull RelationLevelView levelLeft, @NonNull RelationLevelView levelRight, @NonNull TextView tvConfirmUse, @NonNull TextView tvCount, @NonNull TextView tvDuration, @NonNull TextView tvLeftName, @NonNull TextView tvLevel, @NonNull TextView tvPropLabel, @NonNull TextView tvRightName) {
    this.rootView = rootView;
    this.commonAvatarLeft = commonAvatarLeft;
    this.commonAvatarRight = commonAvatarRight;
    this.icon = icon;
    this.ivClose = ivClose;
    this.ivIncrease = ivIncrease;
    this.ivLeftArrow = ivLeftArrow;
    this.ivPropPic = ivPropPic;
    this.ivReduce = ivReduce;
    this.ivRelationGift = ivRelationGift;
    this.ivRightArrow = ivRightArrow;
    this.levelLeft = levelLeft;
    this.levelRight = levelRight;
    this.tvConfirmUse = tvConfirmUse;
    this.tvCount = tvCount;
    this.tvDuration = tvDuration;
    this.tvLeftName = tvLeftName;
    this.tvLevel = tvLevel;
    this.tvPropLabel = tvPropLabel;
    this.tvRightName = tvRightName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelationDecoratePropBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelationDecoratePropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root, which bind
    // casts; passing parent still lets the inflater compute layout params.
    View root = inflater.inflate(R.layout.relation_decorate_prop, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static RelationDecoratePropBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, when a break leaves the block, the throw can name
    // exactly the view that failed.
    int id;
    missingId: {
      id = R.id.commonAvatarLeft;
      CommonAvatarView commonAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (commonAvatarLeft == null) {
        break missingId;
      }
      id = R.id.commonAvatarRight;
      CommonAvatarView commonAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (commonAvatarRight == null) {
        break missingId;
      }
      id = R.id.icon;
      TextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.image_close_a;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.image_add;
      AppCompatImageView ivIncrease = ViewBindings.findChildViewById(rootView, id);
      if (ivIncrease == null) {
        break missingId;
      }
      id = R.id.image_cp_scroll_left;
      AppCompatImageView ivLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftArrow == null) {
        break missingId;
      }
      id = R.id.ivPropPic;
      AppCompatImageView ivPropPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPropPic == null) {
        break missingId;
      }
      id = R.id.image_reduce;
      AppCompatImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }
      id = R.id.ivRelationGift;
      AppCompatImageView ivRelationGift = ViewBindings.findChildViewById(rootView, id);
      if (ivRelationGift == null) {
        break missingId;
      }
      id = R.id.image_cp_scroll_right;
      AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }
      id = R.id.levelLeft;
      RelationLevelView levelLeft = ViewBindings.findChildViewById(rootView, id);
      if (levelLeft == null) {
        break missingId;
      }
      id = R.id.levelRight;
      RelationLevelView levelRight = ViewBindings.findChildViewById(rootView, id);
      if (levelRight == null) {
        break missingId;
      }
      // Example: if every view up to levelRight exists but icon_use is absent, id is R.id.icon_use
      // at the break and the message names it, while tvCount through tvRightName are never
      // searched.
      id = R.id.icon_use;
      TextView tvConfirmUse = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmUse == null) {
        break missingId;
      }
      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }
      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }
      id = R.id.tvLeftName;
      TextView tvLeftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftName == null) {
        break missingId;
      }
      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }
      id = R.id.tvPropLabel;
      TextView tvPropLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPropLabel == null) {
        break missingId;
      }
      id = R.id.tvRightName;
      TextView tvRightName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightName == null) {
        break missingId;
      }
      // All nineteen lookups succeeded to reach this line; the root cast is unchecked and throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new RelationDecoratePropBinding((ConstraintLayout) rootView, commonAvatarLeft, commonAvatarRight, icon, ivClose, ivIncrease, ivLeftArrow, ivPropPic, ivReduce, ivRelationGift, ivRightArrow, levelLeft, levelRight, tvConfirmUse, tvCount, tvDuration, tvLeftName, tvLevel, tvPropLabel, tvRightName);
    }
    // getResourceName converts the stored id into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
