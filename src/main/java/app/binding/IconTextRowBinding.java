/*
 * Binds the icon_text_row layout, a ConstraintLayout root with a cancel text view, two icon text
 * views, two click-area views and view3. bind treats the root itself as contentParent, then looks
 * up the six children by id. It throws a NullPointerException naming the first one missing. The
 * inflate overloads inflate the layout and delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconTextRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind sets both from the cast root.
   */
  @NonNull
  public final ConstraintLayout contentParent;

  @NonNull
  public final CommonTextView tvCancel;

  @NonNull
  public final IconTextView iconFirst;

  @NonNull
  public final IconTextView iconSecond;

  /**
   * Looked up by R.id.v_video_call_click_area, whose snake-case id differs from this field's name.
   */
  @NonNull
  public final View vVideoCallClickArea;

  @NonNull
  public final View vVoiceCallClickArea;

  @NonNull
  public final View view3;

  public IconTextRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentParent, @NonNull CommonTextView tvCancel,
      @NonNull IconTextView iconFirst, @NonNull IconTextView iconSecond, @NonNull View vVideoCallClickArea,
      @NonNull View vVoiceCallClickArea, @NonNull View view3) {
    this.rootView = rootView;
    this.contentParent = contentParent;
    this.tvCancel = tvCancel;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.vVideoCallClickArea = vVideoCallClickArea;
    this.vVoiceCallClickArea = vVoiceCallClickArea;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added only when requested; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.icon_text_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTextRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before id is assigned, so a root that is not a ConstraintLayout fails with
      // ClassCastException and never reaches the missing-id message, which needs id set.
      ConstraintLayout contentParent = (ConstraintLayout) rootView;
      id = R.id.tvCancel;
      CommonTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.iconFirst;
      IconTextView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.iconSecond;
      IconTextView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.v_video_call_click_area;
      View vVideoCallClickArea = ViewBindings.findChildViewById(rootView, id);
      if (vVideoCallClickArea == null) {
        break missingId;
      }

      id = R.id.v_voice_call_click_area;
      View vVoiceCallClickArea = ViewBindings.findChildViewById(rootView, id);
      if (vVoiceCallClickArea == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // rootView is cast again for the first constructor argument, so rootView and contentParent
      // hold the same reference.
      return new IconTextRowBinding((ConstraintLayout) rootView, contentParent, tvCancel,
          iconFirst, iconSecond, vVideoCallClickArea, vVoiceCallClickArea, view3);
    }
    // e.g. if iconSecond is absent while tvCancel and iconFirst were found, id is R.id.iconSecond
    // and the message ends with its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
