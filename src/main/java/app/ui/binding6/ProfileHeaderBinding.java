/*
 * Gives callers typed, final references to the children of an inflated ConstraintLayout screen:
 * two images, a toolbar, one text input, two IconTextViews and eight text views. inflate inflates
 * a fixed layout without attaching it through the inflater, optionally adds it to a parent, then
 * calls bind. bind resolves each child in a fixed order and throws on the first absent one, so the
 * constructor is reached only with every view present. Several IDs here are shared with other
 * bindings: the toolbar ID, R.id.tvNext and the ID bound as labelText4.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonToolbarView;
import com.solvotec.commonbase.weight.IconTextView;

/**
 * Expects a ConstraintLayout root, unlike the LinearLayout-rooted bindings, and getRoot() returns it
 * typed as such. After bind, all fourteen child fields are non-null.
 */
public final class ProfileHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView leftImage;

    @NonNull
    public final AppCompatImageView rightImage;

    @NonNull
    public final CommonToolbarView toolbar;

    @NonNull
    public final AppCompatEditText etWithdrawAmount;

    @NonNull
    public final IconTextView leftIcon;

    @NonNull
    public final IconTextView rightIcon;

    @NonNull
    public final AppCompatTextView tvAllBalance;

    @NonNull
    public final AppCompatTextView labelText2;

    @NonNull
    public final AppCompatTextView tvNext;

    @NonNull
    public final AppCompatTextView labelText4;

    @NonNull
    public final AppCompatTextView tvWithdrawAccountTip;

    @NonNull
    public final AppCompatTextView tvWithdrawAccountValue;

    @NonNull
    public final AppCompatTextView labelText7;

    @NonNull
    public final AppCompatTextView labelText8;

    /**
     * The constructor stores its arguments as given, with no null checks; the guarantee that every
     * view is present comes only from bind.
     */
    public ProfileHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView leftImage,
            @NonNull AppCompatImageView rightImage, @NonNull CommonToolbarView toolbar,
            @NonNull AppCompatEditText etWithdrawAmount, @NonNull IconTextView leftIcon,
            @NonNull IconTextView rightIcon, @NonNull AppCompatTextView tvAllBalance,
            @NonNull AppCompatTextView labelText2, @NonNull AppCompatTextView tvNext,
            @NonNull AppCompatTextView labelText4, @NonNull AppCompatTextView tvWithdrawAccountTip,
            @NonNull AppCompatTextView tvWithdrawAccountValue, @NonNull AppCompatTextView labelText7,
            @NonNull AppCompatTextView labelText8) {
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

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout params from the layout file are not resolved
        // against any container and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the inflated root bind needs, not the
        // parent; a non-null parent still supplies the root's layout params.
        View root = inflater.inflate(2131492918, parent, false);
        if (attachToParent) {
            // With attachToParent true, a non-null parent is required; a null one makes this
            // addView throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileHeaderBinding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing and reports its ID.
        int id;
        // Each failed lookup breaks here with id left at that lookup's ID, so the code after the
        // block reports the first missing child in the order below. For example, if both
        // rightImage and tvNext are absent, id is 2131296431 at the break and only rightImage's
        // resource name appears in the message.
        missingId: {
            id = 2131296426;
            AppCompatImageView leftImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = 2131296431;
            AppCompatImageView rightImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            // This is the same toolbar ID that every other binding in this package with a toolbar
            // looks up.
            id = 2131296733;
            CommonToolbarView toolbar = (CommonToolbarView) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // This etWithdrawAmount uses a different ID from FormPageBinding's etWithdrawAmount, so the two
            // layouts' inputs are not interchangeable by ID.
            id = 2131296914;
            AppCompatEditText etWithdrawAmount = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (etWithdrawAmount == null) {
                break missingId;
            }

            id = 2131297117;
            // If ViewBindings.findChildViewById returns something other than an IconTextView, the cast throws
            // ClassCastException, not the missing-view exception.
            IconTextView leftIcon = (IconTextView) ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = 2131297245;
            IconTextView rightIcon = (IconTextView) ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.tvAllBalance;
            AppCompatTextView tvAllBalance = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAllBalance == null) {
                break missingId;
            }

            id = 2131298821;
            AppCompatTextView labelText2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText2 == null) {
                break missingId;
            }

            // This is the same R.id.tvNext constant FormPageBinding looks up, so both layouts must
            // define a child under that ID.
            id = R.id.tvNext;
            AppCompatTextView tvNext = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            // FormPageBinding binds this ID as titleText; here the same ID fills labelText4.
            id = 2131299242;
            AppCompatTextView labelText4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText4 == null) {
                break missingId;
            }

            id = 2131299621;
            AppCompatTextView tvWithdrawAccountTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWithdrawAccountTip == null) {
                break missingId;
            }

            id = 2131299622;
            AppCompatTextView tvWithdrawAccountValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWithdrawAccountValue == null) {
                break missingId;
            }

            id = 2131299623;
            AppCompatTextView labelText7 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText7 == null) {
                break missingId;
            }

            id = 2131299625;
            AppCompatTextView labelText8 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText8 == null) {
                break missingId;
            }

            // The ConstraintLayout cast is checked only after all fourteen lookups pass, so a root
            // of another type throws ClassCastException at this point.
            return new ProfileHeaderBinding((ConstraintLayout) rootView, leftImage, rightImage,
                    toolbar, etWithdrawAmount, leftIcon, rightIcon, tvAllBalance, labelText2, tvNext,
                    labelText4, tvWithdrawAccountTip, tvWithdrawAccountValue, labelText7, labelText8);
        }
        // getResourceName yields a "package:type/entry" name for the message and throws
        // Resources.NotFoundException if id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps bind's @NonNull return; callers that can tolerate a missing view must
        // catch this NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
