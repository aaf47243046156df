/*
 * inflate builds the layout and hands its root to bind. bind resolves each text view in turn,
 * mixing literal ids with R.id constants, and constructs the binding only if every lookup returns
 * a view. Otherwise it throws a NullPointerException carrying the resource name of the first id it
 * did not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a LinearLayout root and five required text views. Fields, lookups and constructor
 * parameters all use the order textFive, tvCancel, tvCreateRoomPermissionAll, tvCreateRoomPermissionManager, tvCreateRoomPermissionOwner.
 */
public final class StatsBarBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final AppCompatTextView textFive;

  @NonNull public final AppCompatTextView tvCancel;

  @NonNull public final AppCompatTextView tvCreateRoomPermissionAll;

  @NonNull public final AppCompatTextView tvCreateRoomPermissionManager;

  @NonNull public final AppCompatTextView tvCreateRoomPermissionOwner;

  /**
   * Arguments are stored as given. All five text views share one type, so the call in bind must
   * keep the argument order or the fields will point at the wrong views.
   */
  public StatsBarBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView textFive,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvCreateRoomPermissionAll,
      @NonNull AppCompatTextView tvCreateRoomPermissionManager, @NonNull AppCompatTextView tvCreateRoomPermissionOwner) {
    this.rootView = rootView;
    this.textFive = textFive;
    this.tvCancel = tvCancel;
    this.tvCreateRoomPermissionAll = tvCreateRoomPermissionAll;
    this.tvCreateRoomPermissionManager = tvCreateRoomPermissionManager;
    this.tvCreateRoomPermissionOwner = tvCreateRoomPermissionOwner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root lacks parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the new root that bind expects.
    // addView then attaches it, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131493073, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is written before each lookup, so a break leaves it on the missing view. If textFive and
    // tvCancel are found but the next view is not, id equals R.id.tvCreateRoomPermissionAll at
    // exit.
    missingId: {
      id = 2131298858;
      AppCompatTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = 2131298941;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCreateRoomPermissionAll;
      AppCompatTextView tvCreateRoomPermissionAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateRoomPermissionAll == null) {
        break missingId;
      }

      id = R.id.tvCreateRoomPermissionManager;
      AppCompatTextView tvCreateRoomPermissionManager = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateRoomPermissionManager == null) {
        break missingId;
      }

      id = R.id.tvCreateRoomPermissionOwner;
      AppCompatTextView tvCreateRoomPermissionOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateRoomPermissionOwner == null) {
        break missingId;
      }

      // The root cast requires the inflated root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new StatsBarBinding((LinearLayout) rootView, textFive, tvCancel, tvCreateRoomPermissionAll, tvCreateRoomPermissionManager,
          tvCreateRoomPermissionOwner);
    }
    // Only a break reaches this point. The stored id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
