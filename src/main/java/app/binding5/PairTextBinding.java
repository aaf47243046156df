package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CommonTextView;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

/**
 * Holds two text views of R.layout.pair_text under a ConstraintLayout root. Both are required and
 * never null once built.
 */
public final class PairTextBinding implements a_2 {
  @N_2
  public final ConstraintLayout rootView;

  @N_2
  public final CommonTextView titleText;

  @N_2
  public final CommonTextView subtitleText;

  public PairTextBinding(@N_2 ConstraintLayout rootView, @N_2 CommonTextView titleText,
      @N_2 CommonTextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @N_2
  public ConstraintLayout j() {
    return rootView;
  }

  @N_2
  public static PairTextBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static PairTextBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is the inflated layout. Attaching happens
    // below.
    View root = inflater.inflate(R.layout.pair_text, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static PairTextBinding bind(@N_2 View rootView) {
    int id;
    // The pair_ prefixed IDs are the ones looked up. A null result breaks out with id naming the
    // first missing view.
    missingId: {
      id = R.id.pair_title_text;
      CommonTextView titleText = b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.pair_subtitle_text;
      CommonTextView subtitleText = b_2.a(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new PairTextBinding((ConstraintLayout) rootView, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
