package com.selridex.myaccount.cropper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import app.crop.CropImageContractOptions

/**
 * Gets the image for a crop. Launched with an image Uri, it hands that image straight back; launched
 * with null or Uri.EMPTY, it lets the user choose an image and hands back the chosen one. A
 * cancelled or empty choice gives an unsuccessful result whose error says so.
 */
class CropImageContract : ActivityResultContract<CropImageContractOptions, CropImageView.CropResult>() {

    override fun createIntent(context: Context, input: CropImageContractOptions): Intent =
        Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)

    override fun getSynchronousResult(
        context: Context,
        input: CropImageContractOptions
    ): SynchronousResult<CropImageView.CropResult>? {
        val uri = input.uri
        if (uri == null || uri == Uri.EMPTY) return null
        return SynchronousResult(CropImageView.CropResult(originalUri = uri, uriContent = uri))
    }

    override fun parseResult(resultCode: Int, intent: Intent?): CropImageView.CropResult {
        val uri = intent?.data
        return if (resultCode == Activity.RESULT_OK && uri != null) {
            CropImageView.CropResult(originalUri = uri, uriContent = uri)
        } else {
            CropImageView.CropResult(error = Exception("No image was chosen"))
        }
    }
}
