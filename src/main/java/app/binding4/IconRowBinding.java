package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.weight.CommonTextView;
import com.solvotec.commonbase.weight.IconTextView;

/**
 * Binding for a ConstraintLayout root holding four children of different types. It is built only
 * after each child is found.
 */
public final class IconRowBinding implements m1.a_2 {
    @i.N_2
    public final ConstraintLayout root;
    @i.N_2
    public final IconTextView iconText;
    @i.N_2
    public final AppCompatImageView image;
    @i.N_2
    public final AppCompatTextView text;
    @i.N_2
    public final CommonTextView commonText;

    public IconRowBinding(@i.N_2 ConstraintLayout constraintLayout, @i.N_2 IconTextView iconTextView, @i.N_2 AppCompatImageView appCompatImageView, @i.N_2 AppCompatTextView appCompatTextView, @i.N_2 CommonTextView commonTextView) {
        this.root = constraintLayout;
        this.iconText = iconTextView;
        this.image = appCompatImageView;
        this.text = appCompatTextView;
        this.commonText = commonTextView;
    }

    // Looks up every required child; i holds the id reported when one is missing.
    @i.N_2
    public static IconRowBinding bind(@i.N_2 View view) {
        // Preset to the first id because a miss on that lookup reaches the throw with no else
        // branch.
        int i = 2131297206;
        IconTextView iconTextView = (IconTextView) m1.b_2.a(view, 2131297206);
        if (iconTextView != null) {
            AppCompatImageView appCompatImageView = (AppCompatImageView) m1.b_2.a(view, 2131297444);
            if (appCompatImageView != null) {
                AppCompatTextView appCompatTextView = (AppCompatTextView) m1.b_2.a(view, 2131298931);
                if (appCompatTextView != null) {
                    CommonTextView commonTextView = (CommonTextView) m1.b_2.a(view, 2131299052);
                    if (commonTextView != null) {
                        // Arguments follow the constructor order. The root is cast here, so a
                        // non-ConstraintLayout root throws ClassCastException.
                        return new IconRowBinding((ConstraintLayout) view, iconTextView, appCompatImageView, appCompatTextView, commonTextView);
                    }
                    i = 2131299052;
                } else {
                    i = 2131298931;
                }
            } else {
                i = 2131297444;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @i.N_2
    public static IconRowBinding inflate(@i.N_2 LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @i.N_2
    public static IconRowBinding inflate(@i.N_2 LayoutInflater layoutInflater, @i.P_2 ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so bind gets the inflated root rather than the parent.
        View viewInflate = layoutInflater.inflate(2131493407, viewGroup, false);
        if (z) {
            // Throws NullPointerException when z is true and viewGroup is null.
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    @i.N_2
    public ConstraintLayout j() {
        return this.root;
    }
}
