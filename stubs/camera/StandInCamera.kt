/* Stand-in for the phone's camera device (CameraX capture is not served): the lens sees [scene], the picture placed in
 * front of it (nothing placed: a dark frame). The preview shows that frame; a capture writes it as a JPEG into the
 * app's cache. */
package camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.camera.view.PreviewView
import java.io.File

object StandInCamera {

    /** What is in front of the lens. */
    @Volatile
    var scene: Bitmap? = null

    private fun frame(): Bitmap = scene ?: Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.DKGRAY) }

    fun startPreview(preview: PreviewView) {
        preview.bitmap = frame()
    }

    /** Takes a photo: the current frame, saved as cacheDir/camera/IMG_<time>.jpg. */
    fun takePicture(context: Context): File {
        val file = File(File(context.cacheDir, "camera").apply { mkdirs() }, "IMG_${System.currentTimeMillis()}.jpg")
        file.outputStream().use { frame().compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return file
    }
}
