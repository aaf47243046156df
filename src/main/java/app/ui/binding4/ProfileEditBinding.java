/*
 * Binds a ConstraintLayout-rooted layout containing a CircleImageView, an AppCompatEditText, and
 * further views, to final fields. inflate turns the layout into a root and passes it to bind. bind
 * searches each child by id in field order and builds the binding only after every lookup
 * succeeds; otherwise it throws, naming the resource of the id that failed.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds an civNationFlag, an etPhoneNumber, two dividers, two icons, three labels and an inset placeholder. All
 * ten are required, and a missing one stops bind with its id named.
 */
public final class ProfileEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civNationFlag;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final AppCompatEditText etPhoneNumber;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatTextView tvAreaCode;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final AppCompatTextView tertiaryLabel;

  @NonNull
  public final WindowInsetPlaceView insetPlace;

  /**
   * The constructor trusts its arguments; a caller that skips bind must itself ensure that none is
   * null.
   */
  public ProfileEditBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView civNationFlag,
      @NonNull View dividerTop, @NonNull View dividerBottom, @NonNull AppCompatEditText etPhoneNumber,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatTextView tvAreaCode, @NonNull AppCompatTextView tvNext,
      @NonNull AppCompatTextView tertiaryLabel, @NonNull WindowInsetPlaceView insetPlace) {
    this.rootView = rootView;
    this.civNationFlag = civNationFlag;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.etPhoneNumber = etPhoneNumber;
    this.ivClose = ivClose;
    this.ivDelete = ivDelete;
    this.tvAreaCode = tvAreaCode;
    this.tvNext = tvNext;
    this.tertiaryLabel = tertiaryLabel;
    this.insetPlace = insetPlace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached with parent for layout parameters, then attaches through addView only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(2131492958, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first failure. If etPhoneNumber is missing, id holds 2131296904 at the
    // break, and ivClose through insetPlace are never searched.
    missingId: {
      id = R.id.civNationFlag;
      CircleImageView civNationFlag = ViewBindings.findChildViewById(rootView, id);
      if (civNationFlag == null) {
        break missingId;
      }

      // The two dividers are typed as plain View, so any view class under these ids passes.
      id = 2131296842;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = 2131296854;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = 2131296904;
      // The lookup casts to AppCompatEditText on assignment, so a different view class under this
      // id throws ClassCastException rather than reaching the missing-view path.
      AppCompatEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvAreaCode;
      AppCompatTextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tvNext;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // 2131299539 is bound as action in PasswordLoginBinding and actionView in ShadowListBinding;
      // each layout resolves it to its own view.
      id = 2131299539;
      AppCompatTextView tertiaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryLabel == null) {
        break missingId;
      }

      // The same placeholder id appears as insetPlace in PasswordLoginBinding and as
      // bottomInsetPlace in HomeTabBinding.
      id = 2131299884;
      WindowInsetPlaceView insetPlace = ViewBindings.findChildViewById(rootView, id);
      if (insetPlace == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, since it is cast without a check.
      return new ProfileEditBinding((ConstraintLayout) rootView, civNationFlag, dividerTop, dividerBottom,
          etPhoneNumber, ivClose, ivDelete, tvAreaCode, tvNext, tertiaryLabel, insetPlace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
