/* Stand-in for CameraX's androidx.camera.view.PreviewView (CameraX is not served): a plain View that shows the frame
 * the camera stand-in hands it, scaled to fill the view. */
package androidx.camera.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    /** The frame on show; null shows black. */
    var bitmap: Bitmap? = null
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.BLACK)
        val frame = bitmap ?: return
        val scale = maxOf(width / frame.width.toFloat(), height / frame.height.toFloat())
        val w = frame.width * scale / 2
        val h = frame.height * scale / 2
        canvas.drawBitmap(frame, null, RectF(width / 2f - w, height / 2f - h, width / 2f + w, height / 2f + h), paint)
    }
}
