/*
 * Gives typed access to a ConstraintLayout-rooted layout holding a CommonToolbarViewV2, a
 * RecyclerView and a SwipeRefreshLayout. inflate creates the layout from its resource and passes
 * the root to bind. bind resolves the three children in that order and either constructs the
 * binding or throws for the first one missing.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonToolbarViewV2;

public final class RefreshListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final CommonToolbarViewV2 toolbar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    public RefreshListBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CommonToolbarViewV2 commonToolbarViewV2, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.root = constraintLayout;
        this.toolbar = commonToolbarViewV2;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public static RefreshListBinding bind(@NonNull View rootView) {
        int missingId;
        // Each nested check narrows the failure to one ID: a null toolbar skips the other two
        // lookups entirely and reports the toolbar's ID.
        CommonToolbarViewV2 commonToolbarViewV2 = (CommonToolbarViewV2) ViewBindings.findChildViewById(rootView, 2131296733);
        if (commonToolbarViewV2 != null) {
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131298261);
            if (recyclerView != null) {
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, 2131298657);
                if (swipeRefreshLayout != null) {
                    // The root itself is cast, not looked up, so bind must be given the layout's
                    // top-level view, and a root that is not a ConstraintLayout fails with
                    // ClassCastException.
                    return new RefreshListBinding((ConstraintLayout) rootView, commonToolbarViewV2, recyclerView, swipeRefreshLayout);
                }
                missingId = 2131298657;
            } else {
                missingId = 2131298261;
            }
        } else {
            missingId = 2131296733;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so bind sees the inflated root; when attachToParent is true the
        // view is then added to viewGroup, which must be non-null in that case.
        View inflate = layoutInflater.inflate(2131492899, viewGroup, false);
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
