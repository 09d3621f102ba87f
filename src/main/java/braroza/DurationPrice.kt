package braroza

import com.google.gson.annotations.SerializedName

/**
 * One duration a railcard type can be bought for, and its price: months 36 and price 7000 mean
 * three years for £70.
 */
data class DurationPrice(
    @SerializedName("months")
    val months: Int = 0,
    /** In pence. */
    @SerializedName("price")
    val price: Int = 0
)
