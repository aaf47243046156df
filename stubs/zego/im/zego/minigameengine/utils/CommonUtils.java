// Stand-in for the Zego mini game engine SDK (not served): holder of the file download callback type.
package im.zego.minigameengine.utils;

public final class CommonUtils {
    private CommonUtils() {
    }

    public interface IDownloadCallback {
        void onResult(int errorCode, long fileSize, String fileHash);

        void onProgress(int progress);
    }
}
