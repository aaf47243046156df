package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
 * Binds a ConstraintLayout-rooted layout with one image, the toolbar, one IconTextView and five
 * text views. After bind, every field is non-null.
 */
public final class ItemDetailBinding implements a_2 {
    @N_2
    public final ConstraintLayout rootView;

    @N_2
    public final AppCompatImageView avatarImage;

    @N_2
    public final CommonToolbarView toolbar;

    @N_2
    public final IconTextView statusIcon;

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

    /**
     * Stores the views without checks. bind is the only path that verifies them.
     */
    public ItemDetailBinding(@N_2 ConstraintLayout rootView, @N_2 AppCompatImageView avatarImage,
            @N_2 CommonToolbarView toolbar, @N_2 IconTextView statusIcon,
            @N_2 AppCompatTextView labelText1, @N_2 AppCompatTextView labelText2,
            @N_2 AppCompatTextView labelText3, @N_2 AppCompatTextView labelText4,
            @N_2 AppCompatTextView labelText5) {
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
    @N_2
    public ConstraintLayout j() {
        return rootView;
    }

    @N_2
    public static ItemDetailBinding inflate(@N_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @N_2
    public static ItemDetailBinding inflate(@N_2 LayoutInflater inflater,
            @P_2 ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching happens below, once, and requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(2131492919, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @N_2
    public static ItemDetailBinding bind(@N_2 View rootView) {
        // Stops at the first required child that is missing and reports its ID.
        int id;
        // After a break, id holds the ID of the lookup that returned null. The lookups after it
        // are not run.
        missingId: {
            id = 2131296434;
            AppCompatImageView avatarImage = (AppCompatImageView) b_2.a(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            // Same toolbar ID as in the other toolbar bindings here. Changing it in one layout
            // affects them all.
            id = 2131296733;
            CommonToolbarView toolbar = (CommonToolbarView) b_2.a(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131297242;
            // A view of another type under this ID throws ClassCastException here, not the
            // missing-view exception.
            IconTextView statusIcon = (IconTextView) b_2.a(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = 2131299214;
            AppCompatTextView labelText1 = (AppCompatTextView) b_2.a(rootView, id);
            if (labelText1 == null) {
                break missingId;
            }

            id = 2131299471;
            AppCompatTextView labelText2 = (AppCompatTextView) b_2.a(rootView, id);
            if (labelText2 == null) {
                break missingId;
            }

            id = 2131299504;
            AppCompatTextView labelText3 = (AppCompatTextView) b_2.a(rootView, id);
            if (labelText3 == null) {
                break missingId;
            }

            id = 2131299537;
            AppCompatTextView labelText4 = (AppCompatTextView) b_2.a(rootView, id);
            if (labelText4 == null) {
                break missingId;
            }

            id = 2131299624;
            AppCompatTextView labelText5 = (AppCompatTextView) b_2.a(rootView, id);
            if (labelText5 == null) {
                break missingId;
            }

            // Throws ClassCastException unless the layout's top element is a ConstraintLayout.
            return new ItemDetailBinding((ConstraintLayout) rootView, avatarImage, toolbar,
                    statusIcon, labelText1, labelText2, labelText3, labelText4, labelText5);
        }
        // getResourceName gives the "package:type/entry" name of the absent ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
