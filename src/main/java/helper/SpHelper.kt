// Saves and reads values in the app's shared preferences.
package helper

import android.content.Context

object SpHelper {
    /**
     * PersistentStringDelegate opens the file by this same name, so values saved here and through
     * that delegate share keys.
     */
    const val NAME = "ahzy_sp"

    @JvmStatic
    fun put(context: Context, key: String, value: String?) {
        // Putting null removes the key, so a later getString returns null.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }

    @JvmStatic
    fun getString(context: Context, key: String): String? =
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, null)
}
