package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CommonToolbarView;
import com.solvotec.commonbase.weight.IconTextView;

import i.N_2;
import i.P_2;

import m1.a_2;
import m1.b_2;

/**
 * Expects a ConstraintLayout root, unlike the LinearLayout-rooted bindings, and j() returns it
 * typed as such. After bind, all fourteen child fields are non-null.
 */
public final class ProfileHeaderBinding implements a_2 {
    @N_2
    public final ConstraintLayout rootView;

    @N_2
    public final AppCompatImageView leftImage;

    @N_2
    public final AppCompatImageView rightImage;

    @N_2
    public final CommonToolbarView toolbar;

    @N_2
    public final AppCompatEditText etWithdrawAmount;

    @N_2
    public final IconTextView leftIcon;

    @N_2
    public final IconTextView rightIcon;

    @N_2
    public final AppCompatTextView tvAllBalance;

    @N_2
    public final AppCompatTextView labelText2;

    @N_2
    public final AppCompatTextView tvNext;

    @N_2
    public final AppCompatTextView labelText4;

    @N_2
    public final AppCompatTextView tvWithdrawAccountTip;

    @N_2
    public final AppCompatTextView tvWithdrawAccountValue;

    @N_2
    public final AppCompatTextView labelText7;

    @N_2
    public final AppCompatTextView labelText8;

    /**
     * Stores the views without checks. Only bind guarantees they are non-null and of the declared
     * types.
     */
    public ProfileHeaderBinding(@N_2 ConstraintLayout rootView, @N_2 AppCompatImageView leftImage,
            @N_2 AppCompatImageView rightImage, @N_2 CommonToolbarView toolbar,
            @N_2 AppCompatEditText etWithdrawAmount, @N_2 IconTextView leftIcon,
            @N_2 IconTextView rightIcon, @N_2 AppCompatTextView tvAllBalance,
            @N_2 AppCompatTextView labelText2, @N_2 AppCompatTextView tvNext,
            @N_2 AppCompatTextView labelText4, @N_2 AppCompatTextView tvWithdrawAccountTip,
            @N_2 AppCompatTextView tvWithdrawAccountValue, @N_2 AppCompatTextView labelText7,
            @N_2 AppCompatTextView labelText8) {
        this.rootView = rootView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.toolbar = toolbar;
        this.etWithdrawAmount = etWithdrawAmount;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.tvAllBalance = tvAllBalance;
        this.labelText2 = labelText2;
        this.tvNext = tvNext;
        this.labelText4 = labelText4;
        this.tvWithdrawAccountTip = tvWithdrawAccountTip;
        this.tvWithdrawAccountValue = tvWithdrawAccountValue;
        this.labelText7 = labelText7;
        this.labelText8 = labelText8;
    }

    /**
     * The return type is narrowed to ConstraintLayout, so callers get the root without a cast.
     */
    @Override
    @N_2
    public ConstraintLayout j() {
        return rootView;
    }

    @N_2
    public static ProfileHeaderBinding inflate(@N_2 LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are dropped, and the caller must attach
        // the view.
        return inflate(inflater, null, false);
    }

    @N_2
    public static ProfileHeaderBinding inflate(@N_2 LayoutInflater inflater,
            @P_2 ViewGroup parent, boolean attachToParent) {
        // The parent is used only for the root's layout params. addView below adds the view
        // exactly once and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(2131492918, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @N_2
    public static ProfileHeaderBinding bind(@N_2 View rootView) {
        // Stops at the first required child that is missing and reports its ID.
        int id;
        // With fourteen lookups in a fixed order, a layout missing several children reports only
        // the earliest one in this order.
        missingId: {
            id = 2131296426;
            AppCompatImageView leftImage = (AppCompatImageView) b_2.a(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = 2131296431;
            AppCompatImageView rightImage = (AppCompatImageView) b_2.a(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            // Same toolbar ID as in the other toolbar bindings in this package.
            id = 2131296733;
            CommonToolbarView toolbar = (CommonToolbarView) b_2.a(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // This etWithdrawAmount uses a different ID from FormPageBinding's etWithdrawAmount, so the two
            // layouts' inputs are not interchangeable by ID.
            id = 2131296914;
            AppCompatEditText etWithdrawAmount = (AppCompatEditText) b_2.a(rootView, id);
            if (etWithdrawAmount == null) {
                break missingId;
            }

            id = 2131297117;
            // If b_2.a returns something other than an IconTextView, the cast throws
            // ClassCastException, not the missing-view exception.
            IconTextView leftIcon = (IconTextView) b_2.a(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = 2131297245;
            IconTextView rightIcon = (IconTextView) b_2.a(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.tvAllBalance;
            AppCompatTextView tvAllBalance = (AppCompatTextView) b_2.a(rootView, id);
            if (tvAllBalance == null) {
                break missingId;
            }

            id = 2131298821;
            AppCompatTextView labelText2 = (AppCompatTextView) b_2.a(rootView, id);
            if (labelText2 == null) {
                break missingId;
            }

            id = R.id.tvNext;
            AppCompatTextView tvNext = (AppCompatTextView) b_2.a(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            // Bound as titleText in FormPageBinding but as labelText4 here.
            id = 2131299242;
            AppCompatTextView labelText4 = (AppCompatTextView) b_2.a(rootView, id);
            if (labelText4 == null) {
                break missingId;
            }

            id = 2131299621;
            AppCompatTextView tvWithdrawAccountTip = (AppCompatTextView) b_2.a(rootView, id);
            if (tvWithdrawAccountTip == null) {
                break missingId;
            }

            id = 2131299622;
            AppCompatTextView tvWithdrawAccountValue = (AppCompatTextView) b_2.a(rootView, id);
            if (tvWithdrawAccountValue == null) {
                break missingId;
            }

            id = 2131299623;
            AppCompatTextView labelText7 = (AppCompatTextView) b_2.a(rootView, id);
            if (labelText7 == null) {
                break missingId;
            }

            id = 2131299625;
            AppCompatTextView labelText8 = (AppCompatTextView) b_2.a(rootView, id);
            if (labelText8 == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the layout's top element is a
            // ConstraintLayout.
            return new ProfileHeaderBinding((ConstraintLayout) rootView, leftImage, rightImage,
                    toolbar, etWithdrawAmount, leftIcon, rightIcon, tvAllBalance, labelText2, tvNext,
                    labelText4, tvWithdrawAccountTip, tvWithdrawAccountValue, labelText7, labelText8);
        }
        // Reached only through a break. The message carries the full resource name of the first
        // absent child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
