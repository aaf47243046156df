/*
 * Inflates a layout and binds its ConstraintLayout root with twelve required descendants: a flow
 * helper, three icon-text views, four text views and four plain dividers. bind looks them up one
 * at a time in a fixed order, nesting each lookup inside the previous success, and calls the
 * constructor only when all twelve are found. The first null lookup stops the chain and leads to a
 * single exception naming that view. inflate is a convenience that creates the tree first and then
 * defers to bind.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.IconTextView;

public final class IconTextFlowBinding implements ViewBinding {
    /**
     * The dividers are typed as plain View, so bind applies no cast to them and accepts any view
     * class under those IDs.
     */
    @NonNull
    public final View dividerFour;
    @NonNull
    public final View dividerOne;
    @NonNull
    public final View dividerThree;
    @NonNull
    public final View dividerTwo;
    @NonNull
    public final Flow flow;
    @NonNull
    public final IconTextView iconOne;
    @NonNull
    public final IconTextView iconThree;
    @NonNull
    public final IconTextView iconTwo;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatTextView textFour;
    @NonNull
    public final AppCompatTextView textOne;
    @NonNull
    public final AppCompatTextView textThree;
    @NonNull
    public final AppCompatTextView textTwo;

    /**
     * Argument order groups the views by kind (flow, icons, texts, dividers) rather than following
     * the field order; every argument is stored as given, with no check.
     */
    public IconTextFlowBinding(@NonNull ConstraintLayout root, @NonNull Flow flow, @NonNull IconTextView iconOne, @NonNull IconTextView iconTwo, @NonNull IconTextView iconThree, @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo, @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textFour, @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull View dividerThree, @NonNull View dividerFour) {
        this.root = root;
        this.flow = flow;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static IconTextFlowBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so parent-dependent layout attributes are not resolved against one,
        // and the view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconTextFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the result is the layout root that bind expects; attaching happens
        // separately when it is requested.
        View root = inflater.inflate(2131493556, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconTextFlowBinding bind(@NonNull View rootView) {
        // Each missingId assignment comes before its lookup, so at the throw it holds the ID of
        // the lookup that failed. For example, if everything through textFour is found but
        // dividerOne is missing, the message names dividerOne's ID.
        int missingId = 2131296996;
        Flow flow = (Flow) ViewBindings.findChildViewById(rootView, 2131296996);
        if (flow != null) {
            missingId = 2131297145;
            IconTextView iconOne = (IconTextView) ViewBindings.findChildViewById(rootView, 2131297145);
            if (iconOne != null) {
                missingId = 2131297193;
                IconTextView iconTwo = (IconTextView) ViewBindings.findChildViewById(rootView, 2131297193);
                if (iconTwo != null) {
                    missingId = 2131297227;
                    IconTextView iconThree = (IconTextView) ViewBindings.findChildViewById(rootView, 2131297227);
                    if (iconThree != null) {
                        missingId = 2131299012;
                        AppCompatTextView textOne = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131299012);
                        if (textOne != null) {
                            missingId = 2131299130;
                            AppCompatTextView textTwo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131299130);
                            if (textTwo != null) {
                                missingId = 2131299387;
                                AppCompatTextView textThree = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131299387);
                                if (textThree != null) {
                                    missingId = 2131299472;
                                    AppCompatTextView textFour = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131299472);
                                    if (textFour != null) {
                                        missingId = 2131299784;
                                        View dividerOne = ViewBindings.findChildViewById(rootView, 2131299784);
                                        if (dividerOne != null) {
                                            missingId = 2131299790;
                                            View dividerTwo = ViewBindings.findChildViewById(rootView, 2131299790);
                                            if (dividerTwo != null) {
                                                missingId = 2131299800;
                                                View dividerThree = ViewBindings.findChildViewById(rootView, 2131299800);
                                                if (dividerThree != null) {
                                                    missingId = 2131299807;
                                                    View dividerFour = ViewBindings.findChildViewById(rootView, 2131299807);
                                                    if (dividerFour != null) {
                                                        // rootView is cast to ConstraintLayout only here,
                                                        // after every child lookup has passed; a root of
                                                        // another class throws ClassCastException at this
                                                        // point.
                                                        return new IconTextFlowBinding((ConstraintLayout) rootView, flow, iconOne, iconTwo, iconThree, textOne, textTwo, textThree, textFour, dividerOne, dividerTwo, dividerThree, dividerFour);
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
        // getResourceName converts the failing ID into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
