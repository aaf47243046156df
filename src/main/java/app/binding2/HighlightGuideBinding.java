/*
 * Binds a ConstraintLayout whose children are a HighLightView, an AppCompatImageView and a
 * CommonTextView, found by ID in that order. The inflate overloads create the tree and always end
 * in bind, which throws when any child is absent.
 */
package app.binding2;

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
import com.solvotec.commonbase.weight.hight_light.HighLightView;

/**
 * 封装布局的 ViewBinding 类
 */
public final class HighlightGuideBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Uses the same resource ID as GuideOverlayBinding.highlight, so both layouts name this view
     * alike.
     */
    @NonNull
    public final HighLightView highlight;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final CommonTextView text;

    public HighlightGuideBinding(
            @NonNull ConstraintLayout root,
            @NonNull HighLightView highlight,
            @NonNull AppCompatImageView image,
            @NonNull CommonTextView text) {
        this.root = root;
        this.highlight = highlight;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HighlightGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HighlightGuideBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent, when given, is used only for layout params here; it receives the view solely
        // through addView below.
        View root = inflater.inflate(2131493551, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HighlightGuideBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in this order and stop at the first absent view, so the error names only
            // that one even if later views are missing too.
            id = 2131297055;
            HighLightView highlight = ViewBindings.findChildViewById(rootView, id);
            if (highlight == null) {
                break missingId;
            }

            id = 2131297427;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = 2131299539;
            CommonTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The cast to ConstraintLayout is checked only at runtime; a root of any other class
            // throws ClassCastException.
            return new HighlightGuideBinding((ConstraintLayout) rootView, highlight, image, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
