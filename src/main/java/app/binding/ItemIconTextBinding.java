/*
 * Binds item_icon_text, a LinearLayout root whose descendants include a ConstraintLayout, an icon
 * text view, an image, title and subtitle text views and a plain divider view. Both inflate
 * overloads end in bind, which resolves six children in a fixed order and stops at the first null.
 * The root is stored twice, as rootView and as container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;

public final class ItemIconTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final IconTextView iconText;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Same object as rootView: bind assigns the cast root here rather than looking up a child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CommonTextView titleText;

  @NonNull
  public final CommonTextView subtitleText;

  /**
   * Filled from the id named view, so the field name does not match its id.
   */
  @NonNull
  public final View divider;

  public ItemIconTextBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull IconTextView iconText,
      @NonNull AppCompatImageView image, @NonNull LinearLayout container,
      @NonNull CommonTextView titleText, @NonNull CommonTextView subtitleText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconText = iconText;
    this.image = image;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_icon_text, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. Inflating with false keeps the
      // returned view as the layout root, which bind needs, since inflating with attachToRoot true
      // would return parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iconText;
      IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Does no search, yet sits among the lookups: a root that is not a LinearLayout throws
      // ClassCastException here, before title_text is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.title_text;
      CommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      CommonTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemIconTextBinding((LinearLayout) rootView, contentLayout, iconText, image,
          container, titleText, subtitleText, view);
    }
    // Example: with title_text absent, subtitle_text and view are skipped, id stays
    // R.id.title_text, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
