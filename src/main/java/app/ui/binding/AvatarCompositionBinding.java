/*
 * Holds typed references to the views of one inflated layout: a ConstraintLayout root with four
 * nested ConstraintLayouts, fourteen CircleImageView avatars and three plain Views. Either inflate
 * overload builds the view tree from a layout resource and hands its root to bind. bind looks up
 * every required child by ID and passes them all to the constructor. bind can also be called
 * directly on a tree inflated elsewhere. Every field is final and set once in the constructor, so
 * a binding never changes after creation and stays tied to the tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding, so generic code can get the root of any binding through getRoot.
 */
public final class AvatarCompositionBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; unlike every other field it is not looked
     * up by ID.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Each non-root field comes from a lookup under the root by its own ID, and bind throws rather
     * than leave any of them null, which is what the NonNull marks rely on.
     */
    @NonNull
    public final ConstraintLayout clCompositionAvatar2;
    @NonNull
    public final ConstraintLayout clCompositionAvatar3;
    @NonNull
    public final ConstraintLayout clCompositionAvatar4;
    @NonNull
    public final ConstraintLayout clCompositionAvatar5;
    /**
     * The fourteen avatar images are declared in the string order of their names, so ivAvatar10 to
     * ivAvatar14 sit between ivAvatar1 and ivAvatar2; constructor parameters and lookups in bind
     * follow the same order.
     */
    @NonNull
    public final CircleImageView ivAvatar1;
    @NonNull
    public final CircleImageView ivAvatar10;
    @NonNull
    public final CircleImageView ivAvatar11;
    @NonNull
    public final CircleImageView ivAvatar12;
    @NonNull
    public final CircleImageView ivAvatar13;
    @NonNull
    public final CircleImageView ivAvatar14;
    @NonNull
    public final CircleImageView ivAvatar2;
    @NonNull
    public final CircleImageView ivAvatar3;
    @NonNull
    public final CircleImageView ivAvatar4;
    @NonNull
    public final CircleImageView ivAvatar5;
    @NonNull
    public final CircleImageView ivAvatar6;
    @NonNull
    public final CircleImageView ivAvatar7;
    @NonNull
    public final CircleImageView ivAvatar8;
    @NonNull
    public final CircleImageView ivAvatar9;
    /**
     * Typed only as View, so bind stores these three without a cast.
     */
    @NonNull
    public final View viewCenter3;
    @NonNull
    public final View viewCenter4;
    @NonNull
    public final View viewCenter5;

    /**
     * Only stores its arguments and does no lookup or check, so a caller using it directly must
     * supply the views in exactly the field order.
     */
    public AvatarCompositionBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout constraintLayout5, @NonNull CircleImageView circleImageView, @NonNull CircleImageView circleImageView2, @NonNull CircleImageView circleImageView3, @NonNull CircleImageView circleImageView4, @NonNull CircleImageView circleImageView5, @NonNull CircleImageView circleImageView6, @NonNull CircleImageView circleImageView7, @NonNull CircleImageView circleImageView8, @NonNull CircleImageView circleImageView9, @NonNull CircleImageView circleImageView10, @NonNull CircleImageView circleImageView11, @NonNull CircleImageView circleImageView12, @NonNull CircleImageView circleImageView13, @NonNull CircleImageView circleImageView14, @NonNull View view, @NonNull View view2, @NonNull View view3) {
        this.rootView = constraintLayout;
        this.clCompositionAvatar2 = constraintLayout2;
        this.clCompositionAvatar3 = constraintLayout3;
        this.clCompositionAvatar4 = constraintLayout4;
        this.clCompositionAvatar5 = constraintLayout5;
        // Parameters are numbered by position, not by avatar: circleImageView is ivAvatar1,
        // circleImageView2 to circleImageView6 are ivAvatar10 to ivAvatar14, and circleImageView7
        // to circleImageView14 are ivAvatar2 to ivAvatar9.
        this.ivAvatar1 = circleImageView;
        this.ivAvatar10 = circleImageView2;
        this.ivAvatar11 = circleImageView3;
        this.ivAvatar12 = circleImageView4;
        this.ivAvatar13 = circleImageView5;
        this.ivAvatar14 = circleImageView6;
        this.ivAvatar2 = circleImageView7;
        this.ivAvatar3 = circleImageView8;
        this.ivAvatar4 = circleImageView9;
        this.ivAvatar5 = circleImageView10;
        this.ivAvatar6 = circleImageView11;
        this.ivAvatar7 = circleImageView12;
        this.ivAvatar8 = circleImageView13;
        this.ivAvatar9 = circleImageView14;
        // view, view2 and view3 map to viewCenter3, viewCenter4 and viewCenter5 in that order.
        this.viewCenter3 = view;
        this.viewCenter4 = view2;
        this.viewCenter5 = view3;
    }

    /**
     * Narrows the return type of ViewBinding.getRoot to ConstraintLayout, so callers can use
     * layout-specific methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, LayoutInflater generates no layout params for the root, and the caller must
     * add getRoot to a container itself.
     */
    @NonNull
    public static AvatarCompositionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is used to build layout params for the root; it may be null only when
     * attachToParent is false, because it is dereferenced when attaching.
     */
    @NonNull
    public static AvatarCompositionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The int is the layout resource ID. attachToRoot stays false even when attaching, because
        // LayoutInflater would otherwise return the parent instead of the new root, and bind needs
        // the new root.
        View inflate = layoutInflater.inflate(2131493740, viewGroup, false);
        if (attachToParent) {
            // Attached by hand after inflation so the returned binding still wraps the inflated
            // root.
            viewGroup.addView(inflate);
        }
        // bind throws if any required child is absent, so a partly matching tree never yields a
        // binding.
        return bind(inflate);
    }

    // Looks up every child view of the layout; the first one missing is reported by its resource name.
    @NonNull
    public static AvatarCompositionBinding bind(@NonNull View view) {
        // id is set just before each lookup, so when a lookup returns null it already names that
        // view and the throw at the end can report it.
        int id = R.id.clCompositionAvatar2;
        // findChildViewById returns null when no view with that ID is found; casting null does not
        // fail, but a found view of another class throws ClassCastException here.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clCompositionAvatar2);
        if (constraintLayout != null) {
            id = R.id.clCompositionAvatar3;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clCompositionAvatar3);
            if (constraintLayout2 != null) {
                id = R.id.clCompositionAvatar4;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clCompositionAvatar4);
                if (constraintLayout3 != null) {
                    id = R.id.clCompositionAvatar5;
                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clCompositionAvatar5);
                    if (constraintLayout4 != null) {
                        // The avatar lookups run in field order, so ivAvatar10 is checked before
                        // ivAvatar2.
                        id = R.id.ivAvatar1;
                        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, R.id.ivAvatar1);
                        if (circleImageView != null) {
                            id = R.id.ivAvatar10;
                            CircleImageView circleImageView2 = (CircleImageView) ViewBindings.findChildViewById(view, R.id.ivAvatar10);
                            if (circleImageView2 != null) {
                                id = R.id.ivAvatar11;
                                CircleImageView circleImageView3 = (CircleImageView) ViewBindings.findChildViewById(view, R.id.ivAvatar11);
                                if (circleImageView3 != null) {
                                    id = R.id.ivAvatar12;
                                    CircleImageView circleImageView4 = (CircleImageView) ViewBindings.findChildViewById(view, R.id.ivAvatar12);
                                    if (circleImageView4 != null) {
                                        id = R.id.ivAvatar13;
                                        CircleImageView circleImageView5 = (CircleImageView) ViewBindings.findChildViewById(view, R.id.ivAvatar13);
                                        if (circleImageView5 != null) {
                                            id = R.id.ivAvatar14;
                                            CircleImageView circleImageView6 = (CircleImageView) ViewBindings.findChildViewById(view, R.id.ivAvatar14);
                                            if (circleImageView6 != null) {
                                                id = R.id.ivAvatar2;
                                                CircleImageView circleImageView7 = (CircleImageView) ViewBindings.findChildViewById(view, R.id.ivAvatar2);
                                                if (circleImageView7 != null) {
                                                    id = R.id.ivAvatar3;
                                                    CircleImageView circleImageView8 = (CircleImageView) ViewBindings.findChildViewById(view, R.id.ivAvatar3);
                                                    if (circleImageView8 != null) {
                                                        id = R.id.ivAvatar4;
                                                        CircleImageView circleImageView9 = (CircleImageView) ViewBindings.findChildViewById(view, R.id.ivAvatar4);
                                                        if (circleImageView9 != null) {
                                                            id = R.id.ivAvatar5;
                                                            CircleImageView circleImageView10 = (CircleImageView) ViewBindings.findChildViewById(view, R.id.ivAvatar5);
                                                            if (circleImageView10 != null) {
                                                                id = R.id.ivAvatar6;
                                                                CircleImageView circleImageView11 = (CircleImageView) ViewBindings.findChildViewById(view, R.id.ivAvatar6);
                                                                if (circleImageView11 != null) {
                                                                    id = R.id.ivAvatar7;
                                                                    CircleImageView circleImageView12 = (CircleImageView) ViewBindings.findChildViewById(view, R.id.ivAvatar7);
                                                                    if (circleImageView12 != null) {
                                                                        id = R.id.ivAvatar8;
                                                                        CircleImageView circleImageView13 = (CircleImageView) ViewBindings.findChildViewById(view, R.id.ivAvatar8);
                                                                        if (circleImageView13 != null) {
                                                                            id = R.id.ivAvatar9;
                                                                            CircleImageView circleImageView14 = (CircleImageView) ViewBindings.findChildViewById(view, R.id.ivAvatar9);
                                                                            if (circleImageView14 != null) {
                                                                                id = R.id.viewCenter3;
                                                                                View findViewById = ViewBindings.findChildViewById(view, R.id.viewCenter3);
                                                                                if (findViewById != null) {
                                                                                    id = R.id.viewCenter4;
                                                                                    View findViewById2 = ViewBindings.findChildViewById(view, R.id.viewCenter4);
                                                                                    if (findViewById2 != null) {
                                                                                        id = R.id.viewCenter5;
                                                                                        View findViewById3 = ViewBindings.findChildViewById(view, R.id.viewCenter5);
                                                                                        if (findViewById3 != null) {
                                                                                            // Reached only when all 21 lookups succeeded; the
                                                                                            // root is cast to ConstraintLayout only here, so a
                                                                                            // root of another type fails after every child was
                                                                                            // found.
                                                                                            return new AvatarCompositionBinding((ConstraintLayout) view, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, circleImageView, circleImageView2, circleImageView3, circleImageView4, circleImageView5, circleImageView6, circleImageView7, circleImageView8, circleImageView9, circleImageView10, circleImageView11, circleImageView12, circleImageView13, circleImageView14, findViewById, findViewById2, findViewById3);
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
        // Reached from any failed lookup. For example, if ivAvatar3 is missing, id was set to
        // R.id.ivAvatar3 before its lookup, and getResourceName turns it into a name of the form
        // package:id/ivAvatar3 for the message. Failure is reported by this exception, never by a
        // null return.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
