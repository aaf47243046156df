/*
 * Binds R.layout.user_goodsitem to four typed child views under a ConstraintLayout root. inflate
 * creates the layout, and bind looks up each child by ID in a fixed order and builds the binding.
 * A missing child makes bind throw a NullPointerException that names the first absent ID.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.AvatarAdornView;
import com.solvotec.commonbase.weight.CommonTextView;

public final class AvatarItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under R.id.adornAvatar. The field names in this class do not match the layout IDs,
   * so trace a view by the ID used in bind.
   */
  @NonNull
  public final AvatarAdornView avatarAdorn;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * textView1 comes from R.id.textValue and textView2 from R.id.textValueName.
   */
  @NonNull
  public final CommonTextView textView1;

  @NonNull
  public final CommonTextView textView2;

  public AvatarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarAdornView avatarAdorn, @NonNull AppCompatImageView imageView,
      @NonNull CommonTextView textView1, @NonNull CommonTextView textView2) {
    this.rootView = rootView;
    this.avatarAdorn = avatarAdorn;
    this.imageView = imageView;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a null parent with attachToParent true fails at addView. A non-null parent is still
   * used for the root's layout params when not attaching.
   */
  @NonNull
  public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_goodsitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarItemBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the ID of the first required view that is missing.
    int id;
    // The checks run adornAvatar, imageValue, textValue, textValueName. If the last two are both
    // missing, the message names textValue.
    missingId: {
      id = R.id.adornAvatar;
      AvatarAdornView avatarAdorn = ViewBindings.findChildViewById(rootView, id);
      if (avatarAdorn == null) {
        break missingId;
      }

      id = R.id.imageValue;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textValue;
      CommonTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textValueName;
      CommonTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other class fails here with
      // ClassCastException.
      return new AvatarItemBinding((ConstraintLayout) rootView, avatarAdorn, imageView, textView1,
          textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
