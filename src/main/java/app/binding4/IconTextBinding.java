/*
 * Holds typed references to the views of the view_icon_text layout: a LinearLayout root with an
 * image view and a text view. Callers either inflate the layout through inflate or inflateAttach,
 * which both end in bind, or pass an already inflated view to bind directly. bind looks up each
 * child by id and throws if one is absent.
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

public final class IconTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatImageView ivSelectedTag;

    @NonNull
    public final CommonTextView labelText;

    public IconTextBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull AppCompatImageView ivSelectedTag,
            @NonNull CommonTextView labelText
    ) {
        this.rootLayout = rootLayout;
        this.ivSelectedTag = ivSelectedTag;
        this.labelText = labelText;
    }

    @NonNull
    public static IconTextBinding bind(@NonNull View view) {
        // id tracks the view being looked up, so when the block is left early it still names the
        // missing child for the error message, for example sideText if only sideIcon was found.
        int id = R.id.sideIcon;
        missingId: {
            AppCompatImageView ivSelectedTag = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (ivSelectedTag == null) {
                break missingId;
            }

            id = R.id.sideText;
            CommonTextView labelText = (CommonTextView) ViewBindings.findChildViewById(view, id);
            if (labelText == null) {
                break missingId;
            }

            // The root view must itself be a LinearLayout; any other type fails here with
            // ClassCastException.
            return new IconTextBinding((LinearLayout) view, ivSelectedTag, labelText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttach(inflater, null, false);
    }

    @NonNull
    public static IconTextBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for that
        // parent without adding the view. Attaching happens afterwards through addView, which
        // needs a non-null parent whenever attachToParent is true.
        View view = inflater.inflate(R.layout.view_icon_text, parent,
                false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
