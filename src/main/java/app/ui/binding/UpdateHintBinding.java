package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CommonTextView;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

/**
 * Holds the update_hint views: an icon and three CommonTextView texts, all required.
 */
public final class UpdateHintBinding implements a_2 {
  @N_2
  public final ConstraintLayout rootView;

  @N_2
  public final AppCompatImageView icUpdate;

  /**
   * The field types follow the view classes in update_hint. Changing a tag in the layout needs the
   * matching type change here.
   */
  @N_2
  public final CommonTextView tvConnectYeetalk;

  @N_2
  public final CommonTextView tvTitle;

  @N_2
  public final CommonTextView tvUpdate;

  public UpdateHintBinding(@N_2 ConstraintLayout rootView,
      @N_2 AppCompatImageView icUpdate, @N_2 CommonTextView tvConnectYeetalk,
      @N_2 CommonTextView tvTitle, @N_2 CommonTextView tvUpdate) {
    this.rootView = rootView;
    this.icUpdate = icUpdate;
    this.tvConnectYeetalk = tvConnectYeetalk;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @N_2
  public ConstraintLayout j() {
    return rootView;
  }

  @N_2
  public static UpdateHintBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static UpdateHintBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and adding is done separately. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.update_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static UpdateHintBinding bind(@N_2 View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    // Lookups follow field order, and the first absent id ends the search.
    missingId: {
      id = R.id.ic_update;
      AppCompatImageView icUpdate = b_2.a(rootView, id);
      if (icUpdate == null) {
        break missingId;
      }

      id = R.id.tv_connect_yeetalk;
      CommonTextView tvConnectYeetalk = b_2.a(rootView, id);
      if (tvConnectYeetalk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CommonTextView tvTitle = b_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      CommonTextView tvUpdate = b_2.a(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // A root other than ConstraintLayout throws ClassCastException.
      return new UpdateHintBinding((ConstraintLayout) rootView, icUpdate, tvConnectYeetalk, tvTitle,
          tvUpdate);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
