/*
 * Binds a layout whose FrameLayout root has one required IconTextView child. Both inflate
 * overloads end in bind, which either wraps the root and child or throws naming the missing id.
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

import com.solvotec.commonbase.weight.IconTextView;

public final class IconTextBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final IconTextView iconText;

    public IconTextBinding2(@NonNull FrameLayout frameLayout, @NonNull IconTextView iconTextView) {
        this.root = frameLayout;
        this.iconText = iconTextView;
    }

    @NonNull
    public static IconTextBinding2 bind(@NonNull View view) {
        // With a single required child no id variable is needed, so the id is repeated in the
        // throw below. A root that is not a ViewGroup makes this lookup return null.
        IconTextView iconTextView = (IconTextView) ViewBindings.findChildViewById(view, 2131297225);
        if (iconTextView != null) {
            // The root must be a FrameLayout, or this cast throws ClassCastException once the
            // child has been found.
            return new IconTextBinding2((FrameLayout) view, iconTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131297225)));
    }

    @NonNull
    public static IconTextBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static IconTextBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = layoutInflater.inflate(2131493370, viewGroup, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and viewGroup is null.
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }
}
