/*
 * Inflates or wraps the icon_text layout and resolves its image and text views into final fields;
 * the inflate overloads create the view, and bind does the lookups and the root cast.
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

public final class IconTextBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final CommonTextView text;

    public IconTextBinding3(@NonNull ConstraintLayout root, @NonNull AppCompatImageView image,
                             @NonNull CommonTextView text) {
        this.root = root;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static IconTextBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconTextBinding3 inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false returns the layout root rather than the parent; attaching is done with
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.icon_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconTextBinding3 bind(@NonNull View rootView) {
        // Holds the ID last tried. If icon_image is missing, the message names it and text is
        // never looked up; if only text is missing, the message names text.
        int id;
        missingId:
        {
            id = R.id.icon_image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = R.id.text;
                CommonTextView text = ViewBindings.findChildViewById(rootView, id);
                if (text != null) {
                    // The image field comes from R.id.icon_image. The root must be a
                    // ConstraintLayout or the cast throws ClassCastException even though both
                    // children were found.
                    return new IconTextBinding3((ConstraintLayout) rootView, image, text);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
