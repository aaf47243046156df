/*
 * Holds typed references to the views of one inflated layout: a ConstraintLayout root and a Banner
 * child. Either inflate overload builds the view tree and hands it to bind, which looks up the
 * child by id and throws a NullPointerException naming that id if it is absent.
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

import com.youth.banner.Banner;

public final class BannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Banner banner;

    public BannerBinding(@NonNull ConstraintLayout root, @NonNull Banner banner) {
        this.root = root;
        this.banner = banner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BannerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The id is stored before the lookup so that, after a break, the code below the block
            // still knows which view was missing.
            id = 2131296386;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            return new BannerBinding((ConstraintLayout) rootView, banner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating with the parent but without attaching lets the parent supply layout params for
        // the root; attaching is then done by hand in the next step.
        View root = inflater.inflate(2131493448, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
