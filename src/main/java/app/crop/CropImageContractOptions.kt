package app.crop

import android.net.Uri
import com.selridex.myaccount.cropper.CropImageOptions

/**
 * What CropImageContract is launched with: the image to crop ([uri]; null or Uri.EMPTY lets the
 * user choose one) and how the crop should look ([cropImageOptions]).
 */
data class CropImageContractOptions(
    val uri: Uri?,
    val cropImageOptions: CropImageOptions
)
