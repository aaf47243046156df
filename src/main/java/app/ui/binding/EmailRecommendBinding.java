/*
 * Binds the email_recommend layout, whose root is a single TextView that is also exposed as
 * emailRecommend; inflate builds the view and bind wraps it without any child lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class EmailRecommendBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView emailRecommend;

  public EmailRecommendBinding(@NonNull TextView rootView, @NonNull TextView tvEmailRecommend) {
    this.rootView = rootView;
    this.emailRecommend = tvEmailRecommend;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root while attachment stays manual, so the TextView
    // itself is returned and bound.
    View root = inflater.inflate(R.layout.email_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailRecommendBinding bind(@NonNull View rootView) {
    // The cast below would let a null pass straight through, so this explicit check is what
    // rejects it, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView.
    TextView tvEmailRecommend = (TextView) rootView;
    return new EmailRecommendBinding((TextView) rootView, tvEmailRecommend);
  }
}
