// Converts dp to pixels with a context's display density.
package density

import android.content.Context
import kotlin.math.roundToInt

object DensityUtil {
    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density).roundToInt()
}
