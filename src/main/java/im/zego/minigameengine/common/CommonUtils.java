/*
 * Static helpers that pick a storage directory, guess from the SIM or the last known location
 * whether the device is in China, get the running Application by reflection, decode a prefixed
 * base64 value into a long, hash a stream with MD5, extract zip archives and delete directory
 * trees. Both unzip methods pass every output path through requireInside, which rejects any entry
 * whose canonical path falls outside the target directory. isInChinaByLocation caches a positive
 * answer in GlobalState.isInChina. Both country checks obtain the Application through
 * getApplication.
 */
package im.zego.minigameengine.common;

import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.telephony.TelephonyManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public abstract class CommonUtils {

    /**
     * 获取存储目录, 不需要权限
     */
    public static File getStorageDir(Context context) {
        // With no context the system data directory is returned. Otherwise the first non-null of
        // these is used, in order: external files, external cache, internal files, internal cache.
        // If all four are null, the result is null.
        if (context == null) {
            return Environment.getDataDirectory();
        }

        File dir = context.getExternalFilesDir(null);
        if (dir == null) dir = context.getExternalCacheDir();
        if (dir == null) dir = context.getFilesDir();
        if (dir == null) dir = context.getCacheDir();
        return dir;
    }

    public static boolean isInChinaBySim() {
        TelephonyManager tm = (TelephonyManager) getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        try {
            String simOperator = tm.getSimOperator();
            String simCountryIso = tm.getSimCountryIso();

            // Returns true when the SIM operator string starts with "460" or the SIM country ISO
            // is exactly "cn", which is a case-sensitive match. Any exception thrown while reading
            // them yields false.
            if (simOperator.startsWith("460")) {
                return true;
            } else if (simCountryIso.equals("cn")) {
                return true;
            }
        } catch (Exception ignored) {
        }

        return false;
    }

    public static boolean isInChinaByLocation() {
        try {
            // A previous positive answer is returned at once without touching location services. A
            // negative answer is never stored, so later calls query the location again.
            if (GlobalState.isInChina)
                return true;
            LocationManager locationManager = (LocationManager) getApplication().getSystemService(Context.LOCATION_SERVICE);
            Geocoder geocoder = new Geocoder(getApplication());
            // The GPS last known location is tried first. The network provider is consulted only
            // if GPS gave no location or no country code starting with "cn".
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

            if (location != null) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();

                List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                if (addresses.size() > 0) {
                    // Only the first geocoded address is checked. Its country code is lowercased,
                    // so "CN" and "cn" both match.
                    String cc = addresses.get(0).getCountryCode().toLowerCase();

                    if (cc.startsWith("cn")) {
                        GlobalState.isInChina = true;
                        return true;
                    }
                }
            }

            if (!GlobalState.isInChina) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                if (location != null) {
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();

                    List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                    if (addresses.size() > 0) {
                        String cc = addresses.get(0).getCountryCode().toLowerCase();

                        if (cc.startsWith("cn")) {
                            GlobalState.isInChina = true;
                            return true;
                        }
                    }
                }

            }
        } catch (Exception e) {
            // Any exception is logged as a warning and the method returns false, for example a
            // SecurityException from getLastKnownLocation without location permission, or a null
            // country code.
            CustomLogger.logWarn("CommonUtils", e.getMessage());
        }
        return false;
    }

    // Looks up the running Application through ActivityThread reflection.
    public static Application getApplication() {
        try {
            final Class<?> clazz = Class.forName("android.app.ActivityThread");
            final Method method = clazz.getMethod("currentApplication");
            // currentApplication is static, so it is invoked with a null receiver and no
            // arguments.
            return (Application) method.invoke(null, (Object[]) null);
        } catch (Exception e) {

            e.printStackTrace();
        }

        // On any reflection failure, a freshly constructed Application is returned in place of the
        // running one.
        return new Application();
    }

    // Decodes the base64 text after a two-character prefix into a big-endian long.
    public static long decodeBase64Long(String uidBase64) {
        // The first two characters are dropped unread. For example, "xxAAAAAAAAAAE=" decodes only
        // "AAAAAAAAAAE=".
        String base64Str = uidBase64.substring(2);
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

        String longBin = "";
        for (int i = 0; i < base64Str.length(); i++) {
            char c = base64Str.charAt(i);
            if (c == '=')
                continue;
            // The '=' padding is skipped. Every other character becomes its index in the standard
            // base64 alphabet as 6 zero-padded bits, so input must use only that alphabet. In the
            // example, 'A' gives 000000 and 'E' gives 000100.
            String bin = Integer.toBinaryString(alphabet.indexOf(c));
            while (bin.length() != 6) bin = "0" + bin;
            longBin += bin;
        }

        // Bits that do not fill a whole byte are dropped. The example's 11 data characters give 66
        // bits, which are trimmed to 64, making 8 bytes.
        longBin = longBin.substring(0, longBin.length() - longBin.length() % 8);
        byte[] ary = new byte[longBin.length() / 8];
        for (int i = 0; i < longBin.length() / 8; i++) {
            int begin = i * 8;
            int end = begin + 8;
            ary[i] = (byte) Integer.parseInt(longBin.substring(begin, end), 2);
        }

        long result = 0;
        for (int i = 0; i < 8; i++) {
            // The first 8 bytes are packed big-endian: byte i is shifted left by (7 - i) * 8. In
            // the example only the last byte is 00000001, so the result is 1. Fewer than 8 decoded
            // bytes (under 11 data characters) make ary[i] throw; bytes past the eighth are
            // ignored.
            result |= (ary[i] & 0xFFL) << ((7 - i) << 3);
        }
        return result;
    }


    public static final String computeMd5(InputStream fileInput) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = new byte[1024];

            int read = -1;

            // Reads in 1024-byte chunks until end of stream. The stream is closed only after the
            // last successful read.
            while ((read = fileInput.read(bytes, 0, 1024)) != -1) {
                md5.update(bytes, 0, read);
            }

            fileInput.close();

            byte[] md5Bytes = md5.digest();

            // Signum 1 makes the 16-byte digest a non-negative number, whatever its top bit.
            BigInteger bigInteger = new BigInteger(1, md5Bytes);
            // Padded to 32 hex digits, as toString(16) alone drops leading zeros.
            return String.format("%032x", bigInteger);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, such as a read error or an unavailable MD5 algorithm, returns an
            // empty string instead of a hash.
            return "";
        }
    }

    public static final void unzipFile(File zipFile, String descDir) throws IOException {
        File pathFile;
        // Entries are extracted in archive order. A requireInside failure throws and stops
        // extraction, leaving earlier entries on disk; the outer finally still closes the archive.
        ZipFile zip = new ZipFile(zipFile);
        try {
        for (Enumeration entries = zip.entries(); entries.hasMoreElements(); ) {
            ZipEntry entry = (ZipEntry) entries.nextElement();
            String zipEntryName = entry.getName();

            // The trailing "/" is added on the first entry only. Later string concatenations like
            // descDir + name then form a proper path.
            if (!descDir.endsWith("/"))
                descDir += "/";

            File baseDir = new File(descDir);

            if (entry.isDirectory()) {
                // entry names are re-decoded as GB2312
                byte[] bytes = (descDir + entry.getName()).getBytes(StandardCharsets.ISO_8859_1);
                Charset charset = Charset.forName("GB2312");
                String string2 = new String(bytes, charset);
                pathFile = requireInside(baseDir, new File(string2));
                // mkdir creates one level only, so it fails quietly when the parent is missing.
                // File entries below create their own parent directories.
                pathFile.mkdir();


                continue;
            }
            zipEntryName = entry.getName();
            // For "a/b/c.txt" with descDir "/data/x/", the segments "a" and "b" are each
            // re-decoded and joined into /data/x/a/b, which is checked and created with mkdirs.
            // The re-decoded "c.txt" is then appended.
            String[] pathParams = zipEntryName.split("/");
            File file = new File(descDir);
            if (pathParams.length > 1) {
                for (int i = 0; i < pathParams.length - 1; i++) {
                    byte[] bytes = pathParams[i].getBytes(StandardCharsets.ISO_8859_1);
                    Charset charset = Charset.forName("GB2312");
                    String string2 = new String(bytes, charset);
                    file = new File(file, string2);
                }
                requireInside(baseDir, file);
                if (!file.exists()) {
                    file.mkdirs();
                }
                byte[] bytes = pathParams[pathParams.length - 1].getBytes(StandardCharsets.ISO_8859_1);
                Charset charset = Charset.forName("GB2312");
                String string2 = new String(bytes, charset);
                file = new File(file, string2);
            } else {
                // A name containing no "/" is used as stored, without the GB2312 re-decoding.
                file = new File(descDir, zipEntryName);
            }
            // The check is repeated after the last segment is added, so a name such as "../x.txt"
            // cannot land outside descDir.
            requireInside(baseDir, file);

            // Output is opened before the entry stream. The nested finally blocks close the entry
            // stream and then the output, even when copying fails.
            FileOutputStream fos = new FileOutputStream(file);
            OutputStream os = new BufferedOutputStream(fos);
            try {
                InputStream in = zip.getInputStream(entry);
                InputStream is = new BufferedInputStream(in);
                try {
                    int len = 0;
                    byte[] bytes = new byte[1024];
                    while ((len = is.read(bytes, 0, 1024)) != -1) {
                        os.write(bytes, 0, len);
                    }
                } finally {
                    is.close();
                }
            } finally {
                os.close();
            }
        }
        } finally {
            zip.close();
        }
    }

    public static void unzipStream(File zipFile, String unzipPath) throws IOException {
        ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFile));
        try {
        // new File(unzipPath, ".") canonicalizes to unzipPath itself, and every entry is checked
        // against it.
        File baseDir = new File(unzipPath, ".");
        ZipEntry entry;
        while ((entry = zis.getNextEntry()) != null) {
            // Entry names are used as stored, with no charset re-decoding. Each is checked before
            // anything is created.
            File file = requireInside(baseDir, new File(unzipPath, entry.getName()));
            if (!entry.isDirectory()) {
                // Parents are created for every file, so the archive need not list its directories
                // before their files.
                file.getParentFile().mkdirs();
                FileOutputStream fout = new FileOutputStream(file);
                try {
                    byte[] bytes = new byte[4096];
                    int length;
                    // ZipInputStream.read returns -1 at the end of the current entry, so this loop
                    // copies exactly one entry.
                    while ((length = zis.read(bytes)) > 0) {
                        fout.write(bytes, 0, length);
                    }
                } finally {
                    fout.close();
                }
            } else {
                file.mkdirs();
            }
        }
        zis.closeEntry();
        } finally {
            zis.close();
        }
    }

    private static File requireInside(File baseDir, File target) throws IOException {
        // Canonical paths resolve "..", "." and symbolic links, so the comparison is made on real
        // locations.
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        // The separator is appended so that a sibling such as /data/x2 does not count as inside
        // /data/x. The equality test accepts the base directory itself.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
            throw new IOException("Zip entry is outside of the target dir: " + target.getPath());
        }
        // Returning target lets callers check and use the file in one expression.
        return target;
    }

    public static boolean deleteDirectory(String filePath) {
        boolean fileDeleted = true;

        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator;
        }
        File dirFile = new File(filePath);
        // Returns false at once for a missing path or for a path that is not a directory.
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        // listFiles returns null on an I/O error. In that case no children are removed, and only
        // the final delete of dirFile is attempted.
        File[] files = dirFile.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {

                // Files are deleted directly and subdirectories recursively. The first failure
                // breaks the loop, and the method then returns false without deleting dirFile,
                // leaving the remaining entries in place.
                if (files[i].isFile()) {

                    String absPath = files[i].getAbsolutePath();
                    File file = new File(absPath);
                    if (file.exists() && file.isFile() && file.delete()) {
                        fileDeleted = true;
                    } else {
                        fileDeleted = false;
                    }
                    if (!fileDeleted) {
                        break;
                    }
                } else if (files[i].isDirectory()) {

                    String absPath2 = files[i].getAbsolutePath();
                    boolean success = deleteDirectory(absPath2);
                    if (!success) {
                        fileDeleted = false;
                        break;
                    } else {
                        fileDeleted = true;
                    }

                }
            }
        }

        if (!(fileDeleted)) {
            return false;
        }

        // The result is that of deleting the directory itself, so true means the whole tree is
        // gone.
        return dirFile.delete();
    }

}
