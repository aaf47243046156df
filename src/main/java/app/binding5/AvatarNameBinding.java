/*
 * Binds a ConstraintLayout root that holds a circular image and a text view, both required. The
 * inflate methods create the layout and delegate to bind. bind looks the two children up in a
 * fixed order and throws on the first one missing, so a binding returned by bind has both children
 * resolved.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AvatarNameBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView circleImageView;

    @NonNull
    public final CommonTextView textView;

    public AvatarNameBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CircleImageView circleImageView, @NonNull CommonTextView commonTextView) {
        this.rootView = constraintLayout;
        this.circleImageView = circleImageView;
        this.textView = commonTextView;
    }

    @NonNull
    public static AvatarNameBinding bind(@NonNull View view) {
        // id is set before each lookup, so the exception names whichever of the two ids was not
        // found.
        int id = 2131297639;
        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, id);
        if (circleImageView != null) {
            // Reached only when the image was found. Otherwise the second lookup is skipped, so
            // its id never appears in the message when the first child is absent.
            id = 2131299482;
            CommonTextView commonTextView = (CommonTextView) ViewBindings.findChildViewById(view, id);
            if (commonTextView != null) {
                return new AvatarNameBinding((ConstraintLayout) view, circleImageView, commonTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static AvatarNameBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static AvatarNameBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is passed as false, so viewGroup, if given, only supplies layout
        // parameters. Attaching happens separately below, and the returned view is the inflated
        // root rather than the parent.
        View inflate = layoutInflater.inflate(2131493786, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
