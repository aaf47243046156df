package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.chat.weight.YPWaveView;

import m1.a_2;
import m1.b_2;

/**
 * Binding for a ConstraintLayout root with an image and a YPWaveView, both required.
 */
public final class WaveBinding implements a_2 {
  @i.N_2
  public final ConstraintLayout rootView;

  @i.N_2
  public final AppCompatImageView imageView;

  @i.N_2
  public final YPWaveView waveView;

  public WaveBinding(@i.N_2 ConstraintLayout rootView,
      @i.N_2 AppCompatImageView imageView, @i.N_2 YPWaveView waveView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.waveView = waveView;
  }

  @Override
  @i.N_2
  public ConstraintLayout j() {
    return rootView;
  }

  @i.N_2
  public static WaveBinding inflate(@i.N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i.N_2
  public static WaveBinding inflate(@i.N_2 LayoutInflater inflater,
      @i.P_2 ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the layout root is returned. parent, when given, supplies LayoutParams
    // and must be non-null if attachToParent is true.
    View root = inflater.inflate(2131493217, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i.N_2
  public static WaveBinding bind(@i.N_2 View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = 2131297654;
      AppCompatImageView imageView = b_2.a(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131298212;
      YPWaveView waveView = b_2.a(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      return new WaveBinding((ConstraintLayout) rootView, imageView, waveView);
    }
    // getResourceName throws Resources.NotFoundException for an id it does not know. That
    // exception then replaces the one below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
