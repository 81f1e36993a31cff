/*
 * Holds no value of its own; both accessors forward to StringUtil.
 */
package app.throttle

/** The shared last-click time, [StringUtil.lastTime], for callers that import it directly. */
var lastTime: Long
    get() = StringUtil.lastTime
    set(value) {
        StringUtil.lastTime = value
    }
