package com.selridex.app.model.route;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * One planned route between two places: the train service (its uid) from a departure station to
 * an arrival station, its times ("yyyy-MM-dd'T'HH:mm:ss"), length, changes, operators and legs.
 */
public class Route {

    @SerializedName("id")
    private String id;
    @SerializedName("uid")
    private String serviceId;
    @SerializedName("departureLocation")
    private String origin;
    @SerializedName("departureCode")
    private String originCode;
    @SerializedName("arrivalLocation")
    private String destination;
    @SerializedName("arrivalCode")
    private String destinationCode;
    @SerializedName("departureTime")
    private String departureTime;
    @SerializedName("arrivalTime")
    private String arrivalTime;
    @SerializedName("durationMinutes")
    private int durationMinutes;
    @SerializedName("changes")
    private int changes;
    @SerializedName("operators")
    private List<String> operators;
    @SerializedName("legs")
    private List<Leg> legs;

    public String getId() {
        return id;
    }

    /** The uid of the train service the route takes. */
    public String getServiceId() {
        return serviceId;
    }

    /** The departure station's name. */
    public String getOrigin() {
        return origin;
    }

    public String getOriginCode() {
        return originCode;
    }

    /** The arrival station's name. */
    public String getDestination() {
        return destination;
    }

    public String getDestinationCode() {
        return destinationCode;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public int getDurationMinutes() {
        return durationMinutes;
    }

    public int getChanges() {
        return changes;
    }

    public List<String> getOperators() {
        return operators != null ? operators : Collections.<String>emptyList();
    }

    public List<Leg> getLegs() {
        return legs != null ? legs : Collections.<Leg>emptyList();
    }

    /** More than one leg, i.e. the route changes trains. */
    public boolean isMultiLeg() {
        return getLegs().size() > 1;
    }

    /** The names of the route's end stations by their codes. */
    public HashMap<String, String> getStationNames() {
        HashMap<String, String> names = new HashMap<>();
        if (originCode != null && origin != null) {
            names.put(originCode, origin);
        }
        if (destinationCode != null && destination != null) {
            names.put(destinationCode, destination);
        }
        return names;
    }

    /** One train of the route: its ends, times and operator. */
    public static class Leg {

        @SerializedName("origin")
        private String origin;
        @SerializedName("destination")
        private String destination;
        @SerializedName("departureTime")
        private String departureTime;
        @SerializedName("arrivalTime")
        private String arrivalTime;
        @SerializedName("operatorName")
        private String operatorName;

        public String getOrigin() {
            return origin;
        }

        public String getDestination() {
            return destination;
        }

        public String getDepartureTime() {
            return departureTime;
        }

        public String getArrivalTime() {
            return arrivalTime;
        }

        public String getOperatorName() {
            return operatorName;
        }
    }
}
