/*
 * Binds R.layout.view_stroke_text, a ConstraintLayout root holding a CommonTextView and a
 * StrokeTextView. inflate builds the tree and passes it to bind. bind uses the root itself as
 * container and looks up the two text children, throwing a NullPointerException with the missing
 * ID if either is absent.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.StrokeTextView;

/**
 * rootView and container are the same ConstraintLayout object, since bind passes the root for
 * both.
 */
public final class StrokeTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final CommonTextView titleText;

    @NonNull
    public final StrokeTextView strokeText;

    public StrokeTextBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container,
            @NonNull CommonTextView titleText,
            @NonNull StrokeTextView strokeText
    ) {
        this.rootView = rootView;
        this.container = container;
        this.titleText = titleText;
        this.strokeText = strokeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StrokeTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StrokeTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent only sets the layout params; attaching happens through addView, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_stroke_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StrokeTextBinding bind(@NonNull View rootView) {
        // The cast runs before the lookups, so a root of another type throws ClassCastException
        // before any ID is checked.
        ConstraintLayout container = (ConstraintLayout) rootView;
        int id;
        // The same ID that LottieTextBinding binds as its label; here it becomes titleText.
        id = R.id.count_410_1wan_321_1ge_520laibowokanxiaopian;
        CommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.tool_paxy_image_title;
            StrokeTextView strokeText = ViewBindings.findChildViewById(rootView, id);
            if (strokeText != null) {
                return new StrokeTextBinding(
                        container,
                        container,
                        titleText,
                        strokeText
                );
            }
        }
        // Reached only when one of the two lookups returned null; id names that view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
