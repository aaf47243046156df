/*
 * Gives typed access to the toolbar_search layout: a ConstraintLayout root with a toolbar, an edit
 * field and an image view. Both inflate methods end in bind, which finds the three children in
 * that order, throws with the resource name of the first one that is missing, and otherwise casts
 * the root and passes everything to the constructor. The built object only stores the references
 * and returns the root from getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonToolbarView;

public final class ToolbarSearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CommonToolbarView toolbar;

    @NonNull
    public final AppCompatEditText etName;

    @NonNull
    public final AppCompatImageView ivDeleteInput;

    /**
     * Stores the arguments without checks; bind passes only non-null views, so a direct caller
     * must do the same.
     */
    public ToolbarSearchBinding(@NonNull ConstraintLayout rootLayout,
        @NonNull CommonToolbarView toolbar, @NonNull AppCompatEditText etName,
        @NonNull AppCompatImageView ivDeleteInput) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.etName = etName;
        this.ivDeleteInput = ivDeleteInput;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, so the returned view is the layout root
        // that bind expects.
        View root = inflater.inflate(R.layout.toolbar_search, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarSearchBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        // id is set before each lookup, so the break carries the id that failed. For example, if
        // toolbar and etName are found but ivDeleteInput is not, the block exits with id equal to
        // R.id.ivDeleteInput.
        missingId: {
            id = R.id.toolbar;
            CommonToolbarView toolbar = (CommonToolbarView) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.etName;
            // A view with this id that is not an AppCompatEditText fails at the cast with
            // ClassCastException rather than reaching the null check.
            AppCompatEditText etName = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.ivDeleteInput;
            AppCompatImageView ivDeleteInput = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteInput == null) {
                break missingId;
            }

            // The root cast comes last, so missing children are reported before a root that is not
            // a ConstraintLayout can fail with ClassCastException.
            return new ToolbarSearchBinding((ConstraintLayout) rootView, toolbar, etName,
                ivDeleteInput);
        }
        // The numeric id becomes its resource name so the message identifies the missing view; an
        // unknown id makes getResourceName throw NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
