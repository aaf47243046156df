/*
 * Holds typed references to the thirteen child views of layout activity_translate and its
 * ConstraintLayout root. inflate creates the tree and hands its root to bind. bind looks up every
 * child by id in field order and builds the binding only when each one is found. The first absent
 * id ends the search with a NullPointerException naming it.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The views of layout activity_translate that its screen reads. */
public final class ActivityTranslateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group. Its visibility applies to every view the group references in the
   * layout.
   */
  @NonNull
  public final Group cgTranslated;

  @NonNull
  public final AppCompatEditText etContent;

  /**
   * Typed as plain View, so any view class under this id binds.
   */
  @NonNull
  public final View immersionNavigationBarView;

  @NonNull
  public final AppCompatImageView ivCopyOriginal;

  @NonNull
  public final AppCompatImageView ivCopyTranslated;

  /**
   * Filled from id iv_del.
   */
  @NonNull
  public final AppCompatImageView ivDeleteInput;

  /**
   * Filled from id iv_language_reverse.
   */
  @NonNull
  public final AppCompatImageView ivExchange;

  /**
   * ivSendOriginal and ivSendTranslated come from ids iv_send_original and iv_send_translated.
   */
  @NonNull
  public final AppCompatImageView ivSendOriginal;

  @NonNull
  public final AppCompatImageView ivSendTranslated;

  /**
   * Filled from id check_language_original.
   */
  @NonNull
  public final TextView tvOriginalLang;

  /**
   * Filled from id check_language_target.
   */
  @NonNull
  public final TextView tvTargetLang;

  /**
   * Filled from id tv_translate.
   */
  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final TextView tvTranslatedContent;

  /**
   * Stores the views as given. bind is the path that guarantees none is null.
   */
  public ActivityTranslateBinding(@NonNull ConstraintLayout rootView, @NonNull Group cgTranslated, @NonNull AppCompatEditText etContent, @NonNull View immersionNavigationBarView, @NonNull AppCompatImageView ivCopyOriginal, @NonNull AppCompatImageView ivCopyTranslated, @NonNull AppCompatImageView ivDeleteInput, @NonNull AppCompatImageView ivExchange, @NonNull AppCompatImageView ivSendOriginal, @NonNull AppCompatImageView ivSendTranslated, @NonNull TextView tvOriginalLang, @NonNull TextView tvTargetLang, @NonNull TextView tvTranslate, @NonNull TextView tvTranslatedContent) {
    this.rootView = rootView;
    this.cgTranslated = cgTranslated;
    this.etContent = etContent;
    this.immersionNavigationBarView = immersionNavigationBarView;
    this.ivCopyOriginal = ivCopyOriginal;
    this.ivCopyTranslated = ivCopyTranslated;
    this.ivDeleteInput = ivDeleteInput;
    this.ivExchange = ivExchange;
    this.ivSendOriginal = ivSendOriginal;
    this.ivSendTranslated = ivSendTranslated;
    this.tvOriginalLang = tvOriginalLang;
    this.tvTargetLang = tvTargetLang;
    this.tvTranslate = tvTranslate;
    this.tvTranslatedContent = tvTranslatedContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind gets the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_translate, parent, false);
    if (attachToParent) {
      // Only when asked; a null parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static ActivityTranslateBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the missing view.
    int id;
    // Leaving this block early skips the constructor and reaches the throw.
    missingId: {
      id = R.id.cgTranslated;
      // The found view must be a Group. Another class under this id throws ClassCastException on
      // assignment.
      Group cgTranslated = ViewBindings.findChildViewById(rootView, id);
      if (cgTranslated == null) {
        break missingId;
      }
      id = R.id.etContent;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }
      id = R.id.immersionNavigationBarView;
      View immersionNavigationBarView = ViewBindings.findChildViewById(rootView, id);
      if (immersionNavigationBarView == null) {
        break missingId;
      }
      id = R.id.iv_copy_original;
      AppCompatImageView ivCopyOriginal = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyOriginal == null) {
        break missingId;
      }
      id = R.id.iv_copy_translated;
      AppCompatImageView ivCopyTranslated = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyTranslated == null) {
        break missingId;
      }
      id = R.id.iv_del;
      AppCompatImageView ivDeleteInput = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteInput == null) {
        break missingId;
      }
      // The field ivExchange is looked up under id iv_language_reverse.
      id = R.id.iv_language_reverse;
      AppCompatImageView ivExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivExchange == null) {
        break missingId;
      }
      id = R.id.iv_send_original;
      AppCompatImageView ivSendOriginal = ViewBindings.findChildViewById(rootView, id);
      if (ivSendOriginal == null) {
        break missingId;
      }
      id = R.id.iv_send_translated;
      AppCompatImageView ivSendTranslated = ViewBindings.findChildViewById(rootView, id);
      if (ivSendTranslated == null) {
        break missingId;
      }
      // The two language labels come from ids named check_language_original and
      // check_language_target.
      id = R.id.check_language_original;
      TextView tvOriginalLang = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalLang == null) {
        break missingId;
      }
      id = R.id.check_language_target;
      TextView tvTargetLang = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetLang == null) {
        break missingId;
      }
      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }
      id = R.id.tvTranslatedContent;
      TextView tvTranslatedContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslatedContent == null) {
        break missingId;
      }
      // Reached only when all thirteen lookups succeed; the cast requires a ConstraintLayout root.
      return new ActivityTranslateBinding((ConstraintLayout) rootView, cgTranslated, etContent, immersionNavigationBarView, ivCopyOriginal, ivCopyTranslated, ivDeleteInput, ivExchange, ivSendOriginal, ivSendTranslated, tvOriginalLang, tvTargetLang, tvTranslate, tvTranslatedContent);
    }
    // For example, a layout without iv_del reports that id's full resource name here, since id
    // still holds it.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
