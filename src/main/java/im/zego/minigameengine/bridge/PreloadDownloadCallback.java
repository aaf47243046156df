/*
 * Finishes a game preload download. onProgress forwards download progress to the caller on the
 * main handler. After a successful download, onResult replaces the unzip directory with the
 * archive's contents, deletes the zip, and stores the game's zipFileVersion in shared preferences
 * under gameId + "_version". It then signals 100 and reports the timing and speed. An unzip or
 * storage error cleans up and signals 7000019 instead. A failed download signals 7000021 for error
 * -2 and 7000017 otherwise. Every path ends by removing the game from the engine's preloadingGames
 * and downloadCalls.
 */
package im.zego.minigameengine.bridge;

import android.content.Context;
import android.content.SharedPreferences;

import im.zego.minigameengine.IZegoPreloadGameCallback;
import im.zego.minigameengine.common.CommonUtils;
import im.zego.minigameengine.common.CustomLogger;
import im.zego.minigameengine.common.ReporterUtil;
import im.zego.minigameengine.protocol.ZegoGameInfoRawData;
import im.zego.minigameengine.utils.CommonUtils.IDownloadCallback;

import java.io.File;

public final class PreloadDownloadCallback implements IDownloadCallback {
    public final ZegoMiniGameEngineImpl engine;
    public final IZegoPreloadGameCallback callback;

    public final ZegoGameInfoRawData gameInfo;

    public final String filePath;
    public final String unzipDir;

    public PreloadDownloadCallback(final ZegoMiniGameEngineImpl engine,
                                   final String filePath,
                                   final String unzipDir, ZegoGameInfoRawData gameInfo,
                                   final IZegoPreloadGameCallback callback) {
        this.engine = engine;
        this.filePath = filePath;
        this.unzipDir = unzipDir;
        this.gameInfo = gameInfo;
        this.callback = callback;
    }

    @Override
    public final void onProgress(final int progress) {
        // Progress is reported with code 0; the same onProgress method also carries final results,
        // with an error code in its first argument.
        if (this.callback != null) {
            //100%的情况在解压完成之后
            engine.mainHandler.post(() -> callback.onProgress(0, progress));
        }
    }

    @Override
    public final void onResult(final int errorCode, final long fileSize, final String fileHash) {
        CustomLogger.logInfo("ZegoMiniGameEngineImpl", "[updateGameInternal]: download result:" + errorCode);
        if (errorCode == 0) {
            try {
                File zipFile = new File(filePath);

                // The old directory is deleted first, so files from a previous version cannot
                // remain beside the new ones.
                CommonUtils.deleteDirectory(unzipDir);
                CommonUtils.unzipStream(zipFile, unzipDir);

                // The zip is deleted only after a successful unzip; on failure the catch block
                // removes it instead.
                zipFile.delete();

                String gameId = gameInfo.gameID;
                //存储当前游戏的版本号
                String zipFileVersion = gameInfo.zipFileVersion;
                SharedPreferences preferences = CommonUtils.getApplication().getSharedPreferences(
                        "zego_mini_game_sp",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                // commit writes synchronously, so the version is stored before success is
                // signaled.
                editor.putString(gameId + "_version", zipFileVersion).commit();
                if (this.callback != null) {
                    // Success is signaled as onProgress(0, 100); the callback has no separate
                    // completion method here.
                    engine.mainHandler.post(() -> callback.onProgress(0, 100));
                }
                long cost = System.currentTimeMillis() - engine.preloadStartTime;
                // The speed argument is fileSize/1024 divided by cost/1000, i.e. KB per second;
                // e.g. 2,048,000 bytes in 4000 ms gives 1000 * 2048000 / 1024 / 4000 = 500. With a
                // cost of 0 the float arithmetic yields Infinity rather than throwing.
                ReporterUtil.reportPreloadGame(
                        gameInfo.gameID,
                        true,
                        cost,
                        gameInfo.zipFileUrl,
                        fileSize,
                        fileHash,
                        1000.0f * fileSize / 1024.0f / cost,
                        0);
            } catch (Exception e) {
                CustomLogger.logError("ZegoMiniGameEngineImpl",
                        "[updateGameInternal] exception:" + e.getMessage());
                // The zip may already be gone if the failure came after it was deleted, hence the
                // existence check.
                File file = new File(filePath);
                if (file.exists() && file.isFile()) {
                    file.delete();
                }
                //解压失败，删除目录
                CommonUtils.deleteDirectory(unzipDir);
                if (this.callback != null) {
                    engine.mainHandler.post(() -> {
                        callback.onProgress(7000019, 100);
                    });
                }
                ReporterUtil.reportPreloadGame(
                        gameInfo.gameID,
                        false,
                        System.currentTimeMillis() - engine.preloadStartTime,
                        "",
                        0,
                        "",
                        0.0f,
                        7000019);
            }
        } else {
            // errorCode -2 maps to 7000021; any other nonzero code, e.g. -1, maps to 7000017.
            int resultCode = 7000017;
            if (errorCode == -2) {
                resultCode = 7000021;
            }
            // The copy is needed because a lambda can capture only effectively final locals, and
            // resultCode is reassigned.
            int finalResultCode = resultCode;
            if (this.callback != null) {
                engine.mainHandler.post(() -> callback.onProgress(finalResultCode, 100));
            }
            ReporterUtil.reportPreloadGame(
                    gameInfo.gameID,
                    false,
                    System.currentTimeMillis() - engine.preloadStartTime,
                    "",
                    0,
                    "",
                    0.0f,
                    resultCode);
        }
        // These removals run after every outcome, clearing the entries keyed by gameID that mark
        // this preload as in progress.
        engine.preloadingGames.remove(gameInfo.gameID);
        engine.downloadCalls.remove(gameInfo.gameID);
    }
}
