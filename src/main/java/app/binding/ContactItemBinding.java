/*
 * Holds typed references to a ConstraintLayout root and its four required children, either by
 * inflating a fixed layout resource or by binding a view that is already inflated. Both inflate
 * overloads end in bind, which looks up each child by id in a fixed order and either returns a
 * fully populated binding or throws. Callers then read the public final fields or getRoot, and no
 * lookup is repeated after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CompositionAvatarView;
import com.solvotec.commonbase.weight.IconTextView;

public final class ContactItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CompositionAvatarView avatarView;

  @NonNull
  public final IconTextView iconView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  /**
   * Stores the views as given, without checking them, so the non-null guarantee comes from bind
   * and not from this constructor.
   */
  public ContactItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CompositionAvatarView avatarView, @NonNull IconTextView iconView,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflate would otherwise return
    // the parent rather than the new root, and bind needs the root; the parent still supplies
    // layout params. attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(2131493271, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131296481;
      // Each cast assumes the view under that id has this exact type; a view of another type fails
      // here with ClassCastException instead of the missing-view error.
      CompositionAvatarView avatarView = (CompositionAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = 2131297189;
      IconTextView iconView = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131299072;
      AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131299076;
      AppCompatTextView subtitleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; casting rootView to ConstraintLayout means a
      // root of any other type fails at this point.
      return new ContactItemBinding((ConstraintLayout) rootView, avatarView, iconView, titleView,
          subtitleView);
    }
    // id still holds the id of the lookup that broke out: if avatarView and iconView are found but
    // titleView is not, the message names the title's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
