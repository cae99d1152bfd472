// Log of the ad services; a is its shared instance.
package w9

import android.util.Log

class a_2 {
    fun e(msg: String?) {
        Log.e("AdLog", msg.toString())
    }

    companion object {
        @JvmField
        val a = a_2()
    }
}
