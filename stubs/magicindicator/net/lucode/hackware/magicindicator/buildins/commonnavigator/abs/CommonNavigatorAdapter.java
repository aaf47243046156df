// Stand-in for the MagicIndicator library: gives a CommonNavigator its titles and indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    private Runnable onChanged;

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    /**
     * Keeps one listener only; the library's adapter keeps an observer list.
     */
    public final void setOnChanged(Runnable onChanged) {
        this.onChanged = onChanged;
    }

    public final void notifyDataSetChanged() {
        if (onChanged != null) onChanged.run();
    }
}
