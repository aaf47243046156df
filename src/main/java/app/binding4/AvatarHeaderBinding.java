/*
 * Gives typed access to a header layout's avatar and five text views through final fields, so
 * callers skip repeated lookups. Either inflate overload inflates the layout and passes the new
 * view to bind. bind searches the root's children for each required id in a fixed order, then
 * either builds the binding or throws naming the first id that was not found. getRoot returns the
 * same view that bind received.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonAvatarView;

/**
 * Binding for a layout with a ConstraintLayout root, one commonAvatar view and five text views. It is
 * built only after every lookup has returned non-null.
 */
public final class AvatarHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final CommonAvatarView commonAvatar;
    @NonNull
    public final AppCompatTextView tvCancel;
    @NonNull
    public final AppCompatTextView tvGiveUpBind;
    @NonNull
    public final AppCompatTextView tvNickname;
    @NonNull
    public final AppCompatTextView tvUserId;
    @NonNull
    public final AppCompatTextView text5;

    /**
     * Stores its arguments as given and does no lookups or checks, so a caller using it directly
     * must supply the non-null views itself.
     */
    public AvatarHeaderBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CommonAvatarView commonAvatarView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView appCompatTextView4, @NonNull AppCompatTextView appCompatTextView5) {
        this.root = constraintLayout;
        this.commonAvatar = commonAvatarView;
        this.tvCancel = appCompatTextView;
        this.tvGiveUpBind = appCompatTextView2;
        this.tvNickname = appCompatTextView3;
        this.tvUserId = appCompatTextView4;
        this.text5 = appCompatTextView5;
    }

    // Looks up every required child; id holds the view id reported when one is missing.
    @NonNull
    public static AvatarHeaderBinding bind(@NonNull View view) {
        // Starts at the commonAvatar id because a miss on that first lookup falls straight to the throw
        // without setting i.
        int id = 2131296702;
        // ViewBindings.findChildViewById searches the root's children but not the root. It returns
        // null when the root is not a ViewGroup, so such a root fails here and this id is
        // reported.
        CommonAvatarView commonAvatarView = (CommonAvatarView) ViewBindings.findChildViewById(view, 2131296702);
        if (commonAvatarView != null) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298767);
            if (appCompatTextView != null) {
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131298820);
                if (appCompatTextView2 != null) {
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131299063);
                    if (appCompatTextView3 != null) {
                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131299244);
                        if (appCompatTextView4 != null) {
                            AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131299539);
                            if (appCompatTextView5 != null) {
                                // The root is cast only here, after all six lookups succeed. A
                                // root that is not a ConstraintLayout therefore throws
                                // ClassCastException only when every child is present.
                                return new AvatarHeaderBinding((ConstraintLayout) view, commonAvatarView, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5);
                            }
                            id = 2131299539;
                        } else {
                            // Example: the avatar, tvCancel, tvGiveUpBind and tvNickname are found
                            // but tvUserId is not. Control lands here, id takes tvUserId's id, and
                            // the throw below names it.
                            id = 2131299244;
                        }
                    } else {
                        id = 2131299063;
                    }
                } else {
                    id = 2131298820;
                }
            } else {
                id = 2131298767;
            }
        }
        // getResourceName turns the recorded id into its resource name for the message. If the id
        // is not defined in these resources, it throws Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static AvatarHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the returned root has no parent and
        // gets no layout params from one.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AvatarHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build the root's layout
        // params from the parent without adding the view. The root is added below only on request.
        View viewInflate = layoutInflater.inflate(2131493072, viewGroup, false);
        if (attachToParent) {
            // attachToParent true with a null viewGroup throws NullPointerException here.
            viewGroup.addView(viewInflate);
        }
        // bind runs after addView, so a missing child throws while the new view is already
        // attached to viewGroup.
        return bind(viewInflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
