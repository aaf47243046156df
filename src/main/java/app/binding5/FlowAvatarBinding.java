/*
 * Binds the flow_avatar layout's avatar, Flow helper, two images and two text views. Unlike the
 * detached-inflate pattern, inflate takes a required parent, inflates the layout straight into it
 * and then binds the parent itself, so the bound root is the caller's own ViewGroup and no
 * separate root view is returned. bind checks six children in order and throws with the first
 * missing id. Calling bind directly on any view whose descendants carry those ids gives the same
 * holder.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;

public final class FlowAvatarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CommonAvatarView avatar;

  @NonNull
  public final Flow flow;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final CommonTextView title;

  @NonNull
  public final CommonTextView subtitle;

  public FlowAvatarBinding(@NonNull View rootView, @NonNull CommonAvatarView avatar,
      @NonNull Flow flow, @NonNull AppCompatImageView image, @NonNull AppCompatImageView icon,
      @NonNull CommonTextView title, @NonNull CommonTextView subtitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.flow = flow;
    this.image = image;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is both the attach target and the root that bind searches, so there is no
    // detached mode; a null parent is rejected up front with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent when parent is non-null, so
    // bind(parent) below finds them among parent's descendants.
    inflater.inflate(R.layout.flow_avatar, parent);
    return bind(parent);
  }

  @NonNull
  public static FlowAvatarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order is avatar, flow, flow_image, flow_icon, text, nickname. The title field is filled from
    // R.id.text and subtitle from R.id.nickname, so renaming either id in the layout breaks the
    // matching field.
    missingId: {
      id = R.id.avatar;
      CommonAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.flow_image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.flow_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      CommonTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.nickname;
      CommonTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // No cast is applied, so any View type is accepted as the root.
      return new FlowAvatarBinding(rootView, avatar, flow, image, icon, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
