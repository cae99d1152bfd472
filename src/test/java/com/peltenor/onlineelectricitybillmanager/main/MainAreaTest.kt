// Base of the sign-in, tabs, ads and support screen tests: starting screens from the intents the app sends and finding views by text.
package com.peltenor.onlineelectricitybillmanager.main

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import com.peltenor.onlineelectricitybillmanager.AppTest
import com.peltenor.onlineelectricitybillmanager.module.main.MainActivity
import com.welsalia.common.module.base.FragmentHostActivity
import navigation.ActivityRouter
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

abstract class MainAreaTest : AppTest() {
    fun main(vararg extras: Pair<String, Boolean>): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, Intent().apply { extras.forEach { putExtra(it.first, it.second) } }).setup()

    /** A fragment page opened the way ActivityRouter opens it. */
    fun page(cls: Class<*>, vararg args: Pair<String, String>): FragmentHostActivity {
        val app = RuntimeEnvironment.getApplication()
        val router = ActivityRouter(app)
        args.forEach { router.putExtra(it.first, it.second) }
        router.start(cls)
        return open<FragmentHostActivity>(shadowOf(app).nextStartedActivity).get()
    }

    /** The screen the activity started last (failing when none). */
    fun next(from: Activity): Intent = shadowOf(from).nextStartedActivity.also { assertNotNull("no screen started", it) }

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): ActivityController<T> =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup()

    /** The visible view showing text (or with it as content description), failing when none. */
    fun View.find(text: String): View {
        val out = ArrayList<View>()
        findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        return out.firstOrNull { it.isShown } ?: throw AssertionError("no view \"$text\" among ${texts(this)}")
    }

    /** The popup window shown last. */
    fun popup(): PopupWindow = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    /** The input field with this hint. */
    fun View.edit(hint: String): EditText = if (this is EditText && this.hint == hint) this else
        (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { runCatching { g.getChildAt(it).edit(hint) }.getOrNull() } }
            ?: throw AssertionError("no field $hint")
}
