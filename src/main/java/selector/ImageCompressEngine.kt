/* The picker's compress engine: each picked image is re-encoded off the main thread as a JPEG at most 1600 px on its
 * long side, in the cache's Compress folder; an image that cannot be read stays uncompressed. */
package selector

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CompressEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnCallbackListener
import com.luck.picture.lib.thread.PictureThreadUtils
import java.io.File
import java.io.InputStream

class ImageCompressEngine : CompressEngine {
    override fun onStartCompress(context: Context, list: ArrayList<LocalMedia>, call: OnCallbackListener<ArrayList<LocalMedia>>) {
        // The work runs on the picker's IO thread, and the list goes back to call through
        // onSuccess.
        PictureThreadUtils.executeByIo(object : PictureThreadUtils.SimpleTask<ArrayList<LocalMedia>>() {
            override fun doInBackground(): ArrayList<LocalMedia> {
                // Each item gets its own runCatching, so one failing image leaves only that item
                // uncompressed while the rest continue. The same list is returned either way.
                list.forEach { runCatching { compress(context, it) } }
                return list
            }

            override fun onSuccess(result: ArrayList<LocalMedia>) = call.onCall(result)
        })
    }

    private fun compress(context: Context, media: LocalMedia) {
        // Items that are not images are passed on untouched.
        if (!PictureMimeType.isHasImage(media.mimeType)) return
        // Prefers the copy SandboxCopyEngine made and falls back to the original path.
        val path = media.sandboxPath?.takeIf { it.isNotEmpty() } ?: media.path
        // Opens a fresh stream on each call, because each decode uses up its stream.
        val open: () -> InputStream? = {
            if (PictureMimeType.isContent(path)) context.contentResolver.openInputStream(Uri.parse(path)) else File(path).inputStream()
        }
        // The first pass reads only width and height and allocates no pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        open()?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        // Doubles sample while the long side divided by it is above 1600. For example, 4000x3000
        // gives 4000 then 2000 then 1000, so sample is 4 and the decoded size is about 1000x750.
        // Unreadable bounds leave outWidth and outHeight at -1, so sample stays 1.
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > 1600) sample *= 2
        // If decoding gives null, the item is left without a compress path.
        val bitmap = open()?.use { BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample }) } ?: return
        val out = File(File(context.cacheDir, "Compress").apply { mkdirs() }, "CMP_${System.currentTimeMillis()}_${media.id}.jpg")
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The compressed flags are set only after the JPEG is written.
        media.compressPath = out.absolutePath
        media.isCompressed = true
    }
}
