/*
 * Builds a top bar by inflating ToolbarBinding into this ConstraintLayout. initView resolves
 * default colors, overrides them and the other settings from XML attributes when present, then
 * pushes everything onto the toolbar, title, confirm text, divider and more-icon views. After
 * construction the public setters act on the bound views directly, and the fields are read only
 * once, during initView. The status bar inset placeholder is handed to callers through
 * StatusBarInsetProvider.
 */
package com.solvotec.commonbase.weight;

import app.ui.binding.ToolbarBinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvotec.commonbase.edgetoedge.WindowInsetPlaceView;
import com.solvotec.palpal.ResourceIds;

import org.jetbrains.annotations.NotNull;

import app.ui.text.StatusBarInsetProvider;

import app.util2.ClickHelper;

import app.common.util.AppServices;

/**
 * 通用的一个导航条
 */
public class CommonToolbarView  extends ConstraintLayout implements StatusBarInsetProvider {

    public ToolbarBinding binding;
    public boolean showConfirm;
    public boolean confirmEnabled;
    public int navigationIcon;
    public String confirmText;
    public String titleText;
    public boolean showMore;
    public int moreIcon;


    public CommonToolbarView(Context context) {
        super(context);
        initView(context, null);
    }

    public CommonToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CommonToolbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * isInEditMode guards every color-state-list lookup, so in a layout preview the confirm text
     * keeps its layout color.
     */
    public final void initView(Context context, AttributeSet attrs) {
        ColorStateList textColor = null;
        int toolBackground = AppServices.getColor(context, 2131101104);
        if (!isInEditMode()) {
            textColor = AppServices.getColorStateList(context, 2131102240);
        }
        // Without attrs the fields stay at Java defaults, so navigationIcon is 0 and no navigation
        // icon is set below.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.styleable.CommonToolbarView);
            navigationIcon = a.getResourceId(4, 2131232447);
            titleText = a.getString(7);
            showConfirm = a.getBoolean(5, false);
            confirmText = a.getString(2);
            confirmEnabled = a.getBoolean(0, false);
            // -1 marks that there is no more icon, which hides moreIcon below.
            moreIcon = a.getResourceId(3, -1);
            showMore = a.getBoolean(6, true);
            toolBackground = a.getColor(8, AppServices.getColor(context, 2131101104));
            if (!isInEditMode()) {
                // Replaces the default list even when the attribute is absent; in that case this
                // returns null and the confirm text color is left untouched.
                textColor = a.getColorStateList(1);
            }
            a.recycle();
        }

        binding = ToolbarBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.toolbar.setBackgroundColor(toolBackground);
        if (!isInEditMode() && textColor != null) {
            binding.confirmText.setTextColor(textColor);
        }

        binding.titleText.setText(titleText);
        binding.confirmText.setVisibility(showConfirm ? VISIBLE : GONE);
        if (!TextUtils.isEmpty(confirmText)) {
            binding.confirmText.setText(confirmText);
        }
        binding.confirmText.setEnabled(confirmEnabled);
        // Clears the Toolbar's own title and subtitle so that only titleText shows a title.
        binding.toolbar.setTitle("");
        binding.toolbar.setSubtitle("");
        if (navigationIcon != 0) {
            binding.toolbar.setNavigationIcon(navigationIcon);
        }
        if (moreIcon != -1){
            binding.moreIcon.setImageResource(moreIcon);
        }
        // showMore controls the divider, while the more icon's visibility depends only on whether
        // moreIcon is -1.
        binding.divider.setVisibility(showMore ? VISIBLE : GONE);
        binding.moreIcon.setVisibility(moreIcon == -1 ? GONE : VISIBLE);
    }

    public void setTitle(CharSequence title) {
        binding.titleText.setText(title);
    }

    public void setTitle(@StringRes int resId) {
        binding.titleText.setText(resId);
    }

    /**
     * Changes only visibility; the enabled state is set through setConfirmEnabled.
     */
    public void setConfirmVisible(boolean confirmEnabled) {
        binding.confirmText.setVisibility(confirmEnabled ? VISIBLE : GONE);
    }

    public boolean getConfirmEnable(){
        return binding.confirmText.isEnabled();
    }

    public TextView getConfirmView(){
        return binding.confirmText;
    }

    public ImageView getMoreView(){
        return binding.moreIcon;
    }

    @NotNull
    @Override
    public WindowInsetPlaceView getWindowInsetStatusBar() {
        // Returns the placeholder view from the inflated layout for status bar inset handling.
        return binding.statusBarInset;
    }

    /**
     * 设置 右侧文字点击事件 带快速点击拦截
     */
    public void setConfirmClickListener(@Nullable View.OnClickListener l) {
        // Goes through ClickHelper with a 500 ms window instead of setting the listener directly;
        // a null listener is passed on as given.
        ClickHelper.INSTANCE.applySingleDebouncing(binding.confirmText, 500L, l);
    }

    /**
     * 设置文字可用
     */
    public void setConfirmEnabled(boolean isEnable) {
        binding.confirmText.setEnabled(isEnable);

    }

    /**
     * 设置更多图标 点击事件
     */
    public void setMoreIcClickListener(@Nullable View.OnClickListener l){
        // Plain listener with no debouncing, unlike setConfirmClickListener.
        binding.moreIcon.setOnClickListener(l);
    }
}
