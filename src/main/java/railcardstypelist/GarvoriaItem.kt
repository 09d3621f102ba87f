package railcardstypelist

import braroza.DurationPrice
import com.google.gson.annotations.SerializedName

/**
 * A railcard type that can be bought, as the railcard types list gives it.
 */
data class GarvoriaItem(
    @SerializedName("code")
    val code: String = "",
    /** The durations it can be bought for, with their prices. */
    @SerializedName("durationAndPriceList")
    val durationAndPriceList: ArrayList<DurationPrice> = ArrayList()
)
