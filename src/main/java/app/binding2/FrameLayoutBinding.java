/*
 * Wraps a layout whose root is a FrameLayout and keeps no child references: inflate builds the
 * tree from a fixed layout id and bind only casts and wraps the root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FrameLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    public FrameLayoutBinding(@NonNull FrameLayout rootFrame) {
        this.rootFrame = rootFrame;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootFrame;
    }

    @NonNull
    public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // A non-null parent supplies layout params; the root is attached by hand only when
        // requested, and parent must then be non-null.
        View root = inflater.inflate(2131493736, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameLayoutBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime, so this check turns a null root into
        // a NullPointerException that names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout fails here with a ClassCastException.
        return new FrameLayoutBinding((FrameLayout) rootView);
    }
}
