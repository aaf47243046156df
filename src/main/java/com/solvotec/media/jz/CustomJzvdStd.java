/*
 * Extends the JzvdStd video player view with mute buttons, a statement text shown only while the
 * bottom controls are hidden, and play-time reporting. Mute state lives in volumeEnabled, where
 * true means muted. setVolumeStatus, onClick, onPrepared and the screen-mode overrides keep the
 * two volume icons and the player volume in line with it, while fullscreen forces sound on.
 * onStatePlaying records playStartTime, and the stop-like state callbacks call onPlayStop, which
 * reports the elapsed milliseconds to playStopCallback. Several UI updates are posted to the
 * view's message queue, so they run after the current call returns.
 */
package com.solvotec.media.jz;

import ui.timer.CountdownListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.solvotec.media.R;

import app.log.LogHelper;

/**
 * @desc: 自定义JzvdStd
 */
public class CustomJzvdStd extends JzvdStd {

    public ImageView ivVolumeTop;//顶部声音按钮
    public ImageView ivVolumeBottom;//底部声音按钮
    public ImageView ivVideoBg;
    public ConstraintLayout layoutBottom;
    public TextView tvStatementContent;
    public Flow statementFlow;

    /**
     * True means muted: setVolumeStatus applies volume 0 and the close icons when this is true.
     */
    public boolean volumeEnabled;
    public VideoStartCallback videoStartCallback;
    public VolumeStatusListener volumeStatusListener;

    /**
     * Receives each finished play span, in milliseconds, through onTick from onPlayStop.
     */
    public CountdownListener playStopCallback;

    /**
     * System time in milliseconds when playing began. A value of 0 means no play span is open;
     * onPlayStop checks for 0 and resets to it.
     */
    public Long playStartTime = 0L;
    /**
     * Set while the preview's video is still downloading: start does nothing until a playable
     * file is set up, which clears it.
     */
    public boolean centerHoldCache;
    public VideoErrorListener errorListener = null;
    /**
     * Set in init to forward warnings to LogHelper; onError sends it one line of text.
     */
    public LogCallback logCallback;

    public CustomJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomJzvdStd(Context context) {
        super(context);
    }

    /**
     * Unless held by centerHoldCache, always unmutes and fires videoStartCallback first, even when
     * the start below is skipped.
     */
    @Override
    public void startVideo() {
        if (centerHoldCache) {
            return;
        }
        setVolumeStatus(false);
        if (videoStartCallback != null) {
            videoStartCallback.start();
        }
        // in states 5 and 6 only continue when the media player is ready
        if (state != 6 && state != 5) {
            super.startVideo();
            return;
        }
        if (isMediaPlayerValid()) {
            super.startVideo();
        }
    }

    /**
     * Empty override, so the parent's resizing of the start button does not run.
     */
    @Override
    public void changeStartButtonSize(int size) {

    }

    /**
     * The post makes the bottom volume button show after the current message is handled; it stays
     * as is when state is 0, 7 or 8, or screen is 2.
     */
    @Override
    public void dissmissControlView() {
        super.dissmissControlView();
        if (state != 0 && state != 8 && state != 7 && screen != 2) {
            this.post(() -> ivVolumeBottom.setVisibility(VISIBLE));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ch_jz_layout_std;
    }


    @Override
    public void init(Context context) {
        super.init(context);
        // Sets the library's static flag that the Wi-Fi tip was shown, which applies to every Jzvd
        // in the process, not just this one.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        // Runs after super.init so the views of the layout from getLayoutId can be found; both
        // volume buttons route their clicks to this view's onClick.
        ivVolumeTop = findViewById(R.id.iv_volume_top);
        ivVolumeBottom = findViewById(R.id.iv_volume_bottom);
        ivVideoBg = findViewById(R.id.start);
        ivVolumeTop.setOnClickListener(this);
        ivVolumeBottom.setOnClickListener(this);
        tvStatementContent = findViewById(R.id.tvVideoStatementContent);
        statementFlow = findViewById(R.id.statementFlow);
        layoutBottom = findViewById(R.id.layout_bottom);
        // Replaces any earlier log callback with one that forwards warnings to LogHelper; a later
        // setLogCallback call replaces it in turn.
        setLogCallback((String warn) -> LogHelper.INSTANCE.logWarn("CustomJzvdStd", ("JzvdLogCallback error ："+warn)));
    }

    /**
     * Valid only when the interface and its handler exist and the interface is a JZMediaSystem
     * whose mediaPlayer is set; any other media interface counts as invalid.
     */
    public Boolean isMediaPlayerValid() {
        if (mediaInterface == null || mediaInterface.mMediaHandler == null) return false;
        if (mediaInterface != null && mediaInterface instanceof JZMediaSystem) { //using media system mediaPlayer
            return ((JZMediaSystem) mediaInterface).mediaPlayer != null;
        } else {
            return false;
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_volume_top || v.getId() == R.id.iv_volume_bottom) {
            // Flips the mute flag, applies it, and then reports the new value; the listener's
            // argument is true when muted.
            setVolumeStatus(volumeEnabled = !volumeEnabled);
            if (volumeStatusListener != null) {
                volumeStatusListener.onVolumeStatusChanged(volumeEnabled);
            }
        }
    }

    /**
     * When state is 4, the start goes ahead only if the media player is valid.
     */
    @Override
    public void startVideoAfterPreloading() {
        if (state == 4) {
            if (isMediaPlayerValid()) {
                super.startVideoAfterPreloading();
            }
        } else {
            super.startVideoAfterPreloading();
        }
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        // Fullscreen forces full volume and the open icons without touching volumeEnabled, so
        // setScreenNormal can put the mute back.
        if (mediaInterface != null) {
            mediaInterface.setVolume(1, 1);
        }
        ivVolumeTop.setImageResource(R.mipmap.jz_icon_volume_open);
        ivVolumeBottom.setImageResource(R.mipmap.jz_icon_volume_open_no_bg);
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        if (mediaInterface != null) {
            // Only re-applies the mute; when not muted, the volume set earlier stays as it is.
            if (volumeEnabled) {
                mediaInterface.setVolume(0, 0);
            }
        }
        ivVolumeTop.setImageResource(volumeEnabled ? R.mipmap.jz_icon_volume_close : R.mipmap.jz_icon_volume_open);
        ivVolumeBottom.setImageResource(volumeEnabled ? R.mipmap.jz_icon_volume_close_no_bg : R.mipmap.jz_icon_volume_open_no_bg);
    }

    public void setJzVideoPlayStopCallback(CountdownListener callback) {
        this.playStopCallback = callback;
    }

    @Override
    public void showWifiDialog() {

    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        // Each stop-like state (complete, error, normal, pause, the preparing states) closes the
        // open play span. Repeated calls report only once, because onPlayStop resets the start
        // time.
        onPlayStop();
    }

    /**
     * The volume step runs even when super.onPrepared() is skipped. When screen is 1, sound is forced
     * on as in fullscreen; otherwise the stored mute state is reapplied.
     */
    @Override
    public void onPrepared() {
        if (isMediaPlayerValid()){
            super.onPrepared();
        }
        if (screen == 1) {
            mediaInterface.setVolume(1, 1);
            ivVolumeTop.setImageResource(R.mipmap.jz_icon_volume_open);
            ivVolumeBottom.setImageResource(R.mipmap.jz_icon_volume_open_no_bg);
        } else {
            setVolumeStatus(volumeEnabled);
        }
    }

    @Override
    public void onStateError() {
        super.onStateError();
        onPlayStop();
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        onPlayStop();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        onPlayStop();
    }

    // 开始播放，记录开始播放的时间
    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // Overwrites any open start, so a second playing event with no stop between them drops the
        // earlier span.
        playStartTime = System.currentTimeMillis();
        LogHelper.INSTANCE.logInfo("CustomJzvdStd", "onStatePlaying");
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        onPlayStop();
    }

    @Override
    public void onStatePreparingChangeUrl() {
        super.onStatePreparingChangeUrl();
        onPlayStop();
    }

    @Override
    public void onStatePreparingPlaying() {
        super.onStatePreparingPlaying();
        onPlayStop();
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
        // The text goes to logCallback first, then the raw codes go to errorListener.
        if (logCallback != null) {
            logCallback.onWarn("onError what=" + what + " extra=" + extra);
        }
        if (errorListener != null) {
            errorListener.onError(what, extra);
        }
    }

    // 视频停止播放回调，记录播放时长
    public void onPlayStop() {
        if (playStartTime != 0) {
            // For example, a start at 10000 and a current time of 13500 give a playTime of 3500
            // ms. The start is zeroed before the callback runs, so a call made from inside the
            // callback reports nothing.
            long playTime = System.currentTimeMillis() - playStartTime;
            playStartTime = 0L;
            if (playStopCallback != null) {
                playStopCallback.onTick(playTime);
            }
        }
    }

    @Override
    public void updateStartImage() {
        // Replaces the parent's update entirely, since super is not called. Because it runs
        // posted, it acts on the state as it stands when the message runs, not when the method was
        // called.
        this.post(()->{
            if (state == 5) {
                this.startButton.setVisibility(VISIBLE);
                this.startButton.setImageResource(R.mipmap.video_play_with_bg);
                this.replayTextView.setVisibility(GONE);
            } else if (state == 8) {
                this.startButton.setVisibility(INVISIBLE);
                this.replayTextView.setVisibility(GONE);
            } else if (state == 7) {
                this.startButton.setVisibility(VISIBLE);
                this.startButton.setImageResource(R.mipmap.video_pause_with_bg);
                this.replayTextView.setVisibility(VISIBLE);
            } else {
                this.startButton.setImageResource(R.mipmap.video_pause_with_bg);
                this.replayTextView.setVisibility(GONE);
            }
        });
    }


    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int thumbImg, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, thumbImg, bottomPro, retryLayout);
        this.post(()->{
            // The bottom volume button follows the bottom progress bar's visibility, and the
            // statement shows only while the bottom container is hidden.
            ivVolumeBottom.setVisibility(bottomPro);
            updateStatementVisibility(bottomCon == View.VISIBLE);
        });
    }

    public final void updateStatementVisibility(boolean bottomContainerVisible) {
        if (tvStatementContent == null || statementFlow == null) {
            LogHelper.INSTANCE.logWarn("JZVD", "updateVideoStatementVisibility : statement content textview or flow statement is null.");
            return;
        }
        // Empty text hides the statement no matter what the controls do.
        if (tvStatementContent.getText().toString().isEmpty()) {
            statementFlow.setVisibility(GONE);
            return;
        }
        // Shown only when the bottom controls are not visible, so the two never appear together.
        statementFlow.setVisibility(!bottomContainerVisible ? VISIBLE : GONE);
    }

    /**
     * 切换静音/非静音效果
     */
    public void setVolumeStatus(boolean flag) {
        // The flag is set at once, but the icons and volume are applied in a posted task that
        // reads volumeEnabled when it runs; two quick calls therefore both apply the latest value.
        this.volumeEnabled = flag;
        this.post(()->{
            ivVolumeTop.setImageResource(volumeEnabled ? R.mipmap.jz_icon_volume_close : R.mipmap.jz_icon_volume_open);
            ivVolumeBottom.setImageResource(volumeEnabled ? R.mipmap.jz_icon_volume_close_no_bg : R.mipmap.jz_icon_volume_open_no_bg);
            if (mediaInterface != null) {
                // Volume is 0 on both channels when muted and 1 when not. This step is skipped if
                // no media interface is attached yet, though the icons still change.
                mediaInterface.setVolume(volumeEnabled ? 0 : 1, volumeEnabled ? 0 : 1);
            }
        });
    }

    public void setVideoStartCallback(VideoStartCallback callback) {
        this.videoStartCallback = callback;
    }

    public void setVolumeStatusChangeCallBack(VolumeStatusListener volumeListener) {
        this.volumeStatusListener = volumeListener;
    }

    public ImageView getIvVideoBg() {
        return ivVideoBg;
    }

    /*
     * 修改视频声明内容
     * */
    public void setStatementContent(String statementContent) {
        if (layoutBottom == null || tvStatementContent == null) {
            LogHelper.INSTANCE.logWarn("JZVD", "setStatementContent : layoutBottom is null or tvVideoStatementContent is null");
            return;
        }
        // A null value becomes empty text, which updateStatementVisibility treats as hidden.
        tvStatementContent.setText(statementContent == null ? "" : statementContent);
        updateStatementVisibility(layoutBottom.getVisibility() == View.VISIBLE);
    }


    //监听video播放错误，回调给外部
    public void setOnVideoPlayErrorCallBack(VideoErrorListener videoErrorListener) {
        this.errorListener = videoErrorListener;
    }

    public interface VideoStartCallback {
        void start();
    }

    public interface VolumeStatusListener {
        /**
         * isMuted mirrors volumeEnabled after the click.
         */
        void onVolumeStatusChanged(boolean isMuted);
    }

    public interface VideoErrorListener {
        void onError(int errorType, int other);
    }

    public void setLogCallback(LogCallback callback) {
        this.logCallback = callback;
    }

    /** Told of the player's errors as a line of text. */
    public interface LogCallback {
        void onWarn(String warn);
    }

}
