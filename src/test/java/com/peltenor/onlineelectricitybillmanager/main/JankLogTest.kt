// The jank monitor. The main looper runs on its own thread here (instrumentation looper mode), as on a device,
// so that its message logging times each message: a stall posted there shows in the jank log, whose 清空 clears it.
package com.peltenor.onlineelectricitybillmanager.main

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.test.platform.app.InstrumentationRegistry
import com.welsalia.common.module.mine.debugtools.janklog.JankLogActivity
import com.welsalia.common.util.log.JankLogStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class JankLogTest {
    @Test
    fun aMainThreadStallIsLoggedWithItsScreenAndCleared() {
        val main = InstrumentationRegistry.getInstrumentation()
        main.runOnMainSync { Robolectric.buildActivity(JankLogActivity::class.java).setup() }
        main.runOnMainSync {
            // only the stall counts (the screen's start, a message before this one, may be slow too)
            JankLogStore.clear()
            Handler(Looper.getMainLooper()).post { Thread.sleep(400) }
        }
        main.waitForIdleSync()
        main.runOnMainSync {
            val log = Robolectric.buildActivity(JankLogActivity::class.java).setup().get()
            val rows = log.getViewModel().jankLogList.value!!
            assertEquals(rows.toString(), 1, rows.size)
            assertTrue(rows[0], rows[0].matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d JankLogActivity \\d+ms")))
            assertTrue(rows[0], rows[0].substringAfterLast(' ').removeSuffix("ms").toLong() >= 400)
            val clear = ArrayList<View>().also { log.window.decorView.findViewsWithText(it, "清空", View.FIND_VIEWS_WITH_TEXT) }
            clear.single().performClick()
            assertEquals(emptyList<String>(), log.getViewModel().jankLogList.value)
            assertEquals(emptyList<String>(), JankLogStore.all())
        }
    }
}
