/*
 * Provides AES-CBC string encryption and decryption with Base64 transport, hex conversion helpers,
 * and a check of a Base64 JSON secret. When the native verify call returns 0 for that secret, the
 * app credentials are registered with UserInfo2. applySecret always clears the policy cache first
 * and resets the last sync time only after verifySecret succeeds. The verify and getPolicyKey
 * methods are native.
 */
package com.alibaba.netspeed.network;

import netspeed.UserInfo2;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class Crypto {
    public static final String LOG_TAG = "ns-crypto";
    /**
     * Each byte is masked to 0..255 and left-padded to two hex digits, so {0x0A, (byte)0xFF}
     * yields "0aff" and the output is twice the input length.
     */
    public static String toHex(byte[] bytes) {
        String hex = "";
        for (int i = 0; i < bytes.length; i++) {
            String s = Integer.toHexString(bytes[i] & 0xFF);
            hex += (s.length() == 1 ? "0" : "") + s;
        }
        return hex;
    }

    /**
     * Key and IV are the UTF-8 bytes of the given strings, so their byte lengths must suit AES
     * (16-byte IV; 16, 24 or 32-byte key). Any failure, including bad Base64 or bad padding,
     * returns an empty string instead of throwing.
     */
    public static String decryptAes(String input, String key, String iv) {
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes("UTF-8"));

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);

            byte[] original = cipher.doFinal(Base64.decode(input, Base64.DEFAULT));
            return new String(original, "UTF-8");
        } catch (Throwable ex) {
            return "";
        }
    }

    /**
     * Mirrors decryptAes: the UTF-8 plaintext is encrypted and returned as Base64 with DEFAULT
     * flags, which insert line breaks. Any error yields an empty string.
     */
    public static String encryptAes(String input, String key, String iv) {
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes("UTF-8"));

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);

            byte[] original = cipher.doFinal(input.getBytes("UTF-8"));
            return Base64.encodeToString(original, Base64.DEFAULT);
        } catch (Throwable ex) {
            return "";
        }
    }

    public static void applySecret(String secret) {
        Policy.clearPolicyCache();
        if(verifySecret(secret)) {
            Policy.resetLastSyncTime();
        }
    }

    /**
     * Reads two hex characters per byte, so "0aff" gives {0x0A, (byte)0xFF}. The length is halved
     * with integer division, so a trailing odd character is ignored.
     */
    public static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = Integer.valueOf(hex.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return bytes;
    }

    /**
     * The secret is Base64 of a JSON object that must hold aliyun_uid, ipa_app_id, sec_key and
     * sign. A missing key throws, is logged, and the method returns false. The app key passed to
     * native verify is the uid concatenated with the app id. Credentials are registered only when
     * verify returns 0.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static synchronized boolean verifySecret(String secret) {
        try {
            byte[] secret_bytes = Base64.decode(secret.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
            String json_str = new String(secret_bytes);
            JSONObject secretJson = new JSONObject(json_str);
            String aliyun_uid = secretJson.getString("aliyun_uid");
            String ipa_app_id = secretJson.getString("ipa_app_id");
            String sec_key = secretJson.getString("sec_key");
            String sign = secretJson.getString("sign");
            String appKey = aliyun_uid + ipa_app_id;
            int s = verify(appKey, sec_key, sign);
            if (s == 0) {
                Log.logDebug(LOG_TAG, "verify secret success");
                UserInfo2.setAppCredentials(aliyun_uid, ipa_app_id);
                return true;
            }
        } catch (Throwable e) {
            Log.logError(LOG_TAG, "exception: " + e.getMessage());
            e.printStackTrace();
        }
        return false;
    }

    public static native int verify(String appKey, String sec_key, String sign);

    public static native String getPolicyKey();
}
