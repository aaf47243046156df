/*
 * Binds a ConstraintLayout list row with a leading and a trailing image, three CommonTextView
 * texts (title, subtitle, detail) and a separator view. inflate creates the tree from a fixed
 * layout id and passes the root to bind. bind looks up the six children in a fixed order and nests
 * each next lookup inside the previous success. It returns a holder only when all six are found;
 * otherwise it throws naming the first one that was missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class ListItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView leadingImage;

    @NonNull
    public final AppCompatImageView trailingImage;

    @NonNull
    public final CommonTextView titleView;

    @NonNull
    public final CommonTextView subtitleView;

    @NonNull
    public final CommonTextView detailView;

    @NonNull
    public final View separatorView;

    public ListItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView leadingImage, @NonNull AppCompatImageView trailingImage, @NonNull CommonTextView titleView, @NonNull CommonTextView subtitleView, @NonNull CommonTextView detailView, @NonNull View separatorView) {
        this.rootView = rootView;
        this.leadingImage = leadingImage;
        this.trailingImage = trailingImage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.separatorView = separatorView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; when attachToParent is true, the root is added
        // afterwards, which requires a non-null parent.
        View root = inflater.inflate(2131493516, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step overwrites id before its lookup, so the last value written is always the one
        // that failed; later lookups are skipped once one returns null.
        missingId: {
            id = 2131297595;
            AppCompatImageView leadingImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (leadingImage != null) {
                id = 2131297702;
                AppCompatImageView trailingImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (trailingImage != null) {
                    id = 2131299519;
                    CommonTextView titleView = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleView != null) {
                        id = 2131299558;
                        CommonTextView subtitleView = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
                        if (subtitleView != null) {
                            id = 2131299559;
                            CommonTextView detailView = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
                            if (detailView != null) {
                                id = 2131299722;
                                // Taken as a plain View with no cast, so any widget type is
                                // accepted for the separator.
                                View separatorView = ViewBindings.findChildViewById(rootView, id);
                                if (separatorView != null) {
                                    // The root is cast to ConstraintLayout here; a layout whose
                                    // root has another type binds every child and then fails with
                                    // a ClassCastException.
                                    return new ListItemBinding((ConstraintLayout) rootView, leadingImage, trailingImage, titleView, subtitleView, detailView, separatorView);
                                }
                            }
                        }
                    }
                }
                // Every null from the second lookup onward falls through the nested ifs to this
                // break.
                break missingId;
            }
        }
        // For example, if leadingImage and trailingImage are found but titleView is not, id is
        // 2131299519 at this point, and that id's resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
