/*
 * Binds a second dialog layout with the same shape as CommunityDialogBinding: a FrameLayout root
 * and ten final view fields that bind fills or rejects. The layout resource and the scroll view's
 * id differ, and that field is named scrollContent. All other lookups use the same ids, so the two
 * layouts share those view ids. inflate creates the tree and defers all checks to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.MyScrollView;

public final class CommunityDialogV2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout dialogContent;

  /**
   * Holds the root itself, cast to FrameLayout, so it is the same object as rootView.
   */
  @NonNull
  public final FrameLayout communityContainer;

  @NonNull
  public final MyScrollView scrollContent;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView confirm;

  @NonNull
  public final CommonTextView contentDesc;

  @NonNull
  public final CommonTextView contentDetail;

  @NonNull
  public final CommonTextView term;

  @NonNull
  public final CommonTextView title;

  public CommunityDialogV2Binding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout dialogContent, @NonNull FrameLayout communityContainer,
      @NonNull MyScrollView scrollContent, @NonNull Space bottomSpace,
      @NonNull AppCompatTextView cancel, @NonNull AppCompatTextView confirm,
      @NonNull CommonTextView contentDesc, @NonNull CommonTextView contentDetail,
      @NonNull CommonTextView term, @NonNull CommonTextView title) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.communityContainer = communityContainer;
    this.scrollContent = scrollContent;
    this.bottomSpace = bottomSpace;
    this.cancel = cancel;
    this.confirm = confirm;
    this.contentDesc = contentDesc;
    this.contentDetail = contentDetail;
    this.term = term;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityDialogV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityDialogV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. Attaching is then a separate addView, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(2131493091, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityDialogV2Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so it can be reported.
    int id;
    // Lookups run in field order. The first null breaks out of this block, skipping the rest and
    // the constructor, so at most one missing view is reported per call.
    missingId: {
      id = 2131296416;
      ConstraintLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      FrameLayout communityContainer = (FrameLayout) rootView;

      id = 2131298014;
      // findChildViewById returns a generic type, so a view with this id but another class fails
      // with ClassCastException instead of the missing-view message.
      MyScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = 2131298539;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = 2131298858;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = 2131298899;
      AppCompatTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = 2131298918;
      CommonTextView contentDesc = ViewBindings.findChildViewById(rootView, id);
      if (contentDesc == null) {
        break missingId;
      }

      id = 2131298922;
      CommonTextView contentDetail = ViewBindings.findChildViewById(rootView, id);
      if (contentDetail == null) {
        break missingId;
      }

      id = 2131299529;
      CommonTextView term = ViewBindings.findChildViewById(rootView, id);
      if (term == null) {
        break missingId;
      }

      id = 2131299539;
      CommonTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CommunityDialogV2Binding((FrameLayout) rootView, dialogContent, communityContainer,
          scrollContent, bottomSpace, cancel, confirm, contentDesc, contentDetail, term, title);
    }
    // Reached only by a break. Example: a layout lacking the scroll view leaves id at 2131298014,
    // so the message names that resource, resolved through the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
