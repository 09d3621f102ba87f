package titles

import app.countries.GarvoriaOption
import com.google.gson.annotations.SerializedName

/**
 * The countries a railcard buyer can give as their country of residence ("Products_Countries").
 */
open class UserTitles(
    @SerializedName("countries")
    val countries: List<GarvoriaOption> = emptyList()
)
