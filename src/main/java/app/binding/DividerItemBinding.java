package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Binding with three required children under a LinearLayout root.
 */
public final class DividerItemBinding implements m1.a_2 {

    @i.N_2
    public final LinearLayout rootView;

    @i.N_2
    public final View divider;

    @i.N_2
    public final AppCompatTextView primaryText;

    @i.N_2
    public final AppCompatTextView tvPin;

    public DividerItemBinding(@i.N_2 LinearLayout rootView, @i.N_2 View divider, @i.N_2 AppCompatTextView primaryText, @i.N_2 AppCompatTextView tvPin) {
        this.rootView = rootView;
        this.divider = divider;
        this.primaryText = primaryText;
        this.tvPin = tvPin;
    }

    @i.N_2
    @Override
    public LinearLayout j() {
        return rootView;
    }

    @i.N_2
    public static DividerItemBinding inflate(@i.N_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @i.N_2
    public static DividerItemBinding inflate(@i.N_2 LayoutInflater inflater, @i.P_2 ViewGroup parent, boolean attachToParent) {
        // Attach is false here, so addView below is the only attach. attachToParent true with a
        // null parent throws.
        View root = inflater.inflate(2131493094, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @i.N_2
    public static DividerItemBinding bind(@i.N_2 View rootView) {
        int id;
        missingId: {
            id = 2131296840;
            // Kept as a plain View with no cast, so any view type with this id is accepted.
            View divider = m1.b_2.a(rootView, id);
            if (divider != null) {
                id = 2131298959;
                AppCompatTextView primaryText = (AppCompatTextView) m1.b_2.a(rootView, id);
                if (primaryText != null) {
                    id = 2131299313;
                    AppCompatTextView tvPin = (AppCompatTextView) m1.b_2.a(rootView, id);
                    if (tvPin != null) {
                        return new DividerItemBinding((LinearLayout) rootView, divider, primaryText, tvPin);
                    }
                }
                // Reached when primaryText or tvPin is missing; id still names the one
                // that failed.
                break missingId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
