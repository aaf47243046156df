/*
 * Gives typed access to the toolbar_list layout: a ConstraintLayout root holding a toolbar and a
 * RecyclerView. Both inflate methods end in bind, which finds the toolbar first and then the list,
 * throws naming the first id it cannot find, and otherwise casts the root and builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonToolbarView;

public final class ToolbarListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CommonToolbarView toolbar;

    @NonNull
    public final RecyclerView recyclerList;

    public ToolbarListBinding(@NonNull ConstraintLayout rootLayout,
        @NonNull CommonToolbarView toolbar, @NonNull RecyclerView recyclerList) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.recyclerList = recyclerList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view the layout root, which bind
        // needs; attachment, when requested, happens below.
        View root = inflater.inflate(R.layout.toolbar_list, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarListBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        // If the toolbar is missing, the block exits with id equal to R.id.toolbar, and the list
        // is never searched.
        missingId: {
            id = R.id.toolbar;
            CommonToolbarView toolbar = (CommonToolbarView) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.recyclerList;
            RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }

            // The root is cast only after both children are found, so a root that is not a
            // ConstraintLayout raises ClassCastException only when both ids exist beneath it.
            return new ToolbarListBinding((ConstraintLayout) rootView, toolbar, recyclerList);
        }
        // getResourceName turns the id into a readable name for the message and throws
        // NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
