package stops;

/** Where a picked stop leads: a new journey plan from it. */
public interface StopsNavigator {
    void planFrom(String origin, String destination);
}
