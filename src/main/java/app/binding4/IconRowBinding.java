/*
 * Gives typed access to a row layout whose ConstraintLayout root holds an IconTextView, an image
 * view, an AppCompatTextView and a CommonTextView. inflate builds the view and passes it to bind.
 * bind looks the four children up in order, then either constructs the binding or throws a
 * NullPointerException naming the first id not found.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;

public final class IconRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final IconTextView iconText;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final AppCompatTextView text;
    @NonNull
    public final CommonTextView commonText;

    /**
     * Assigns the views as given with no checks; bind is the route that guarantees each one is
     * non-null.
     */
    public IconRowBinding(@NonNull ConstraintLayout constraintLayout, @NonNull IconTextView iconTextView, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView, @NonNull CommonTextView commonTextView) {
        this.root = constraintLayout;
        this.iconText = iconTextView;
        this.image = appCompatImageView;
        this.text = appCompatTextView;
        this.commonText = commonTextView;
    }

    // Looks up every required child; id holds the view id reported when one is missing.
    @NonNull
    public static IconRowBinding bind(@NonNull View view) {
        // The starting value is the first lookup's id, reported when the IconTextView is absent or
        // the root is not a ViewGroup.
        int id = 2131297206;
        IconTextView iconTextView = (IconTextView) ViewBindings.findChildViewById(view, 2131297206);
        if (iconTextView != null) {
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131297444);
            if (appCompatImageView != null) {
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298931);
                if (appCompatTextView != null) {
                    CommonTextView commonTextView = (CommonTextView) ViewBindings.findChildViewById(view, 2131299052);
                    if (commonTextView != null) {
                        // The ConstraintLayout cast is deferred to this point, so a wrong root
                        // type surfaces only after all four children are found.
                        return new IconRowBinding((ConstraintLayout) view, iconTextView, appCompatImageView, appCompatTextView, commonTextView);
                    }
                    id = 2131299052;
                } else {
                    // Reached when iconText and image were found but the AppCompatTextView was
                    // not.
                    id = 2131298931;
                }
            } else {
                id = 2131297444;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static IconRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static IconRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching, so attaching stays under this method's control below. The
        // parent, when given, still supplies the root's layout params.
        View viewInflate = layoutInflater.inflate(2131493407, viewGroup, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and viewGroup is null.
            viewGroup.addView(viewInflate);
        }
        // Binding happens after the optional addView, so a failed bind leaves the view already
        // added.
        return bind(viewInflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
