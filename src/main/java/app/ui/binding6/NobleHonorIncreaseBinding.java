/*
 * Binds fragment_noblehonorincrease, a FrameLayout root with a LinearLayout, a second FrameLayout
 * and a NobleHonorIncreaseInfoView beneath it, into final typed fields. inflate creates the tree
 * and delegates to bind. bind either returns a binding with all three children set or throws,
 * naming the first id it could not find.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.wallet_export.NobleHonorIncreaseInfoView;

public final class NobleHonorIncreaseBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Filled from the fragment_container id, whose name does not match this field's name.
     */
    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final NobleHonorIncreaseInfoView honorInfoView;

    public NobleHonorIncreaseBinding(@NonNull FrameLayout rootFrame, @NonNull LinearLayout contentLayout,
            @NonNull FrameLayout overlayFrame, @NonNull NobleHonorIncreaseInfoView honorInfoView) {
        this.rootFrame = rootFrame;
        this.contentLayout = contentLayout;
        this.overlayFrame = overlayFrame;
        this.honorInfoView = honorInfoView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Typed as FrameLayout so callers can use the root as a container without casting.
        return rootFrame;
    }

    @NonNull
    public static NobleHonorIncreaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NobleHonorIncreaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the new root rather than the parent,
        // because bind must cast that root to FrameLayout.
        View root = inflater.inflate(R.layout.fragment_noblehonorincrease, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Reports the first missing id in the order content_layout, fragment_container, honor_info_view. A
     * root that is not a FrameLayout throws ClassCastException in the return.
     */
    @NonNull
    public static NobleHonorIncreaseBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.content_layout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            // The cast happens before the null check, so a fragment_container of another view type
            // raises ClassCastException instead of the missing-id error.
            FrameLayout overlayFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (overlayFrame == null) {
                break missingId;
            }

            id = R.id.honor_info_view;
            NobleHonorIncreaseInfoView honorInfoView = (NobleHonorIncreaseInfoView) ViewBindings.findChildViewById(rootView, id);
            if (honorInfoView == null) {
                break missingId;
            }

            return new NobleHonorIncreaseBinding((FrameLayout) rootView, contentLayout, overlayFrame, honorInfoView);
        }
        // Reached only through a break, with id set to the lookup that failed, for example
        // R.id.honor_info_view when the first two views were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
