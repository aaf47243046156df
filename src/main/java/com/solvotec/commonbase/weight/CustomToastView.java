/*
 * Shows queued tip messages one at a time as a banner that slides down, holds, and slides back up.
 * enqueue adds a TipInfo and calls showNext only when the queue was empty. Each animation's end
 * listener calls showNext again while tips remain and hides the view once the queue is drained.
 * toastQueue and animatorSet are shared between these calls, and clear drops both.
 */
package com.solvotec.commonbase.weight;

import app.ui.binding.NoticeBinding;

import app.model2.TipInfo;

import app.helper.SizeHelper;

import app.common.util.AppServices;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvotec.palpal.ResourceIds;

import java.util.LinkedList;

/**
 * 自定义提示View
 */
public class CustomToastView extends FrameLayout {

    public final NoticeBinding binding;
    public int textColor;
    public int backgroundColor;
    public float startOffset;
    public float endOffset;

    /**
     * Created lazily by enqueue and set back to null by clear.
     */
    public LinkedList<TipInfo> toastQueue;

    public AnimatorSet animatorSet;

    /**
     * Skips readAttributes, so colors and offsets stay 0 and the banner animates between
     * translationY 0 and 0.
     */
    public CustomToastView(@NonNull Context context) {
        super(context);
        binding = NoticeBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public CustomToastView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = NoticeBinding.inflate(LayoutInflater.from(getContext()), this, true);
        readAttributes(attrs);
    }

    public CustomToastView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = NoticeBinding.inflate(LayoutInflater.from(getContext()), this, true);
        readAttributes(attrs);
    }

    /**
     * 自定义提示
     */
    public void enqueue(TipInfo info) {
        if (toastQueue == null) {
            toastQueue = new LinkedList<>();
        }
        // When tips are already waiting, the running animation's end listener will reach this one.
        // While a tip is on screen the queue can still be empty; showNext then returns early and
        // this tip waits for that listener.
        if (toastQueue.isEmpty()) {
            toastQueue.add(info);
            showNext();
        } else {
            toastQueue.add(info);
        }
    }

    /**
     * 展示提示内容
     */
    public void show(String content) {
        enqueue(new TipInfo(content));
    }

    /**
     * 释放资源
     */
    public void clear() {
        if (toastQueue != null) {
            toastQueue.clear();
            toastQueue = null;
        }
        // The queue is nulled before cancel, so the end callback fired by cancelling sees no queue
        // and hides the view instead of showing another tip.
        if (animatorSet != null){
            animatorSet.cancel();
            animatorSet = null;
        }
    }

    /**
     * 获取自定义属性
     */
    public final void readAttributes(@Nullable AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, ResourceIds.styleable.CustomToastView);
        textColor = array.getColor(9, AppServices.getColor(getContext(), 2131100701));
        backgroundColor = array.getColor(0, AppServices.getColor(getContext(), 2131101104));
        // The default text size is 15sp converted to pixels and applied with COMPLEX_UNIT_PX
        // below, so both the attribute and the default are in pixels.
        int textSize = (int) array.getDimension(10, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15f, getResources().getDisplayMetrics()));
        int iconRes = array.getResourceId(5, 0);
        int iconSize = (int) array.getDimension(6, SizeHelper.INSTANCE.dpToPx(20));
        startOffset = array.getDimension(12, SizeHelper.INSTANCE.dpToPx(20));
        endOffset = array.getDimension(11, SizeHelper.INSTANCE.dpToPx(110));
        array.recycle();
        binding.tvNotice.setStartIconAndSize(iconRes, iconSize);
        binding.tvNotice.setTextColor(textColor);
        binding.tvNotice.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        binding.slNotice.setLayoutBackgroundColor(backgroundColor);
    }

    public final void showNext() {
        // Precondition: toastQueue is non-null. Returning here keeps a second tip from
        // interrupting one already on screen.
        if (animatorSet != null && animatorSet.isRunning()) {
            return;
        }
        TipInfo toastInfo = toastQueue.poll();
        if (toastInfo != null) {
            binding.tvNotice.setText(toastInfo.content);
            binding.tvNotice.setStartIcon(toastInfo.tipIcon);
            // A tipColor of 0 means use the attribute text color; any other value is resolved as a
            // color resource.
            binding.tvNotice.setTextColor(toastInfo.tipColor == 0 ? textColor : AppServices.getColor(getContext(), toastInfo.tipColor));
            // With the default offsets of 20dp and 110dp, the view moves from 20dp above its
            // layout position to 110dp below it.
            ObjectAnimator objectAnimatorShow = ObjectAnimator.ofFloat(this, "translationY", -startOffset, endOffset).setDuration(400L);
            ObjectAnimator objectAnimatorHide = ObjectAnimator.ofFloat(this, "translationY", endOffset, -startOffset).setDuration(400L);
            animatorSet = new AnimatorSet();
            // The hide animation waits for both the show animation and a 3000 ms delay from the
            // set's start, so it runs from about 3000 to 3400 ms.
            animatorSet.play(objectAnimatorHide).after(objectAnimatorShow).after(3000L);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (toastQueue != null && !toastQueue.isEmpty()) {
                        showNext();
                    } else {
                        setVisibility(GONE);
                    }
                }
            });
            animatorSet.start();
        }
    }
}
