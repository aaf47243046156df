package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import i.N_2;
import i.P_2;

import m1.a_2;

/**
 * Binding for R.layout.single_frame, whose root has no looked-up children.
 */
public final class SingleFrameBinding implements a_2 {
    @N_2
    public final FrameLayout rootView;

    public SingleFrameBinding(@N_2 FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @N_2
    public FrameLayout j() {
        return rootView;
    }

    @N_2
    public static SingleFrameBinding inflate(@N_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @N_2
    public static SingleFrameBinding inflate(@N_2 LayoutInflater inflater,
        @P_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.single_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @N_2
    public static SingleFrameBinding bind(@N_2 View rootView) {
        // No lookup touches rootView before the cast, and a null would pass the cast and be
        // stored. This check fails instead, with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SingleFrameBinding((FrameLayout) rootView);
    }
}
