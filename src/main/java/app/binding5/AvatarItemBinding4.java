/*
 * Inflates or wraps the avatar_item4 layout and resolves its avatar, image, title and subtitle
 * views once into final fields. Both inflate overloads hand the new view to bind, which does the
 * lookups. The one-argument inflate produces a detached view.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;
import com.solvotec.commonbase.weight.CommonTextView;

/**
 * Binding for R.layout.avatar_item4, whose root must be a LinearLayout. All four child views are
 * required.
 */
public final class AvatarItemBinding4 implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CommonAvatarView avatar;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final CommonTextView titleText;

    @NonNull
    public final CommonTextView subtitleText;

    public AvatarItemBinding4(@NonNull LinearLayout root, @NonNull CommonAvatarView avatar,
                               @NonNull AppCompatImageView image, @NonNull CommonTextView titleText,
                               @NonNull CommonTextView subtitleText) {
        this.root = root;
        this.avatar = avatar;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AvatarItemBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarItemBinding4 inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root itself rather than the parent, and
        // parent only supplies layout params; attaching is then done by hand below. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.avatar_item4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarItemBinding4 bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. A null result drops out of the nested ifs with
        // id still set, so the error names the first missing view; e.g. a missing image reports
        // R.id.image even if both texts are missing too.
        int id;
        missingId:
        {
            id = R.id.avatar;
            CommonAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar != null) {
                id = R.id.image;
                AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
                if (image != null) {
                    id = R.id.title_text;
                    CommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = R.id.subtitle_text;
                        CommonTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            // The cast happens only after all four lookups succeed, so a root of
                            // another type throws ClassCastException here, not the missing-view
                            // error.
                            return new AvatarItemBinding4((LinearLayout) rootView, avatar, image, titleText, subtitleText);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
