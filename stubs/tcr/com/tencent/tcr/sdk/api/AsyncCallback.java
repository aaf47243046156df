// Stand-in for the Tencent cloud rendering (TCR) SDK (cloud game client, not served): result callback.
package com.tencent.tcr.sdk.api;

public interface AsyncCallback<T> {
    void onSuccess(T result);

    void onFailure(int code, String msg);
}
