package com.selridex.myaccount.cropper

/**
 * How a crop should look: the shape of the crop window, when its guidelines show, whether the
 * overlay and its label show, and whether the image may be rotated.
 */
data class CropImageOptions(
    val shape: CropImageView.CropShape = CropImageView.CropShape.RECTANGLE,
    val guidelines: CropImageView.Guidelines = CropImageView.Guidelines.ON_TOUCH,
    val showCropOverlay: Boolean = true,
    val showCropLabel: Boolean = false,
    val allowRotation: Boolean = true
)
