/*
 * Gathers the twenty-two required child views of toolbar_page, whose root is a LinearLayout, into
 * final typed fields: a CommonToolbarView, image views, IconTextView rows and text labels. inflate
 * builds the tree and hands the root to bind. bind fetches each child id in a fixed order, stops
 * at the first one that is absent, and otherwise passes all of them to the constructor in the same
 * order. Failure surfaces as a NullPointerException that carries the resource name of the missing
 * id, and a binding that is returned has every field set.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonToolbarView;
import com.solvotec.commonbase.weight.IconTextView;

public final class ToolbarPageBinding implements ViewBinding {
    /**
     * The LinearLayout root returned by getRoot; bind takes it from the view passed in rather than
     * looking it up by id.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatImageView imageLeft;

    @NonNull
    public final AppCompatImageView imageCenter;

    @NonNull
    public final AppCompatImageView ivRecord;

    @NonNull
    public final AppCompatImageView imageExtra;

    /**
     * Filled from title_text; the titleText field in BannerHeaderBinding comes from a different
     * id, header_title_text.
     */
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ConstraintLayout containerLayout;

    /**
     * Typed as CommonToolbarView, so the view with the toolbar id must be that class or a subclass
     * for bind to succeed.
     */
    @NonNull
    public final CommonToolbarView toolbar;

    @NonNull
    public final IconTextView itvAlipayAccount;

    @NonNull
    public final IconTextView iconTextTwo;

    @NonNull
    public final IconTextView itvBankAccount;

    @NonNull
    public final IconTextView itvBindAlipay;

    @NonNull
    public final IconTextView itvBindBank;

    @NonNull
    public final IconTextView itvBindPaypal;

    @NonNull
    public final IconTextView itvPaypalAccount;

    @NonNull
    public final IconTextView iconTextEight;

    @NonNull
    public final AppCompatImageView imageBadge;

    @NonNull
    public final AppCompatTextView tvApplyWithdraw;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView tvTip;

    @NonNull
    public final AppCompatTextView labelFour;

    @NonNull
    public final AppCompatTextView labelFive;

    @NonNull
    public final AppCompatTextView labelSix;

    /**
     * Takes the root and twenty-two children by position. Eight IconTextView, seven
     * AppCompatTextView and five AppCompatImageView arguments share types, so swapping two of the
     * same type still compiles and binds the wrong views. Adding a view means changing the field,
     * this signature and bind's call together.
     */
    public ToolbarPageBinding(@NonNull LinearLayout rootLayout, @NonNull AppCompatImageView imageLeft, @NonNull AppCompatImageView imageCenter, @NonNull AppCompatImageView ivRecord, @NonNull AppCompatImageView imageExtra, @NonNull AppCompatTextView titleText, @NonNull ConstraintLayout containerLayout, @NonNull CommonToolbarView toolbar, @NonNull IconTextView itvAlipayAccount, @NonNull IconTextView iconTextTwo, @NonNull IconTextView itvBankAccount, @NonNull IconTextView itvBindAlipay, @NonNull IconTextView itvBindBank, @NonNull IconTextView itvBindPaypal, @NonNull IconTextView itvPaypalAccount, @NonNull IconTextView iconTextEight, @NonNull AppCompatImageView imageBadge, @NonNull AppCompatTextView tvApplyWithdraw, @NonNull AppCompatTextView labelTwo, @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView labelFour, @NonNull AppCompatTextView labelFive, @NonNull AppCompatTextView labelSix) {
        // Plain assignment in parameter order with no checks, so a caller that builds the views
        // directly must supply non-null ones itself.
        this.rootLayout = rootLayout;
        this.imageLeft = imageLeft;
        this.imageCenter = imageCenter;
        this.ivRecord = ivRecord;
        this.imageExtra = imageExtra;
        this.titleText = titleText;
        this.containerLayout = containerLayout;
        this.toolbar = toolbar;
        this.itvAlipayAccount = itvAlipayAccount;
        this.iconTextTwo = iconTextTwo;
        this.itvBankAccount = itvBankAccount;
        this.itvBindAlipay = itvBindAlipay;
        this.itvBindBank = itvBindBank;
        this.itvBindPaypal = itvBindPaypal;
        this.itvPaypalAccount = itvPaypalAccount;
        this.iconTextEight = iconTextEight;
        this.imageBadge = imageBadge;
        this.tvApplyWithdraw = tvApplyWithdraw;
        this.labelTwo = labelTwo;
        this.tvTip = tvTip;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root, narrowed from the View return type that ViewBinding
        // declares.
        return rootLayout;
    }

    @NonNull
    public static ToolbarPageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached and the root receives no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so inflate returns the toolbar_page root itself; with true it
        // would return the parent, and the LinearLayout cast in bind would apply to the wrong
        // view.
        View root = inflater.inflate(R.layout.toolbar_page, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here, before
            // any binding happens.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarPageBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.image_left;
            // The cast runs before the null check, so an image_left view of another type throws
            // ClassCastException instead of reaching the missing-id path.
            AppCompatImageView imageLeft = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageLeft == null) {
                break missingId;
            }

            id = R.id.image_center;
            AppCompatImageView imageCenter = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageCenter == null) {
                break missingId;
            }

            id = R.id.iv_record;
            AppCompatImageView ivRecord = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRecord == null) {
                break missingId;
            }

            id = R.id.image_extra;
            AppCompatImageView imageExtra = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageExtra == null) {
                break missingId;
            }

            id = R.id.title_text;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.container_layout;
            // findViewById searches the whole tree under rootView, so a nested view is found no
            // matter how deep it sits.
            ConstraintLayout containerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // toolbar is fetched after container_layout, so if both were absent the exception
            // would name container_layout.
            CommonToolbarView toolbar = (CommonToolbarView) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.itv_alipay_account;
            // The eight IconTextView lookups run in field order; if several were absent, only the
            // first one reached is named in the exception.
            IconTextView itvAlipayAccount = (IconTextView) ViewBindings.findChildViewById(rootView, id);
            if (itvAlipayAccount == null) {
                break missingId;
            }

            id = R.id.icon_text_two;
            IconTextView iconTextTwo = (IconTextView) ViewBindings.findChildViewById(rootView, id);
            if (iconTextTwo == null) {
                break missingId;
            }

            id = R.id.itv_bank_account;
            IconTextView itvBankAccount = (IconTextView) ViewBindings.findChildViewById(rootView, id);
            if (itvBankAccount == null) {
                break missingId;
            }

            id = R.id.itv_bind_alipay;
            IconTextView itvBindAlipay = (IconTextView) ViewBindings.findChildViewById(rootView, id);
            if (itvBindAlipay == null) {
                break missingId;
            }

            id = R.id.itv_bind_bank;
            IconTextView itvBindBank = (IconTextView) ViewBindings.findChildViewById(rootView, id);
            if (itvBindBank == null) {
                break missingId;
            }

            id = R.id.itv_bind_paypal;
            IconTextView itvBindPaypal = (IconTextView) ViewBindings.findChildViewById(rootView, id);
            if (itvBindPaypal == null) {
                break missingId;
            }

            id = R.id.itv_paypal_account;
            IconTextView itvPaypalAccount = (IconTextView) ViewBindings.findChildViewById(rootView, id);
            if (itvPaypalAccount == null) {
                break missingId;
            }

            id = R.id.icon_text_eight;
            IconTextView iconTextEight = (IconTextView) ViewBindings.findChildViewById(rootView, id);
            if (iconTextEight == null) {
                break missingId;
            }

            id = R.id.image_badge;
            AppCompatImageView imageBadge = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageBadge == null) {
                break missingId;
            }

            id = R.id.tv_apply_withdraw;
            // tv_apply_withdraw is reached only after all sixteen earlier lookups have succeeded.
            AppCompatTextView tvApplyWithdraw = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvApplyWithdraw == null) {
                break missingId;
            }

            id = R.id.label_two;
            AppCompatTextView labelTwo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            AppCompatTextView tvTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.label_four;
            AppCompatTextView labelFour = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.label_five;
            AppCompatTextView labelFive = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            id = R.id.label_six;
            AppCompatTextView labelSix = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups are non-null; rootView must be a
            // LinearLayout, or this cast throws ClassCastException.
            return new ToolbarPageBinding((LinearLayout) rootView, imageLeft, imageCenter, ivRecord, imageExtra, titleText, containerLayout, toolbar, itvAlipayAccount, iconTextTwo, itvBankAccount, itvBindAlipay, itvBindBank, itvBindPaypal, itvPaypalAccount, iconTextEight, imageBadge, tvApplyWithdraw, labelTwo, tvTip, labelFour, labelFive, labelSix);
        }
        // Only a break reaches here, with id left at the failing lookup: if only label_six were
        // missing, every other check passes and the message names label_six in
        // package:id/label_six form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
