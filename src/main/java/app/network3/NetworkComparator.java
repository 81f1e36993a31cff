/*
 * Decides whether one network record is preferred over another by comparing stored speed values,
 * looked up by a key built from each record's type, name and address. Null records or empty keys
 * settle the answer first, and records with no stored entry get the default speed of 600. Pairs of
 * different type where one side is typed http_version_3 can be decided early by thresholds before
 * the plain speed comparison.
 */
package app.network3;

import app.network.NetworkRecord;

public final class NetworkComparator {
    public static boolean isPreferred(NetworkRecord networkRecord, NetworkRecord otherRecord) {
        if (networkRecord == null) {
            return false;
        }
        if (otherRecord == null) {
            return true;
        }
        String key = NetworkStatusManager.buildKey(networkRecord.type, networkRecord.name, networkRecord.address);
        String otherKey = NetworkStatusManager.buildKey(otherRecord.type, otherRecord.name, otherRecord.address);
        // The first record loses on an empty key, and the second loses only when the first's key
        // is usable.
        if (key == null || key.length() == 0) {
            return false;
        }
        if (otherKey == null || otherKey.length() == 0) {
            return true;
        }
        NetworkStatusManager.NetworkEntry networkEntry;
        // getInstance may only just have started the background load, so early calls can see
        // default speeds.
        NetworkStatusManager instance = NetworkStatusManager.getInstance();
        if (key.length() == 0) {
            networkEntry = null;
        } else {
            networkEntry = instance.networkEntries.get(key);
            // An unknown key gets a fresh entry with speed 600 instead of null, and that entry is
            // not stored in the map.
            if (networkEntry == null) {
                networkEntry = new NetworkStatusManager.NetworkEntry();
            }
        }
        NetworkStatusManager.NetworkEntry otherEntry;
        NetworkStatusManager otherInstance = NetworkStatusManager.getInstance();
        if (otherKey.length() != 0) {
            otherEntry = otherInstance.networkEntries.get(otherKey);
            if (otherEntry == null) {
                otherEntry = new NetworkStatusManager.NetworkEntry();
            }
        } else {
            otherEntry = null;
        }
        int speed = networkEntry.speed;
        int otherSpeed = otherEntry.speed;
        String type = networkRecord.type;
        String otherType = otherRecord.type;
        if (type == null) {
            type = "";
        }
        if (otherType == null) {
            otherType = "";
        }
        // When the first record is http_version_3 and the other is not, it wins if slow below 200
        // against an unchanged 600, e.g. 150 vs 600 returns true.
        if (type.equals("http_version_3") && !type.equals(otherType)) {
            if (speed < 200 && otherSpeed == 600) {
                return true;
            }
            // If both are fast, the first record is not preferred: for example, 700 against 500
            // returns false.
            if (speed > 600 && otherSpeed > 400) {
                return false;
            }
        } else if (otherType.equals("http_version_3") && !type.equals(otherType)) {
            if (otherSpeed < 200 && speed == 600) {
                return false;
            }
            if (otherSpeed > 600 && speed > 400) {
                return true;
            }
        }
        // Otherwise the higher speed wins and ties go to the first record, so 600 vs 600 returns
        // true.
        return otherSpeed <= speed;
    }
}
