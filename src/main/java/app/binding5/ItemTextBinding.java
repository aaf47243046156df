/*
 * Binds the item_text layout, a ConstraintLayout root holding three text views and one image, to
 * final typed fields. inflate creates the view tree and passes the root to bind. bind resolves the
 * four children by id in the order text 1, text 2, image, text 3, and throws on the first one that
 * is absent.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class ItemTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonTextView text1;

  @NonNull
  public final CommonTextView text2;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final CommonTextView text3;

  public ItemTextBinding(@NonNull ConstraintLayout rootView, @NonNull CommonTextView text1,
      @NonNull CommonTextView text2, @NonNull AppCompatImageView image,
      @NonNull CommonTextView text3) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
    this.image = image;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form that inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false here. When attachToParent is true, addView attaches the root instead,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // For example, with item_image absent, text1 and text2 resolve, id holds R.id.item_image at
    // the break, the thrown message carries that name, and item_text_3 is never searched.
    missingId: {
      id = R.id.item_text_1;
      CommonTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.item_text_2;
      CommonTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.item_image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item_text_3;
      CommonTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four children are found.
      return new ItemTextBinding((ConstraintLayout) rootView, text1, text2, image, text3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
