/*
 * Binds a ConstraintLayout root to four required descendants: two CircleImageViews, a
 * RelationLevelView and a CommonTextView. inflate or inflateWithParent inflate the layout and
 * forward its root to bind. bind looks up the four IDs in order and returns a binding only if all
 * of them exist; otherwise it throws a NullPointerException naming the first missing ID.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.relation_export.RelationLevelView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelationLevelItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView avatarPrimary;

    @NonNull
    public final CircleImageView avatarSecondary;

    @NonNull
    public final RelationLevelView levelView;

    @NonNull
    public final CommonTextView nameText;

    /**
     * Stores the references without checks; bind is what ensures they are all non-null.
     */
    public RelationLevelItemBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView avatarPrimary,
                                    @NonNull CircleImageView avatarSecondary, @NonNull RelationLevelView levelView,
                                    @NonNull CommonTextView nameText) {
        this.rootView = rootView;
        this.avatarPrimary = avatarPrimary;
        this.avatarSecondary = avatarSecondary;
        this.levelView = levelView;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RelationLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static RelationLevelItemBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // The inflater returns the layout root itself because attachToRoot is false. A given
        // parent only supplies layout params, and attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(2131493444, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelationLevelItemBinding bind(@NonNull View rootView) {
        // Set before each lookup so that after an early exit it names the missing view. If
        // avatarSecondary at 2131296601 is absent, avatarPrimary was already found and id stays
        // 2131296601, and levelView and nameText are never looked up.
        int id;
        missingId: {
            id = 2131296599;
            CircleImageView avatarPrimary = ViewBindings.findChildViewById(rootView, id);
            if (avatarPrimary != null) {
                id = 2131296601;
                CircleImageView avatarSecondary = ViewBindings.findChildViewById(rootView, id);
                if (avatarSecondary != null) {
                    id = 2131298234;
                    RelationLevelView levelView = ViewBindings.findChildViewById(rootView, id);
                    if (levelView != null) {
                        id = 2131299163;
                        CommonTextView nameText = ViewBindings.findChildViewById(rootView, id);
                        if (nameText != null) {
                            // The cast requires the bound root to be a ConstraintLayout, otherwise
                            // it throws ClassCastException.
                            return new RelationLevelItemBinding((ConstraintLayout) rootView, avatarPrimary,
                                    avatarSecondary, levelView, nameText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
