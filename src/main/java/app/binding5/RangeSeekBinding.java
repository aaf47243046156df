/*
 * Inflates or wraps the range_seek layout and resolves its container, switch, range seek bar, five
 * text views and divider into final fields. Both inflate overloads end in bind, which looks the
 * views up one at a time in a fixed order. It returns a binding only when every view is found, and
 * otherwise throws naming the first missing ID.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.CommonTextView;
import com.jaygoo.widget.RangeSeekBar;
import com.kyleduo.switchbutton.SwitchButton;

public final class RangeSeekBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Holds the same object as root, since bind assigns both from rootView instead of looking up a
     * child.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final SwitchButton switchButton;

    @NonNull
    public final RangeSeekBar rangeSeekBar;

    @NonNull
    public final CommonTextView textOne;

    @NonNull
    public final CommonTextView textTwo;

    @NonNull
    public final CommonTextView textThree;

    @NonNull
    public final CommonTextView textFour;

    @NonNull
    public final CommonTextView textFive;

    /**
     * Typed as plain View, so the divider element can be of any view class.
     */
    @NonNull
    public final View divider;

    public RangeSeekBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout contentLayout,
                             @NonNull FrameLayout container, @NonNull SwitchButton switchButton,
                             @NonNull RangeSeekBar rangeSeekBar, @NonNull CommonTextView textOne,
                             @NonNull CommonTextView textTwo, @NonNull CommonTextView textThree,
                             @NonNull CommonTextView textFour, @NonNull CommonTextView textFive,
                             @NonNull View divider) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.container = container;
        this.switchButton = switchButton;
        this.rangeSeekBar = rangeSeekBar;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RangeSeekBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RangeSeekBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the returned view is the layout root; attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.range_seek, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RangeSeekBinding bind(@NonNull View rootView) {
        // Records the ID of the current lookup. A null result drops out of the labeled block with
        // id unchanged; e.g. a missing seek_text_three leaves id at that value and the message
        // names it, while seek_text_four onward is never searched.
        int id;
        missingId:
        {
            // Casts the root before any child lookup, so a root that is not a ConstraintLayout
            // throws ClassCastException before any missing children are detected.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                id = R.id.seek_switch;
                SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
                if (switchButton != null) {
                    id = R.id.range_seek_bar;
                    RangeSeekBar rangeSeekBar = ViewBindings.findChildViewById(rootView, id);
                    if (rangeSeekBar != null) {
                        id = R.id.seek_text_one;
                        CommonTextView textOne = ViewBindings.findChildViewById(rootView, id);
                        if (textOne != null) {
                            id = R.id.seek_text_two;
                            CommonTextView textTwo = ViewBindings.findChildViewById(rootView, id);
                            if (textTwo != null) {
                                id = R.id.seek_text_three;
                                CommonTextView textThree = ViewBindings.findChildViewById(rootView, id);
                                if (textThree != null) {
                                    id = R.id.seek_text_four;
                                    CommonTextView textFour = ViewBindings.findChildViewById(rootView, id);
                                    if (textFour != null) {
                                        // The textFive field is filled from R.id.text_six; no
                                        // lookup here uses a text_five ID.
                                        id = R.id.text_six;
                                        CommonTextView textFive = ViewBindings.findChildViewById(rootView, id);
                                        if (textFive != null) {
                                            id = R.id.divider;
                                            // findChildViewById checks only rootView's children
                                            // and their descendants, so an ID carried by the root
                                            // itself would count as missing.
                                            View divider = ViewBindings.findChildViewById(rootView, id);
                                            if (divider != null) {
                                                return new RangeSeekBinding((ConstraintLayout) rootView, contentLayout, container, switchButton, rangeSeekBar, textOne, textTwo, textThree, textFour, textFive, divider);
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
        // Resolves the stored numeric ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
