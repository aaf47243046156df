// Stand-in for the IM SDK video element; its "cloud" files are the sender's local files.
package com.tencent.imsdk.v2;

public class V2TIMVideoElem extends V2TIMElem {
    String videoPath;
    String videoType;
    String videoUUID;
    int videoSize;
    int duration;
    String snapshotPath;
    String snapshotUUID;
    int snapshotWidth;
    int snapshotHeight;

    public String getVideoPath() { return videoPath; }
    public String getVideoType() { return videoType; }
    public String getVideoUUID() { return videoUUID; }
    public int getVideoSize() { return videoSize; }
    public int getDuration() { return duration; }
    public String getSnapshotPath() { return snapshotPath; }
    public String getSnapshotUUID() { return snapshotUUID; }
    public int getSnapshotWidth() { return snapshotWidth; }
    public int getSnapshotHeight() { return snapshotHeight; }

    /**
     * Both URL getters pass a file: URI of the local path, not a cloud download URL as in the real
     * SDK.
     */
    public void getVideoUrl(V2TIMValueCallback<String> callback) { if (callback != null) callback.onSuccess(urlOf(videoPath)); }
    public void getSnapshotUrl(V2TIMValueCallback<String> callback) { if (callback != null) callback.onSuccess(urlOf(snapshotPath)); }
    public void downloadVideo(String dest, V2TIMDownloadCallback callback) { copyTo(videoPath, dest, callback); }
    public void downloadSnapshot(String dest, V2TIMDownloadCallback callback) { copyTo(snapshotPath, dest, callback); }
}
