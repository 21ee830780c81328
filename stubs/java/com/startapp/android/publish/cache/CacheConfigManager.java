// Stand-in for the StartApp SDK: no network; holds one cache config whose values are plain
// fields.
package com.startapp.android.publish.cache;

public class CacheConfigManager {
    private static final CacheConfigManager instance = new CacheConfigManager();

    private final Config config = new Config();

    public static CacheConfigManager getInstance() {
        return instance;
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {
        /** TTL in milliseconds of a cached return ad. */
        public long returnAdCacheTTL = 900000L;

        public long getReturnAdCacheTTL() {
            return returnAdCacheTTL;
        }
    }
}
