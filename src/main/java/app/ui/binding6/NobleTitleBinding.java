/*
 * Gives typed access to a layout rooted at a ConstraintLayout that holds an icon text view, a
 * LinearLayout, a NobleTitleView and a plain text view. The inflate overloads create the hierarchy
 * and defer to bind, which looks up the four children in order. The constructor only stores what
 * bind found. An absent child raises a NullPointerException carrying the resource name of its id.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.IconTextView;
import com.solvotec.commonbase.weight.noble.NobleTitleView;

public final class NobleTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconTextView iconText;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final NobleTitleView nobleTitle;

  @NonNull
  public final AppCompatTextView titleText;

  public NobleTitleBinding(@NonNull ConstraintLayout rootView, @NonNull IconTextView iconText,
      @NonNull LinearLayout linearContainer, @NonNull NobleTitleView nobleTitle,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.iconText = iconText;
    this.linearContainer = linearContainer;
    this.nobleTitle = nobleTitle;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NobleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NobleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root; attaching is done by
    // hand below and fails with a NullPointerException if parent is null.
    View root = inflater.inflate(2131493297, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NobleTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The ids for iconText and linearContainer equal those IconPairBinding uses for firstIcon
      // and linearLayout. They do not clash, because each lookup searches only below the root
      // passed in.
      id = 2131297245;
      IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = 2131297892;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = 2131299267;
      NobleTitleView nobleTitle = ViewBindings.findChildViewById(rootView, id);
      if (nobleTitle == null) {
        break missingId;
      }

      id = 2131299534;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is reached only when all four children exist; any other root
      // type throws a ClassCastException.
      return new NobleTitleBinding((ConstraintLayout) rootView, iconText, linearContainer,
          nobleTitle, titleText);
    }
    // This is reached only through a break, with id naming the first child in lookup order that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
