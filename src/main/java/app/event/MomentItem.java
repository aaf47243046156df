/*
 * Pairs a MomentInfo, which is final and returned by getMomentInfo, with a mutable moment id and a
 * preload URL string.
 */
package app.event;

import com.solvotec.commonbase.entity.MomentInfo;

public class MomentItem {

    public final MomentInfo momentInfo;
    public String preloadUrl;
    public int momentId;

    public MomentItem(MomentInfo momentInfo, int momentId, String preloadUrl) {
        this.momentInfo = momentInfo;
        this.preloadUrl = preloadUrl;
        this.momentId = momentId;
    }

    public MomentInfo getMomentInfo() {
        return momentInfo;
    }
}
