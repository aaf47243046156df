/*
 * Binds a layout whose only view is its top view, an AppCompatImageView, so bind needs no id
 * lookups and stores that one view in both fields.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class SingleImageBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView root;

        @NonNull
    public final AppCompatImageView imageSecond;

    /**
     * Both parameters receive the same object when called from bind.
     */
    public SingleImageBinding(@NonNull AppCompatImageView view,
            @NonNull AppCompatImageView imageSecond) {
        this.root = view;
        this.imageSecond = imageSecond;
    }

    @Override
    @NonNull
    public AppCompatImageView getRoot() {
        return root;
    }

    @NonNull
    public static SingleImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(2131493449, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SingleImageBinding bind(@NonNull View rootView) {
        // This bind does no child lookup that would fail on null, so it checks rootView
        // explicitly.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is also the bound image view
        AppCompatImageView imageSecond = (AppCompatImageView) rootView;

        // root and imageSecond are the same object, so a change made through either field affects
        // the one view. A non-AppCompatImageView rootView throws ClassCastException at the cast
        // above.
        return new SingleImageBinding(imageSecond, imageSecond);
    }
}
