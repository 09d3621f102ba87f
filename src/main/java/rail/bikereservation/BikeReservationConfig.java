/*
 * Singleton holder for the fixed limit of 8 bikes and a static, mutable list of selected items
 * that is null until assigned.
 */
package rail.bikereservation;

import java.util.ArrayList;

public final class BikeReservationConfig {

    public static final BikeReservationConfig INSTANCE = new BikeReservationConfig();

    private BikeReservationConfig() {}

    public static final int MAX_BIKES = 8;
    public static ArrayList<String> selectedItems;
}
