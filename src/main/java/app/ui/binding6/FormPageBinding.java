/*
 * Wraps one inflated form screen so callers get typed, non-null references to its toolbar, three
 * text inputs, two ConstraintLayout sections and eight text views without looking each one up
 * themselves. Callers either use an inflate overload, which inflates a fixed layout and hands the
 * root to bind, or call bind directly on a root they already hold. bind looks up every child in a
 * fixed order and either returns a fully populated instance or throws, so an instance returned by
 * bind never holds a null field. All fields are final, so the references stay fixed for the
 * binding's lifetime.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonToolbarView;

/**
 * The constructor is public and stores its arguments without any runtime null check, so only
 * instances that come from bind are known to have every view present.
 */
public final class FormPageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clAlipayAccount;

    @NonNull
    public final ConstraintLayout clIdCard;

    @NonNull
    public final CommonToolbarView toolbar;

    @NonNull
    public final AppCompatEditText etAccount;

    @NonNull
    public final AppCompatEditText etIdCard;

    @NonNull
    public final AppCompatEditText etName;

    @NonNull
    public final AppCompatTextView labelText1;

    @NonNull
    public final AppCompatTextView labelText2;

    @NonNull
    public final AppCompatTextView labelText3;

    @NonNull
    public final AppCompatTextView labelText4;

    @NonNull
    public final AppCompatTextView labelText5;

    @NonNull
    public final AppCompatTextView tvNext;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView tvToVerify;

    public FormPageBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clAlipayAccount,
            @NonNull ConstraintLayout clIdCard, @NonNull CommonToolbarView toolbar,
            @NonNull AppCompatEditText etAccount, @NonNull AppCompatEditText etIdCard,
            @NonNull AppCompatEditText etName, @NonNull AppCompatTextView labelText1,
            @NonNull AppCompatTextView labelText2, @NonNull AppCompatTextView labelText3,
            @NonNull AppCompatTextView labelText4, @NonNull AppCompatTextView labelText5,
            @NonNull AppCompatTextView tvNext, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView tvToVerify) {
        this.rootView = rootView;
        this.clAlipayAccount = clAlipayAccount;
        this.clIdCard = clIdCard;
        this.toolbar = toolbar;
        this.etAccount = etAccount;
        this.etIdCard = etIdCard;
        this.etName = etName;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.labelText4 = labelText4;
        this.labelText5 = labelText5;
        this.tvNext = tvNext;
        this.titleText = titleText;
        this.tvToVerify = tvToVerify;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is passed, so the root's layout params from the layout file are not resolved
     * against any container and the view is left detached.
     */
    @NonNull
    public static FormPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true: the inflater then
        // returns the inflated root, which bind needs, instead of the parent. A non-null parent is
        // used only to build the root's layout params, and attaching happens in the next step.
        View root = inflater.inflate(2131492897, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null; a null parent makes this call
            // throw NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormPageBinding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing and reports its ID.
        int id;
        // The label lets any failed lookup jump straight to the error code after the block while
        // id still holds that lookup's ID. Control reaches the return at the end only if all
        // fourteen children were found.
        missingId: {
            // findChildViewById searches the root's descendants, not the root itself. For example,
            // if clIdCard is absent, id is 2131296653 when the break runs, and the message names
            // that resource.
            id = 2131296622;
            // If ViewBindings.findChildViewById returns an object of another type, the cast throws ClassCastException
            // rather than the missing-view exception below.
            ConstraintLayout clAlipayAccount = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clAlipayAccount == null) {
                break missingId;
            }

            id = 2131296653;
            ConstraintLayout clIdCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clIdCard == null) {
                break missingId;
            }

            id = 2131296733;
            CommonToolbarView toolbar = (CommonToolbarView) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131296889;
            AppCompatEditText etAccount = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (etAccount == null) {
                break missingId;
            }

            id = 2131296898;
            AppCompatEditText etIdCard = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (etIdCard == null) {
                break missingId;
            }

            id = 2131296901;
            AppCompatEditText etName = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = 2131298768;
            AppCompatTextView labelText1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText1 == null) {
                break missingId;
            }

            id = 2131298787;
            AppCompatTextView labelText2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText2 == null) {
                break missingId;
            }

            id = 2131298902;
            AppCompatTextView labelText3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText3 == null) {
                break missingId;
            }

            // labelText4 uses the same ID that ToolbarTextBinding binds as itemSubtitle.
            id = 2131299097;
            AppCompatTextView labelText4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText4 == null) {
                break missingId;
            }

            id = 2131299098;
            AppCompatTextView labelText5 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText5 == null) {
                break missingId;
            }

            // tvNext and tvToVerify use named R.id constants while the other lookups use literal
            // numbers; both are plain int resource IDs and are matched the same way.
            id = R.id.tvNext;
            AppCompatTextView tvNext = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            // titleText uses the same numeric ID that ProfileHeaderBinding binds as labelText4.
            id = 2131299242;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tvToVerify;
            AppCompatTextView tvToVerify = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvToVerify == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after every child lookup succeeds, so a root of
            // another type passes all the checks and then fails here with ClassCastException.
            return new FormPageBinding((LinearLayout) rootView, clAlipayAccount, clIdCard,
                    toolbar, etAccount, etIdCard, etName, labelText1, labelText2,
                    labelText3, labelText4, labelText5, tvNext, titleText, tvToVerify);
        }
        // getResourceName turns the int into a "package:type/entry" name to make the message
        // readable; if the ID has no resource name, it throws Resources.NotFoundException instead
        // of the exception below.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's @NonNull contract, and the message names
        // only the first missing child in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
