package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import i.N_2;
import i.P_2;

import m1.a_2;
import m1.b_2;

import com.solvotec.commonbase.weight.CommonToolbarView;

/**
 * Binding for R.layout.toolbar_list with the root and two required children. Fields are final and
 * set only by the constructor.
 */
public final class ToolbarListBinding implements a_2 {
    @N_2
    public final ConstraintLayout rootLayout;
    @N_2
    public final CommonToolbarView toolbar;

    @N_2
    public final RecyclerView recyclerList;

    public ToolbarListBinding(@N_2 ConstraintLayout rootLayout,
        @N_2 CommonToolbarView toolbar, @N_2 RecyclerView recyclerList) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.recyclerList = recyclerList;
    }

    @Override
    @N_2
    public ConstraintLayout j() {
        return rootLayout;
    }

    @N_2
    public static ToolbarListBinding inflate(@N_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @N_2
    public static ToolbarListBinding inflate(@N_2 LayoutInflater inflater,
        @P_2 ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. The add happens below, and attachToParent with
        // a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.toolbar_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @N_2
    public static ToolbarListBinding bind(@N_2 View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        missingId: {
            id = R.id.toolbar;
            CommonToolbarView toolbar = (CommonToolbarView) b_2.a(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.recyclerList;
            RecyclerView recyclerList = (RecyclerView) b_2.a(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed. A root of another type then throws
            // ClassCastException.
            return new ToolbarListBinding((ConstraintLayout) rootView, toolbar, recyclerList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
