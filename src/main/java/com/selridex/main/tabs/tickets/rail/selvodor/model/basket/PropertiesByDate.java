/*
 * Plain data holder that Gson fills from one JSON object of passenger limits plus two date
 * strings; getters and setters pass values through unchanged, and nothing relates one field to
 * another, so a minimum may exceed its maximum or the adult and child limits may not fit the
 * passenger total.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Passenger-count limits for a garvoria, read from JSON. A missing numeric key leaves its field at
 * 0, so 0 can mean either absent or a real zero.
 */
public class PropertiesByDate {

    /**
     * Kept as a String rather than a boolean, so whatever text the JSON carries is passed on
     * unparsed, and it is null when the key is missing.
     */
    @Expose
    @SerializedName("children-allowed-as-adults")
    private String childrenAllowedAsAdults;
    /**
     * A value here that is not a number makes the Gson parse fail rather than falling back to 0.
     */
    @Expose
    @SerializedName("max-adults")
    private int maxAdults;
    @Expose
    @SerializedName("max-children")
    private int maxChildren;
    @Expose
    @SerializedName("max-passengers")
    private int maxPassengers;
    @Expose
    @SerializedName("min-adults")
    private int minAdults;
    @Expose
    @SerializedName("min-children")
    private int minChildren;
    @Expose
    @SerializedName("min-passengers")
    private int minPassengers;
    /**
     * Both dates stay raw strings; no parsing or format check happens here, so comparing or
     * formatting them is left to callers.
     */
    @Expose
    @SerializedName("wef-date")
    private String wefDate;
    @Expose
    @SerializedName("weu-date")
    private String weuDate;

    public String getChildrenAllowedAsAdults() {
        return childrenAllowedAsAdults;
    }

    public int getMaxAdults() {
        return maxAdults;
    }

    public int getMaxChildren() {
        return maxChildren;
    }

    public int getMaxPassengers() {
        return maxPassengers;
    }

    public int getMinAdults() {
        return minAdults;
    }

    public int getMinChildren() {
        return minChildren;
    }

    public int getMinPassengers() {
        return minPassengers;
    }

    public String getWefDate() {
        return wefDate;
    }

    public String getWeuDate() {
        return weuDate;
    }

    public void setChildrenAllowedAsAdults(String childrenAllowedAsAdults) {
        this.childrenAllowedAsAdults = childrenAllowedAsAdults;
    }

    /**
     * Any int is accepted, negative values included.
     */
    public void setMaxAdults(int maxAdults) {
        this.maxAdults = maxAdults;
    }

    public void setMaxChildren(int maxChildren) {
        this.maxChildren = maxChildren;
    }

    public void setMaxPassengers(int maxPassengers) {
        this.maxPassengers = maxPassengers;
    }

    public void setMinAdults(int minAdults) {
        this.minAdults = minAdults;
    }

    public void setMinChildren(int minChildren) {
        this.minChildren = minChildren;
    }

    public void setMinPassengers(int minPassengers) {
        this.minPassengers = minPassengers;
    }

    public void setWefDate(String wefDate) {
        this.wefDate = wefDate;
    }

    public void setWeuDate(String weuDate) {
        this.weuDate = weuDate;
    }

}
