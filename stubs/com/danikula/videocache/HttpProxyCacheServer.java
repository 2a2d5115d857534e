// Stand-in for AndroidVideoCache (com.danikula.videocache), which no registry here serves; written from the app's calls.
package com.danikula.videocache;

import android.content.Context;

/**
 * Gives the URL that a player should open for a video URL. This stand-in keeps no local proxy or
 * cache: the video is streamed from its own URL, which it returns as it is.
 */
public class HttpProxyCacheServer {
    private final int maxCacheFilesCount;
    private final long maxCacheSize;

    private HttpProxyCacheServer(Builder builder) {
        maxCacheFilesCount = builder.maxCacheFilesCount;
        maxCacheSize = builder.maxCacheSize;
    }

    public String getProxyUrl(String url) {
        return url;
    }

    public static final class Builder {
        private int maxCacheFilesCount = Integer.MAX_VALUE;
        private long maxCacheSize = 512L * 1024 * 1024;

        public Builder(Context context) {
        }

        public Builder maxCacheFilesCount(int count) {
            maxCacheFilesCount = count;
            return this;
        }

        public Builder maxCacheSize(long bytes) {
            maxCacheSize = bytes;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
