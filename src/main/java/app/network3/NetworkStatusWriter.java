/*
 * Serializes every speed entry in the manager's map into one JSON object and stores its bytes in
 * the disk cache, under the same fixed key the reader loads from.
 */
package app.network3;

import org.json.JSONObject;

public final class NetworkStatusWriter implements Runnable {
    public final NetworkStatusManager owner;

    @Override
    public final void run() {
        NetworkStatusManager networkStatusManager = this.owner;
        networkStatusManager.ensureDiskCache();
        if (networkStatusManager.diskCache != null && networkStatusManager.networkEntries != null) {
            JSONObject jsonObject = new JSONObject();
            // Iteration over a ConcurrentHashMap is weakly consistent, so entries changed
            // meanwhile may or may not be saved. The null check covers keys removed after being
            // listed.
            for (String key : networkStatusManager.networkEntries.keySet()) {
                NetworkStatusManager.NetworkEntry networkEntry = networkStatusManager.networkEntries.get(key);
                if (networkEntry != null) {
                    try {
                        JSONObject entryJson = new JSONObject();
                        try {
                            // Each value is written as an object holding only the speed field,
                            // which matches what the reader parses.
                            entryJson.put("speed", networkEntry.speed);
                        } catch (Exception e) {
                        }
                        jsonObject.put(key, entryJson);
                    } catch (Exception e) {
                    }
                }
            }
            networkStatusManager.diskCache.put("NetworkStatus:v1.0.0", jsonObject.toString().getBytes());
        }
        networkStatusManager.loaded = false;
    }

    public NetworkStatusWriter(NetworkStatusManager networkStatusManager) {
        this.owner = networkStatusManager;
    }
}
