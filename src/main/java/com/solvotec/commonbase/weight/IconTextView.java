/*
 * Extends CommonTextView with four compound drawables, one per side, each drawn as a square of its
 * own pixel size. Attributes and setters update the drawable and size fields, and every change
 * ends in applyIconBounds. That method sets bounds on each non-null drawable and reapplies all
 * four in start, top, end, bottom order.
 */
package com.solvotec.commonbase.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvotec.palpal.ResourceIds;

import app.common.util.AppServices;

/**
 * 一个封装带icon 的TextView
 */
public class IconTextView extends CommonTextView {

    public Drawable startIcon;
    public Drawable endIcon;
    public Drawable topIcon;
    public Drawable bottomIcon;
    public int startIconSize;
    public int endIconSize;
    public int topIconSize;
    public int bottomIconSize;


    /**
     * No attributes are read, so every icon is null and every size is 0 until a setter runs.
     */
    public IconTextView(@NonNull Context context) {
        super(context);
    }

    public IconTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public IconTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, ResourceIds.styleable.IconTextView);
        // Sizes default to 0, which gives an icon zero-size bounds unless a size attribute is set.
        startIconSize = (int) array.getDimension(5, 0f);
        endIconSize = (int) array.getDimension(3, 0f);
        topIconSize = (int) array.getDimension(7, 0f);
        bottomIconSize = (int) array.getDimension(1, 0f);
        startIcon = array.getDrawable(4);
        endIcon = array.getDrawable(2);
        topIcon = array.getDrawable(6);
        bottomIcon = array.getDrawable(0);
        array.recycle();

        applyIconBounds();
    }

    /**
     * 设置 图标 宽高
     */
    public final void applyIconBounds() {
        // setCompoundDrawablesRelative draws with the bounds a drawable already has, so bounds
        // must be set first; for example, startIconSize 40 gives bounds 0,0,40,40.
        if (startIcon != null) {
            startIcon.setBounds(0, 0, startIconSize, startIconSize);
        }
        if (endIcon != null) {
            endIcon.setBounds(0, 0, endIconSize, endIconSize);
        }
        if (topIcon != null) {
            topIcon.setBounds(0, 0, topIconSize, topIconSize);
        }
        if (bottomIcon != null) {
            bottomIcon.setBounds(0, 0, bottomIconSize, bottomIconSize);
        }
        // Relative order means start and end follow the layout direction rather than left and
        // right.
        setCompoundDrawablesRelative(startIcon, topIcon, endIcon, bottomIcon);
    }

    /**
     * 设置 开始 图标 和宽高
     */
    public void setStartIconAndSize(@DrawableRes int resId, int size) {
        this.startIconSize = size;
        // A resId of 0 clears the start icon.
        this.startIcon = resId == 0 ? null : AppServices.getDrawable(getContext(), resId);
        applyIconBounds();
    }

    /**
     * When startIcon is null this only stores the size, which takes effect once an icon is set.
     */
    public void setStartIconSize(int size) {
        this.startIconSize = size;
        applyIconBounds();
    }

    public void setStartIcon(@DrawableRes int resId) {
        this.startIcon = resId == 0 ? null : AppServices.getDrawable(getContext(), resId);
        applyIconBounds();
    }

    public void setEndIcon(@DrawableRes int resId) {
        this.endIcon = resId == 0 ? null : AppServices.getDrawable(getContext(), resId);
        applyIconBounds();
    }

    public void setTopIcon(@DrawableRes int resId) {
        this.topIcon = AppServices.getDrawable(getContext(), resId);
        applyIconBounds();
    }
}
