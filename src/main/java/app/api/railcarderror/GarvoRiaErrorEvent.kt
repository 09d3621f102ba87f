package app.api.railcarderror

/**
 * The details of one railcard ("BraroZa_Detail").
 */
class GarvoRiaErrorEvent(
    /** The railcard's detail fields, as the backend sends them. */
    @com.google.gson.annotations.SerializedName("params") val params: com.google.gson.JsonObject? = null,
)
