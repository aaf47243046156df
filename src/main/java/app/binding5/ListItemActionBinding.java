/*
 * Binds a LinearLayout row that holds an image, a text view and an icon text view. bind resolves
 * the three children one after another by id, nesting each lookup inside the success of the
 * previous one. It builds the binding only when all three are present. The inflate methods inflate
 * the row layout and route it through bind.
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

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;

public final class ListItemActionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final CommonTextView textView;

    @NonNull
    public final IconTextView iconTextView;

    public ListItemActionBinding(@NonNull LinearLayout linearLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull CommonTextView commonTextView, @NonNull IconTextView iconTextView) {
        this.rootView = linearLayout;
        this.imageView = appCompatImageView;
        this.textView = commonTextView;
        this.iconTextView = iconTextView;
    }

    @NonNull
    public static ListItemActionBinding bind(@NonNull View view) {
        // id always holds the id currently being looked up. That way the exception below names the
        // first child that is missing, in lookup order.
        int id = 2131297444;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = 2131299229;
            CommonTextView commonTextView = (CommonTextView) ViewBindings.findChildViewById(view, id);
            if (commonTextView != null) {
                id = 2131299629;
                IconTextView iconTextView = (IconTextView) ViewBindings.findChildViewById(view, id);
                if (iconTextView != null) {
                    // This is the only path that returns: all three lookups succeeded, and the
                    // root itself is cast to LinearLayout.
                    return new ListItemActionBinding((LinearLayout) view, appCompatImageView, commonTextView, iconTextView);
                }
            }
        }
        // Worked case: if the image and text are found but the icon text is missing, id stays at
        // the third value, so the message carries that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ListItemActionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and no attachment, so the caller must add getRoot() to a container
        // itself if it should be shown.
        return inflateWithParent(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ListItemActionBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131493421, viewGroup, false);
        // Requires a non-null viewGroup when attachToParent is true; otherwise addView is called
        // on null.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
