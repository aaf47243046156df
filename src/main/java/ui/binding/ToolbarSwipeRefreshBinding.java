/*
 * Binds the toolbar_swipe_refresh layout to typed fields: its ConstraintLayout root, a
 * CommonToolbarViewV2, a RecyclerView and a SwipeRefreshLayout. Both inflate overloads end in
 * bind, which resolves the three children in order. bind returns a complete instance or throws a
 * NullPointerException naming the first absent id. Nothing is cached between calls; each bind
 * performs fresh lookups on the view it receives.
 */
package ui.binding;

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

public final class ToolbarSwipeRefreshBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonToolbarViewV2 toolbar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    public ToolbarSwipeRefreshBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull CommonToolbarViewV2 toolbar,
                                      @NonNull RecyclerView recyclerView,
                                      @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarSwipeRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarSwipeRefreshBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout root itself, which bind needs for
        // its ConstraintLayout cast.
        View root = inflater.inflate(R.layout.toolbar_swipe_refresh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarSwipeRefreshBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run toolbar, refreshRecyclerView, swipeRefresh; when the block is left early, id
        // still holds the id just tried.
        missingId: {
            id = R.id.toolbar;
            CommonToolbarViewV2 toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.refreshRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // Reached only when all three children were found; rootView must also be a
            // ConstraintLayout or the cast throws.
            return new ToolbarSwipeRefreshBinding((ConstraintLayout) rootView, toolbar, recyclerView,
                    swipeRefresh);
        }
        // For a missing swipeRefresh, the message is the fixed prefix followed by the full
        // resource name ending in id/swipeRefresh.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
