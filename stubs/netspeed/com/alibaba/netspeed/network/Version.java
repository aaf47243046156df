// Stand-in for Aliyun network diagnosis's version constant (the SDK is not served).
package com.alibaba.netspeed.network;

public class Version {
    /** The probe engine's version sent to the policy server: this stand-in's. */
    public static String getVersion() {
        return "0-stand-in";
    }
}
