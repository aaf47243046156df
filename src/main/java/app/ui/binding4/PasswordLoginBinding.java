/*
 * Binds a ConstraintLayout-rooted layout holding a close icon, a PasswordInputView, four
 * AppCompatTextViews and a bottom inset placeholder. inflate produces the root and passes it to
 * bind, which looks up the seven children in field order. bind returns a binding only when all
 * seven are found, and otherwise throws with the resource name of the first missing id. Some
 * lookups use R.id constants and others literal ids; both are plain ints held in the same id
 * variable.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.PasswordInputView;

public final class PasswordLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final PasswordInputView pivCode;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView tvResent;

  @NonNull
  public final AppCompatTextView action;

  @NonNull
  public final WindowInsetPlaceView insetPlace;

  /**
   * Every field is assigned unchecked; only bind guarantees the views are present.
   */
  public PasswordLoginBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivClose,
      @NonNull PasswordInputView pivCode, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView tvResent,
      @NonNull AppCompatTextView action, @NonNull WindowInsetPlaceView insetPlace) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.pivCode = pivCode;
    this.tvConfirm = tvConfirm;
    this.subtitle = subtitle;
    this.tvResent = tvResent;
    this.action = action;
    this.insetPlace = insetPlace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because attaching goes through
    // parent.addView.
    View root = inflater.inflate(2131492957, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordLoginBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Order is ivClose, pivCode, tvConfirm, subtitle, tvResent, action, insetPlace. A missing
    // tvConfirm, for example, leaves id at R.id.tvConfirm, and the last four views are never
    // searched.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pivCode;
      PasswordInputView pivCode = ViewBindings.findChildViewById(rootView, id);
      if (pivCode == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // subtitle is the only view among the first five bound through a literal id, not an R.id
      // constant.
      id = 2131299310;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tvResent;
      AppCompatTextView tvResent = ViewBindings.findChildViewById(rootView, id);
      if (tvResent == null) {
        break missingId;
      }

      // ListPageBinding binds 2131299539 as a CommonTextView. Here the view must be an
      // AppCompatTextView, or the assignment throws ClassCastException.
      id = 2131299539;
      AppCompatTextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      // The same id is bottomInsetPlace in HomeTabBinding and insetPlace in ProfileEditBinding.
      id = 2131299884;
      WindowInsetPlaceView insetPlace = ViewBindings.findChildViewById(rootView, id);
      if (insetPlace == null) {
        break missingId;
      }

      // The unchecked cast requires the root to be a ConstraintLayout.
      return new PasswordLoginBinding((ConstraintLayout) rootView, ivClose, pivCode, tvConfirm,
          subtitle, tvResent, action, insetPlace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
