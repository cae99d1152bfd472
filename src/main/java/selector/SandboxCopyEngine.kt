/* The picker's sandbox engine: copies a picked media-store item into the page's cache Sandbox folder, so the
 * photo can be read as a plain file; an item that cannot be copied is passed on unchanged. */
package selector

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.SandboxFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnCallbackIndexListener
import java.io.File

class SandboxCopyEngine(private val page: Context) : SandboxFileEngine {
    override fun onStartSandboxFileTransform(context: Context, isOriginalImage: Boolean, index: Int, media: LocalMedia, listener: OnCallbackIndexListener<LocalMedia>) {
        if (PictureMimeType.isContent(media.path)) runCatching {
            val name = media.fileName?.takeIf { it.isNotEmpty() } ?: "IMG_${System.currentTimeMillis()}.jpg"
            val out = File(File(page.cacheDir, "Sandbox").apply { mkdirs() }, "${media.id}_$name")
            page.contentResolver.openInputStream(Uri.parse(media.path))!!.use { input -> out.outputStream().use { input.copyTo(it) } }
            media.sandboxPath = out.absolutePath
        }
        listener.onCall(media, index)
    }
}
