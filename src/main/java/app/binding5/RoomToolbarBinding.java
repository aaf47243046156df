package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.IconTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.room_toolbar, whose root must be a ConstraintLayout. Ten child views
 * are required, and bind throws if any one is missing.
 */
public final class RoomToolbarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final IconTextView iconTextOne;

    @NonNull
    public final IconTextView iconTextTwo;

    @NonNull
    public final IconTextView iconTextThree;

    @NonNull
    public final IconTextView iconTextFour;

    @NonNull
    public final IconTextView iconTextFive;

    @NonNull
    public final IconTextView iconTextSix;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final IconTextView iconTextSeven;

    @NonNull
    public final AppCompatTextView textViewOne;

    @NonNull
    public final AppCompatTextView textViewTwo;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout is inflated detached, so the returned binding's root is always the inflated
        // layout. The parent, if given, only supplies layout params.
        View rootView = inflater.inflate(R.layout.room_toolbar, root, false);
        if (attachToRoot) {
            // root must be non-null when attachToRoot is true.
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static RoomToolbarBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a failed one it names the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.iconTextOne;
            IconTextView iconTextOne = ViewBindings.findChildViewById(rootView, id);
            if (iconTextOne != null) {
                id = R.id.iconTextTwo;
                IconTextView iconTextTwo = ViewBindings.findChildViewById(rootView, id);
                if (iconTextTwo != null) {
                    id = R.id.iconTextThree;
                    IconTextView iconTextThree = ViewBindings.findChildViewById(rootView, id);
                    if (iconTextThree != null) {
                        id = R.id.iconTextFour;
                        IconTextView iconTextFour = ViewBindings.findChildViewById(rootView, id);
                        if (iconTextFour != null) {
                            id = R.id.iconTextFive;
                            IconTextView iconTextFive = ViewBindings.findChildViewById(rootView, id);
                            if (iconTextFive != null) {
                                id = R.id.iconTextSix;
                                IconTextView iconTextSix = ViewBindings.findChildViewById(rootView, id);
                                if (iconTextSix != null) {
                                    id = R.id.imageView;
                                    AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
                                    if (imageView != null) {
                                        id = R.id.iconTextSeven;
                                        IconTextView iconTextSeven = ViewBindings.findChildViewById(rootView, id);
                                        if (iconTextSeven != null) {
                                            // Two fields do not share their XML ids:
                                            // toolbarTextView fills textViewOne, and
                                            // R.id.textViewFive fills textViewTwo. Renaming either
                                            // id must be matched here.
                                            id = R.id.toolbarTextView;
                                            AppCompatTextView textViewOne = ViewBindings.findChildViewById(rootView, id);
                                            if (textViewOne != null) {
                                                id = R.id.textViewFive;
                                                AppCompatTextView textViewTwo = ViewBindings.findChildViewById(rootView, id);
                                                if (textViewTwo != null) {
                                                    // The cast throws a ClassCastException if the layout
                                                    // root is not a ConstraintLayout. iconTextSeven
                                                    // follows imageView in the argument list, matching
                                                    // the constructor's order.
                                                    return new RoomToolbarBinding((ConstraintLayout) rootView, iconTextOne, iconTextTwo, iconTextThree, iconTextFour, iconTextFive, iconTextSix, imageView, iconTextSeven, textViewOne, textViewTwo);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Assigns the views unchecked. Only bind ensures they are non-null.
     */
    public RoomToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull IconTextView iconTextOne,
            @NonNull IconTextView iconTextTwo, @NonNull IconTextView iconTextThree,
            @NonNull IconTextView iconTextFour, @NonNull IconTextView iconTextFive,
            @NonNull IconTextView iconTextSix, @NonNull AppCompatImageView imageView,
            @NonNull IconTextView iconTextSeven, @NonNull AppCompatTextView textViewOne,
            @NonNull AppCompatTextView textViewTwo) {
        this.rootView = rootView;
        this.iconTextOne = iconTextOne;
        this.iconTextTwo = iconTextTwo;
        this.iconTextThree = iconTextThree;
        this.iconTextFour = iconTextFour;
        this.iconTextFive = iconTextFive;
        this.iconTextSix = iconTextSix;
        this.imageView = imageView;
        this.iconTextSeven = iconTextSeven;
        this.textViewOne = textViewOne;
        this.textViewTwo = textViewTwo;
    }
}
