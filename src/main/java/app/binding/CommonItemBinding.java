/*
 * Binds a list item layout whose root is a LinearLayout, resolving an inner ConstraintLayout, an
 * image and two text views by ID. inflate creates the tree and passes it to bind, which makes four
 * lookups in order and either builds the binding or throws naming the missing ID. contentLayout is
 * not looked up but is the root itself, so it and rootView refer to one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class CommonItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final CommonTextView titleText;

    @NonNull
    public final CommonTextView subtitleText;

    /**
     * Stores its arguments unchanged; bind passes the root both as rootView and as contentLayout.
     */
    public CommonItemBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout rootLayout,
                                   @NonNull AppCompatImageView avatarImage,
                                   @NonNull LinearLayout contentLayout,
                                   @NonNull CommonTextView titleText,
                                   @NonNull CommonTextView subtitleText) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;

        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonItemBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params even when not attached; attachToParent true with a
        // null parent throws NullPointerException at addView.
        View root = inflater.inflate(2131493373, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonItemBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the ID that was looked up last.
        int id;
        missingId:
        {
            id = 2131296637;
            ConstraintLayout rootLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = 2131297524;
            AppCompatImageView avatarImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            // No ID lookup: the root is reused under this name, so a root that is not a
            // LinearLayout throws ClassCastException here, before the two text view lookups run.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = 2131298838;
            CommonTextView titleText = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131299551;
            CommonTextView subtitleText = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new CommonItemBinding((LinearLayout) rootView, rootLayout, avatarImage, contentLayout, titleText,
                    subtitleText);
        }
        // id holds the last ID tried, for example titleText's when the avatar image was found but
        // the title was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
