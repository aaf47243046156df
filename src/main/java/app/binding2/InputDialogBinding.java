package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CommonTextView;

import i.N_2;
import i.P_2;

/**
 * Holds the root and each required child view of one inflated layout; every field is final and
 * assigned once.
 */
public final class InputDialogBinding implements m1.a_2 {

    @N_2
    public final FrameLayout rootView;

    @N_2
    public final View viewUnable;

    @N_2
    public final CommonTextView tvErrorMessage;

    @N_2
    public final CommonTextView tvSubmitButton;

    @N_2
    public final CommonTextView descText;

    @N_2
    public final AppCompatEditText inputText;

    @N_2
    public final AppCompatImageView iconImage;

    @N_2
    public final ConstraintLayout layout;

    @N_2
    public final CommonTextView errorText;

    @N_2
    public final CommonTextView hintText;

    @N_2
    public final AppCompatEditText secondInput;

    @N_2
    public final Space spacer;

    @N_2
    public final CommonTextView titleText;

    /**
     * The parameter order differs from the field declaration order. Two AppCompatEditText and six
     * CommonTextView parameters sit next to each other, so a swapped argument still compiles.
     */
    public InputDialogBinding(@N_2 FrameLayout rootView, @N_2 ConstraintLayout layout,
            @N_2 AppCompatEditText inputText, @N_2 AppCompatEditText secondInput,
            @N_2 AppCompatImageView iconImage, @N_2 Space spacer,
            @N_2 CommonTextView tvErrorMessage, @N_2 CommonTextView tvSubmitButton,
            @N_2 CommonTextView descText, @N_2 CommonTextView errorText,
            @N_2 CommonTextView hintText, @N_2 CommonTextView titleText,
            @N_2 View viewUnable) {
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

    /**
     * Returns the FrameLayout passed to the constructor.
     */
    @Override
    @N_2
    public FrameLayout j() {
        return rootView;
    }

    @N_2
    public static InputDialogBinding inflate(@N_2 LayoutInflater inflater) {
        // With no parent, the root stays detached and its XML layout params are not resolved.
        return inflate(inflater, null, false);
    }

    @N_2
    public static InputDialogBinding inflate(@N_2 LayoutInflater inflater,
            @P_2 ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that root is the inflated layout itself. LayoutInflater would
        // return the parent otherwise. attachToParent true needs a non-null parent.
        View root = inflater.inflate(2131492979, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every listed child is required; the first one absent ends the lookup with a
     * NullPointerException naming its resource.
     */
    @N_2
    public static InputDialogBinding bind(@N_2 View rootView) {
        // A missing child view leaves the block with its id for the error below.
        int id;
        missingId: {
            id = 2131296831;
            ConstraintLayout layout = (ConstraintLayout) m1.b_2.a(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = 2131296898;
            AppCompatEditText inputText = (AppCompatEditText) m1.b_2.a(rootView, id);
            if (inputText == null) {
                break missingId;
            }

            id = 2131296905;
            AppCompatEditText secondInput = (AppCompatEditText) m1.b_2.a(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = 2131297312;
            AppCompatImageView iconImage = (AppCompatImageView) m1.b_2.a(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131298532;
            Space spacer = (Space) m1.b_2.a(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = 2131298983;
            CommonTextView tvErrorMessage = (CommonTextView) m1.b_2.a(rootView, id);
            if (tvErrorMessage == null) {
                break missingId;
            }

            id = R.id.tv_submit_button;
            CommonTextView tvSubmitButton = (CommonTextView) m1.b_2.a(rootView, id);
            if (tvSubmitButton == null) {
                break missingId;
            }

            id = 2131299358;
            CommonTextView descText = (CommonTextView) m1.b_2.a(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = 2131299505;
            CommonTextView errorText = (CommonTextView) m1.b_2.a(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = 2131299539;
            CommonTextView hintText = (CommonTextView) m1.b_2.a(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = 2131299551;
            CommonTextView titleText = (CommonTextView) m1.b_2.a(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131299819;
            View viewUnable = m1.b_2.a(rootView, id);
            if (viewUnable == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or a ClassCastException is thrown here.
            return new InputDialogBinding((FrameLayout) rootView, layout, inputText, secondInput,
                    iconImage, spacer, tvErrorMessage, tvSubmitButton, descText, errorText, hintText,
                    titleText, viewUnable);
        }
        // Only the first missing id is reported, even when several views are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
