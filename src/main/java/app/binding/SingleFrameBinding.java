/*
 * Wraps the single_frame layout, whose FrameLayout root is the only view it holds; both inflate
 * methods and bind just produce a binding around that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class SingleFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public SingleFrameBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleFrameBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching happens below, and attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.single_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleFrameBinding bind(@NonNull View rootView) {
        // With no children to look up, this null check is the only validation; a non-null view
        // that is not a FrameLayout fails instead with ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SingleFrameBinding((FrameLayout) rootView);
    }
}
