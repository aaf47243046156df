/*
 * Binds the gift_item layout: a ConstraintLayout root holding a price label, a gift image, a
 * count/source text and a gift name. inflate builds the tree and forwards it to bind. bind looks
 * up the four children in a fixed order and stops at the first absent one, reporting its resource
 * name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;

/**
 * Binding for gift_item. price and giftName use view classes from com.solvotec.commonbase.weight, so
 * the layout must declare those classes or subclasses of them, or the lookups throw
 * ClassCastException.
 */
public final class GiftItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconTextView price;

  @NonNull
  public final AppCompatImageView gift;

  @NonNull
  public final AppCompatTextView countSource;

  @NonNull
  public final CommonTextView giftName;

  public GiftItemBinding(@NonNull ConstraintLayout rootView, @NonNull IconTextView itvPrice,
      @NonNull AppCompatImageView ivGift, @NonNull AppCompatTextView tvCountSource,
      @NonNull CommonTextView tvGiftName) {
    this.rootView = rootView;
    this.price = itvPrice;
    this.gift = ivGift;
    this.countSource = tvCountSource;
    this.giftName = tvGiftName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the parent generate LayoutParams for the root's
    // layout_* attributes. The inflated root, not the parent, is still what comes back.
    View root = inflater.inflate(R.layout.gift_item, parent, false);
    // A true value needs a non-null parent, because addView is called on it; the one-argument
    // overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters only for the error. If price and giftName are both absent, the message names
      // price because it is checked first.
      id = R.id.price;
      IconTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.gift;
      AppCompatImageView gift = ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
        break missingId;
      }

      id = R.id.countSource;
      AppCompatTextView countSource = ViewBindings.findChildViewById(rootView, id);
      if (countSource == null) {
        break missingId;
      }

      id = R.id.giftName;
      CommonTextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. The root cast assumes the layout's top
      // element is a ConstraintLayout and throws ClassCastException otherwise.
      return new GiftItemBinding((ConstraintLayout) rootView, price, gift, countSource, giftName);
    }
    // id still holds the value of the lookup that failed, so getResourceName yields its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
