package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CompositionAvatarView;
import com.solvotec.commonbase.weight.IconTextView;

import i.N_2;
import i.P_2;
import m1.a_2;
import m1.b_2;

/**
 * Holds the root and four child views of one inflated layout. Each field is set once in the
 * constructor, and none is null when the binding comes from bind.
 */
public final class ContactItemBinding implements a_2 {
  @N_2
  public final ConstraintLayout rootView;

  @N_2
  public final CompositionAvatarView avatarView;

  @N_2
  public final IconTextView iconView;

  @N_2
  public final AppCompatTextView titleView;

  @N_2
  public final AppCompatTextView subtitleView;

  public ContactItemBinding(@N_2 ConstraintLayout rootView,
      @N_2 CompositionAvatarView avatarView, @N_2 IconTextView iconView,
      @N_2 AppCompatTextView titleView, @N_2 AppCompatTextView subtitleView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @N_2
  public ConstraintLayout j() {
    return rootView;
  }

  @N_2
  public static ContactItemBinding inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static ContactItemBinding inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and the root is not added here.
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(2131493271, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static ContactItemBinding bind(@N_2 View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131296481;
      CompositionAvatarView avatarView = (CompositionAvatarView) b_2.a(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = 2131297189;
      IconTextView iconView = (IconTextView) b_2.a(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131299072;
      AppCompatTextView titleView = (AppCompatTextView) b_2.a(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131299076;
      AppCompatTextView subtitleView = (AppCompatTextView) b_2.a(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ContactItemBinding((ConstraintLayout) rootView, avatarView, iconView, titleView,
          subtitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
