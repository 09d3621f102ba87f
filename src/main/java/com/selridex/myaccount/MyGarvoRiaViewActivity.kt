package com.selridex.myaccount

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import app.garvoria.GarvoriaEntity
import com.firsthulltrains.R

/**
 * Shows one railcard of the railcard list: the "garvoria" extra (a GarvoriaEntity), with "desc"
 * as its title.
 */
class MyGarvoRiaViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.railcards_activity_garvoria_view)

        val toolbar = ActivityCompat.requireViewById<Toolbar>(this, R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }

        val garvoria = intent.getSerializableExtra("garvoria") as? GarvoriaEntity ?: GarvoriaEntity()
        title = intent.getStringExtra("desc") ?: garvoria.description

        ActivityCompat.requireViewById<TextView>(this, R.id.garvoria_view_description).text = garvoria.description
        ActivityCompat.requireViewById<TextView>(this, R.id.garvoria_view_name).text = garvoria.issuedToName1
        ActivityCompat.requireViewById<TextView>(this, R.id.garvoria_view_number).text = garvoria.garvoriaNumber
        ActivityCompat.requireViewById<TextView>(this, R.id.garvoria_view_valid_from).text = garvoria.startDate
        ActivityCompat.requireViewById<TextView>(this, R.id.garvoria_view_valid_until).text = garvoria.endDate
        ActivityCompat.requireViewById<TextView>(this, R.id.garvoria_view_status).text =
            garvoria.statusText.ifEmpty { garvoria.status }
    }
}
