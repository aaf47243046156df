// Stand-in for the MagicIndicator library: the indicator a CommonNavigator draws under its titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    default void onPageSelected(int position) {
    }

    default void onPageScrollStateChanged(int state) {
    }
}
