/*
 * Wraps a dialog layout whose root is a FrameLayout and exposes its ten child views as final
 * fields. inflate builds the view tree and passes its root to bind. bind looks up each required
 * child by id in a fixed order and throws on the first one that is absent. Only when all are found
 * does it call the constructor, and callers then read views from the fields instead of searching
 * the tree again.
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

public final class CommunityDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout dialogContent;

  /**
   * Not a separate child: bind stores the root FrameLayout here too, so this field and rootView
   * hold the same object.
   */
  @NonNull
  public final FrameLayout communityContainer;

  @NonNull
  public final MyScrollView scrollContainer;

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

  public CommunityDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout dialogContent, @NonNull FrameLayout communityContainer,
      @NonNull MyScrollView scrollContainer, @NonNull Space bottomSpace,
      @NonNull AppCompatTextView cancel, @NonNull AppCompatTextView confirm,
      @NonNull CommonTextView contentDesc, @NonNull CommonTextView contentDetail,
      @NonNull CommonTextView term, @NonNull CommonTextView title) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.communityContainer = communityContainer;
    this.scrollContainer = scrollContainer;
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
  public static CommunityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the root pick up layout params from
    // parent while staying detached, and it is added only when asked. With attachToParent true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(2131493090, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so it can be reported.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the id that was not
    // found.
    missingId: {
      id = 2131296416;
      ConstraintLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout. It runs after the
      // dialogContent check, so a missing dialogContent is reported first.
      FrameLayout communityContainer = (FrameLayout) rootView;

      id = 2131298013;
      MyScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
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

      return new CommunityDialogBinding((FrameLayout) rootView, dialogContent, communityContainer,
          scrollContainer, bottomSpace, cancel, confirm, contentDesc, contentDetail, term, title);
    }
    // Example: if every view up to confirm is found but contentDesc is not, id still holds
    // 2131298918 and that resource's name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
