package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solvotec.commonbase.weight.IconTextView;

public final class IconTextBinding2 implements m1.a_2 {
    @i.N_2
    public final FrameLayout root;
    @i.N_2
    public final IconTextView iconText;

    public IconTextBinding2(@i.N_2 FrameLayout frameLayout, @i.N_2 IconTextView iconTextView) {
        this.root = frameLayout;
        this.iconText = iconTextView;
    }

    @i.N_2
    public static IconTextBinding2 bind(@i.N_2 View view) {
        // This is the only child lookup. The id here and the id in the throw below must be kept
        // identical.
        IconTextView iconTextView = (IconTextView) m1.b_2.a(view, 2131297225);
        if (iconTextView != null) {
            return new IconTextBinding2((FrameLayout) view, iconTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131297225)));
    }

    @i.N_2
    public static IconTextBinding2 inflate(@i.N_2 LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @i.N_2
    public static IconTextBinding2 inflate(@i.N_2 LayoutInflater layoutInflater, @i.P_2 ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so bind gets the inflated root, not the parent.
        View viewInflate = layoutInflater.inflate(2131493370, viewGroup, false);
        if (z) {
            // Throws NullPointerException when z is true and viewGroup is null.
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    @i.N_2
    public FrameLayout j() {
        return this.root;
    }
}
