/*
 * Helpers for kind codes where 0 is rejected by throwing a NullPointerException; decrement maps
 * them down by one.
 */
package app.camera.task;

public final class EnumUtils {
    public static int decrement(int kind) {
        if (kind == 0) {
            throw null;
        }
        return kind - 1;
    }

    public static boolean matchesKind(int kind, int other) {
        if (kind == 0) {
            throw null;
        }
        return kind == other;
    }
}
