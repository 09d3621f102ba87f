/*
 * Shows one railcards_page view per entity of the given list and never changes that list. Each
 * bind sets every text, the background and the code image afresh and sets both click listeners
 * again, so a recycled page keeps nothing from the card it showed before. The activity formats the
 * end-date text and starts the enlarged-code and card-information screens.
 */
package app.resources

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.garvoria.GarvoriaEntity
import app.utils.BarcodeGenerator
import com.firsthulltrains.R
import com.google.zxing.BarcodeFormat
import com.selridex.myaccount.MyGarvoRiaInlargeCodeActivity
import com.selridex.myaccount.MyRaildCardInfoActivity

/**
 * The railcard pager's pages (MyGarvoRiaViewsActivty), one railcard each: its name, holder,
 * number, end date and Aztec code (the layout element of type "barcode"). The code opens enlarged
 * and "About this railcard" opens the information page of the card's type.
 */
class GarvoriaAdapter(private val braroza: List<GarvoriaEntity>, private val activity: Activity) :
    RecyclerView.Adapter<GarvoriaAdapter.Page>() {

    /**
     * A bare holder: views are looked up by id on each bind rather than kept here.
     */
    class Page(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = braroza.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Page =
        Page(LayoutInflater.from(parent.context).inflate(R.layout.railcards_page, parent, false))

    override fun onBindViewHolder(holder: Page, position: Int) {
        val garvoria = braroza[position]
        val page = holder.itemView
        CardBackgroundHelper.setGradientBackground(page, garvoria.backgroundColourTop, garvoria.backgroundColourBottom)
        page.findViewById<TextView>(R.id.railcards_page_title).text = garvoria.description
        page.findViewById<TextView>(R.id.railcards_page_name).text = garvoria.issuedToName1
        page.findViewById<TextView>(R.id.railcards_page_number).text = garvoria.garvoriaNumber
        page.findViewById<TextView>(R.id.railcards_page_valid_until).text =
            activity.getString(R.string.railcards_valid_until, garvoria.endDate)
        // Takes the value of the first layout element typed "barcode"; with no such element, or a
        // null value, the result is the empty string.
        val barcode = garvoria.layoutElementsDetail.firstOrNull { it.type == "barcode" }?.value.orEmpty()
        val code = page.findViewById<ImageView>(R.id.railcards_page_code)
        // An empty value sets a null bitmap, which clears any code left from a recycled page;
        // otherwise a 300 by 300 Aztec image is generated.
        code.setImageBitmap(if (barcode.isEmpty()) null else BarcodeGenerator.generate(barcode, BarcodeFormat.AZTEC, 300, 300, false))
        code.setOnClickListener {
            // The enlarged screen gets the same value, empty or not, and the card's garvoriaType
            // under the key "is1617card".
            activity.startActivity(Intent(activity, MyGarvoRiaInlargeCodeActivity::class.java)
                .putExtra("barcode", barcode)
                .putExtra("is1617card", garvoria.garvoriaType))
        }
        page.findViewById<View>(R.id.railcards_page_about).setOnClickListener {
            activity.startActivity(Intent(activity, MyRaildCardInfoActivity::class.java).putExtra("type", garvoria.garvoriaType))
        }
    }
}
