/*
 * Holds typed references to the views of one inflated layout: two circular images, a PAG animation
 * view and a text view under a ConstraintLayout root. Both inflate overloads end in bind. bind
 * resolves each child by id in a fixed order. It either builds the binding or throws, naming the
 * first id it cannot find. The fields are final and set once, so a binding stays tied to the view
 * tree it was built from.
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

import org.libpag.PAGView;

public final class AvatarPagBinding implements ViewBinding {
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final CircleImageView badgeImage;
    @NonNull
    public final PAGView pagAnimation;
    @NonNull
    public final CommonTextView nameText;
    @NonNull
    public final ConstraintLayout rootView;

    public AvatarPagBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView avatarImage,
            @NonNull CircleImageView badgeImage, @NonNull PAGView pagAnimation,
            @NonNull CommonTextView nameText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.pagAnimation = pagAnimation;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvatarPagBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent means no container supplies layout params for the root, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarPagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // parent's type while leaving the add to the next step; parent must be non-null whenever
        // attachToParent is true, or addView throws.
        View root = inflater.inflate(2131493566, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarPagBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        // Each lookup below breaks out of this block on the first null, so later ids are never
        // searched; if the badge is missing, id still holds the badge's id and the PAG and text
        // lookups are skipped.
        missingId: {
            id = 2131297665;
            CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = 2131297666;
            CircleImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = 2131298111;
            PAGView pagAnimation = ViewBindings.findChildViewById(rootView, id);
            if (pagAnimation == null) {
                break missingId;
            }

            id = 2131299408;
            CommonTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            return new AvatarPagBinding((ConstraintLayout) rootView, avatarImage, badgeImage,
                    pagAnimation, nameText);
        }
        // Turns the failing id into its resource name, which makes the exception message readable
        // in a crash log.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
