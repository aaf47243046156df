/*
 * Binds a ConstraintLayout-rooted layout with a single required CommonTextView. inflate creates
 * the layout from its resource and passes its root to bind, which finds the text view by ID or
 * throws a NullPointerException naming that ID.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class TitleTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final CommonTextView textView;

    public TitleTextBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CommonTextView commonTextView) {
        this.root = constraintLayout;
        this.textView = commonTextView;
    }

    @NonNull
    public static TitleTextBinding bind(@NonNull View rootView) {
        // The ID is repeated in the throw below, so changing it means changing both places.
        CommonTextView commonTextView = (CommonTextView) ViewBindings.findChildViewById(rootView, 2131298912);
        if (commonTextView != null) {
            // Fails with ClassCastException if rootView is not a ConstraintLayout.
            return new TitleTextBinding((ConstraintLayout) rootView, commonTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131298912)));
    }

    @NonNull
    public static TitleTextBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TitleTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Created unattached so bind receives the layout's own root; with attachToParent true,
        // viewGroup must be non-null for addView.
        View inflate = layoutInflater.inflate(2131493490, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
