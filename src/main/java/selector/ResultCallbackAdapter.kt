/* Hands the picker's result list to a plain function; a cancelled pick does nothing. */
package selector

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class ResultCallbackAdapter(private val callback: (ArrayList<LocalMedia>) -> Unit) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) = callback(result)

    override fun onCancel() {}
}
