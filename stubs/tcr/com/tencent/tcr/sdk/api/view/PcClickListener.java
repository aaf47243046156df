// Stand-in for the Tencent cloud rendering (TCR) SDK (not served): turns a short tap into a remote click.
package com.tencent.tcr.sdk.api.view;

import com.tencent.tcr.sdk.api.TcrSession;

public class PcClickListener {
    private final TcrSession session;

    public PcClickListener(TcrSession session) {
        this.session = session;
    }
}
