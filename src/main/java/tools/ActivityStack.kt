/*
 * A process-wide list of open activities held by weak references, so a listed activity can still
 * be garbage-collected. Both add and remove also prune entries whose activity is already gone.
 */
package tools

import android.app.Activity
import java.lang.ref.WeakReference

/** The app's open activities, oldest first; filled by lifecycle.ActivityLifecycleHelper. */
class ActivityStack private constructor() {
    private val activities = mutableListOf<WeakReference<Activity>>()

    fun add(activity: Activity) {
        // Removing before adding moves a re-added activity to the end and keeps one entry per
        // activity.
        activities.removeAll { it.get() == null || it.get() === activity }
        activities.add(WeakReference(activity))
    }

    fun remove(activity: Activity) {
        activities.removeAll { it.get() == null || it.get() === activity }
    }

    /** Finishes every open activity of the class. */
    fun finishActivity(cls: Class<*>) {
        // mapNotNull and filter build new lists, so remove() inside forEach does not change the
        // list being walked. The class must match exactly; subclasses are left open.
        activities.mapNotNull { it.get() }.filter { it.javaClass == cls }.forEach {
            remove(it)
            it.finish()
        }
    }

    companion object {
        private val instance = ActivityStack()

        fun get() = instance
    }
}
