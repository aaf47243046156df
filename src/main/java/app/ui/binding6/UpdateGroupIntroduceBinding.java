/*
 * Binds layout update_group_introduce: its ConstraintLayout root plus eight children. These
 * include an AppCompatEditText, a ViewPager2 with a MagicIndicator, two image views, a count
 * TextView, a toolbar and a ConstraintLayout Group. The inflate overloads create the tree and
 * delegate to bind, which resolves every child by id before building the instance, so a screen
 * never receives a partly filled binding. The child references are final and public, while the
 * root stays private behind getRoot.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;
import com.solvotec.commonbase.weight.CommonToolbarView;
import net.lucode.hackware.magicindicator.MagicIndicator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The views of layout update_group_introduce that its screen reads. */
public final class UpdateGroupIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to all the views it references, so one toggle
   * shows or hides them together.
   */
  @NonNull
  public final Group cgEmoji;

  @NonNull
  public final AppCompatEditText etIntroduce;

  @NonNull
  public final MagicIndicator indicatorEmoji;

  @NonNull
  public final AppCompatImageView ivEmoji;

  @NonNull
  public final AppCompatImageView ivTranslate;

  @NonNull
  public final CommonToolbarView toolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ViewPager2 vpEmoji;

  public UpdateGroupIntroduceBinding(@NonNull ConstraintLayout rootView, @NonNull Group cgEmoji, @NonNull AppCompatEditText etIntroduce, @NonNull MagicIndicator indicatorEmoji, @NonNull AppCompatImageView ivEmoji, @NonNull AppCompatImageView ivTranslate, @NonNull CommonToolbarView toolbar, @NonNull TextView tvCount, @NonNull ViewPager2 vpEmoji) {
    this.rootView = rootView;
    this.cgEmoji = cgEmoji;
    this.etIntroduce = etIntroduce;
    this.indicatorEmoji = indicatorEmoji;
    this.ivEmoji = ivEmoji;
    this.ivTranslate = ivTranslate;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.vpEmoji = vpEmoji;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateGroupIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateGroupIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true the root is added
    // manually, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.update_group_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static UpdateGroupIntroduceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id pointing at the missing view
    // and the lookups after it are skipped.
    missingId: {
      id = R.id.cgEmoji;
      Group cgEmoji = ViewBindings.findChildViewById(rootView, id);
      if (cgEmoji == null) {
        break missingId;
      }
      id = R.id.etIntroduce;
      AppCompatEditText etIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (etIntroduce == null) {
        break missingId;
      }
      id = R.id.indicatorEmoji;
      MagicIndicator indicatorEmoji = ViewBindings.findChildViewById(rootView, id);
      if (indicatorEmoji == null) {
        break missingId;
      }
      // Field and id names differ here: the field is ivEmoji but the id is iv_emoji, and iv_emoji
      // is the name the exception message shows if this view is absent.
      id = R.id.iv_emoji;
      AppCompatImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }
      id = R.id.iv_translate;
      AppCompatImageView ivTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslate == null) {
        break missingId;
      }
      id = R.id.toolbar;
      CommonToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }
      id = R.id.vpEmoji;
      ViewPager2 vpEmoji = ViewBindings.findChildViewById(rootView, id);
      if (vpEmoji == null) {
        break missingId;
      }
      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new UpdateGroupIntroduceBinding((ConstraintLayout) rootView, cgEmoji, etIntroduce, indicatorEmoji, ivEmoji, ivTranslate, toolbar, tvCount, vpEmoji);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
