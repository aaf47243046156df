/*
 * Handles ping results for EndpointRacer. When a result reports httpCode 200, it records the
 * endpoint and project from the request parameters on the owner, then notifies the shared lock to
 * wake the racer. Results with any other code are ignored.
 */
package com.alibaba.netspeed.network;

import app.netspeed.DetectResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class RaceCallback implements DetectResultCallback {
    public final EndpointRacer owner;
    public final Object lock;

    public RaceCallback(EndpointRacer owner, Object lock) {
        this.owner = owner;
        this.lock = lock;
    }

    @Override
    public int onResult(Object obj, String result) {
        JSONObject it = (JSONObject)obj;
        String endpoint = it.optString("endpoint");
        String project = it.optString("project");

        try {
            JSONObject respJson = new JSONObject(result);
            int httpCode = respJson.optInt("httpCode", 0);
            if (httpCode == 200) {
                owner.setWinnerEndpoint(endpoint);
                owner.setWinnerProject(project);
                // notify must hold the lock's monitor. The winner fields are set before it, so the
                // woken racer can read them.
                synchronized (lock) {
                    lock.notify();
                }
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return 0;
    }
}
