package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import i.N_2;
import i.P_2;

import m1.a_2;
import m1.b_2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The only binding here without a toolbar. bind only looks up the indicator and vpContent; it does not
 * connect them, so the caller must.
 */
public final class IndicatorPagerBinding implements a_2 {
    @N_2
    public final ConstraintLayout rootView;

    @N_2
    public final MagicIndicator indicator;

    @N_2
    public final AppCompatImageView ivBack;

    @N_2
    public final AppCompatImageView ivRecord;

    @N_2
    public final ViewPager2 vpContent;

    public IndicatorPagerBinding(@N_2 ConstraintLayout rootView,
            @N_2 MagicIndicator indicator, @N_2 AppCompatImageView ivBack,
            @N_2 AppCompatImageView ivRecord, @N_2 ViewPager2 vpContent) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.ivBack = ivBack;
        this.ivRecord = ivRecord;
        this.vpContent = vpContent;
    }

    @Override
    @N_2
    public ConstraintLayout j() {
        return rootView;
    }

    @N_2
    public static IndicatorPagerBinding inflate(@N_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @N_2
    public static IndicatorPagerBinding inflate(@N_2 LayoutInflater inflater,
            @P_2 ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching happens below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(2131493014, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @N_2
    public static IndicatorPagerBinding bind(@N_2 View rootView) {
        // Stops at the first required child that is missing and reports its ID.
        int id;
        // id always holds the ID of the most recent lookup, so a break leaves it naming the first
        // absent child in this order.
        missingId: {
            id = 2131297091;
            MagicIndicator indicator = (MagicIndicator) b_2.a(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = (AppCompatImageView) b_2.a(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_record;
            AppCompatImageView ivRecord = (AppCompatImageView) b_2.a(rootView, id);
            if (ivRecord == null) {
                break missingId;
            }

            id = 2131299828;
            ViewPager2 vpContent = (ViewPager2) b_2.a(rootView, id);
            if (vpContent == null) {
                break missingId;
            }

            // Throws ClassCastException unless the layout's top element is a ConstraintLayout.
            return new IndicatorPagerBinding((ConstraintLayout) rootView, indicator, ivBack,
                    ivRecord, vpContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
