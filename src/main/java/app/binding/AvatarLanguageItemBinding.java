/*
 * Holds typed references to the views of the avatar_language_item layout so callers reach them
 * without repeated lookups. The inflate overloads build the view tree from the layout resource and
 * pass its root to bind. bind looks up the avatar view, the language info view and two text views
 * by id, and throws a NullPointerException naming the first id it cannot find. Each reference is
 * final and set once in the constructor, so a binding reflects only the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.lang.LanguageInfoViewV2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AvatarLanguageItemBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it, and bind casts the given view to ConstraintLayout to
   * fill it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonAvatarView avatarView;

  @NonNull
  public final LanguageInfoViewV2 languageInfoView;

  @NonNull
  public final CommonTextView tvFirst;

  @NonNull
  public final CommonTextView tvSecond;

  public AvatarLanguageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonAvatarView avatarView, @NonNull LanguageInfoViewV2 languageInfoView,
      @NonNull CommonTextView tvFirst, @NonNull CommonTextView tvSecond) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.languageInfoView = languageInfoView;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to derive layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root by hand, so the binding wraps the layout's root
    // and not the parent; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.avatar_language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarLanguageItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id holding the absent view's id; e.g. if only
    // tvFirst is missing, id is R.id.tvFirst and the message ends with its resource name.
    missingId: {
      id = R.id.avatarView;
      CommonAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.languageInfoView;
      LanguageInfoViewV2 languageInfoView = ViewBindings.findChildViewById(rootView, id);
      if (languageInfoView == null) {
        break missingId;
      }

      id = R.id.tvFirst;
      CommonTextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      CommonTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      return new AvatarLanguageItemBinding((ConstraintLayout) rootView, avatarView, languageInfoView,
          tvFirst, tvSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
