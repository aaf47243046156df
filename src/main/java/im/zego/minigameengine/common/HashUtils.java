/*
 * md5 hashes the platform-default-charset bytes of text and returns 32 lowercase hex digits,
 * padding each byte to two digits (0x0a gives "0a"). Any exception returns the literal string
 * "exception".
 */
package im.zego.minigameengine.common;

import java.security.MessageDigest;

public abstract class HashUtils {
    public static String md5(String text) {
        try {
            MessageDigest md_ = MessageDigest.getInstance("MD5");
            md_.update(text.getBytes());
            byte[] md = md_.digest();
            if (md == null) return null;

            StringBuilder hex_md = new StringBuilder();
            for (byte md_one : md) {
                String xt = Integer.toHexString(md_one & 0xFF);
                if (xt.length() < 2)
                    xt = "0" + xt;
                hex_md.append(xt);
            }
            return hex_md.toString();
        } catch (Exception e) {
            return "exception";
        }
    }
}
