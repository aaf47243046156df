/*
 * Supplies the TLS pieces for network requests: one shared hostname verifier, and an SSL socket
 * factory built on each call from a BKS trust store read out of the app's assets under a
 * brand-specific path.
 */
package com.huawei.hms.framework.network.grs.h.g;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsApp;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import ssl.AssetTrustManager;
import ssl.SecureSslSocketFactory;

import verify.GrsHostnameVerifier;

public class a_2 {
    /**
     * Created once at class load and returned by every call to a().
     */
    private static final HostnameVerifier a = new GrsHostnameVerifier();


    public static HostnameVerifier a() {
        return a;
    }


    public static SSLSocketFactory a(Context context) {
        try {
            // Trust store is bundled as a BKS asset under the brand directory
            InputStream in =  context.getAssets().open(GrsApp.getInstance().getBrand("/") + "grs_sp.bks");
            AssetTrustManager trustStore = new AssetTrustManager(in, "");
            return new SecureSslSocketFactory(trustStore, secure.RandomProvider.getRandom());
        } catch (IOException | NoSuchAlgorithmException | KeyManagementException e) {
            // Any I/O or TLS setup failure becomes an AssertionError, which callers catching
            // Exception will not intercept.
            throw new AssertionError(e);
        }
    }
}
