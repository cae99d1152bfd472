/* Stand-in for the OCR service: reads a meter reading's digits from a photo's own pixels. The photo is thresholded,
 * the tallest line of marks is cut into glyphs, and each glyph is matched against the digits 0-9 drawn in the system
 * font; a small mark low in the line is the decimal point. A photo without such digits gives null. */
package ocr

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import java.io.File

object DigitOcr {

    private const val GW = 6
    private const val GH = 9
    private const val LIMIT = 0.08f

    private class Glyph(val cells: FloatArray, val aspect: Float)

    private val templates: List<Pair<Char, Glyph>> by lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 96f; color = Color.BLACK }
        ('0'..'9').mapNotNull { c ->
            val bmp = Bitmap.createBitmap(100, 130, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
            Canvas(bmp).drawText(c.toString(), 10f, 105f, paint)
            val ink = inkOf(bmp) ?: return@mapNotNull null
            box(ink, 100, 0, 0, 100, 130)?.let { c to glyph(ink, 100, it) }
        }
    }

    fun read(photo: File): String? {
        val bytes = photo.readBytes()
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > 1600) sample *= 2
        val bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return null
        return readLine(inkOf(bmp) ?: return null, bmp.width, bmp.height)
    }

    /** Marks the pixels on the minority side of the mid grey; null when the picture has no contrast. */
    private fun inkOf(bmp: Bitmap): BooleanArray? {
        val px = IntArray(bmp.width * bmp.height).also { bmp.getPixels(it, 0, bmp.width, 0, 0, bmp.width, bmp.height) }
        val lum = IntArray(px.size) { (Color.red(px[it]) * 299 + Color.green(px[it]) * 587 + Color.blue(px[it]) * 114) / 1000 }
        val lo = lum.minOrNull() ?: return null
        val hi = lum.max()
        if (hi - lo < 60) return null
        val dark = BooleanArray(lum.size) { lum[it] < (lo + hi) / 2 }
        return if (dark.count { it } * 2 <= dark.size) dark else BooleanArray(dark.size) { !dark[it] }
    }

    private fun readLine(ink: BooleanArray, w: Int, h: Int): String? {
        var top = 0
        var bottom = 0
        var y = 0
        while (y < h) {
            val start = y
            while (y < h && (0 until w).any { ink[y * w + it] }) y++
            if (y - start > bottom - top) {
                top = start
                bottom = y
            }
            y++
        }
        val lineH = bottom - top
        if (lineH < 8) return null
        val text = StringBuilder()
        var x = 0
        while (x < w) {
            val left = x
            while (x < w && (top until bottom).any { ink[it * w + x] }) x++
            if (x == left) {
                x++
                continue
            }
            val b = box(ink, w, left, top, x, bottom) ?: continue
            if (b[3] - b[1] < lineH * 0.35f) {
                if (b[1] > top + lineH / 2 && text.isNotEmpty() && '.' !in text) text.append('.')
            } else {
                val g = glyph(ink, w, b)
                val best = templates.minByOrNull { dist(it.second, g) }
                if (best != null && dist(best.second, g) < LIMIT) text.append(best.first)
            }
        }
        return text.trimEnd('.').toString().ifEmpty { null }
    }

    /** Left, top, right and bottom (exclusive) of the ink inside the given rectangle. */
    private fun box(ink: BooleanArray, w: Int, l: Int, t: Int, r: Int, b: Int): IntArray? {
        val box = intArrayOf(r, b, l, t)
        for (y in t until b) for (x in l until r) if (ink[y * w + x]) {
            box[0] = minOf(box[0], x); box[1] = minOf(box[1], y); box[2] = maxOf(box[2], x + 1); box[3] = maxOf(box[3], y + 1)
        }
        return box.takeIf { it[2] > it[0] }
    }

    private fun glyph(ink: BooleanArray, w: Int, b: IntArray): Glyph {
        val bw = b[2] - b[0]
        val bh = b[3] - b[1]
        val cells = FloatArray(GW * GH) { n ->
            val x0 = b[0] + n % GW * bw / GW
            val x1 = maxOf(x0 + 1, b[0] + (n % GW + 1) * bw / GW)
            val y0 = b[1] + n / GW * bh / GH
            val y1 = maxOf(y0 + 1, b[1] + (n / GW + 1) * bh / GH)
            var count = 0
            for (y in y0 until y1) for (x in x0 until x1) if (ink[y * w + x]) count++
            count.toFloat() / ((x1 - x0) * (y1 - y0))
        }
        return Glyph(cells, bw.toFloat() / bh)
    }

    private fun dist(a: Glyph, b: Glyph): Float {
        var sum = 0f
        for (i in a.cells.indices) sum += (a.cells[i] - b.cells[i]) * (a.cells[i] - b.cells[i])
        return sum / a.cells.size + (a.aspect - b.aspect) * (a.aspect - b.aspect)
    }
}
