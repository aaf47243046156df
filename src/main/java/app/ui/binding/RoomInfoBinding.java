/*
 * Binds a layout with a ConstraintLayout root holding two AppCompatImageViews, two RecyclerViews
 * and two AppCompatTextViews. inflate builds the tree and hands the root to bind. bind looks up
 * the six children in order and either builds the binding or throws, naming the first absent
 * child. No adapter or layout manager is set on the RecyclerViews here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView ivRoomVisibility;
    @NonNull
    public final RecyclerView rvAvatar;
    @NonNull
    public final RecyclerView rvCountry;
    @NonNull
    public final AppCompatTextView tvMemberNum;
    @NonNull
    public final AppCompatTextView tvRoomFinished;
    /**
     * Typed and cast as AppCompatImageView in bind, so the view with this ID must be of a
     * compatible class.
     */
    @NonNull
    public final AppCompatImageView viewBg;

    /**
     * Parameters map by position: appCompatImageView is ivRoomVisibility, recyclerView and
     * recyclerView2 are rvAvatar and rvCountry, the two text views are tvMemberNum and
     * tvRoomFinished, and appCompatImageView2 is viewBg.
     */
    public RoomInfoBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatImageView appCompatImageView2) {
        this.rootView = constraintLayout;
        this.ivRoomVisibility = appCompatImageView;
        this.rvAvatar = recyclerView;
        this.rvCountry = recyclerView2;
        this.tvMemberNum = appCompatTextView;
        this.tvRoomFinished = appCompatTextView2;
        this.viewBg = appCompatImageView2;
    }

    /**
     * Narrows ViewBinding.getRoot to ConstraintLayout so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RoomInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RoomInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the inflated root, not the parent;
        // attaching is then done by addView, which needs a non-null parent.
        View inflate = layoutInflater.inflate(2131493756, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    // Looks up every child view of the layout; the first one missing is reported by its resource name.
    @NonNull
    public static RoomInfoBinding bind(@NonNull View view) {
        // id is set before each lookup. For example, if tvMemberNum is absent, the three lookups
        // before it succeed and id is R.id.tvMemberNum when the nesting falls through.
        int id = R.id.ivRoomVisibility;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivRoomVisibility);
        if (appCompatImageView != null) {
            id = R.id.rvAvatar;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvAvatar);
            if (recyclerView != null) {
                id = R.id.rvCountry;
                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvCountry);
                if (recyclerView2 != null) {
                    id = R.id.tvMemberNum;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvMemberNum);
                    if (appCompatTextView != null) {
                        id = R.id.tvRoomFinished;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvRoomFinished);
                        if (appCompatTextView2 != null) {
                            id = R.id.viewBg;
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.viewBg);
                            if (appCompatImageView2 != null) {
                                // The root is cast only after all six children are found, so a
                                // root of another class fails here with ClassCastException.
                                return new RoomInfoBinding((ConstraintLayout) view, appCompatImageView, recyclerView, recyclerView2, appCompatTextView, appCompatTextView2, appCompatImageView2);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing ID into a name of the form package:id/entry for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
