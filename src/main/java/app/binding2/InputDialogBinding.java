/*
 * Binds a FrameLayout-rooted input dialog layout with twelve child views: two edit texts, an
 * image, a Space, six CommonTextViews, a ConstraintLayout and a plain View. inflate builds the
 * tree and passes its root to bind, which looks up each child by id in a fixed order. bind stops
 * at the first absent child with a NullPointerException naming it; when all twelve are present it
 * builds the binding around the cast root. The constructor only stores its arguments.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;

public final class InputDialogBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    /**
     * Typed only as View, so bind does no cast for it, and a view of any type with the matching id
     * is accepted.
     */
    @NonNull
    public final View viewUnable;

    @NonNull
    public final CommonTextView tvErrorMessage;

    @NonNull
    public final CommonTextView tvSubmitButton;

    @NonNull
    public final CommonTextView descText;

    @NonNull
    public final AppCompatEditText inputText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final CommonTextView errorText;

    @NonNull
    public final CommonTextView hintText;

    @NonNull
    public final AppCompatEditText secondInput;

    @NonNull
    public final Space spacer;

    @NonNull
    public final CommonTextView titleText;

    /**
     * Parameter order follows the lookup order in bind, not the field declaration order. Adding a
     * view means keeping a field, a parameter, an assignment and a lookup in step.
     */
    public InputDialogBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout layout,
            @NonNull AppCompatEditText inputText, @NonNull AppCompatEditText secondInput,
            @NonNull AppCompatImageView iconImage, @NonNull Space spacer,
            @NonNull CommonTextView tvErrorMessage, @NonNull CommonTextView tvSubmitButton,
            @NonNull CommonTextView descText, @NonNull CommonTextView errorText,
            @NonNull CommonTextView hintText, @NonNull CommonTextView titleText,
            @NonNull View viewUnable) {
        this.rootView = rootView;
        this.layout = layout;
        this.inputText = inputText;
        this.secondInput = secondInput;
        this.iconImage = iconImage;
        this.spacer = spacer;
        this.tvErrorMessage = tvErrorMessage;
        this.tvSubmitButton = tvSubmitButton;
        this.descText = descText;
        this.errorText = errorText;
        this.hintText = hintText;
        this.titleText = titleText;
        this.viewUnable = viewUnable;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InputDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the dialog root itself rather than the
        // parent, which is what bind casts. An attachToParent of true then calls addView, so a
        // non-null parent is required.
        View root = inflater.inflate(2131492979, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputDialogBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error below.
        int id;
        // id is written before each lookup, so a break leaves the block holding the id of the
        // first absent child. Later ids are never searched once one lookup fails.
        missingId: {
            id = 2131296831;
            ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = 2131296898;
            AppCompatEditText inputText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }

            id = 2131296905;
            AppCompatEditText secondInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = 2131297312;
            AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131298532;
            Space spacer = (Space) ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = 2131298983;
            CommonTextView tvErrorMessage = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvErrorMessage == null) {
                break missingId;
            }

            // This lookup takes its id from R.id instead of a numeric literal. The flow is the
            // same: if the view is absent, id keeps this value and the error names
            // tv_submit_button.
            id = R.id.tv_submit_button;
            CommonTextView tvSubmitButton = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubmitButton == null) {
                break missingId;
            }

            id = 2131299358;
            CommonTextView descText = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = 2131299505;
            CommonTextView errorText = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = 2131299539;
            CommonTextView hintText = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = 2131299551;
            CommonTextView titleText = (CommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131299819;
            View viewUnable = ViewBindings.findChildViewById(rootView, id);
            if (viewUnable == null) {
                break missingId;
            }

            // Every child has been checked non-null at this point. The FrameLayout cast of the
            // root is the last step that can fail, and it would throw ClassCastException.
            return new InputDialogBinding((FrameLayout) rootView, layout, inputText, secondInput,
                    iconImage, spacer, tvErrorMessage, tvSubmitButton, descText, errorText, hintText,
                    titleText, viewUnable);
        }
        // With the first eleven views present and the last one absent, id is still 2131299819, and
        // getResourceName turns it into the name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
