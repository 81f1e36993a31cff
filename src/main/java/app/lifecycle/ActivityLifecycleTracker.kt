/*
 * Keeps the shared ActivityStack.activities list in creation order and logs each lifecycle
 * callback by the activity's local class name. Once registered with the Application,
 * onActivityCreated appends a new activity or moves a re-created one to the tail, and
 * onActivityDestroyed removes it. The list's last element is therefore the most recently created
 * live activity. Saving instance state is the one callback that neither logs nor touches the list.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

import java.util.LinkedList

import logging.LogConfig

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val activities: LinkedList<Activity?> = ActivityStack.activities
        if (activities.contains(activity)) {
            // The list holds this activity here, so it is non-empty and last cannot throw; an
            // activity already at the tail stays where it is.
            if (activities.last != activity) {
                activities.remove(activity)
                activities.add(activity)
            }
        } else {
            activities.add(activity)
        }
        LogConfig.log("onActivityCreated : " + activity.localClassName)
    }

    override fun onActivityStarted(activity: Activity) {
        LogConfig.log("onActivityStarted : " + activity.localClassName)
    }

    override fun onActivityResumed(activity: Activity) {
        LogConfig.log("onActivityResumed : " + activity.localClassName)
    }

    override fun onActivityPaused(activity: Activity) {
        LogConfig.log("onActivityPaused : " + activity.localClassName)
    }

    override fun onActivityStopped(activity: Activity) {
        LogConfig.log("onActivityStopped : " + activity.localClassName)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        LogConfig.log("onActivityDestroyed : " + activity.localClassName)
        ActivityStack.activities.remove(activity)
    }
}
