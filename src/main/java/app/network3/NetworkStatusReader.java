/*
 * Fills the manager's speed map from the disk-cache record stored under a fixed key. The record is
 * a JSON object whose keys map to objects holding a speed field. loaded ends up true on every exit
 * path.
 */
package app.network3;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkStatusReader implements Runnable {
    public final NetworkStatusManager owner;

    @Override
    public final void run() {
        NetworkStatusManager networkStatusManager = this.owner;
        networkStatusManager.ensureDiskCache();
        if (!(networkStatusManager.diskCache == null || networkStatusManager.networkEntries == null)) {
            // A missing record makes the String construction fail, which the catch below turns
            // into an early finish.
            byte[] stored = networkStatusManager.diskCache.get("NetworkStatus:v1.0.0");
            JSONObject root;
            try {
                root = new JSONObject(new String(stored));
            } catch (Exception e) {
                networkStatusManager.loaded = true;
                return;
            }
            Iterator keys = root.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                try {
                    // A key whose value is not a JSON object throws JSONException and is skipped,
                    // while the other keys still load.
                    JSONObject entryJson = root.getJSONObject(key);
                    NetworkStatusManager.NetworkEntry networkEntry = null;
                    if (entryJson != null) {
                        NetworkStatusManager.NetworkEntry parsed = new NetworkStatusManager.NetworkEntry();
                        try {
                            // A missing or non-integer speed keeps the default of 600.
                            parsed.speed = entryJson.getInt("speed");
                        } catch (Exception e) {
                        }
                        networkEntry = parsed;
                    }
                    if (networkEntry != null) {
                        // This overwrites any entry already placed under the same key.
                        networkStatusManager.networkEntries.put(key, networkEntry);
                    }
                } catch (JSONException e) {
                }
            }
        }
        networkStatusManager.loaded = true;
    }

    public NetworkStatusReader(NetworkStatusManager networkStatusManager) {
        this.owner = networkStatusManager;
    }
}
