// Stand-in for BasePopup (razerdp): a PopupWindow around a content layout, shown at an anchor with its show animation.
package razerdp.basepopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

public class BasePopupWindow {
    /** Told when the popup is dismissed. */
    public abstract static class OnDismissListener implements PopupWindow.OnDismissListener {
    }

    private final Context context;
    private final PopupWindow window;
    private View contentView;
    private int popupGravity = Gravity.NO_GRAVITY;
    private Animation showAnimation = new AlphaAnimation(1f, 1f);
    private Animation dismissAnimation = new AlphaAnimation(1f, 1f);
    private boolean showSet;
    private float offsetX;
    private float offsetY;

    public BasePopupWindow(Context context) {
        this.context = context;
        window = new PopupWindow(context);
        window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // This stub dims nothing behind the popup, while BasePopup shades the screen behind it by
        // default.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public BasePopupWindow(Fragment fragment) {
        this(fragment.requireContext());
    }

    public Context getContext() { return context; }
    public View getContentView() { return contentView; }
    public int getPopupGravity() { return popupGravity; }
    public void setPopupGravity(int gravity) { popupGravity = gravity; }
    public Animation getShowAnimation() { return showAnimation; }
    public void setShowAnimation(Animation a) { showAnimation = a; showSet = true; }
    public Animation getDismissAnimation() { return dismissAnimation; }
    public void setDismissAnimation(Animation a) { dismissAnimation = a; }
    public void setOffsetX(float x) { offsetX = x; }
    public void setOffsetY(float y) { offsetY = y; }
    public void setOnDismissListener(OnDismissListener listener) { window.setOnDismissListener(listener); }
    public boolean isShowing() { return window.isShowing(); }

    public void setContentView(int layoutRes) {
        contentView = LayoutInflater.from(context).inflate(layoutRes, null, false);
        window.setContentView(contentView);
        onViewCreated(contentView);
    }

    public void onViewCreated(View contentView) {
    }

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /** Shows the popup by [anchor]: above it for TOP gravity, below it otherwise. */
    public void showPopupWindow(View anchor) {
        if (contentView == null || anchor == null) return;
        if ((popupGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP) {
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            window.showAsDropDown(anchor, (int) offsetX, (int) offsetY - anchor.getHeight() - contentView.getMeasuredHeight());
        } else {
            window.showAsDropDown(anchor, (int) offsetX, (int) offsetY);
        }
        Animation made = showSet ? null : onCreateShowAnimation();
        contentView.startAnimation(made != null ? made : showAnimation);
    }

    /**
     * This stub closes the popup at once and never plays the dismiss animation or calls
     * onCreateDismissAnimation, while BasePopup animates the dismiss first.
     */
    public void dismiss() {
        if (window.isShowing()) window.dismiss();
    }
}
