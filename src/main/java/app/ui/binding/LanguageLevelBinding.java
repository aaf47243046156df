/*
 * Binds a layout with a ConstraintLayout root holding a plain View, seven AppCompatImageViews and
 * an AppCompatTextView. inflate builds the tree and passes its root to bind. bind looks up the
 * nine children in declaration order and throws at the first one that is absent. The binding only
 * holds references and sets nothing on the views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LanguageLevelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Typed as View, so bind stores it without a cast.
     */
    @NonNull
    public final View center;
    @NonNull
    public final AppCompatImageView ivBg;
    @NonNull
    public final AppCompatImageView ivFg;
    /**
     * ivLevel1 to ivLevel5 are separate fields, not an array or list, so code that walks them must
     * name each one.
     */
    @NonNull
    public final AppCompatImageView ivLevel1;
    @NonNull
    public final AppCompatImageView ivLevel2;
    @NonNull
    public final AppCompatImageView ivLevel3;
    @NonNull
    public final AppCompatImageView ivLevel4;
    @NonNull
    public final AppCompatImageView ivLevel5;
    @NonNull
    public final AppCompatTextView tvLangName;

    /**
     * Stores arguments by position: view becomes center, appCompatImageView and
     * appCompatImageView2 become ivBg and ivFg, appCompatImageView3 to appCompatImageView7 become
     * ivLevel1 to ivLevel5, and appCompatTextView becomes tvLangName.
     */
    public LanguageLevelBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatImageView appCompatImageView3, @NonNull AppCompatImageView appCompatImageView4, @NonNull AppCompatImageView appCompatImageView5, @NonNull AppCompatImageView appCompatImageView6, @NonNull AppCompatImageView appCompatImageView7, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.center = view;
        this.ivBg = appCompatImageView;
        this.ivFg = appCompatImageView2;
        this.ivLevel1 = appCompatImageView3;
        this.ivLevel2 = appCompatImageView4;
        this.ivLevel3 = appCompatImageView5;
        this.ivLevel4 = appCompatImageView6;
        this.ivLevel5 = appCompatImageView7;
        this.tvLangName = appCompatTextView;
    }

    /**
     * Narrows ViewBinding.getRoot to ConstraintLayout so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent is given, so no layout params are generated for the root and the caller must
     * attach the view itself.
     */
    @NonNull
    public static LanguageLevelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LanguageLevelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so LayoutInflater returns the new root rather than the parent;
        // attaching is then done by addView, which needs a non-null parent.
        View inflate = layoutInflater.inflate(2131493746, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    // Looks up every child view of the layout; the first one missing is reported by its resource name.
    @NonNull
    public static LanguageLevelBinding bind(@NonNull View view) {
        // id always holds the ID of the lookup in progress. For example, if only ivLevel4 is
        // absent, the lookups through ivLevel3 succeed and id is R.id.ivLevel4 when the nesting
        // falls through to the throw.
        int id = R.id.center;
        View findViewById = ViewBindings.findChildViewById(view, R.id.center);
        if (findViewById != null) {
            id = R.id.ivBg;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivBg);
            if (appCompatImageView != null) {
                id = R.id.ivFg;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivFg);
                if (appCompatImageView2 != null) {
                    id = R.id.ivLevel1;
                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivLevel1);
                    if (appCompatImageView3 != null) {
                        id = R.id.ivLevel2;
                        AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivLevel2);
                        if (appCompatImageView4 != null) {
                            id = R.id.ivLevel3;
                            AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivLevel3);
                            if (appCompatImageView5 != null) {
                                id = R.id.ivLevel4;
                                AppCompatImageView appCompatImageView6 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivLevel4);
                                if (appCompatImageView6 != null) {
                                    id = R.id.ivLevel5;
                                    AppCompatImageView appCompatImageView7 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivLevel5);
                                    if (appCompatImageView7 != null) {
                                        id = R.id.tvLangName;
                                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvLangName);
                                        if (appCompatTextView != null) {
                                            // The root is cast to ConstraintLayout only after all
                                            // nine children are found, so a root of another class
                                            // fails here with ClassCastException.
                                            return new LanguageLevelBinding((ConstraintLayout) view, findViewById, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, appCompatImageView6, appCompatImageView7, appCompatTextView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Failure is reported by this exception, so callers never receive a binding with a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
