/*
 * Wraps a ConstraintLayout root holding a Banner and a MagicIndicator, so callers reach both
 * through final fields instead of searching by id each time. inflate builds the tree and always
 * hands the inflated root to bind. bind finds both children by id and throws if either is absent.
 * The constructor only stores the references and checks nothing.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class BannerIndicatorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final MagicIndicator magicIndicator;

    public BannerIndicatorBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
            @NonNull MagicIndicator magicIndicator) {
        this.rootView = rootView;
        this.banner = banner;
        this.magicIndicator = magicIndicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from one and the caller must
        // attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so inflate returns the new root rather than parent, which is
        // what bind needs; parent still shapes the root's layout params.
        View root = inflater.inflate(2131493229, parent, false);
        if (attachToParent) {
            // attachToParent set to true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerIndicatorBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = 2131296395;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = 2131297091;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new BannerIndicatorBinding((ConstraintLayout) rootView, banner, magicIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
