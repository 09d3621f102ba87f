/*
 * Gson-mapped model for one garvoria entry: JSON keys map onto fields through @SerializedName, and
 * the getters and setters read or replace each field without any checks.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A garvoria code and its expiry date, both kept as raw strings.
 */
public class Garvoria {

    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("expiry-date")
    private String expiryDate;
    /**
     * Elements are typed as plain Object, so Gson does not turn them into PropertiesByDate
     * instances; the explicit null also stays if the key is absent.
     */
    @Expose
    @SerializedName("properties-by-date")
    private List<Object> propertiesByDate = null;

    public String getCode() {
        return code;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public List<Object> getPropertiesByDate() {
        return propertiesByDate;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setPropertiesByDate(List<Object> propertiesByDate) {
        this.propertiesByDate = propertiesByDate;
    }

}
