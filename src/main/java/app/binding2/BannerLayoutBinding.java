/*
 * Inflates or binds a layout whose root is a FrameLayout and exposes its Banner and
 * AppCompatImageView children as final fields. Both inflate overloads end in bind, which looks the
 * two children up by ID and throws with the name of the first one it cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

/**
 * 封装布局的 ViewBinding 类
 */
public final class BannerLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final Banner banner;

    @NonNull
    public final AppCompatImageView image;

    public BannerLayoutBinding(
            @NonNull FrameLayout root,
            @NonNull Banner banner,
            @NonNull AppCompatImageView image) {
        this.root = root;
        this.banner = banner;
        this.image = image;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a container and comes
        // back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Always inflates detached, even when attachToParent is true; the parent still supplies
        // layout params, and the addView below does the attaching, so a true flag needs a non-null
        // parent.
        View root = inflater.inflate(2131493537, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so that, after a break, it holds the ID of the view
            // that was not found.
            id = 2131296387;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = 2131297347;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            return new BannerLayoutBinding((FrameLayout) rootView, banner, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
