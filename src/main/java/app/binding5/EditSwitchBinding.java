/*
 * Inflates or wraps the edit_switch layout and resolves ten of its children into final fields: an
 * edit text, a frame container, two icon texts, three images, the ConstraintLayout Group and Layer
 * helpers and a switch. The inflate overloads create the view and hand it to bind. bind looks the
 * children up in a fixed order and either returns a fully populated binding or throws, so no
 * instance is built with a view missing.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.commonbase.weight.IconTextView;
import com.kyleduo.switchbutton.SwitchButton;

public final class EditSwitchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Group group;

    @NonNull
    public final AppCompatEditText editText;

    /**
     * Resolved from R.id.edit_view; no lookup uses an ID named container.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final IconTextView iconOne;

    @NonNull
    public final IconTextView iconTwo;

    @NonNull
    public final AppCompatImageView imageOne;

    @NonNull
    public final AppCompatImageView imageTwo;

    @NonNull
    public final AppCompatImageView imageThree;

    @NonNull
    public final Layer layer;

    @NonNull
    public final SwitchButton switchButton;

    public EditSwitchBinding(@NonNull ConstraintLayout root, @NonNull Group group,
                              @NonNull AppCompatEditText editText, @NonNull FrameLayout container,
                              @NonNull IconTextView iconOne, @NonNull IconTextView iconTwo,
                              @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo,
                              @NonNull AppCompatImageView imageThree, @NonNull Layer layer,
                              @NonNull SwitchButton switchButton) {
        this.root = root;
        this.group = group;
        this.editText = editText;
        this.container = container;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.layer = layer;
        this.switchButton = switchButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static EditSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditSwitchBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root itself; parent only supplies layout
        // params. Passing attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.edit_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditSwitchBinding bind(@NonNull View rootView) {
        // Tracks the ID currently being looked up. The nested ifs stop at the first null result
        // and fall out of the labeled block, so the exception names only that ID; e.g. if
        // image_two is absent, the message names image_two, and image_three, layer and
        // switch_button are never searched.
        int id;
        missingId:
        {
            id = R.id.edit_group;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself. Its generic result is cast to the declared type, so a view with the
            // right ID but another class throws ClassCastException.
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group != null) {
                id = R.id.edit_text;
                AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
                if (editText != null) {
                    id = R.id.edit_view;
                    FrameLayout container = ViewBindings.findChildViewById(rootView, id);
                    if (container != null) {
                        id = R.id.icon_one;
                        IconTextView iconOne = ViewBindings.findChildViewById(rootView, id);
                        if (iconOne != null) {
                            id = R.id.icon_two;
                            IconTextView iconTwo = ViewBindings.findChildViewById(rootView, id);
                            if (iconTwo != null) {
                                id = R.id.image_one;
                                AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
                                if (imageOne != null) {
                                    id = R.id.image_two;
                                    AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
                                    if (imageTwo != null) {
                                        id = R.id.image_three;
                                        AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
                                        if (imageThree != null) {
                                            id = R.id.layer;
                                            Layer layer = ViewBindings.findChildViewById(rootView, id);
                                            if (layer != null) {
                                                id = R.id.switch_button;
                                                SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
                                                if (switchButton != null) {
                                                    // Reached only when all ten lookups succeed; the
                                                    // root cast then requires a ConstraintLayout.
                                                    return new EditSwitchBinding((ConstraintLayout) rootView, group, editText, container, iconOne, iconTwo, imageOne, imageTwo, imageThree, layer, switchButton);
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
        // getResourceName turns the numeric ID into its full resource name for the message, and
        // the missing view is reported as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
