/*
 * OkHttp Callback that streams a successful download into filePath and reports to an
 * IDownloadCallback. Failures and non-2xx responses are reported at once. Otherwise onResponse
 * recreates the target file and copies the body while updating a CRC32 and percentage progress,
 * then reports the size and the CRC.
 */
package im.zego.minigameengine.common;

import im.zego.minigameengine.utils.CommonUtils.IDownloadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.zip.CRC32;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Writes a response body to filePath, reporting progress and a CRC32. Results are 0 with the size
 * and CRC on success, -2 when call.isCanceled() is true, and -1 otherwise.
 */
public final class FileDownloadCallback implements Callback {

    private final IDownloadCallback callback;
    private final String filePath;

    public FileDownloadCallback(IDownloadCallback callback, String filePath) {
        this.callback = callback;
        this.filePath = filePath;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
        if (call.isCanceled()) {
            callback.onResult(-2, 0, "");
        } else {
            callback.onResult(-1, 0, "");
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (!response.isSuccessful()) {
            callback.onResult(-1, 0, "");
            return;
        }

        ResponseBody body = response.body();
        // A successful response without a body returns without calling onResult.
        if (body == null) return;


        // For "/a/b/c.zip" the directory part is "/a/b/", which is created before the file is
        // written.
        String filePathDir = filePath.substring(0, filePath.lastIndexOf('/') + 1);
        File fileDir = new File(filePathDir);
        fileDir.mkdirs();

        File file = new File(filePath);
        // Any older file at the path is removed before writing.
        if (file.exists()) file.delete();

        try {
            try (FileOutputStream fos = new FileOutputStream(file)) {
                InputStream is = body.byteStream();

                CRC32 crc32 = new CRC32();


                byte[] bytes = new byte[1024];
                int lastProgress = 0;

                int len;
                long total = body.contentLength();
                long current = 0;

                while ((len = is.read(bytes)) != -1) {
                    fos.write(bytes, 0, len);
                    crc32.update(bytes, 0, len);

                    current += len;
                    // Progress is sent only when contentLength is known and more than 1% has
                    // arrived since the last report. For example, with total 10000 and 1024-byte
                    // reads, every read reports: 1024 gives 10 and 2048 gives 20.
                    if (total > 0 && current - lastProgress > total / 100) {
                        lastProgress = (int) current;
                        // A computed 100 is sent as 99, so completion is signalled only by
                        // onResult.
                        if (callback != null)
                            callback.onProgress((int) (lastProgress * 100L / total == 100 ? 99 : lastProgress * 100L / total));
                    }
                }


                // The CRC32 value is formatted as 8 lowercase hex digits, zero-padded.
                String crc = String.format("%08x", crc32.getValue());
                CustomLogger.logInfo("OkHttp", String.format(Locale.getDefault(), "File downloaded size: %d, crc: %s, at: %s",
                        total, crc, file.getAbsolutePath()));


                // Reports the declared contentLength, or the counted bytes when it is unknown.
                callback.onResult(0, total >= 0 ? total : current, crc);
            } catch (IOException e) {
                // An I/O error reports -2 if the call was cancelled and -1 otherwise, then deletes
                // the partial file.
                e.printStackTrace();
                if (call.isCanceled()) {
                    callback.onResult(-2, 0, "");
                } else {
                    callback.onResult(-1, 0, "");
                }
                file.delete();
            }
        } finally {
            // Once the body is obtained, it is closed on every path, including errors.
            body.close();
        }
    }
}
