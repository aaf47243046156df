/*
 * Binds the toolbar_recycler layout: inflate builds the tree, then bind finds a
 * CommonToolbarViewV2 and a RecyclerView under the ConstraintLayout root, in that order. The
 * result keeps all three as final fields. A missing child throws a NullPointerException naming its
 * id, so callers never receive a partly filled binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonToolbarViewV2;

public final class ToolbarRecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonToolbarViewV2 toolbar;

    @NonNull
    public final RecyclerView recyclerView;

    public ToolbarRecyclerBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull CommonToolbarViewV2 toolbar, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarRecyclerBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Here the parent only supplies LayoutParams; attaching is done as a separate step so that
        // bind always gets the layout's own root.
        View root = inflater.inflate(R.layout.toolbar_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarRecyclerBinding bind(@NonNull View rootView) {
        int id;
        // toolbar is checked before recyclerView, so if both are absent, the message names toolbar
        // and recyclerView is never searched.
        missingId: {
            id = R.id.toolbar;
            CommonToolbarViewV2 toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast limits bind to roots that are ConstraintLayouts, such as the one this
            // layout inflates; another root type throws ClassCastException.
            return new ToolbarRecyclerBinding((ConstraintLayout) rootView, toolbar, recyclerView
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
