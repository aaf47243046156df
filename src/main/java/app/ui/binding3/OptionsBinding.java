/*
 * Binds the options layout: bind finds an image, two radio buttons, the radio group and two text
 * views under the root, in that order, and either returns them all in one binding or throws a
 * NullPointerException naming the first id not found. inflate and inflateAttach inflate the
 * options layout and hand its root to bind, so every path to an instance goes through those
 * checks.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

/**
 * Typed handles for the options layout: an ivGift, two radio buttons, their group and two text
 * views. bind guarantees none of them is null.
 */
public final class OptionsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView ivGift;
    @NonNull
    public final RadioButton firstOption;
    @NonNull
    public final RadioButton secondOption;
    @NonNull
    public final RadioGroup optionGroup;
    @NonNull
    public final CommonTextView tvPay;
    @NonNull
    public final CommonTextView secondText;

    /**
     * Assigns the views unchecked; calling it directly skips the null checks bind performs.
     */
    public OptionsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivGift, @NonNull RadioButton firstOption, @NonNull RadioButton secondOption, @NonNull RadioGroup optionGroup, @NonNull CommonTextView tvPay, @NonNull CommonTextView secondText) {
        this.rootView = rootView;
        this.ivGift = ivGift;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.optionGroup = optionGroup;
        this.tvPay = tvPay;
        this.secondText = secondText;
    }

    @NonNull
    public static OptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttach(inflater, null, false);
    }

    @NonNull
    public static OptionsBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below through addView,
        // and only when attachToParent is true.
        View root = inflater.inflate(R.layout.options, parent, false);
        if (attachToParent) {

            // Throws a NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static OptionsBinding bind(@NonNull View rootView) {

        // Id of the view being looked up, reported when that view is missing
        int missingId;

        // The radio buttons are looked up before their group, and the lookup order decides which
        // id is reported when several are absent. Example: if the image and both radio buttons are
        // found but the group is not, missingId is R.id.option_group and the message names that
        // resource.
        missingId: {
            missingId = R.id.iv_gift;
            AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, missingId);
            if (ivGift == null) break missingId;

            missingId = R.id.option_wechat;
            RadioButton firstOption = ViewBindings.findChildViewById(rootView, missingId);
            if (firstOption == null) break missingId;

            missingId = R.id.option_alipay;
            RadioButton secondOption = ViewBindings.findChildViewById(rootView, missingId);
            if (secondOption == null) break missingId;

            missingId = R.id.option_group;
            RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, missingId);
            if (optionGroup == null) break missingId;

            // tvPay binds to title_text and secondText binds to label. Renaming either id in
            // the layout means changing these lookups.
            missingId = R.id.btn_pay;
            // tvPay is read from btn_pay and secondText from label, so the field names do not
            // match the ids.
            CommonTextView tvPay = ViewBindings.findChildViewById(rootView, missingId);
            if (tvPay == null) break missingId;

            missingId = R.id.label;
            CommonTextView secondText = ViewBindings.findChildViewById(rootView, missingId);
            if (secondText == null) break missingId;

            // The cast throws ClassCastException if the root view is not a ConstraintLayout.
            return new OptionsBinding((ConstraintLayout) rootView, ivGift, firstOption, secondOption, optionGroup, tvPay, secondText);
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
