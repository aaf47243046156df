/*
 * Holds typed references to the views of the composition_avatar layout, whose root is a
 * ConstraintLayout. A caller either inflates the layout, which passes the new root to bind, or
 * calls bind on a root it already has. bind looks up seven required children by id in a fixed
 * order and throws if any one is absent, so a returned instance has every field set. The fields
 * are final and read directly, and getRoot returns the root given to bind.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.CompositionAvatarView;
import com.solvotec.commonbase.weight.IconTextView;

public final class CompositionAvatarBinding implements ViewBinding {
  /**
   * The root is cast from the view passed to bind, so bind throws ClassCastException if that view
   * is not a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CompositionAvatarView avatar;

  @NonNull
  public final Group group;

  @NonNull
  public final CommonTextView textView1;

  @NonNull
  public final IconTextView icon1;

  @NonNull
  public final IconTextView icon2;

  @NonNull
  public final CommonTextView textView2;

  @NonNull
  public final AppCompatTextView label;

  public CompositionAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CompositionAvatarView avatar, @NonNull Group group,
      @NonNull CommonTextView textView1, @NonNull IconTextView icon1, @NonNull IconTextView icon2,
      @NonNull CommonTextView textView2, @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.group = group;
    this.textView1 = textView1;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.textView2 = textView2;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompositionAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompositionAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here but attach is false, so the parent only supplies layout params and
    // addView below does the attaching; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.composition_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompositionAvatarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The id is stored before each lookup, so a break leaves id naming the absent child. For
    // example, if group is absent, avatar resolves, id stays R.id.group at the break, and the
    // message names that resource. The later children are never searched.
    missingId: {
      id = R.id.composition_avatar;
      CompositionAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.composition_text_1;
      CommonTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.icon1;
      IconTextView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      IconTextView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.composition_text_2;
      CommonTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view, and the root cast runs after every child
      // check.
      return new CompositionAvatarBinding((ConstraintLayout) rootView, avatar, group, textView1,
          icon1, icon2, textView2, label);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
