/*
 * Races a list of log endpoints. run fires an HTTP ping at each candidate's /servertime URL, then
 * waits up to ten seconds for a RaceCallback to record a responder and notify the shared lock. If
 * a winner was recorded and it differs from the current endpoint for the chosen region, the Log
 * statics switch to it and the producer client is rebuilt. Log.raceEndpoints runs it on a new
 * thread.
 */
package com.alibaba.netspeed.network;

import app.netspeed.HttpConfig;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Pings every candidate log endpoint and switches to one that answered with HTTP 200
public final class EndpointRacer implements Runnable {
    public final JSONArray array;
    public final boolean overseas;
    /**
     * These fields are volatile because RaceCallback writes them from ping callbacks while run
     * reads them after waking. An empty string means no winner yet.
     */
    public volatile String winnerEndpoint;
    public volatile String winnerProject;

    public EndpointRacer(JSONArray array, boolean overseas) {
        this.array = array;
        this.overseas = overseas;
        winnerEndpoint = "";
        winnerProject = "";
    }

    public void setWinnerEndpoint(String endpoint) {
        winnerEndpoint = endpoint;
    }

    public void setWinnerProject(String project) {
        winnerProject = project;
    }

    @Override
    public void run() {
        // One lock per run is shared with every callback built below, so a callback's notify wakes
        // the wait further down.
        final Object lock = new Object();
        for (int i = 0; i < array.length(); i++) {
            JSONObject sls = array.optJSONObject(i);
            String endpoint = sls.optString("endpoint", "");
            String project = sls.optString("project", "");

            final String urlStr = "https://" + project + "." + endpoint.replace("https://", "") + "/servertime";
            // These parameters come back to RaceCallback as its obj argument, which is how it
            // knows which endpoint answered.
            JSONObject reqParams = new JSONObject();
            try {
                reqParams.put("endpoint", endpoint);
                reqParams.put("project", project);
                reqParams.put("ipaAid", "0000000000000000");
                reqParams.put("reportType", "system");
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            HttpConfig httpConfig = new HttpConfig(null, urlStr, new RaceCallback(this, lock), reqParams);
            httpConfig.headers = new HashMap<>();
            httpConfig.headers.put("x-log-apiversion", "0.6.0");
            Diagnosis.startHttpPing(httpConfig);
        }
        synchronized (lock) {
            try {
                // Returns on notify or after 10000 ms. The winner fields then hold whatever
                // callback wrote them last before this read.
                lock.wait(10000);
                // If either field is empty, no candidate answered 200 in time and the current
                // settings are kept.
                if (winnerEndpoint.equalsIgnoreCase("") || winnerProject.equalsIgnoreCase("")) {
                    return;
                }
                Log.logDebug("logger-debug", "endpoint race winner: " + winnerEndpoint);
                // overseas selects which pair of Log fields may change. rebuildClient only
                // replaces a client that already exists.
                if (overseas) {
                    if (!Log.overseaEndpoint.equalsIgnoreCase(winnerEndpoint)) {
                        Log.logDebug("logger-debug", "endpoint race from " + Log.overseaEndpoint + " to " + winnerEndpoint);
                        Log.overseaEndpoint = winnerEndpoint;
                        Log.overseaProject = winnerProject;
                        Log.rebuildClient();
                    }
                } else {
                    if (!Log.domesticEndpoint.equalsIgnoreCase(winnerEndpoint)) {
                        Log.logDebug("logger-debug", "endpoint race from " + Log.domesticEndpoint + " to " + winnerEndpoint);
                        Log.domesticEndpoint = winnerEndpoint;
                        Log.domesticProject = winnerProject;
                        Log.rebuildClient();
                    }
                }
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
