package com.ixtevo.playlet

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.VideoListAdapter
import com.google.firebase.auth.FirebaseAuth
import com.ixtevo.playlet.ui.VideoPlayerActivity
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.LocalServer
import java.time.Duration

/** Runs the app as its launcher starts it, against the local server of stubs/server. */
object AppDriver {

    /**
     * Starts the local server on a free port and points the app's base URL setting at it. The
     * device starts with no Firebase user (the stand-in keeps one for the process).
     */
    fun startServer(): LocalServer {
        FirebaseAuth.getInstance().signOut()
        val server = LocalServer.start(0)
        System.setProperty("playlet.api.url", server.url())
        return server
    }

    /** Runs the main looper for [appMillis] of app time, giving the server's replies time to arrive. */
    fun run(appMillis: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        var left = appMillis
        do {
            Thread.sleep(10)
            val step = minOf(left, 50L)
            looper.idleFor(Duration.ofMillis(step))
            left -= step
        } while (left > 0)
    }

    /** Runs the main looper until [done] holds, for at most [timeoutMillis] of real time. */
    fun until(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done() && System.currentTimeMillis() < end) run(50)
    }

    /** Creates the manifest's launcher activity, the way the launcher starts the app. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        // A device has an ANDROID_ID; Robolectric's starts empty.
        if (Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) == null)
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c2e7b1d4e60")
        // This device has no Google Play services: binding their advertising id service fails
        // (Robolectric would connect it with no binder, and the Facebook SDK would wait forever).
        shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START")
        // Android creates the manifest's content providers when the app starts; Robolectric doesn't.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return start(intent)
    }

    /** Creates and resumes the activity that [intent] names. */
    fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** Follows the activities started from [activity], running each for [appMillis], to the last one. */
    fun follow(activity: Activity, appMillis: Long = 2000): Activity {
        var current = activity
        run(appMillis)
        while (true) {
            val next = shadowOf(current).nextStartedActivity ?: return current
            current = start(next)
            run(appMillis)
        }
    }

    /**
     * A user's way in: the first run's splash, then "quick sign-in" on the login screen, which
     * creates the device's account and logs in at the server; returns the main screen it opens.
     */
    fun login(): MainActivity {
        val login = follow(launch())
        login.findViewById<View>(R.id.tv_quick_login)!!.performClick()
        return follow(login) as MainActivity
    }

    /** A guest's way in: the first run's splash, then "skip" on the login screen; returns the main screen it opens. */
    fun skipLogin(): MainActivity {
        val login = follow(launch())
        login.findViewById<View>(R.id.tv_skip)!!.performClick()
        return follow(login) as MainActivity
    }

    /** Scrolls the home feed of [main] to video [videoId] and taps it; creates the player it starts. */
    fun openFromFeed(main: Activity, videoId: Int): ActivityController<VideoPlayerActivity> {
        val feed = main.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = feed.adapter as VideoListAdapter
        val position = adapter.headerLayoutCount + adapter.data.indexOfFirst { it.id == videoId }
        feed.scrollToPosition(position)
        run(100)
        feed.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return Robolectric.buildActivity(VideoPlayerActivity::class.java, shadowOf(main).nextStartedActivity).setup()
    }

    /**
     * Taps [view] as a finger does: a touch down and up at the middle of where it is seen, sent to
     * its window, so that whatever covers that point takes the tap.
     */
    fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        run(50)
    }

    /** The texts shown on the activity's screen, in layout order; with [wide], only those laid out wider than 0. */
    fun texts(activity: Activity, wide: Boolean = false): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank() && (!wide || v.width > 0)) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }
}

/** A test of the running app: the local server runs for each test (AppDriver.startServer). */
abstract class ServerTest {
    lateinit var server: LocalServer

    @Before
    fun startServer() {
        server = AppDriver.startServer()
    }

    @After
    fun stopServer() = server.stop()

    /** The requests sent to the server's [service]. */
    fun sent(service: String) = server.requests.filter { it["service"] == service }
}
