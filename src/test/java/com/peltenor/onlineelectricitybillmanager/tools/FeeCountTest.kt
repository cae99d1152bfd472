// Fee calculators: Home's calculator cards open the count home (4) and count lists (0-2), whose rows open the electricity
// and gas calculators; the count dialog with its two-decimal result; each empty or non-numeric field's message.
package com.peltenor.onlineelectricitybillmanager.tools

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.peltenor.onlineelectricitybillmanager.AppTest
import com.peltenor.onlineelectricitybillmanager.databinding.FragmentFeeCountBinding
import com.peltenor.onlineelectricitybillmanager.module.home.HomeFragment
import com.peltenor.onlineelectricitybillmanager.module.main.MainActivity
import feecount.FeeCountFragment
import navigation.ActivityRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Signs in (once) and starts the launcher activity; answers it with its Home tab once Home shows its data. */
fun AppTest.openHome(signIn: Boolean = true): Pair<MainActivity, HomeFragment> {
    // Pass signIn = false when the test has already signed in, as the second opening of Home in
    // the same test does.
    if (signIn) signIn()
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // Polls until some HomeFragment's view is shown; isShown is true only when the view and every
    // ancestor are visible and attached to a window, so a created but hidden tab does not count.
    waitFor("home") { main.supportFragmentManager.fragments.any { it is HomeFragment && it.view?.isShown == true } }
    // The wait above guarantees a HomeFragment is present; without one, first() would throw
    // NoSuchElementException.
    return main to main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
}

/** Starts the activity that from (an activity or the application) asked for last. */
fun follow(from: Any = RuntimeEnvironment.getApplication()): FragmentActivity {
    // Robolectric's nextStartedActivity removes the intent from the queue, so each started
    // activity can be followed once; with nothing queued, the !! throws NullPointerException.
    val next = (if (from is Activity) shadowOf(from).nextStartedActivity else shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)!!
    // Builds the class the intent names and passes the intent itself, so the new screen sees its
    // extras; setup() drives it through create, start and resume.
    @Suppress("UNCHECKED_CAST")
    return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<FragmentActivity>, next).setup().get()
}

/**
 * The screen's first fragment in the manager; screens opened through the router are expected to
 * host one.
 */
fun FragmentActivity.hosted() = supportFragmentManager.fragments.first()

/**
 * Gives the first view, depth-first from this one, whose text equals text exactly; with no match,
 * first() throws NoSuchElementException.
 */
fun View.withText(text: String): View = findAll { it is TextView && it.text.toString() == text }.first()

/**
 * Searches depth-first, parent before children, and tests this view too; visibility is not
 * checked, so hidden views are found as well.
 */
private fun View.findAll(pred: (View) -> Boolean): List<View> =
    (if (pred(this)) listOf(this) else emptyList()) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).findAll(pred) } } ?: emptyList())

class FeeCountTest : AppTest() {
    // Looks the dialog up by its tag first and only then idles the main looper; the result is null
    // when no fragment is registered under that tag.
    private fun FragmentActivity.countDialog() =
        supportFragmentManager.findFragmentByTag("HostFragment").also { ShadowLooper.idleMainLooper() } as DialogFragment?

    private fun screenTexts(a: Activity) = texts(a.findViewById(android.R.id.content))

    @Test
    fun calculatorsFromHomeCards() {
        val (main, home) = openHome()
        home.binding.toolWaterCalc.performClick()
        // The water card opens a list with its title and both calculator rows.
        assertEquals(listOf("水费计算", "电费计算器", "燃气费计算器"), screenTexts(follow(main)))

        home.binding.toolCarbon.performClick()
        val countHome = follow(main)
        assertEquals(listOf("费用计算", "电费计算器", "燃气费计算器"), screenTexts(countHome))
        // Tapping a row starts the next activity from countHome, so it is followed from there, not
        // from main.
        countHome.window.decorView.withText("电费计算器").performClick()
        val elec = follow(countHome)
        val eb = (elec.hosted() as FeeCountFragment).binding
        // The electricity calculator hides the gas input block.
        assertEquals(View.GONE, eb.llGas.visibility)
        eb.etD1.setText("120")
        eb.etD2.setText("0.55")
        eb.tvCountElectricity.performClick()
        // Runs the click's posted work so that the dialog fragment is added before it is looked
        // up.
        ShadowLooper.idleMainLooper()
        val dialog = elec.countDialog()!!.requireDialog()
        // 120 × 0.55 = 66, shown with two decimals as 66.00.
        assertEquals(listOf("预估电费（元）", "66.00", "重新计算"), texts(dialog.window!!.decorView))
        dialog.window!!.decorView.withText("重新计算").performClick()
        ShadowLooper.idleMainLooper()
        // Tapping 重新计算 dismisses the dialog.
        assertFalse(dialog.isShowing)

        home.binding.toolGasCalc.performClick()
        val gasList = follow(main)
        assertEquals(listOf("燃气费计算", "燃气费计算器"), screenTexts(gasList))
        gasList.window.decorView.withText("燃气费计算器").performClick()
        val gas = follow(gasList)
        val gb = (gas.hosted() as FeeCountFragment).binding
        // The gas calculator hides the electricity block, and its first two texts are the back
        // button and the title.
        assertEquals(View.GONE, gb.llElectricity.visibility)
        assertEquals(listOf("返回", "燃气费计算"), screenTexts(gas).take(2))
        gb.etR1.setText("30")
        gb.etR2.setText("3.2")
        gb.tvCountGas.performClick()
        ShadowLooper.idleMainLooper()
        // 30 × 3.2 = 96, shown as 96.00.
        assertEquals(listOf("预估燃气费（元）", "96.00", "重新计算"), texts(gas.countDialog()!!.requireDialog().window!!.decorView))
    }

    @Test
    fun emptyFieldsAndTwoDecimals() {
        // Started through the router from the application, so follow() reads the application's
        // queue.
        ActivityRouter(RuntimeEnvironment.getApplication()).start(FeeCountFragment::class.java)
        val screen = follow()
        val b: FragmentFeeCountBinding = (screen.hosted() as FeeCountFragment).binding
        fun check(button: View, usage: String, price: String, toast: String) {
            // Cleared so that a toast left by an earlier check cannot satisfy this one.
            ShadowToast.reset()
            (if (button === b.tvCountElectricity) b.etD1 else b.etR1).setText(usage)
            (if (button === b.tvCountElectricity) b.etD2 else b.etR2).setText(price)
            button.performClick()
            // The assertion message names the pair tried, for example "120 x " for an empty price.
            assertEquals("$usage x $price", toast, ShadowToast.getTextOfLatestToast())
            // A refused input opens no result dialog.
            assertNull(screen.countDialog())
        }
        check(b.tvCountElectricity, "", "0.55", "请输入用电量")
        check(b.tvCountElectricity, "120", "", "请输入当前区域电价")
        check(b.tvCountGas, "", "3.2", "请输入燃气使用量")
        check(b.tvCountGas, "30", "", "请输入当前燃气单价")
        // a lone decimal point is no number: the field's message, not a crash
        check(b.tvCountElectricity, ".", "0.55", "请输入用电量")
        // A lone point in the price field brings up the price message.
        check(b.tvCountGas, "30", ".", "请输入当前燃气单价")

        // 3 x 0.333 = 0.999: rounded to two decimals, and kept with both.
        b.etD1.setText("3")
        b.etD2.setText("0.333")
        b.tvCountElectricity.performClick()
        ShadowLooper.idleMainLooper()
        // Index 1 is the amount, which sits between the dialog's title and its button.
        assertEquals("1.00", texts(screen.countDialog()!!.requireDialog().window!!.decorView)[1])
    }
}
