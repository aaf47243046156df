package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvotec.commonbase.weight.CommonToolbarView;

import i.N_2;
import i.P_2;

import m1.a_2;
import m1.b_2;

/**
 * Binds the toolbar, list and refresh layout. bind only looks them up and sets no adapter or
 * refresh listener.
 */
public final class RefreshListBinding implements a_2 {
    @N_2
    public final LinearLayout rootView;

    @N_2
    public final CommonToolbarView toolbar;

    @N_2
    public final RecyclerView recyclerList;

    @N_2
    public final SwipeRefreshLayout refreshLayout;

    public RefreshListBinding(@N_2 LinearLayout rootView, @N_2 CommonToolbarView toolbar,
            @N_2 RecyclerView recyclerList, @N_2 SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerList = recyclerList;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @N_2
    public LinearLayout j() {
        return rootView;
    }

    @N_2
    public static RefreshListBinding inflate(@N_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @N_2
    public static RefreshListBinding inflate(@N_2 LayoutInflater inflater,
            @P_2 ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching happens below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(2131493015, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @N_2
    public static RefreshListBinding bind(@N_2 View rootView) {
        // Stops at the first required child that is missing and reports its ID.
        int id;
        // After a break, id holds the ID of the lookup that returned null.
        missingId: {
            id = 2131296733;
            CommonToolbarView toolbar = (CommonToolbarView) b_2.a(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131298327;
            RecyclerView recyclerList = (RecyclerView) b_2.a(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }

            id = 2131298657;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) b_2.a(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Throws ClassCastException unless the layout's top element is a LinearLayout.
            return new RefreshListBinding((LinearLayout) rootView, toolbar, recyclerList,
                    refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
