/*
 * Binds a toolbar and eleven text views under a ConstraintLayout root into typed final fields.
 * inflate creates the view tree, optionally adds it to a parent and calls bind. bind looks up each
 * child by integer id in ascending order and passes the views to the constructor, or throws a
 * NullPointerException naming the first one missing. Field declaration order differs from the
 * order in which views are looked up and passed, and this has no effect on behavior.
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

import com.solvotec.commonbase.weight.CommonToolbarViewV2;

public final class ToolbarTextsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonToolbarViewV2 toolbar;

    @NonNull
    public final AppCompatTextView tvChangePwd;

    /**
     * Declared here, between tvChangePwd and tvForgetPwd, but bind looks it up and passes it next
     * to last; field position has no effect.
     */
    @NonNull
    public final AppCompatTextView text10;

    @NonNull
    public final AppCompatTextView text11;

    @NonNull
    public final AppCompatTextView tvForgetPwd;

    @NonNull
    public final AppCompatTextView tvSetPwdGuide;

    @NonNull
    public final AppCompatTextView tvTeenModeSwitch;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView text6;

    @NonNull
    public final AppCompatTextView text7;

    @NonNull
    public final AppCompatTextView text8;

    @NonNull
    public final AppCompatTextView text9;

    /**
     * Parameters come in tvChangePwd to text11 order, not the field declaration order. All text
     * parameters share one type, so a positional mix-up still compiles and silently swaps views.
     */
    public ToolbarTextsBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonToolbarViewV2 toolbar, @NonNull AppCompatTextView tvChangePwd,
            @NonNull AppCompatTextView tvForgetPwd, @NonNull AppCompatTextView tvSetPwdGuide,
            @NonNull AppCompatTextView tvTeenModeSwitch, @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView text6, @NonNull AppCompatTextView text7,
            @NonNull AppCompatTextView text8, @NonNull AppCompatTextView text9,
            @NonNull AppCompatTextView text10, @NonNull AppCompatTextView text11) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvChangePwd = tvChangePwd;
        this.tvForgetPwd = tvForgetPwd;
        this.tvSetPwdGuide = tvSetPwdGuide;
        this.tvTeenModeSwitch = tvTeenModeSwitch;
        this.tvTitle = tvTitle;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.text10 = text10;
        this.text11 = text11;
    }

    /**
     * Returns the ConstraintLayout that bind cast from the view it was given.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not turned into layout params,
     * and the root is not attached.
     */
    @NonNull
    public static ToolbarTextsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets the inflater give the root layout params of the parent's type even
     * when not attaching. attachToParent true requires parent to be non-null.
     */
    @NonNull
    public static ToolbarTextsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the new root; with true it would return parent, and bind
        // would search the wrong view.
        View root = inflater.inflate(2131492997, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, a root already added above stays in parent.
        return bind(root);
    }

    @NonNull
    public static ToolbarTextsBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by resource name.
        int id;
        // A failed lookup breaks out with id holding the id just tried. If tvTitle and text10 are
        // both missing, the break comes at tvTitle with id 2131298919, and text10 is never
        // checked.
        missingId: {
            // LetterListBinding casts this id to CommonToolbarView, so the view found here must be
            // a CommonToolbarViewV2, or the cast throws ClassCastException.
            id = 2131296733;
            CommonToolbarViewV2 toolbar = (CommonToolbarViewV2) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131298863;
            AppCompatTextView tvChangePwd = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvChangePwd == null) {
                break missingId;
            }

            id = 2131298913;
            AppCompatTextView tvForgetPwd = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvForgetPwd == null) {
                break missingId;
            }

            id = 2131298914;
            AppCompatTextView tvSetPwdGuide = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSetPwdGuide == null) {
                break missingId;
            }

            id = 2131298915;
            AppCompatTextView tvTeenModeSwitch = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTeenModeSwitch == null) {
                break missingId;
            }

            id = 2131298919;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = 2131298920;
            AppCompatTextView text6 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (text6 == null) {
                break missingId;
            }

            id = 2131298921;
            AppCompatTextView text7 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (text7 == null) {
                break missingId;
            }

            id = 2131299030;
            AppCompatTextView text8 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (text8 == null) {
                break missingId;
            }

            id = 2131299477;
            AppCompatTextView text9 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (text9 == null) {
                break missingId;
            }

            id = 2131299526;
            AppCompatTextView text10 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (text10 == null) {
                break missingId;
            }

            // ImageTextBinding casts this same id to GradientTextView; here the view found must be
            // an AppCompatTextView.
            id = 2131299539;
            AppCompatTextView text11 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (text11 == null) {
                break missingId;
            }

            // The root cast happens only after all twelve lookups succeed, so a root of another
            // type throws ClassCastException only when every child is present. A new view must be
            // added at the same position in the parameter list and in this call.
            return new ToolbarTextsBinding((ConstraintLayout) rootView, toolbar, tvChangePwd, tvForgetPwd,
                    tvSetPwdGuide, tvTeenModeSwitch, tvTitle, text6, text7, text8, text9, text10, text11);
        }
        // If id has no resource name, getResourceName throws Resources.NotFoundException before
        // the message below is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
