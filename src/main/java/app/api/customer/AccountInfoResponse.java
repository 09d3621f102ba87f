package app.api.customer;

import com.google.gson.annotations.SerializedName;

/**
 * The account details that an OAuth token exchange returns.
 */
public class AccountInfoResponse {

    /**
     * The device's railcards with their details ("DeviceGarvoRiaListsAndDetail"); never null.
     */
    @SerializedName("garvoria-detail")
    private GarvoriaDetailModel garvoriaDetailModel = new GarvoriaDetailModel();

    public GarvoriaDetailModel getGarvoriaDetailModel() {
        return garvoriaDetailModel != null ? garvoriaDetailModel : new GarvoriaDetailModel();
    }
}
