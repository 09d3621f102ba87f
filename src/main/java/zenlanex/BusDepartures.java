package zenlanex;

/**
 * Where the live bus departures keep their state.
 */
public final class BusDepartures {

    /** Preferences file holding the favourite bus stops. */
    public static final String PREFERENCES = "bus_departures";

    private BusDepartures() {
    }
}
