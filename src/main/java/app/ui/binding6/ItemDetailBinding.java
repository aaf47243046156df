/*
 * Binds a detail layout with a ConstraintLayout root, giving final typed references to an image, a
 * toolbar, an IconTextView and five text views. Both inflate overloads end in bind, which looks up
 * the eight children one by one in a fixed order and throws, naming the first absent one, so any
 * instance bind returns has every field set. Instances built through the public constructor skip
 * those checks.
 */
package app.ui.binding6;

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

import com.solvotec.commonbase.weight.CommonToolbarView;
import com.solvotec.commonbase.weight.IconTextView;

public final class ItemDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final CommonToolbarView toolbar;

    @NonNull
    public final IconTextView statusIcon;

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

    public ItemDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView avatarImage,
            @NonNull CommonToolbarView toolbar, @NonNull IconTextView statusIcon,
            @NonNull AppCompatTextView labelText1, @NonNull AppCompatTextView labelText2,
            @NonNull AppCompatTextView labelText3, @NonNull AppCompatTextView labelText4,
            @NonNull AppCompatTextView labelText5) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.toolbar = toolbar;
        this.statusIcon = statusIcon;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.labelText4 = labelText4;
        this.labelText5 = labelText5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout params from the layout file are not resolved
        // against any container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the call returns the inflated root, which bind
        // needs; a non-null parent is used only to build the root's layout params.
        View root = inflater.inflate(2131492919, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise this line
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailBinding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing and reports its ID.
        int id;
        // A null lookup breaks out with id still set to that lookup's ID, and only when all eight
        // succeed does control reach the return. For example, with statusIcon absent, id is
        // 2131297242 at the break and the message carries that resource's name.
        missingId: {
            id = 2131296434;
            AppCompatImageView avatarImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            // This toolbar ID is the same one that FormPageBinding, ProfileHeaderBinding,
            // RefreshListBinding and ToolbarTextBinding look up for their toolbar.
            id = 2131296733;
            CommonToolbarView toolbar = (CommonToolbarView) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131297242;
            IconTextView statusIcon = (IconTextView) ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = 2131299214;
            AppCompatTextView labelText1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText1 == null) {
                break missingId;
            }

            id = 2131299471;
            AppCompatTextView labelText2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText2 == null) {
                break missingId;
            }

            id = 2131299504;
            AppCompatTextView labelText3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText3 == null) {
                break missingId;
            }

            id = 2131299537;
            AppCompatTextView labelText4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText4 == null) {
                break missingId;
            }

            id = 2131299624;
            AppCompatTextView labelText5 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText5 == null) {
                break missingId;
            }

            // The ConstraintLayout cast on the root happens only after all eight lookups pass, so
            // a root of the wrong type throws ClassCastException here.
            return new ItemDetailBinding((ConstraintLayout) rootView, avatarImage, toolbar,
                    statusIcon, labelText1, labelText2, labelText3, labelText4, labelText5);
        }
        // If id has no resource name, getResourceName throws Resources.NotFoundException before
        // the message is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
