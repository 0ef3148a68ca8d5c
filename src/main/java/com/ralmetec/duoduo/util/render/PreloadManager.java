package com.ralmetec.duoduo.util.render;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.ralmetec.duoduo.util.Tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Downloads the short videos that come next into the app cache, one at a time, so they start at
 * once when the user pages on. getPlayUrl gives the cached copy once it is complete and the
 * network address until then. The cache keeps the latest MAX_FILES videos.
 */
public class PreloadManager {

    private static final int MAX_FILES = 20;
    private static PreloadManager instance;
    private final File cacheDir;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "video-preload");
            thread.setDaemon(true);
            return thread;
        }
    });
    private final Map<String, Boolean> tasks = new ConcurrentHashMap<>();

    private PreloadManager(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-preload");
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreloadManager(context.getApplicationContext());
        }
        return instance;
    }

    public void addPreloadTask(final String url) {
        if (TextUtils.isEmpty(url) || tasks.containsKey(url) || cacheFile(url).exists()) {
            return;
        }
        tasks.put(url, Boolean.TRUE);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    download(url);
                } finally {
                    tasks.remove(url);
                }
            }
        });
    }

    public String getPlayUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        File file = cacheFile(url);
        return file.exists() ? Uri.fromFile(file).toString() : url;
    }

    private File cacheFile(String url) {
        return new File(cacheDir, Integer.toHexString(url.hashCode()) + "_" + url.length() + ".mp4");
    }

    private void download(String url) {
        File target = cacheFile(url);
        File part = new File(cacheDir, target.getName() + ".part");
        HttpURLConnection connection = null;
        try {
            if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                return;
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            if (part.renameTo(target)) {
                trim();
            }
        } catch (Exception e) {
            Tools.Log("PreloadManager", "preload failed: " + url + " " + e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (part.exists()) {
                part.delete();
            }
        }
    }

    private void trim() {
        File[] files = cacheDir.listFiles();
        if (files == null || files.length <= MAX_FILES) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (int i = 0; i < files.length - MAX_FILES; i++) {
            files[i].delete();
        }
    }
}
