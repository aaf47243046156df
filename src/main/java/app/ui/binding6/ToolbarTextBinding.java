package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.solvotec.commonbase.weight.CommonToolbarView;

import i.N_2;
import i.P_2;

import m1.a_2;
import m1.b_2;

/**
 * Binds the toolbar and four text views of a LinearLayout-rooted layout. After bind, every field
 * is non-null.
 */
public final class ToolbarTextBinding implements a_2 {
    @N_2
    public final LinearLayout rootView;

    @N_2
    public final CommonToolbarView toolbar;

    @N_2
    public final AppCompatTextView itemTitle;

    @N_2
    public final AppCompatTextView itemSubtitle;

    @N_2
    public final AppCompatTextView itemValue;

    @N_2
    public final AppCompatTextView itemNote;

    public ToolbarTextBinding(@N_2 LinearLayout rootView, @N_2 CommonToolbarView toolbar,
            @N_2 AppCompatTextView itemTitle, @N_2 AppCompatTextView itemSubtitle,
            @N_2 AppCompatTextView itemValue, @N_2 AppCompatTextView itemNote) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.itemTitle = itemTitle;
        this.itemSubtitle = itemSubtitle;
        this.itemValue = itemValue;
        this.itemNote = itemNote;
    }

    @Override
    @N_2
    public LinearLayout j() {
        return rootView;
    }

    @N_2
    public static ToolbarTextBinding inflate(@N_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @N_2
    public static ToolbarTextBinding inflate(@N_2 LayoutInflater inflater,
            @P_2 ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the root. Attaching happens below, once, and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(2131492900, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @N_2
    public static ToolbarTextBinding bind(@N_2 View rootView) {
        // Stops at the first required child that is missing and reports its ID.
        int id;
        // id always holds the ID of the most recent lookup, so a break leaves it naming the absent
        // child.
        missingId: {
            id = 2131296733;
            CommonToolbarView toolbar = (CommonToolbarView) b_2.a(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131298765;
            AppCompatTextView itemTitle = (AppCompatTextView) b_2.a(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            // This ID is bound as labelText4 in FormPageBinding, and itemNote's ID as labelText6.
            // Field names do not follow an ID across layouts.
            id = 2131299097;
            AppCompatTextView itemSubtitle = (AppCompatTextView) b_2.a(rootView, id);
            if (itemSubtitle == null) {
                break missingId;
            }

            id = 2131299207;
            AppCompatTextView itemValue = (AppCompatTextView) b_2.a(rootView, id);
            if (itemValue == null) {
                break missingId;
            }

            id = 2131299229;
            AppCompatTextView itemNote = (AppCompatTextView) b_2.a(rootView, id);
            if (itemNote == null) {
                break missingId;
            }

            // Throws ClassCastException unless the layout's top element is a LinearLayout.
            return new ToolbarTextBinding((LinearLayout) rootView, toolbar, itemTitle, itemSubtitle,
                    itemValue, itemNote);
        }
        // getResourceName turns the absent ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
