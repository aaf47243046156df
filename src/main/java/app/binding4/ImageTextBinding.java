/*
 * Binds an image and two text views under a LinearLayout root into typed final fields. It follows
 * the same inflate-then-bind path as the other bindings: bind finds each child by integer id and
 * throws a NullPointerException naming the first one missing.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.GradientTextView;

public final class ImageTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final CommonTextView text1;

    @NonNull
    public final GradientTextView text2;

    public ImageTextBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView image,
                            @NonNull CommonTextView text1, @NonNull GradientTextView text2) {
        this.rootView = rootView;
        this.image = image;
        this.text1 = text1;
        this.text2 = text2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done below, not by the inflater, so bind receives the new root rather than
        // parent. A null parent with attachToParent true throws at addView.
        View root = inflater.inflate(2131493263, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by resource name.
        int id;
        // If image is found but text1 is missing, the break leaves id at 2131298912, and text2 is
        // never looked up.
        missingId: {
            id = 2131297523;
            AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = 2131298912;
            CommonTextView text1 = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            // ToolbarTextsBinding casts this same id to AppCompatTextView. Each binding needs a
            // layout where this id holds the type that binding casts to.
            id = 2131299539;
            GradientTextView text2 = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            // The cast comes after all three lookups, so a root that is not a LinearLayout throws
            // ClassCastException only when every child is present.
            return new ImageTextBinding((LinearLayout) rootView, image, text1, text2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
