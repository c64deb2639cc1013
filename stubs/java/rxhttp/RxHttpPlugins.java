// Stand-in for RxHttpPlugins (see wrapper/param/RxHttp.java): the answer cache, files in one folder kept under
// a size limit, keyed by URL without the excluded query keys.
package rxhttp;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

import okhttp3.HttpUrl;
import okio.ByteString;
import rxhttp.wrapper.cahce.CacheMode;

public final class RxHttpPlugins {
    private static File cacheDir;
    private static long maxSize;
    private static CacheMode mode = CacheMode.ONLY_NETWORK;
    private static final Set<String> excludedKeys = new HashSet<>();

    public static void setCache(File directory, long maxBytes, CacheMode cacheMode) {
        cacheDir = directory;
        maxSize = maxBytes;
        mode = cacheMode;
    }

    /** Query keys left out of the cache key, such as a time stamp. */
    public static void setExcludeCacheKeys(String... keys) {
        excludedKeys.addAll(Arrays.asList(keys));
    }

    public static CacheMode cacheMode() {
        return mode;
    }

    public static String cacheKey(HttpUrl url) {
        HttpUrl.Builder builder = url.newBuilder();
        for (String key : excludedKeys) {
            builder.removeAllQueryParameters(key);
        }
        return ByteString.encodeUtf8(builder.build().toString()).md5().hex();
    }

    public static synchronized String readCache(String key) {
        File file = cacheDir == null ? null : new File(cacheDir, key);
        try {
            return file != null && file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }

    public static synchronized void writeCache(String key, String body) {
        if (cacheDir == null || mode == CacheMode.ONLY_NETWORK) {
            return;
        }
        try {
            cacheDir.mkdirs();
            Files.write(new File(cacheDir, key).toPath(), body.getBytes(StandardCharsets.UTF_8));
            File[] files = cacheDir.listFiles();
            Arrays.sort(files, Comparator.comparingLong(File::lastModified));
            long total = 0;
            for (File f : files) total += f.length();
            for (int i = 0; total > maxSize && i < files.length; i++) {
                total -= files[i].length();
                files[i].delete();
            }
        } catch (IOException e) {
            // a cache that cannot be written only costs the offline fallback
        }
    }
}
