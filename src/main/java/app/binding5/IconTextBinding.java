/*
 * Wraps a ConstraintLayout-rooted layout holding an icon image, two text views and an icon text
 * view. Callers either inflate a fresh tree or bind an existing one, and both paths end in bind.
 * bind requires all four children to exist and checks them in the order icon, title, subtitle,
 * icon text. The binding only stores references, so its views belong to the tree that owns them.
 */
package app.binding5;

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
import com.solvotec.commonbase.weight.IconTextView;

public final class IconTextBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final CommonTextView titleText;
    @NonNull
    public final CommonTextView subtitleText;
    @NonNull
    public final IconTextView iconTextView;
    @NonNull
    public final ConstraintLayout rootView;

    public IconTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconImage, @NonNull CommonTextView titleText,
            @NonNull CommonTextView subtitleText, @NonNull IconTextView iconTextView) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconTextView = iconTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflation: no parent, nothing attached, and no container to
        // supply layout params for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131493420, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconTextBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        // Every lookup must succeed for the constructor to be reached; a failed one exits the
        // block with id set to the failing view, so a missing subtitle leaves id at 2131299229 and
        // the icon text lookup never runs.
        missingId: {
            id = 2131297444;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131298929;
            CommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131299229;
            CommonTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131299629;
            IconTextView iconTextView = ViewBindings.findChildViewById(rootView, id);
            if (iconTextView == null) {
                break missingId;
            }

            return new IconTextBinding((ConstraintLayout) rootView, iconImage, titleText,
                    subtitleText, iconTextView);
        }
        // Reports the failure with the resource name of the failing id, giving a readable
        // identifier in the exception message instead of the raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
