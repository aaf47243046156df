package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.solvotec.commonbase.weight.IconTextView;

/**
 * Binding for a LinearLayout root with two required children. contentLayout and rootView are the
 * same object.
 */
public final class IconItemBinding implements m1.a_2 {

    @i.N_2
    public final LinearLayout rootView;

    @i.N_2
    public final IconTextView itvRiskTip;

    @i.N_2
    public final AppCompatImageView ivCloseRiskBehavior;

    @i.N_2
    public final LinearLayout contentLayout;

    public IconItemBinding(@i.N_2 LinearLayout rootView, @i.N_2 IconTextView itvRiskTip, @i.N_2 AppCompatImageView ivCloseRiskBehavior, @i.N_2 LinearLayout contentLayout) {
        this.rootView = rootView;
        this.itvRiskTip = itvRiskTip;
        this.ivCloseRiskBehavior = ivCloseRiskBehavior;
        this.contentLayout = contentLayout;
    }

    @i.N_2
    @Override
    public LinearLayout j() {
        return rootView;
    }

    @i.N_2
    public static IconItemBinding inflate(@i.N_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @i.N_2
    public static IconItemBinding inflate(@i.N_2 LayoutInflater inflater, @i.P_2 ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws from addView.
        View root = inflater.inflate(2131493514, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @i.N_2
    public static IconItemBinding bind(@i.N_2 View rootView) {
        int id;
        missingId: {
            id = R.id.itvRiskTip;
            IconTextView itvRiskTip = (IconTextView) m1.b_2.a(rootView, id);
            if (itvRiskTip != null) {
                id = R.id.ivCloseRiskBehavior;
                AppCompatImageView ivCloseRiskBehavior = (AppCompatImageView) m1.b_2.a(rootView, id);
                if (ivCloseRiskBehavior != null) {
                    // contentLayout is the root cast to LinearLayout, not a looked-up child. A
                    // root of another type throws ClassCastException only after both children are
                    // found.
                    LinearLayout contentLayout = (LinearLayout) rootView;
                    return new IconItemBinding((LinearLayout) rootView, itvRiskTip, ivCloseRiskBehavior, contentLayout);
                }
                // Reached only when ivCloseRiskBehavior is missing. A missing iconView falls out of the if
                // to the throw.
                break missingId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
