package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.IconTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the views of one inflated layout. All eight views are required, so every field is non-null
 * once bind returns.
 */
public final class TabPagerBinding implements m1.a_2 {

    @i.N_2
    public final FrameLayout rootView;

    @i.N_2
    public final MagicIndicator indicator;

    @i.N_2
    public final IconTextView titleIcon;

    @i.N_2
    public final LinearLayout container;

    @i.N_2
    public final AppCompatTextView titleView;

    @i.N_2
    public final AppCompatTextView subtitleView;

    @i.N_2
    public final ViewPager2 pager;

    @i.N_2
    public final WindowInsetPlaceView insetPlace;

    public TabPagerBinding(@i.N_2 FrameLayout rootView, @i.N_2 MagicIndicator indicator, @i.N_2 IconTextView titleIcon, @i.N_2 LinearLayout container, @i.N_2 AppCompatTextView titleView, @i.N_2 AppCompatTextView subtitleView, @i.N_2 ViewPager2 pager, @i.N_2 WindowInsetPlaceView insetPlace) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.titleIcon = titleIcon;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.pager = pager;
        this.insetPlace = insetPlace;
    }

    @i.N_2
    @Override
    public FrameLayout j() {
        return rootView;
    }

    @i.N_2
    public static TabPagerBinding inflate(@i.N_2 LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from one and is not attached.
        return inflate(inflater, null, false);
    }

    @i.N_2
    public static TabPagerBinding inflate(@i.N_2 LayoutInflater inflater, @i.P_2 ViewGroup parent, boolean attachToParent) {
        // Attach is false, so the parent only supplies layout params. Adding is done below;
        // attachToParent true with a null parent throws from addView.
        View root = inflater.inflate(2131493081, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @i.N_2
    public static TabPagerBinding bind(@i.N_2 View rootView) {
        // id always holds the id of the last lookup, so the exception below names the first view
        // found missing in this order.
        int id;
        missingId: {
            id = 2131297091;
            MagicIndicator indicator = (MagicIndicator) m1.b_2.a(rootView, id);
            if (indicator != null) {
                id = 2131297135;
                IconTextView titleIcon = (IconTextView) m1.b_2.a(rootView, id);
                if (titleIcon != null) {
                    id = 2131297897;
                    LinearLayout container = (LinearLayout) m1.b_2.a(rootView, id);
                    if (container != null) {
                        id = 2131299461;
                        AppCompatTextView titleView = (AppCompatTextView) m1.b_2.a(rootView, id);
                        if (titleView != null) {
                            id = 2131299520;
                            AppCompatTextView subtitleView = (AppCompatTextView) m1.b_2.a(rootView, id);
                            if (subtitleView != null) {
                                id = 2131299832;
                                ViewPager2 pager = (ViewPager2) m1.b_2.a(rootView, id);
                                if (pager != null) {
                                    id = 2131299882;
                                    WindowInsetPlaceView insetPlace = (WindowInsetPlaceView) m1.b_2.a(rootView, id);
                                    if (insetPlace != null) {
                                        // Throws ClassCastException if the root is not a
                                        // FrameLayout. This happens only after all seven children
                                        // are found.
                                        return new TabPagerBinding((FrameLayout) rootView, indicator, titleIcon, container, titleView, subtitleView, pager, insetPlace);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any lookup after indicator returns null. A null indicator falls out
                // of the if and reaches the throw directly.
                break missingId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
