/*
 * Gives typed access to a screen made of a MagicIndicator, two image views and a ViewPager2 under
 * a ConstraintLayout root. inflate inflates a fixed layout and delegates to bind, which finds the
 * four children in order and throws if any is absent, so a binding it returns holds no null field.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The only binding here without a toolbar. bind only looks up the indicator and vpContent; it does not
 * connect them, so the caller must.
 */
public final class IndicatorPagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivRecord;

    @NonNull
    public final ViewPager2 vpContent;

    public IndicatorPagerBinding(@NonNull ConstraintLayout rootView,
            @NonNull MagicIndicator indicator, @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivRecord, @NonNull ViewPager2 vpContent) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.ivBack = ivBack;
        this.ivRecord = ivRecord;
        this.vpContent = vpContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IndicatorPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IndicatorPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so that the inflater returns the new root rather than the parent; a
        // given parent only supplies layout params, and the following addView does the attaching.
        View root = inflater.inflate(2131493014, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IndicatorPagerBinding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing and reports its ID.
        int id;
        // Any null lookup skips the constructor and leaves id at the failed lookup's value. For
        // example, a missing ivRecord leaves id equal to R.id.iv_record, and that resource's name
        // goes into the message.
        missingId: {
            id = 2131297091;
            MagicIndicator indicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_record;
            AppCompatImageView ivRecord = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRecord == null) {
                break missingId;
            }

            id = 2131299828;
            ViewPager2 vpContent = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (vpContent == null) {
                break missingId;
            }

            // The ConstraintLayout cast is checked only here, after all four lookups, so a root of
            // another type fails with ClassCastException rather than the missing-view error.
            return new IndicatorPagerBinding((ConstraintLayout) rootView, indicator, ivBack,
                    ivRecord, vpContent);
        }
        // Throws Resources.NotFoundException instead if the ID has no name in the root's
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
