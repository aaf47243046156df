/*
 * Binds a layout whose FrameLayout root holds an icon-text view and a message text view. inflate
 * creates the tree and passes it to bind, which looks up both children by ID and throws, naming
 * the missing one, if either is absent.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;

/**
 * A view binding implementation for icon text item.
 */
public final class IconTextItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final IconTextView iconText;

    @NonNull
    public final CommonTextView messageText;

    public IconTextItemBinding(
            @NonNull FrameLayout root,
            @NonNull IconTextView iconText,
            @NonNull CommonTextView messageText
    ) {
        this.root = root;
        this.iconText = iconText;
        this.messageText = messageText;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static IconTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconTextItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with false still lets parent provide layout parameters, and attachment happens
        // below. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(2131493345, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconTextItemBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be named in the exception.
        int id;
        missingId: {
            id = 2131298771;
            IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
            if (iconText == null) {
                break missingId;
            }

            id = 2131298912;
            CommonTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The layout's root must be a FrameLayout. Any other root type fails here with
            // ClassCastException, even though both children were found.
            return new IconTextItemBinding((FrameLayout) rootView, iconText, messageText);
        }
        // If iconText is missing, id is still 2131298771 here and messageText is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
