// Stand-in for the IM SDK sound element; its "cloud" file is the sender's local file.
package com.tencent.imsdk.v2;

public class V2TIMSoundElem extends V2TIMElem {
    String path;
    String uuid;
    int dataSize;
    int duration;

    public String getPath() { return path; }
    public String getUUID() { return uuid; }
    public int getDataSize() { return dataSize; }
    public int getDuration() { return duration; }

    public void getUrl(V2TIMValueCallback<String> callback) { if (callback != null) callback.onSuccess(urlOf(path)); }

    public void downloadSound(String dest, V2TIMDownloadCallback callback) { copyTo(path, dest, callback); }
}
