/*
 * Binds the title_row layout to a root LinearLayout and one text view. inflate creates the tree
 * and gives its root to bind, which finds text_first below the root or throws NullPointerException
 * naming it. contentLayout is the root cast, so both LinearLayout fields refer to one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

/**
 * 包含单个文本视图的视图绑定类，用于绑定视图文件中的属性
 * */
public final class TitleRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CommonTextView textView;

  public TitleRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull CommonTextView textView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate hands back the layout root itself, which bind casts. parent
    // only lends layout params, and attaching waits for the addView below.
    View root = inflater.inflate(R.layout.title_row, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes first, so a root of another type throws ClassCastException before
      // text_first is searched for. The lookup skips the root and searches only its descendants.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.text_first;
      CommonTextView textView = ViewBindings.findChildViewById(rootView, R.id.text_first);
      if (textView == null) {
        break missingId;
      }

      return new TitleRowBinding((LinearLayout) rootView, contentLayout, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
