// Stand-in for the Tencent cloud rendering (TCR) SDK (not served): the remote mouse cursor's state.
package com.tencent.tcr.sdk.api.data;

public class CursorState {
    public boolean showCursor;

    @Override
    public String toString() {
        return "CursorState{showCursor=" + showCursor + "}";
    }
}
