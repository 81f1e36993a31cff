/*
 * Singleton that holds a concurrent map of per-network speed entries, backed by a disk cache under
 * the app's cache path. The first getInstance call creates the map and submits NetworkStatusReader
 * to a small executor to fill it from disk. NetworkStatusWriter saves the map back. buildKey
 * produces the map keys that NetworkComparator looks up.
 */
package app.network3;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.cache.DiskLruCache;

import app.util.PathUtil;

public final class NetworkStatusManager {
    public static final NetworkStatusManager INSTANCE = new NetworkStatusManager();
    public DiskLruCache diskCache;
    /**
     * The pool has one core thread, at most two threads and a 120 ms keep-alive. Its unbounded
     * queue means tasks wait for the single core thread rather than spawning a second.
     */
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 2, 120, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
    public boolean initialized = false;
    public boolean loaded = false;
    public ConcurrentHashMap<String, NetworkEntry> networkEntries;

    public static final class NetworkEntry {
        /**
         * This is the speed used when none is stored, none can be parsed, or the key is unknown.
         */
        public int speed = 600;
    }

    public static String buildKey(String type, String name, String address) {
        if (type == null) {
            type = "";
        }
        // The key is the type, a dash and the name. When the address contains a colon, or else a
        // dot, the address is merged with the name by PathUtil. For example, type h3, name host
        // and an empty address give h3-host.
        return (address == null || address.length() == 0) ? new StringBuilder().append(type).append("-").append(name).toString() : address.contains(":") ? new StringBuilder().append(type).append("-").append(PathUtil.appendPort(address, name)).toString() : address.contains(".") ? new StringBuilder().append(type).append("-").append(PathUtil.appendDomain(address, name)).toString() : new StringBuilder().append(type).append("-").append(name).toString();
    }

    /**
     * It is synchronized so the reader and writer create only one cache. A failure leaves the
     * cache null, and later calls try again.
     */
    public final synchronized void ensureDiskCache() {
        if (this.diskCache == null) {
            try {
                this.diskCache = new DiskLruCache(new StringBuilder().append(PathUtil.getCachePath()).append("/NetworkInfo").toString());
            } catch (Exception e) {
            }
        }
    }

    public static NetworkStatusManager getInstance() {
        NetworkStatusManager networkStatusManager;
        synchronized (INSTANCE) {
            // Only the first call creates the map and starts loading, and later calls return the
            // same instance.
            if (!INSTANCE.initialized) {
                INSTANCE.initialized = true;
                INSTANCE.networkEntries = new ConcurrentHashMap();
                synchronized (INSTANCE) {
                    if (!INSTANCE.loaded) {
                        INSTANCE.loaded = true;
                        // Loading is asynchronous, so the map may still be empty right after this
                        // returns.
                        INSTANCE.executor.submit(new NetworkStatusReader(INSTANCE));
                    }
                }
            }
            networkStatusManager = INSTANCE;
        }
        return networkStatusManager;
    }
}
