package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CommonToolbarView;

import i.N_2;
import i.P_2;

import m1.a_2;
import m1.b_2;

/**
 * Holds one typed reference per required child of the form layout. Every field is final, so a
 * re-inflated view tree needs a new binding.
 */
public final class FormPageBinding implements a_2 {
    @N_2
    public final LinearLayout rootView;

    @N_2
    public final ConstraintLayout clAlipayAccount;

    @N_2
    public final ConstraintLayout clIdCard;

    @N_2
    public final CommonToolbarView toolbar;

    @N_2
    public final AppCompatEditText etAccount;

    @N_2
    public final AppCompatEditText etIdCard;

    @N_2
    public final AppCompatEditText etName;

    @N_2
    public final AppCompatTextView labelText1;

    @N_2
    public final AppCompatTextView labelText2;

    @N_2
    public final AppCompatTextView labelText3;

    @N_2
    public final AppCompatTextView labelText4;

    @N_2
    public final AppCompatTextView labelText5;

    @N_2
    public final AppCompatTextView tvNext;

    @N_2
    public final AppCompatTextView titleText;

    @N_2
    public final AppCompatTextView tvToVerify;

    /**
     * Stores the views as given, without checks. Only bind guarantees that none is null and that
     * each has its declared type.
     */
    public FormPageBinding(@N_2 LinearLayout rootView, @N_2 ConstraintLayout clAlipayAccount,
            @N_2 ConstraintLayout clIdCard, @N_2 CommonToolbarView toolbar,
            @N_2 AppCompatEditText etAccount, @N_2 AppCompatEditText etIdCard,
            @N_2 AppCompatEditText etName, @N_2 AppCompatTextView labelText1,
            @N_2 AppCompatTextView labelText2, @N_2 AppCompatTextView labelText3,
            @N_2 AppCompatTextView labelText4, @N_2 AppCompatTextView labelText5,
            @N_2 AppCompatTextView tvNext, @N_2 AppCompatTextView titleText,
            @N_2 AppCompatTextView tvToVerify) {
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

    /**
     * The return type is narrowed to LinearLayout, so callers get the root without a cast.
     */
    @Override
    @N_2
    public LinearLayout j() {
        return rootView;
    }

    @N_2
    public static FormPageBinding inflate(@N_2 LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from XML are not turned into layout
        // params, and the caller must add the view to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @N_2
    public static FormPageBinding inflate(@N_2 LayoutInflater inflater,
            @P_2 ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is left to the next step, so the view is added at most once.
        View root = inflater.inflate(2131492897, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @N_2
    public static FormPageBinding bind(@N_2 View rootView) {
        // Stops at the first required child that is missing and reports its ID.
        int id;
        // id is reassigned before every lookup, so after a break it still holds the ID of the
        // lookup that returned null.
        missingId: {
            id = 2131296622;
            // If b_2.a returns an object of another type, the cast throws ClassCastException
            // rather than the missing-view exception below.
            ConstraintLayout clAlipayAccount = (ConstraintLayout) b_2.a(rootView, id);
            if (clAlipayAccount == null) {
                break missingId;
            }

            id = 2131296653;
            ConstraintLayout clIdCard = (ConstraintLayout) b_2.a(rootView, id);
            if (clIdCard == null) {
                break missingId;
            }

            // This toolbar ID is the same number in every binding here that has a toolbar, so
            // changing it in one layout means changing it in all of them.
            id = 2131296733;
            CommonToolbarView toolbar = (CommonToolbarView) b_2.a(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131296889;
            AppCompatEditText etAccount = (AppCompatEditText) b_2.a(rootView, id);
            if (etAccount == null) {
                break missingId;
            }

            id = 2131296898;
            AppCompatEditText etIdCard = (AppCompatEditText) b_2.a(rootView, id);
            if (etIdCard == null) {
                break missingId;
            }

            id = 2131296901;
            AppCompatEditText etName = (AppCompatEditText) b_2.a(rootView, id);
            if (etName == null) {
                break missingId;
            }

            // Several of the label IDs here are also bound in other bindings under different field
            // names. For example, titleText's ID is labelText4 in ProfileHeaderBinding.
            id = 2131298768;
            AppCompatTextView labelText1 = (AppCompatTextView) b_2.a(rootView, id);
            if (labelText1 == null) {
                break missingId;
            }

            id = 2131298787;
            AppCompatTextView labelText2 = (AppCompatTextView) b_2.a(rootView, id);
            if (labelText2 == null) {
                break missingId;
            }

            id = 2131298902;
            AppCompatTextView labelText3 = (AppCompatTextView) b_2.a(rootView, id);
            if (labelText3 == null) {
                break missingId;
            }

            id = 2131299097;
            AppCompatTextView labelText4 = (AppCompatTextView) b_2.a(rootView, id);
            if (labelText4 == null) {
                break missingId;
            }

            id = 2131299098;
            AppCompatTextView labelText5 = (AppCompatTextView) b_2.a(rootView, id);
            if (labelText5 == null) {
                break missingId;
            }

            id = R.id.tvNext;
            AppCompatTextView tvNext = (AppCompatTextView) b_2.a(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = 2131299242;
            AppCompatTextView titleText = (AppCompatTextView) b_2.a(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tvToVerify;
            AppCompatTextView tvToVerify = (AppCompatTextView) b_2.a(rootView, id);
            if (tvToVerify == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the layout's top element is a
            // LinearLayout. It is checked only after all children are found.
            return new FormPageBinding((LinearLayout) rootView, clAlipayAccount, clIdCard,
                    toolbar, etAccount, etIdCard, etName, labelText1, labelText2,
                    labelText3, labelText4, labelText5, tvNext, titleText, tvToVerify);
        }
        // Reached only through a break. getResourceName gives the full "package:type/entry" name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
