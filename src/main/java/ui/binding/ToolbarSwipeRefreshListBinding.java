/*
 * Gives typed access to the toolbar_swipe_refresh_list layout: a ConstraintLayout root holding a
 * CommonToolbarViewV2, a RecyclerView kept as listView, and a SwipeRefreshLayout. Both inflate
 * paths end in bind, which looks up the three children under the root and builds the binding only
 * after all are found. Otherwise bind throws, naming the first missing id. It differs from
 * ToolbarSwipeRefreshBinding only in the layout it inflates, the id it uses for the list, and the
 * field name that list is stored under.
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

public final class ToolbarSwipeRefreshListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonToolbarViewV2 toolbar;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    public ToolbarSwipeRefreshListBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull CommonToolbarViewV2 toolbar,
                                          @NonNull RecyclerView listView,
                                          @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.listView = listView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarSwipeRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarSwipeRefreshListBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // The parent, when given, only shapes the root's LayoutParams; the root is returned
        // detached so bind can cast it.
        View root = inflater.inflate(R.layout.toolbar_swipe_refresh_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarSwipeRefreshListBinding bind(@NonNull View rootView) {
        int id;
        // If the toolbar is present but listView is not, id is left at R.id.listView, and
        // swipeRefresh is never searched.
        missingId: {
            id = R.id.toolbar;
            CommonToolbarViewV2 toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // The constructor runs only after all three lookups are non-null; the cast throws if
            // rootView is not a ConstraintLayout.
            return new ToolbarSwipeRefreshListBinding((ConstraintLayout) rootView, toolbar,
                    listView, swipeRefresh);
        }
        // The id left over from the failed step is turned into its package:id/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
