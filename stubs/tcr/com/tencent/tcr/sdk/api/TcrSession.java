// Stand-in for the Tencent cloud rendering (TCR) SDK (cloud game client, not served): no remote game runs;
// the session reports the init/connect/close events the caller waits for, on the main thread.
package com.tencent.tcr.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class TcrSession {

    public enum Event {
        STATE_INITED, STATE_CONNECTED, STATE_RECONNECTING, STATE_CLOSED,
        SCREEN_CONFIG_CHANGE, VIDEO_STREAM_CONFIG_CHANGED, CURSOR_STATE_CHANGE
    }

    public interface Observer {
        void onEvent(Event event, Object param);
    }

    public static class Keyboard {
        private int lastKey;
        private boolean lastDown;

        public void onKeyboard(int keyCode, boolean down) {
            lastKey = keyCode;
            lastDown = down;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TcrSessionConfig config;
    private final Keyboard keyboard = new Keyboard();
    private float remoteVolume = 1.0f;
    private boolean started;
    private boolean released;

    TcrSession(TcrSessionConfig config) {
        this.config = config;
        // The client session would be handed to the game server; here it is a local token.
        String clientSession = UUID.randomUUID().toString();
        notify(Event.STATE_INITED, clientSession);
    }

    private void notify(Event event, Object param) {
        TcrSession.Observer observer = config.observer;
        if (observer != null) mainHandler.post(() -> observer.onEvent(event, param));
    }

    public boolean start(String serverSession) {
        if (released || serverSession == null) return false;
        started = true;
        notify(Event.STATE_CONNECTED, null);
        return true;
    }

    public Keyboard getKeyboard() {
        return keyboard;
    }

    public void setRemoteAudioPlayProfile(float volume) {
        remoteVolume = volume;
    }

    public boolean isStarted() {
        return started;
    }

    public void release() {
        if (released) return;
        released = true;
        started = false;
    }
}
