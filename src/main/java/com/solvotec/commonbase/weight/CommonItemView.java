/*
 * Builds a settings-style row by inflating SwitchItemBinding into this FrameLayout, reading XML
 * attributes into public fields and then copying those fields onto the title, subtitle, arrow,
 * divider and switch views. The attribute-reading constructors must call readAttributes before
 * initViews, because initViews only reads the fields. After construction the views change only
 * through the setters, and later writes to the fields have no effect.
 */
package com.solvotec.commonbase.weight;

import app.ui.binding.SwitchItemBinding;

import app.common.util.AppServices;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solvotec.palpal.ResourceIds;

public class CommonItemView extends FrameLayout {

    /**
     * Created in initViews; every method below dereferences it, so they work only after
     * construction.
     */
    public SwitchItemBinding binding;
    public CharSequence title;
    public int titleColor;
    public String subTitle;
    public boolean showSwitch;
    public boolean hideIcon;
    public boolean showArrow;

    /**
     * Without attributes the fields keep Java defaults (title null, titleColor 0, every flag
     * false), so the subtitle, switch and divider start hidden while arrowRight is shown.
     */
    public CommonItemView(Context context) {
        super(context);
        initViews();
    }

    public CommonItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initViews();
    }

    public CommonItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initViews();
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                ResourceIds.styleable.CommonItemView);
        // A missing string attribute yields null and a missing boolean yields false.
        title = typedArray.getString(2);
        subTitle = typedArray.getString(1);
        hideIcon = typedArray.getBoolean(0, false);
        showArrow = typedArray.getBoolean(4, false);
        showSwitch = typedArray.getBoolean(5, false);
        // Falls back to an app color resource when the attribute is absent.
        titleColor = typedArray.getColor(3,
                AppServices.getColor(getContext(), 2131100010));
        typedArray.recycle();
    }

    public final void initViews() {
        binding = SwitchItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.itemTitle.setText(title);
        binding.itemTitle.setTextColor(titleColor);
        // hideIcon drives arrowRight, while showArrow below drives the divider.
        binding.arrowRight.setVisibility(hideIcon ? GONE : VISIBLE);
        binding.subTitle.setVisibility(TextUtils.isEmpty(subTitle) ? GONE : VISIBLE);
        // A null or empty subtitle is shown as an empty string and the view is hidden; only
        // non-empty text makes it visible.
        binding.subTitle.setText(TextUtils.isEmpty(subTitle) ? "" : subTitle);
        binding.switchButton.setVisibility(showSwitch ? VISIBLE : GONE);
        binding.divider.setVisibility(showArrow ? VISIBLE : GONE);
    }


    public void setSwitchStatus(boolean enabled) {
        binding.switchButton.setChecked(enabled);
    }

    public void setSwitchChangeListener(CompoundButton.OnCheckedChangeListener l) {
        binding.switchButton.setOnCheckedChangeListener(l);
    }

    /**
     * 右侧 切换按钮 开启状态
     */
    public boolean getSwitchStatus() {
        return binding.switchButton.isChecked();
    }

    /**
     * 更改 内容
     */
    public void setSubTitle(CharSequence subTitle) {
        this.binding.subTitle.setText(subTitle);
        // Visibility is forced on even when the new text is empty, unlike initViews, which hides
        // an empty subtitle.
        this.binding.subTitle.setVisibility(VISIBLE);
    }

    /**
     * 获取 文本内容
     */
    public String getItemSubTitle() {
        // Returns an empty string rather than null when the view holds no text.
        return TextUtils.isEmpty(binding.subTitle.getText()) ? "" : binding.subTitle.getText().toString();
    }

    /**
     * 获取 文本控件
     */
    public TextView getSubTitleView(){

        return binding.subTitle;
    }


}
