/*
 * Binds a FrameLayout-rooted card layout holding a ConstraintLayout and three CommonTextViews.
 * inflate creates the view tree and hands its root to bind, which finds the four children by id in
 * a fixed order. The first missing child aborts with a NullPointerException naming its id;
 * otherwise all four, plus the cast root, go to the constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class CardActionBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CommonTextView actionText;

    @NonNull
    public final CommonTextView contentText;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final CommonTextView titleText;

    /**
     * Parameters come in a different order from the field declarations. The constructor does no
     * checks, so bind is where each view is confirmed non-null.
     */
    public CardActionBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout layout,
            @NonNull CommonTextView actionText, @NonNull CommonTextView contentText,
            @NonNull CommonTextView titleText) {
        this.rootView = rootView;
        this.layout = layout;
        this.actionText = actionText;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout root rather than the parent,
        // which bind needs to cast. An attachToParent of true then calls addView, so it requires a
        // non-null parent.
        View root = inflater.inflate(2131493070, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardActionBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error below.
        int id;
        // findChildViewById searches the root's descendants. Because id is assigned before each
        // search, a break carries out the failing id: with no actionText, id holds 2131298912 even
        // though layout was already found.
        missingId: {
            id = 2131296831;
            ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = 2131298912;
            CommonTextView actionText = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = 2131299322;
            CommonTextView contentText = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = 2131299539;
            CommonTextView titleText = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after every child is found. A root of another
            // type therefore gets past the child checks and then fails with ClassCastException,
            // not the missing-view error.
            return new CardActionBinding((FrameLayout) rootView, layout, actionText, contentText,
                    titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
