/*
 * Binds the gw_listitem_setup_contact_v1 row, whose LinearLayout root holds three text views.
 * inflate builds the row and calls bind, which finds each child by ID and throws a
 * NullPointerException naming the first one that is absent.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class ContactRowBinding implements ViewBinding {
  /**
   * Must be a LinearLayout; bind casts the given root to it after all three lookups succeed.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonTextView firstText;

  @NonNull
  public final CommonTextView secondText;

  @NonNull
  public final CommonTextView tvContent;

  public ContactRowBinding(@NonNull LinearLayout rootView, @NonNull CommonTextView firstText,
      @NonNull CommonTextView secondText, @NonNull CommonTextView tvContent) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached row with no parent to generate layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps that parent's layout params; addView below
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.gw_listitem_setup_contact_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactRowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // firstText, secondText and tvContent take the lookup order: icon, name, status.
    missingId: {
      id = R.id.setup_contact_icon;
      CommonTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.setup_contact_name;
      CommonTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.setup_contact_status;
      CommonTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // A root of another class throws ClassCastException here even though every child was found.
      return new ContactRowBinding((LinearLayout) rootView, firstText, secondText, tvContent);
    }
    // getResourceName returns the full package:id/entry form, so a missing setup_contact_status
    // gives a message ending in id/setup_contact_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
