/*
 * Binds the scroll_detail layout; bind exposes its NestedScrollView root both as rootView and as
 * scrollView. bind checks eight child ids in order, breaking to a NullPointerException that names
 * the first one missing. The two Space spacers are checked in bind but not passed on; the
 * constructor looks them up itself from the root with findViewById, so those fields come from
 * whatever the root's tree contains.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class ScrollDetailBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final CommonTextView textOne;

  @NonNull
  public final CommonTextView tvTranslate;

  @NonNull
  public final CommonTextView tvTranslatedContent;


    /**
     * Not a constructor parameter; the constructor assigns it from the root by R.id.space_bottom.
     */
    @androidx.annotation.NonNull
    public final android.widget.Space spaceBottom;

    /**
     * Assigned the same way, from R.id.space_top.
     */
    @androidx.annotation.NonNull
    public final android.widget.Space spaceTop;
  public ScrollDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llContent, @NonNull NestedScrollView scrollView,
      @NonNull View dividerTop, @NonNull View dividerBottom, @NonNull CommonTextView textOne,
      @NonNull CommonTextView tvTranslate, @NonNull CommonTextView tvTranslatedContent) {
        // These lookups run before this.rootView is set, so they use the constructor parameter
        // rootView, not the field.
        this.spaceBottom = (android.widget.Space) rootView.findViewById(R.id.space_bottom);
        this.spaceTop = (android.widget.Space) rootView.findViewById(R.id.space_top);
    this.rootView = rootView;
    this.llContent = llContent;
    this.scrollView = scrollView;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.textOne = textOne;
    this.tvTranslate = tvTranslate;
    this.tvTranslatedContent = tvTranslatedContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes inflate return the NestedScrollView root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.scroll_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The root itself serves as scrollView, so a root that is not a NestedScrollView throws
      // ClassCastException once ll_content has been found.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.textOne;
      CommonTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      // tvTranslate is bound from R.id.subtitleText; R.id.tvTranslate is not looked up.
      id = R.id.tv_translate;
      // The lookup runs under R.id.tv_translate, so a missing view is reported by that id's name.
      CommonTextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.tvTranslatedContent;
      CommonTextView tvTranslatedContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslatedContent == null) {
        break missingId;
      }

      // The found view is only tested for null and then dropped; the constructor repeats the
      // lookup for spaceBottom.
      id = R.id.space_bottom;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // Last check; if it passes, all eight ids have resolved to views.
      id = R.id.space_top;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      return new ScrollDetailBinding((NestedScrollView) rootView, llContent, scrollView,
          dividerTop, dividerBottom, textOne, tvTranslate, tvTranslatedContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
