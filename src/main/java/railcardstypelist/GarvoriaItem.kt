package railcardstypelist

import com.google.gson.annotations.SerializedName

/**
 * A railcard type that can be bought, as the railcard types list gives it.
 */
data class GarvoriaItem(
    @SerializedName("code")
    val code: String = ""
)
