/*
 * The framework's jank monitor: times each message that the main looper dispatches (through the looper's message
 * logging) and adds one that runs THRESHOLD_MS or longer to JankLogStore, with its duration and the screen shown.
 */
package com.welsalia.common.util.log

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.util.Printer
import com.welsalia.common.module.base.FragmentHostActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object JankMonitor : Printer, Application.ActivityLifecycleCallbacks {
    const val THRESHOLD_MS = 300L

    /** The resumed screen: the activity's name, or the page's that a FragmentHostActivity shows. */
    private var screen = "-"
    private var dispatchStart = 0L

    fun start(app: Application) {
        app.registerActivityLifecycleCallbacks(this)
        Looper.getMainLooper().setMessageLogging(this)
    }

    /** The looper prints ">>>>> Dispatching ..." before each message and "<<<<< Finished ..." after it. */
    override fun println(x: String) {
        if (x.startsWith(">>>>>")) {
            dispatchStart = System.nanoTime()
        } else if (x.startsWith("<<<<<") && dispatchStart != 0L) {
            val ms = (System.nanoTime() - dispatchStart) / 1_000_000
            if (ms >= THRESHOLD_MS) {
                JankLogStore.add("${SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(Date())} $screen ${ms}ms")
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        screen = activity.intent?.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT)?.substringAfterLast('.')
            ?: activity.javaClass.simpleName
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
