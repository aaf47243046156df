/*
 * Binds a layout with a LinearLayout root that holds a ConstraintLayout section with a barrier, a
 * composition avatar and two text views. bind finds five children by id in a fixed order, takes
 * container as the root itself, and builds the binding only after every lookup succeeds. The first
 * id that finds nothing ends the search and is reported by resource name in a
 * NullPointerException.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CompositionAvatarView;

public final class CompositionCardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final CompositionAvatarView avatar;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView primaryText;

    @NonNull
    public final AppCompatTextView secondaryText;

    public CompositionCardBinding(@NonNull LinearLayout root, @NonNull Barrier barrier, @NonNull ConstraintLayout layout, @NonNull CompositionAvatarView avatar, @NonNull LinearLayout container, @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText) {
        this.root = root;
        this.barrier = barrier;
        this.layout = layout;
        this.avatar = avatar;
        this.container = container;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CompositionCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CompositionCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(2131493385, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static CompositionCardBinding bind(@NonNull android.view.View rootView) {
        int id;
        missingId: {
            // The Barrier is looked up like any other view. When it is absent the search stops
            // here, so it is reported even if later views are also absent.
            id = 2131296398;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) break missingId;

            id = 2131296637;
            // layout comes from a child lookup, so it is a separate view nested under the root,
            // not the root.
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) break missingId;

            id = 2131297303;
            CompositionAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) break missingId;

            // container needs no lookup and cannot trigger the missing-view path; it and root
            // reference the same LinearLayout.
            android.widget.LinearLayout container = (LinearLayout)rootView;

            id = 2131299125;
            AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) break missingId;

            id = 2131299539;
            AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) break missingId;

            // primaryText and secondaryText share a type, so swapping them here would still
            // compile; the argument order is the only thing pairing each view with its field.
            return new CompositionCardBinding((LinearLayout)rootView, barrier, layout, avatar, container, primaryText, secondaryText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
