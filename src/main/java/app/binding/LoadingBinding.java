package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

/**
 * Holds the views of the layout inflated by inflate. rootView and contentLayout are the same
 * LinearLayout.
 */
public final class LoadingBinding implements a_2 {
  @N_2
  public final LinearLayout rootView;

  @N_2
  public final AppCompatImageView leftIcon;

  @N_2
  public final AppCompatImageView rightIcon;

  @N_2
  public final LinearLayout contentLayout;

  @N_2
  public final ProgressBar progressBar;

  public LoadingBinding(@N_2 LinearLayout rootView, @N_2 AppCompatImageView leftIcon,
      @N_2 AppCompatImageView rightIcon, @N_2 LinearLayout contentLayout,
      @N_2 ProgressBar progressBar) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
  }

  @Override
  @N_2
  public LinearLayout j() {
    return rootView;
  }

  @N_2
  public static LoadingBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static LoadingBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. It is attached below only if attachToParent is set,
    // and a null parent then throws a NullPointerException.
    View root = inflater.inflate(2131493315, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static LoadingBinding bind(@N_2 View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookup order is leftIcon, rightIcon, progressBar, and only the first missing id is reported.
    missingId: {
      id = 2131297600;
      AppCompatImageView leftIcon = (AppCompatImageView) b_2.a(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = 2131297708;
      AppCompatImageView rightIcon = (AppCompatImageView) b_2.a(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // Reuses the root, so this step never breaks out. A root of another type fails with
      // ClassCastException instead of the missing-view message.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = 2131298128;
      ProgressBar progressBar = (ProgressBar) b_2.a(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new LoadingBinding((LinearLayout) rootView, leftIcon, rightIcon, contentLayout,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
