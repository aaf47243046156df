package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import i.N_2;
import i.P_2;

import com.solvotec.commonbase.weight.CommonAvatarView;

import m1.a_2;
import m1.b_2;

/**
 * Binding for R.layout.avatar_text_2, whose root must be a LinearLayout.
 */
public final class AvatarTextBinding2 implements a_2 {
  @N_2
  public final LinearLayout rootView;

  @N_2
  public final CommonAvatarView avatarView;

  @N_2
  public final AppCompatTextView tvName;

  public AvatarTextBinding2(@N_2 LinearLayout rootView, @N_2 CommonAvatarView avatarView,
      @N_2 AppCompatTextView tvName) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.tvName = tvName;
  }

  @Override
  @N_2
  public LinearLayout j() {
    return rootView;
  }

  @N_2
  public static AvatarTextBinding2 inflate(@N_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @N_2
  public static AvatarTextBinding2 inflate(@N_2 LayoutInflater inflater,
      @P_2 ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.avatar_text_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @N_2
  public static AvatarTextBinding2 bind(@N_2 View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // This id is camelCase avatarView, unlike the snake_case tv_name below. The layout id has to
      // match it exactly, or bind throws and names it as missing.
      id = R.id.avatarView;
      CommonAvatarView avatarView = b_2.a(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = b_2.a(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AvatarTextBinding2((LinearLayout) rootView, avatarView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
