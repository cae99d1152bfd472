// String property kept in the app's shared preferences under the property's name.
package delegate

import android.app.Application
import android.content.Context
import helper.SpHelper
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import org.koin.java.KoinJavaComponent

/**
 * Reads and writes the same preferences file as SpHelper, keyed by the delegated property's name,
 * so two delegated properties with the same name share one stored value.
 */
class PersistentStringDelegate(private val default: String) : ReadWriteProperty<Any?, String> {

    private fun prefs() = KoinJavaComponent.get<Application>(Application::class.java)
        .getSharedPreferences(SpHelper.NAME, Context.MODE_PRIVATE)

    /**
     * With no entry, or a null result, this gives default, so reading never returns null.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): String =
        prefs().getString(property.name, default) ?: default

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        // apply() writes to disk in the background, but a getValue right after it already sees the
        // new value.
        prefs().edit().putString(property.name, value).apply()
    }
}
