package app.api.customer;

import app.garvoria.GarvoriaEntity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The railcards of an AccountInfoResponse, each with its details, as the local railcard table
 * stores them.
 */
public class GarvoriaDetailModel {

    @SerializedName("braroza")
    private ArrayList<GarvoriaEntity> garvoriaEntities = new ArrayList<>();

    public ArrayList<GarvoriaEntity> getGarvoriaEntities() {
        return garvoriaEntities != null ? garvoriaEntities : new ArrayList<>();
    }
}
