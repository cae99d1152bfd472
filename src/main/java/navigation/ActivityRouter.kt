// Starts an activity, or a fragment inside FragmentHostActivity, from an activity, fragment or context, with extras.
package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.welsalia.common.module.base.FragmentHostActivity
import java.io.Serializable

/**
 * host must be a Fragment or a Context; any other object passes construction but throws once start
 * asks for a context.
 */
open class ActivityRouter(private val host: Any) {

    /**
     * Collects extras across putExtra calls; start copies all of them into the intent.
     */
    val extras = Bundle()
    /** Intent flags. */
    var flags: Int = 0
    /** Request code; below 0 starts without a result. */
    var requestCode: Int = -1

    /**
     * Returns this so calls chain. A null value removes the key. Bundle and Parcelable are checked
     * before Serializable, so a value that is both is stored as Parcelable. Unknown types are
     * stored as their toString text.
     */
    fun putExtra(key: String, value: Any?): ActivityRouter {
        when (value) {
            null -> extras.remove(key)
            is Boolean -> extras.putBoolean(key, value)
            is Int -> extras.putInt(key, value)
            is Long -> extras.putLong(key, value)
            is Float -> extras.putFloat(key, value)
            is Double -> extras.putDouble(key, value)
            is String -> extras.putString(key, value)
            is Bundle -> extras.putBundle(key, value)
            is Parcelable -> extras.putParcelable(key, value)
            is List<*> -> if (value.all { it is String }) {
                // An empty list passes the all-String test, so it is stored as an empty string
                // array list.
                extras.putStringArrayList(key, ArrayList(value.map { it as String }))
            } else {
                // Other lists are copied into an ArrayList and stored as a serializable.
                extras.putSerializable(key, ArrayList(value))
            }
            is Serializable -> extras.putSerializable(key, value)
            else -> extras.putString(key, value.toString())
        }
        return this
    }

    fun start(cls: Class<*>) {
        val context = context()
        // A Fragment class is not started directly: FragmentHostActivity opens and gets the class
        // name to show it.
        val intent = if (Fragment::class.java.isAssignableFrom(cls)) {
            Intent(context, FragmentHostActivity::class.java).putExtra(FragmentHostActivity.EXTRA_FRAGMENT, cls.name)
        } else {
            Intent(context, cls)
        }
        intent.putExtras(extras)
        intent.addFlags(flags)
        // A request code of 0 or more starts for a result only from a Fragment or Activity host. A
        // plain Context host ignores it. An Activity host without a request code takes the last
        // branch with no NEW_TASK flag.
        when {
            host is Fragment && requestCode >= 0 -> @Suppress("DEPRECATION") host.startActivityForResult(intent, requestCode)
            host is Activity && requestCode >= 0 -> host.startActivityForResult(intent, requestCode)
            host is Fragment -> host.startActivity(intent)
            else -> {
                // Starting from a context that is not an Activity, such as the Application, needs
                // FLAG_ACTIVITY_NEW_TASK.
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }

    fun startFragment(cls: Class<out Fragment>) = start(cls)

    /**
     * A Fragment host must be attached, since requireContext throws otherwise.
     */
    private fun context(): Context = when (host) {
        is Fragment -> host.requireContext()
        is Context -> host
        else -> throw IllegalArgumentException("Cannot start from $host")
    }

    companion object {
        @JvmStatic
        fun start(router: ActivityRouter, cls: Class<*>) = router.start(cls)

        @JvmStatic
        fun startActivity(context: Context, cls: Class<*>, extras: Bundle?, options: Bundle?, requestCode: Int, flags: Int) {
            val intent = Intent(context, cls).addFlags(flags)
            extras?.let { intent.putExtras(it) }
            when {
                context is Activity && requestCode >= 0 -> context.startActivityForResult(intent, requestCode, options)
                context is Activity -> context.startActivity(intent, options)
                else -> context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), options)
            }
        }
    }
}
