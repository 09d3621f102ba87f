package com.selridex.myaccount.cropper

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import java.io.File

/**
 * The view that shows the image being cropped, with the shapes, guideline modes and result of a
 * crop.
 */
class CropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ImageView(context, attrs) {

    /** The shape of the crop window. */
    enum class CropShape { RECTANGLE, OVAL }

    /** When the crop window's guidelines show: never, while it is touched, or always. */
    enum class Guidelines { OFF, ON_TOUCH, ON }

    /**
     * The outcome of a crop: the image it started from, the cropped image (content or file Uri) and,
     * when it failed or was cancelled, the error.
     */
    class CropResult(
        val originalUri: Uri? = null,
        val uriContent: Uri? = null,
        val error: Exception? = null
    ) {
        val isSuccessful: Boolean
            get() = error == null && uriContent != null

        /**
         * The path of a file holding the cropped image. A file Uri gives its own path; other
         * content is copied into the cache folder, under a new name each time when [uniqueName] is
         * true. Null when there is no image or it cannot be read.
         */
        fun getUriFilePath(context: Context, uniqueName: Boolean = false): String? {
            val uri = uriContent ?: return null
            if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
            val name = if (uniqueName) "cropped_${System.currentTimeMillis()}.jpg" else "cropped.jpg"
            val file = File(context.cacheDir, name)
            return try {
                val input = context.contentResolver.openInputStream(uri) ?: return null
                input.use { source -> file.outputStream().use { source.copyTo(it) } }
                file.absolutePath
            } catch (e: Exception) {
                null
            }
        }
    }
}
