/*
 * Binds a ConstraintLayout root to an avatar view, a language info view and two text views.
 * inflate builds the hierarchy and passes its root to bind. bind fetches each child in a fixed
 * order and constructs the binding only after every lookup has returned a view, so none of the
 * final fields is null when the binding is built through bind.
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

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.lang.LanguageInfoViewV2;

public final class LanguageProfileBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final CommonAvatarView avatar;

  @NonNull public final LanguageInfoViewV2 languageInfo;

  @NonNull public final AppCompatTextView nameText;

  @NonNull public final CommonTextView textView;

  /**
   * The constructor stores its arguments as given, with no lookups or checks; only bind verifies
   * that each view exists.
   */
  public LanguageProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonAvatarView avatar, @NonNull LanguageInfoViewV2 languageInfo,
      @NonNull AppCompatTextView nameText, @NonNull CommonTextView textView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.languageInfo = languageInfo;
    this.nameText = nameText;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the new root and not the parent. When
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(2131493301, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131296702;
      CommonAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131297824;
      LanguageInfoViewV2 languageInfo = ViewBindings.findChildViewById(rootView, id);
      if (languageInfo == null) {
        break missingId;
      }

      id = 2131299123;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131299244;
      CommonTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new LanguageProfileBinding((ConstraintLayout) rootView, avatar, languageInfo, nameText,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported. For example, if both the language info view and the
    // last text view are absent, the break happens at 2131297824 and the later lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
