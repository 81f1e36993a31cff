/*
 * Holds a raw mutable header map and an optional string map of extras.
 */
package net.jalvovia;

import java.util.HashMap;
import java.util.Map;

public final class HeaderMap {

    public final HashMap headers = new HashMap();

    /**
     * Stays null until a caller assigns it.
     */
    public Map<String, String> extras;

    public HeaderMap() {
    }
}
