/*
 * Binds a FrameLayout tab screen holding a MagicIndicator tab strip, an IconTextView, a
 * LinearLayout container, two title texts, a ViewPager2 pager and a WindowInsetPlaceView. inflate
 * creates the tree from a fixed layout id and passes the root to bind. bind checks the seven
 * children in order, each only after the previous lookup succeeded, and builds the holder only
 * when all seven are found. Otherwise it throws a NullPointerException naming the first missing
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.commonbase.weight.IconTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class TabPagerBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final IconTextView titleIcon;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final ViewPager2 pager;

    /**
     * WindowInsetPlaceView is required like every other child; bind fails if the layout leaves it
     * out.
     */
    @NonNull
    public final WindowInsetPlaceView insetPlace;

    public TabPagerBinding(@NonNull FrameLayout rootView, @NonNull MagicIndicator indicator, @NonNull IconTextView titleIcon, @NonNull LinearLayout container, @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView, @NonNull ViewPager2 pager, @NonNull WindowInsetPlaceView insetPlace) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.titleIcon = titleIcon;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.pager = pager;
        this.insetPlace = insetPlace;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params during inflation; attachToParent true
        // then adds the root and requires a non-null parent.
        View root = inflater.inflate(2131493081, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPagerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is reassigned before each lookup, so after the first null it holds exactly that
            // view's id and no later lookups run.
            id = 2131297091;
            MagicIndicator indicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
            if (indicator != null) {
                id = 2131297135;
                IconTextView titleIcon = (IconTextView) ViewBindings.findChildViewById(rootView, id);
                if (titleIcon != null) {
                    id = 2131297897;
                    // container is a LinearLayout child found by id, not the root, so it differs
                    // from rootView, which is a FrameLayout.
                    LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (container != null) {
                        id = 2131299461;
                        AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleView != null) {
                            id = 2131299520;
                            AppCompatTextView subtitleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (subtitleView != null) {
                                id = 2131299832;
                                // ViewPager2 is cast like the other views; any other type under
                                // this id throws a ClassCastException instead of the missing-view
                                // message.
                                ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                                if (pager != null) {
                                    id = 2131299882;
                                    WindowInsetPlaceView insetPlace = (WindowInsetPlaceView) ViewBindings.findChildViewById(rootView, id);
                                    if (insetPlace != null) {
                                        // The root cast to FrameLayout happens only here, once all
                                        // seven children are in hand.
                                        return new TabPagerBinding((FrameLayout) rootView, indicator, titleIcon, container, titleView, subtitleView, pager, insetPlace);
                                    }
                                }
                            }
                        }
                    }
                }
                // Every null after the indicator lookup drops through the nested ifs to this
                // break.
                break missingId;
            }
        }
        // For example, a missing pager leaves id at 2131299832; a missing indicator skips the
        // break and arrives with id 2131297091.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
