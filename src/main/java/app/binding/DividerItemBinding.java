/*
 * Binds a LinearLayout row that holds a divider view and two text views, primaryText and tvPin.
 * inflate creates the tree from a fixed layout id and hands the root to bind. bind checks the
 * three children in order and fails fast on the first one it cannot find. The root must be a
 * LinearLayout, because bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DividerItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView primaryText;

    @NonNull
    public final AppCompatTextView tvPin;

    public DividerItemBinding(@NonNull LinearLayout rootView, @NonNull View divider, @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView tvPin) {
        this.rootView = rootView;
        this.divider = divider;
        this.primaryText = primaryText;
        this.tvPin = tvPin;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DividerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DividerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params here, and attaching happens afterwards
        // when asked; attachToParent true with a null parent throws on addView.
        View root = inflater.inflate(2131493094, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DividerItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131296840;
            // Stored as a plain View with no cast, so the layout may use any view type for this
            // id.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = 2131298959;
                AppCompatTextView primaryText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (primaryText != null) {
                    id = 2131299313;
                    AppCompatTextView tvPin = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvPin != null) {
                        return new DividerItemBinding((LinearLayout) rootView, divider, primaryText, tvPin);
                    }
                }
                // Reached when primaryText or tvPin is missing; id still names the one
                // that failed.
                break missingId;
            }
        }
        // A missing divider skips the break and arrives here with id 2131296840; otherwise id is
        // whichever later lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
