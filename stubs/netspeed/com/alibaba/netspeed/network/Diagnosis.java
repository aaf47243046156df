// Stand-in for Aliyun network diagnosis's probe engine (the SDK and its native probes are not served): ping,
// TCP connect, HTTP, DNS and UDP probes done with the JVM's own sockets on a background thread; QUIC and route
// tracing need the native engine and answer with an error. Each result goes to the config's callback as JSON.
package com.alibaba.netspeed.network;

import app.netspeed.DnsConfig;
import app.netspeed.HttpConfig;
import app.netspeed.QuicConfig;
import app.netspeed.TcpPingConfig;
import app.netspeed.UdpDetectConfig;

import org.json.JSONObject;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.util.Map;

public class Diagnosis {
    private interface Probe {
        void run(JSONObject result) throws Exception;
    }

    /** The extra probes that the policy server's inner policy asks for stay off here. */
    public static boolean auxiliaryPolicy() {
        return false;
    }

    /**
     * Each probe here makes one attempt and ignores pingCount, and this one also ignores
     * packetSize, where the SDK sends as many pings as the count asks.
     */
    public static void startPing(DetectConfig config) {
        start("ping", config, result -> {
            long start = System.currentTimeMillis();
            boolean reachable = InetAddress.getByName(config.host).isReachable(timeout(config));
            result.put("success", reachable);
            result.put("latency", System.currentTimeMillis() - start);
        });
    }

    public static void startTcpPing(DetectConfig config) {
        start("tcpping", config, result -> {
            long start = System.currentTimeMillis();
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(config.host, ((TcpPingConfig) config).port), timeout(config));
            }
            result.put("success", true);
            result.put("latency", System.currentTimeMillis() - start);
        });
    }

    public static void startHttpPing(DetectConfig config) {
        start("http", config, result -> {
            long start = System.currentTimeMillis();
            HttpURLConnection conn = (HttpURLConnection) new URL(config.host).openConnection();
            conn.setConnectTimeout(timeout(config));
            conn.setReadTimeout(timeout(config));
            Map<String, String> headers = ((HttpConfig) config).headers;
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) conn.setRequestProperty(header.getKey(), header.getValue());
            }
            int code = conn.getResponseCode();
            conn.disconnect();
            result.put("success", code > 0);
            result.put("httpCode", code);
            result.put("latency", System.currentTimeMillis() - start);
        });
    }

    public static void startDns(DetectConfig config) {
        start("dns", config, result -> {
            long start = System.currentTimeMillis();
            boolean v6 = "AAAA".equalsIgnoreCase(((DnsConfig) config).type);
            StringBuilder answers = new StringBuilder();
            for (InetAddress address : InetAddress.getAllByName(config.host)) {
                if ((address.getAddress().length == 16) != v6) continue;
                if (answers.length() > 0) answers.append(',');
                answers.append(address.getHostAddress());
            }
            result.put("success", answers.length() > 0);
            result.put("answers", answers.toString());
            result.put("latency", System.currentTimeMillis() - start);
        });
    }

    /** Sends one datagram and waits for any answer. */
    public static void startUdpDetect(DetectConfig config) {
        start("udp", config, result -> {
            long start = System.currentTimeMillis();
            try (DatagramSocket socket = new DatagramSocket()) {
                socket.setSoTimeout(timeout(config));
                byte[] data = new byte[Math.max(config.packetSize, 1)];
                socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(config.host), ((UdpDetectConfig) config).port));
                socket.receive(new DatagramPacket(new byte[1500], 1500));
            }
            result.put("success", true);
            result.put("latency", System.currentTimeMillis() - start);
        });
    }

    public static void startQuicDetect(QuicConfig config) {
        start("quic", config, result -> {
            throw new UnsupportedOperationException("quic needs the native probe engine");
        });
    }

    public static void startMtr(DetectConfig config) {
        start("mtr", config, result -> {
            throw new UnsupportedOperationException("mtr needs the native probe engine");
        });
    }

    private static int timeout(DetectConfig config) {
        return config.timeoutMs > 0 ? config.timeoutMs : 5000;
    }

    private static void start(String method, DetectConfig config, Probe probe) {
        Thread thread = new Thread(() -> {
            JSONObject result = new JSONObject();
            try {
                result.put("method", method);
                result.put("host", config.host);
                result.put("traceId", config.traceId);
                result.put("source", config.source);
                probe.run(result);
            } catch (Throwable e) {
                try {
                    result.put("success", false);
                    result.put("error", String.valueOf(e));
                } catch (Exception ignore) {
                }
            }
            if (config.httpClient != null) config.httpClient.onResult(config.tag, result.toString());
        }, "netspeed-" + method);
        thread.setDaemon(true);
        thread.start();
    }
}
