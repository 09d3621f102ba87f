package app.api.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import railcardstypelist.GarvoriaItem;

/**
 * The product details of a railcard provider.
 */
public class DataResponse {

    /** The token that the later railcard purchase screens send. */
    @SerializedName("accessToken")
    private String accessToken;

    /** The railcard types that can be bought. */
    @SerializedName("braroza")
    private List<GarvoriaItem> braroza;

    /** The answer's data object as sent; DataResponseCallback logs it. */
    @SerializedName("data")
    private com.google.gson.JsonElement data;

    public String getAccessToken() {
        return accessToken;
    }

    public List<GarvoriaItem> getBraroza() {
        return braroza;
    }

    public com.google.gson.JsonElement getData() {
        return data;
    }
}
