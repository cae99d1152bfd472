/*
 * One-key (carrier) sign-in: asks for a login token and reports (code, phone, token, message); 200 is success.
 */
package onekey

import android.content.Context

interface OneKeyLoginApi {
    fun requestLoginToken(
        context: Context,
        callback: (code: Int, phone: String?, token: String?, msg: String?) -> Unit,
        function: ((Any?) -> Unit)?
    )

    fun getAppKey(): String
}
