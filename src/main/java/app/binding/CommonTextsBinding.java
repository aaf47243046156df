/*
 * Wraps the common_texts layout: a ConstraintLayout root with an avatar view and three text views.
 * inflate creates the tree and calls bind, which resolves the four children by ID in the order
 * avatar, info_text1, info_text2, nameText. It throws NullPointerException naming the first one
 * that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;

public final class CommonTextsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonAvatarView avatar;

  @NonNull
  public final CommonTextView text1;

  @NonNull
  public final CommonTextView text2;

  @NonNull
  public final CommonTextView text3;

  public CommonTextsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonAvatarView avatar, @NonNull CommonTextView text1,
      @NonNull CommonTextView text2, @NonNull CommonTextView text3) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTextsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_width and layout_height attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTextsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_texts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTextsBinding bind(@NonNull View rootView) {
    // id records the ID of the lookup in progress so the failure path after the block can report
    // it; it is reassigned before each findChildViewById call.
    int id;
    missingId: {
      id = R.id.avatar;
      CommonAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.info_text1;
      CommonTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.info_text2;
      CommonTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // text3 comes from the nameText ID rather than an info_text ID, so it is the one field whose
      // name does not follow the pattern of its ID.
      id = R.id.nameText;
      CommonTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      return new CommonTextsBinding((ConstraintLayout) rootView, avatar, text1, text2, text3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
