/*
 * Binds the list_page layout, a ConstraintLayout root holding a toolbar, a RecyclerView and a text
 * view with id empty_text. bind finds the three children in that order and stops at the first
 * absent one, throwing with its resource name. inflate and inflateAttach inflate the layout and
 * then pass it through the same bind.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonToolbarViewV2;

public final class ListPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CommonToolbarViewV2 toolbar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView emptyText;

    public ListPageBinding(
            @NonNull ConstraintLayout root,
            @NonNull CommonToolbarViewV2 toolbar,
            @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView emptyText
    ) {
        this.root = root;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    @NonNull
    public static ListPageBinding bind(@NonNull View view) {
        int id = R.id.toolbar;
        missingId: {
            CommonToolbarViewV2 toolbar = (CommonToolbarViewV2) ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.empty_text;
            AppCompatTextView emptyText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (emptyText == null) {
                break missingId;
            }

            // This line is reached only when all three lookups returned non-null. The root view
            // must be a ConstraintLayout, or the cast throws ClassCastException.
            return new ListPageBinding((ConstraintLayout) view, toolbar, recyclerView, emptyText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ListPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-specific layout params and stays
        // detached until the caller adds it.
        return inflateAttach(inflater, null, false);
    }

    @NonNull
    public static ListPageBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root itself rather
        // than the parent, which is what bind expects. Attachment, if requested, happens on the
        // next lines.
        View view = inflater.inflate(R.layout.list_page, parent,
                false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
