/*
 * Shows a code enlarged on its own screen. onCreate binds the views and reads two string extras.
 * onResume raises the screen brightness, picks the background and renders the code into the image
 * each time the screen comes to the front.
 */
package com.selridex.myaccount

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.ArrowPosition
import app.resources.ColorRes
import app.resources.DrawableRes
import app.resources.ResourceIdsPrimary
import app.resources.ResourceIdsSecondary
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import app.utils.BarcodeGenerator
import app.utils.DimensConverter

/**
 * Full-screen view of a garvoria code, drawn as Aztec from the "barcode" extra. The "is1617card"
 * extra chooses the background and the generator arguments.
 */
class MyGarvoRiaInlargeCodeActivity : Activity() {
    private lateinit var ticketBarcodeImage: ImageView
    private lateinit var layout:ConstraintLayout
    private lateinit var imgClose:ImageView
    /**
     * Both stay empty when the intent carries no extras.
     */
    private var barcode:String = ""
    private var is1617card:String = ""

    /**
     * Closes the screen from the close icon; the clicked view is not used.
     */
    private fun onCloseClick(view : View?) = finish()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ArrowPosition.inlargeCodeLayout)
        ticketBarcodeImage = findViewById(ResourceIdsPrimary.ticketBarcodeImage)
        layout = findViewById(ResourceIdsPrimary.constraintLayout2)
        imgClose = findViewById(ResourceIdsPrimary.imgClose)
        // When extras exist, both "barcode" and "is1617card" must be present, since "!!" throws on
        // a missing one.
        if(getIntent() != null &&  getIntent().getExtras() != null)
        {
            barcode = getIntent().getStringExtra("barcode")!!
            is1617card = getIntent().getStringExtra("is1617card")!!
        }
        imgClose.setOnClickListener { onCloseClick(it) }
    }

    override fun onResume() {
        super.onResume()
        // A WriterException from either generate call is caught here and dropped. The background
        // is already set by then, and the image keeps whatever it showed before.
        try {
            // Brightness comes from an integer resource and is applied to this activity through
            // DimensConverter.
            DimensConverter.setBrightness(resources.getInteger(ResourceIdsSecondary.screenBrightness),this)
            // Any value containing "garvoria1617" uses the alternative background and the
            // arguments 340, 384, false. Other cards use 340, 348, true and also swap the close
            // icon.
            if(is1617card.contains("garvoria1617")){
                layout.background = resources.getDrawable(ColorRes.garvoria1617Background)
                ticketBarcodeImage.setImageBitmap(BarcodeGenerator.generate(barcode,BarcodeFormat.AZTEC,340,384,false))
            }else{
                layout.background = resources.getDrawable(ColorRes.garvoriaBackground)
                imgClose.setImageResource(DrawableRes.closeIcon)
                ticketBarcodeImage.setImageBitmap(BarcodeGenerator.generate(barcode,BarcodeFormat.AZTEC,340,348,true))
            }


        } catch (ignoreException: WriterException) {
            // ignore exception
        }
    }
}
