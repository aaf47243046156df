/*
 * Wraps an inflated gw_listitem_chat_list_v1 view tree and keeps its ConstraintLayout root, an
 * avatar, an image, a RecyclerView and three text views as non-null final fields. inflate creates
 * the tree, optionally attaches it to a parent and delegates to bind. bind can also be called
 * directly on a view that was inflated by other code.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;

public final class AvatarListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonAvatarView avatarView;

  /**
   * Filled from chat_list_ticket_mailbox.
   */
  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Filled from chat_list_secondary; only the reference is held, and nothing is configured on it
   * here.
   */
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final CommonTextView firstText;

  @NonNull
  public final CommonTextView secondText;

  /**
   * Filled from text_label, while firstText and secondText come from list_title and list_tertiary.
   */
  @NonNull
  public final CommonTextView thirdText;

  public AvatarListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonAvatarView avatarView, @NonNull AppCompatImageView imageView,
      @NonNull RecyclerView itemList, @NonNull CommonTextView firstText,
      @NonNull CommonTextView secondText, @NonNull CommonTextView thirdText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.imageView = imageView;
    this.itemList = itemList;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gw_listitem_chat_list_v1, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then needs parent to be non-null. The view was
      // inflated unattached, so it is added exactly once here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.list_avatar;
      CommonAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.chat_list_ticket_mailbox;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.chat_list_secondary;
      // A view with this ID that is not a RecyclerView fails the cast on assignment with
      // ClassCastException, not with the missing-view message.
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.list_title;
      CommonTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.list_tertiary;
      CommonTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.text_label;
      CommonTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // All six children were found; the root cast requires the layout's top view to be a
      // ConstraintLayout.
      return new AvatarListBinding((ConstraintLayout) rootView, avatarView, imageView, itemList,
          firstText, secondText, thirdText);
    }
    // id holds the first ID that was not found, because each lookup sets it before searching and
    // the break skips the rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
