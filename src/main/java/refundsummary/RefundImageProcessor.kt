package refundsummary

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The photo attached to a refund: where the camera writes it, reading a picked or taken one, and
 * keeping the chosen one on the device for the request.
 */
class RefundImageProcessor(private val context: Context) {

    fun getCaptureFile() = File(context.cacheDir, "refund_capture.jpg")

    /** The camera app may only write to the file through the app's FileProvider. */
    fun getCaptureUri(): Uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", getCaptureFile())

    suspend fun loadBitmap(uri: Uri): Bitmap? = withContext(Dispatchers.IO) {
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
    }

    suspend fun loadSavedBitmap(path: String): Bitmap? = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(path) }

    /** Keeps the image as a JPEG for the request; its path. */
    fun save(bitmap: Bitmap): String {
        val file = File(context.filesDir, "refund_image.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 85, it) }
        return file.path
    }
}
