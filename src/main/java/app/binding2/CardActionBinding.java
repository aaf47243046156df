package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CommonTextView;

import i.N_2;
import i.P_2;

/**
 * Binds a FrameLayout root, one ConstraintLayout and three required text views.
 */
public final class CardActionBinding implements m1.a_2 {

    @N_2
    public final FrameLayout rootView;

    @N_2
    public final CommonTextView actionText;

    @N_2
    public final CommonTextView contentText;

    @N_2
    public final ConstraintLayout layout;

    @N_2
    public final CommonTextView titleText;

    /**
     * The three CommonTextView parameters share a type, so passing them in the wrong order still
     * compiles.
     */
    public CardActionBinding(@N_2 FrameLayout rootView, @N_2 ConstraintLayout layout,
            @N_2 CommonTextView actionText, @N_2 CommonTextView contentText,
            @N_2 CommonTextView titleText) {
        this.rootView = rootView;
        this.layout = layout;
        this.actionText = actionText;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @Override
    @N_2
    public FrameLayout j() {
        return rootView;
    }

    @N_2
    public static CardActionBinding inflate(@N_2 LayoutInflater inflater) {
        // With no parent, the root stays detached and its layout params are not resolved.
        return inflate(inflater, null, false);
    }

    @N_2
    public static CardActionBinding inflate(@N_2 LayoutInflater inflater,
            @P_2 ViewGroup parent, boolean attachToParent) {
        // Adding the view by hand keeps root as the inflated layout, not the parent.
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(2131493070, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every child is required; the lookup stops at the first null and names that resource.
     */
    @N_2
    public static CardActionBinding bind(@N_2 View rootView) {
        // A missing child view leaves the block with its id for the error below.
        int id;
        missingId: {
            id = 2131296831;
            ConstraintLayout layout = (ConstraintLayout) m1.b_2.a(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = 2131298912;
            CommonTextView actionText = (CommonTextView) m1.b_2.a(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = 2131299322;
            CommonTextView contentText = (CommonTextView) m1.b_2.a(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = 2131299539;
            CommonTextView titleText = (CommonTextView) m1.b_2.a(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or a ClassCastException is thrown here.
            return new CardActionBinding((FrameLayout) rootView, layout, actionText, contentText,
                    titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
