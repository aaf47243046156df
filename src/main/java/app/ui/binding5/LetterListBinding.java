/*
 * Binds the letter_list layout: a toolbar, a LetterBar and a RecyclerView under a ConstraintLayout
 * root. inflate builds the tree and hands the root to bind. bind finds each child by ID in a fixed
 * order and stops at the first one missing, throwing with that ID's resource name. As a result, an
 * instance exists only with all four views present.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonToolbarViewV2;
import com.solvotec.commonbase.weight.LetterBar;
import com.solvotec.flutter_container_export.R;

/**
 * LetterListBinding 是 ViewBinding 生成的绑定类，为 letter_list 布局提供字段访问。
 */
public final class LetterListBinding implements ViewBinding {
  /**
   * The layout root. bind casts to ConstraintLayout, so any other root class throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonToolbarViewV2 toolbar;

  @NonNull
  public final LetterBar letterBar;

  @NonNull
  public final RecyclerView recyclerView;

  public LetterListBinding(@NonNull ConstraintLayout rootView, @NonNull CommonToolbarViewV2 toolbar,
      @NonNull LetterBar letterBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.letterBar = letterBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LetterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, then adds the root to parent only when attachToParent is
   * true; parent can be null only when it is false.
   */
  @NonNull
  public static LetterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.letter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is toolbar, letterBar, then recyclerView. If several are missing, the exception
   * names the first of these.
   */
  @NonNull
  public static LetterListBinding bind(@NonNull View rootView) {
    // 按 ID 依次查询控件，缺一即抛出异常。
    int id;
    missingId: {
      id = R.id.toolbar;
      CommonToolbarViewV2 toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.letterBar;
      LetterBar letterBar = ViewBindings.findChildViewById(rootView, id);
      if (letterBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view.
      return new LetterListBinding((ConstraintLayout) rootView, toolbar, letterBar, recyclerView);
    }
    // id still holds the lookup that failed, so its resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
