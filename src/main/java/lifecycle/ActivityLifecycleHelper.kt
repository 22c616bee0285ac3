/*
 * Keeps tools.ActivityStack in step with the activity lifecycle; callbacks only take effect once
 * registered with the Application.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import tools.ActivityStack

/** Keeps tools.ActivityStack current: an activity joins it when attached and leaves it when destroyed. */
object ActivityLifecycleHelper {
    /**
     * ActivityStack.add first drops any entry for the same activity, so attaching twice still
     * leaves one entry.
     */
    fun attach(activity: Activity) = ActivityStack.get().add(activity)

    val callbacks = object : Application.ActivityLifecycleCallbacks {
        // An activity joins the stack at creation; the callbacks between creation and destruction
        // do nothing.
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = attach(activity)
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        // Dropping destroyed activities keeps them out of later finishActivity lookups.
        override fun onActivityDestroyed(activity: Activity) = ActivityStack.get().remove(activity)
    }
}
