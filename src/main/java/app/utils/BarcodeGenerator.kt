package app.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

/**
 * Draws a barcode (e.g. an Aztec code) of [text] as a bitmap.
 */
object BarcodeGenerator {

    /**
     * A [width] x [height] bitmap of the code, black on white, or black on a transparent ground
     * when [transparentBackground] is true so the card behind shows through.
     */
    @JvmStatic
    @Throws(WriterException::class)
    fun generate(
        text: String,
        format: BarcodeFormat,
        width: Int,
        height: Int,
        transparentBackground: Boolean
    ): Bitmap {
        val matrix = MultiFormatWriter().encode(text, format, width, height)
        val background = if (transparentBackground) Color.TRANSPARENT else Color.WHITE
        val pixels = IntArray(matrix.width * matrix.height)
        for (y in 0 until matrix.height) {
            val row = y * matrix.width
            for (x in 0 until matrix.width) {
                pixels[row + x] = if (matrix.get(x, y)) Color.BLACK else background
            }
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
