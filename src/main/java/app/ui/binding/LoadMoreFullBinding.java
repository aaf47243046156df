package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

/**
 * Holds the load_more_full views: three FrameLayout states, a loading LinearLayout with its
 * progress bar and text, and a prompt. Every child is required.
 */
public final class LoadMoreFullBinding implements a_2 {
  @N_2
  public final ConstraintLayout rootView;

  @N_2
  public final FrameLayout loadMoreLoadCompleteView;

  @N_2
  public final FrameLayout loadMoreLoadEndView;

  @N_2
  public final FrameLayout loadMoreLoadFailView;

  @N_2
  public final LinearLayout loadMoreLoadingView;

  @N_2
  public final ProgressBar loadingProgress;

  @N_2
  public final TextView loadingText;

  @N_2
  public final TextView tvPrompt;

  public LoadMoreFullBinding(@N_2 ConstraintLayout rootView,
      @N_2 FrameLayout loadMoreLoadCompleteView, @N_2 FrameLayout loadMoreLoadEndView,
      @N_2 FrameLayout loadMoreLoadFailView, @N_2 LinearLayout loadMoreLoadingView,
      @N_2 ProgressBar loadingProgress, @N_2 TextView loadingText,
      @N_2 TextView tvPrompt) {
    this.rootView = rootView;
    this.loadMoreLoadCompleteView = loadMoreLoadCompleteView;
    this.loadMoreLoadEndView = loadMoreLoadEndView;
    this.loadMoreLoadFailView = loadMoreLoadFailView;
    this.loadMoreLoadingView = loadMoreLoadingView;
    this.loadingProgress = loadingProgress;
    this.loadingText = loadingText;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @N_2
  public ConstraintLayout j() {
    return rootView;
  }

  @N_2
  public static LoadMoreFullBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static LoadMoreFullBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and adding is done separately below.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.load_more_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static LoadMoreFullBinding bind(@N_2 View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    // Lookups run in field order. When several ids are absent, the message reports the first one
    // reached, not all of them.
    missingId: {
      id = R.id.load_more_load_complete_view;
      FrameLayout loadMoreLoadCompleteView = b_2.a(rootView, id);
      if (loadMoreLoadCompleteView == null) {
        break missingId;
      }

      id = R.id.load_more_load_end_view;
      FrameLayout loadMoreLoadEndView = b_2.a(rootView, id);
      if (loadMoreLoadEndView == null) {
        break missingId;
      }

      id = R.id.load_more_load_fail_view;
      FrameLayout loadMoreLoadFailView = b_2.a(rootView, id);
      if (loadMoreLoadFailView == null) {
        break missingId;
      }

      id = R.id.load_more_loading_view;
      LinearLayout loadMoreLoadingView = b_2.a(rootView, id);
      if (loadMoreLoadingView == null) {
        break missingId;
      }

      // These ids must match the layout exactly, including the camelCase loadingProgress and
      // loadingText among the snake_case ids.
      id = R.id.loadingProgress;
      ProgressBar loadingProgress = b_2.a(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = b_2.a(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = b_2.a(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // A root other than ConstraintLayout throws ClassCastException here, after all children were
      // found.
      return new LoadMoreFullBinding((ConstraintLayout) rootView, loadMoreLoadCompleteView,
          loadMoreLoadEndView, loadMoreLoadFailView, loadMoreLoadingView, loadingProgress,
          loadingText, tvPrompt);
    }
    // Converts the failing id to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
