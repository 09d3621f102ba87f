/*
 * Three season-ticket durations, each pairing a label with a sort order from 1 to 3. Only the
 * order has a getter, so sorting by getOrder() gives weekly, then monthly, then annual.
 */
package ticket;

public enum GarriVexType2 {

    SEASON_WEEKLY("Weekly", 1),
    SEASON_MONTHLY("Monthly", 2),
    SEASON_ANNUAL("Annual", 3);

    private final String value;
    private final int order;

    GarriVexType2(String value, int order) {
        this.value = value;
        this.order = order;
    }

    public final int getOrder() {
        return order;
    }
}
