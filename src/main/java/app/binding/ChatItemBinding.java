/*
 * Wraps an inflated chat_item layout, holding its ConstraintLayout root and four required children
 * as final fields. Both inflate overloads end in bind, and bind can also be called on a tree the
 * caller already has. bind looks up each child by ID and stops at the first missing one, throwing
 * through missingId. An instance keeps nothing beyond these view references.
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

// Binding for R.layout.chat_item.
public final class ChatItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Same object as rootView, because bind passes the one cast root for both arguments.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView imageFirst;
    @NonNull
    public final AppCompatImageView imageSecond;
    @NonNull
    public final CommonTextView tvApplyCount;
    @NonNull
    public final CommonTextView tvApplyDesc;

    public ChatItemBinding(@NonNull ConstraintLayout rootView,
                           @NonNull ConstraintLayout rootLayout,
                           @NonNull AppCompatImageView imageFirst,
                           @NonNull AppCompatImageView imageSecond,
                           @NonNull CommonTextView tvApplyCount,
                           @NonNull CommonTextView tvApplyDesc) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.tvApplyCount = tvApplyCount;
        this.tvApplyDesc = tvApplyDesc;
    }

    // Returns the root view of the inflated layout.
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no parent-derived layout params and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the parent build the root's layout
        // params, while the explicit addView below does the attaching. attachToParent true
        // therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.chat_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatItemBinding bind(@NonNull View rootView) {
        // The root is cast before any child lookup. A root that is not a ConstraintLayout fails
        // with ClassCastException even when every child is present.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;

        AppCompatImageView imageFirst = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.image_first);
        if (imageFirst == null) {
            throw missingId(rootView, R.id.image_first);
        }

        AppCompatImageView imageSecond = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.image_second);
        if (imageSecond == null) {
            throw missingId(rootView, R.id.image_second);
        }

        // Field names differ from IDs here: text_first fills tvApplyCount and text_second fills
        // tvApplyDesc.
        CommonTextView tvApplyCount = (CommonTextView) ViewBindings.findChildViewById(rootView, R.id.text_first);
        if (tvApplyCount == null) {
            throw missingId(rootView, R.id.text_first);
        }

        CommonTextView tvApplyDesc = (CommonTextView) ViewBindings.findChildViewById(rootView, R.id.text_second);
        if (tvApplyDesc == null) {
            throw missingId(rootView, R.id.text_second);
        }

        return new ChatItemBinding(rootLayout, rootLayout, imageFirst, imageSecond, tvApplyCount, tvApplyDesc);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        // getResourceName returns the full package:type/entry name, so the message reads like
        // "Missing required view with ID: <package>:id/image_first".
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
