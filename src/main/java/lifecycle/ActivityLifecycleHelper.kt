package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Keeps the app's live activities, most recent last. */
object ActivityLifecycleHelper {
    val activities = mutableListOf<Activity>()

    fun attach(activity: Activity) {
        activities.remove(activity)
        activities.add(activity)
    }

    val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = attach(activity)
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) = attach(activity)
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {
            activities.remove(activity)
        }
    }
}
