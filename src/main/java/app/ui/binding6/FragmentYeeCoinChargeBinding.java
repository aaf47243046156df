/*
 * Binds the fragment_yee_coin_charge layout. It holds seven child views under a ConstraintLayout
 * root: a TextView, a ConstraintLayout Flow, two IconTextView entries, an image and two
 * RecyclerViews. Either inflate overload inflates the layout and passes its root to bind. bind
 * looks up each view by id in field-name order and returns the binding only when all are found,
 * otherwise it throws naming the first absent id.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.solvotec.commonbase.weight.IconTextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The views of layout fragment_yee_coin_charge that its screen reads. */
public final class FragmentYeeCoinChargeBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout before storing it here, so a layout with another
   * root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  /**
   * A Flow is a ConstraintLayout virtual-layout helper. It is still a view in the tree, so bind
   * finds it by id like the others.
   */
  @NonNull
  public final Flow flow;

  /**
   * itvAlipay and itvWechat share the IconTextView type and differ only by id.
   */
  @NonNull
  public final IconTextView itvAlipay;

  @NonNull
  public final IconTextView itvWechat;

  @NonNull
  public final AppCompatImageView ivChargeTerm;

  /**
   * rvAlipay and rvWxPay are separate RecyclerViews. Swapping their ids in the layout would still
   * bind, with each field pointing at the other list.
   */
  @NonNull
  public final RecyclerView rvAlipay;

  @NonNull
  public final RecyclerView rvWxPay;

  /**
   * Stores the references as given, without checks; only bind guarantees they are non-null.
   */
  public FragmentYeeCoinChargeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText, @NonNull Flow flow, @NonNull IconTextView itvAlipay, @NonNull IconTextView itvWechat, @NonNull AppCompatImageView ivChargeTerm, @NonNull RecyclerView rvAlipay, @NonNull RecyclerView rvWxPay) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.flow = flow;
    this.itvAlipay = itvAlipay;
    this.itvWechat = itvWechat;
    this.ivChargeTerm = ivChargeTerm;
    this.rvAlipay = rvAlipay;
    this.rvWxPay = rvWxPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYeeCoinChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYeeCoinChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind receives the layout's own root. A true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_yee_coin_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static FragmentYeeCoinChargeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the throw after the block can report it.
    int id;
    missingId: {
      // Lookups run from firstText to rvWxPay. If both flow and rvAlipay are missing, the message
      // names only flow.
      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }
      id = R.id.flow;
      // The cast to Flow happens at this assignment, so a non-Flow view under this id throws
      // ClassCastException here.
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }
      id = R.id.itvAlipay;
      IconTextView itvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (itvAlipay == null) {
        break missingId;
      }
      id = R.id.itvWechat;
      IconTextView itvWechat = ViewBindings.findChildViewById(rootView, id);
      if (itvWechat == null) {
        break missingId;
      }
      id = R.id.ivChargeTerm;
      AppCompatImageView ivChargeTerm = ViewBindings.findChildViewById(rootView, id);
      if (ivChargeTerm == null) {
        break missingId;
      }
      id = R.id.rvAlipay;
      RecyclerView rvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rvAlipay == null) {
        break missingId;
      }
      id = R.id.rvWxPay;
      RecyclerView rvWxPay = ViewBindings.findChildViewById(rootView, id);
      if (rvWxPay == null) {
        break missingId;
      }
      // Reached only when all seven lookups found a view.
      return new FragmentYeeCoinChargeBinding((ConstraintLayout) rootView, firstText, flow, itvAlipay, itvWechat, ivChargeTerm, rvAlipay, rvWxPay);
    }
    // getResourceName maps the failing id to its resource name; for example, a missing rvWxPay
    // gives a message ending with id/rvWxPay.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
