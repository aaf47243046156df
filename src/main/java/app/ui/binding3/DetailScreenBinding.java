/*
 * Typed access to the detail_screen layout's views. inflate calls inflateAttach, which inflates
 * the layout and may add it to a parent, and both return through bind, which finds each required
 * child by id and builds the binding. The root and the ten child fields are final and set once by
 * the constructor, so a binding never changes which views it holds; re-inflating needs a new
 * binding. bind either returns a binding holding every view or throws, never a partial one.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;

public final class DetailScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final Flow flow;
    @NonNull
    public final IconTextView firstIconText;
    @NonNull
    public final IconTextView secondIconText;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final RecyclerView firstRecycler;
    @NonNull
    public final RecyclerView secondRecycler;
    @NonNull
    public final CommonTextView firstText;
    @NonNull
    public final AppCompatTextView label;
    @NonNull
    public final CommonTextView secondText;

    /**
     * Stores the views as given without checking them; bind is the path that ensures each one was
     * found under the root.
     */
    public DetailScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier, @NonNull Flow flow, @NonNull IconTextView firstIconText, @NonNull IconTextView secondIconText, @NonNull AppCompatImageView image, @NonNull RecyclerView firstRecycler, @NonNull RecyclerView secondRecycler, @NonNull CommonTextView firstText, @NonNull AppCompatTextView label, @NonNull CommonTextView secondText) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.flow = flow;
        this.firstIconText = firstIconText;
        this.secondIconText = secondIconText;
        this.image = image;
        this.firstRecycler = firstRecycler;
        this.secondRecycler = secondRecycler;
        this.firstText = firstText;
        this.label = label;
        this.secondText = secondText;
    }

    @NonNull
    public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflated root's layout attributes get no parent layout params
        // and the root is not attached anywhere.
        return inflateAttach(inflater, null, false);
    }

    @NonNull
    public static DetailScreenBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so parent here only supplies
        // layout params and the explicit addView below does the attaching. If attachToParent is
        // true and parent is null, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.detail_screen, parent, false);
        if (attachToParent) {

            parent.addView(root);
        }

        // bind runs after the root is added, so if a lookup fails the exception is thrown while
        // the root is already inside parent.
        return bind(root);
    }

    @NonNull
    public static DetailScreenBinding bind(@NonNull View rootView) {

        // Id of the view being looked up, reported when that view is missing
        int missingId;

        // Each lookup stores its id in missingId before searching, so a break leaves the id of the
        // first view not found. Example: if barrier, flow and both icon texts are found but image
        // is not, missingId holds R.id.image and the message ends with that id's
        // package:type/entry resource name. The order of lookups only decides which id is reported
        // when several are absent.
        missingId: {
            missingId = R.id.barrier;
            // findChildViewById searches the views below rootView at any depth, not rootView
            // itself.
            Barrier barrier = ViewBindings.findChildViewById(rootView, missingId);
            if (barrier == null) break missingId;

            missingId = R.id.flow;
            Flow flow = ViewBindings.findChildViewById(rootView, missingId);
            if (flow == null) break missingId;

            missingId = R.id.first_icon_text;
            IconTextView firstIconText = ViewBindings.findChildViewById(rootView, missingId);
            if (firstIconText == null) break missingId;

            missingId = R.id.second_icon_text;
            IconTextView secondIconText = ViewBindings.findChildViewById(rootView, missingId);
            if (secondIconText == null) break missingId;

            missingId = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, missingId);
            if (image == null) break missingId;

            missingId = R.id.first_recycler;
            RecyclerView firstRecycler = ViewBindings.findChildViewById(rootView, missingId);
            if (firstRecycler == null) break missingId;

            missingId = R.id.second_recycler;
            RecyclerView secondRecycler = ViewBindings.findChildViewById(rootView, missingId);
            if (secondRecycler == null) break missingId;

            // firstText is read from header_text and secondText, further down, from summary_text;
            // the field names do not follow the ids.
            missingId = R.id.header_text;
            CommonTextView firstText = ViewBindings.findChildViewById(rootView, missingId);
            if (firstText == null) break missingId;

            missingId = R.id.label;
            AppCompatTextView label = ViewBindings.findChildViewById(rootView, missingId);
            if (label == null) break missingId;

            missingId = R.id.summary_text;
            CommonTextView secondText = ViewBindings.findChildViewById(rootView, missingId);
            if (secondText == null) break missingId;

            // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new DetailScreenBinding((ConstraintLayout) rootView, barrier, flow, firstIconText, secondIconText, image, firstRecycler, secondRecycler, firstText, label, secondText);
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
