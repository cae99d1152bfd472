/*
 * The framework's Application base: the sign-in screens report a successful sign-in and a phone bind's user to it. At
 * start it installs the crash handler (an uncaught exception opens the crash page in a new task, then goes on to the
 * handler that was there before, which ends the process) and the jank monitor.
 */
package com.welsalia.common

import android.app.Application
import android.content.Intent
import android.util.Log
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.mine.crash.AhzyCrashActivity
import com.welsalia.common.util.log.JankMonitor

abstract class AhzyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        // A handler of an earlier Application in this process is replaced, not wrapped.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this, (before as? CrashHandler)?.before ?: before))
        JankMonitor.start(this)
    }

    /** Called on the main thread once a sign-in or phone binding has succeeded and its token is kept. */
    open fun onLoginSuccess(user: User?) {}

    /** Called on the main thread with the user that binding or replacing the phone hands back. */
    open fun onUserUpdated(user: User) {}

    private class CrashHandler(val app: Application, val before: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(thread: Thread, e: Throwable) {
            runCatching {
                app.startActivity(Intent(app, AhzyCrashActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("intent_crash_info", Log.getStackTraceString(e)))
            }
            before?.uncaughtException(thread, e) ?: e.printStackTrace()
        }
    }
}
