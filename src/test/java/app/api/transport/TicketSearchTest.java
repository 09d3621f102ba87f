/*
 * Runs ticket searches through the TicketBackendApi that the app's component provides, so requests
 * take the app's own client set-up to the backend BackendServerRule serves. One test checks that a
 * return search brings back outward and return services between the chosen stations. The other
 * checks how an unknown station comes back: first as a plain 400 result, then as the
 * UserFriendlyException that ExceptionsKt.failuresToException raises from it.
 */
package app.api.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.selridex.app.App;
import com.selridex.app.model.selvodor.SelvoDor;
import com.selridex.app.model.selvodor.TicketService;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model.GarvoriaPassengerGroups;
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult;
import com.selridex.net.models.ExceptionsKt;
import com.selridex.net.models.UserFriendlyException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import standin.backend.BackendServerRule;

/**
 * A ticket search through the client that the app's component builds, against the stand-in
 * backend.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketSearchTest {

    @Rule
    public final BackendServerRule backend = new BackendServerRule();

    /**
     * Looked up from the app's component on each call instead of being built by the test.
     */
    private static TicketBackendApi backend() {
        return App.getInstance().getAppComponent().ticketBackendApi();
    }

    @Test
    public void aReturnSearchBringsBackOutwardAndReturnServicesBetweenTheStations() {
        JourneyParams params = new JourneyParams("return", "7710", "Hull", "KGX", "London Kings Cross",
                "2026-12-21T06:00:00", "DEPART_AFTER", "2026-12-22T12:00:00", "DEPART_AFTER", 2, 1, null, null,
                new GarvoriaPassengerGroups[] {new GarvoriaPassengerGroups(null, 2, 1, 0)}, null,
                Collections.emptyList());

        SelvoDorResult result = backend().fetchSelvoDor(params).blockingGet();

        assertEquals(200, result.getStatusCode());
        SelvoDor found = result.getData();
        assertFalse(found.getOutwardServices().isEmpty());
        assertFalse(found.getReturnServices().isEmpty());
        TicketService first = found.getOutwardServices().get(0);
        assertEquals("Hull", first.getDepartureLocation());
        assertEquals("London Kings Cross", first.getArrivalLocation());
        // ISO-8601 text sorts in time order, so a string comparison checks the first service
        // leaves no earlier than the requested time; text with seconds still compares as greater
        // or equal to the same minute without them.
        assertTrue(first.getDepartureTime().compareTo("2026-12-21T06:00") >= 0);
    }

    @Test
    public void anUnknownStationComesBackAsTheErrorTheCallersTurnIntoAMessage() {
        JourneyParams params = new JourneyParams("single", "ZZZ", "Nowhere", "KGX", "London Kings Cross",
                "2026-12-21T08:00:00", "DEPART_AFTER", null, null, 1, 0, null, null, null, null,
                Collections.emptyList());

        // The plain call does not throw on a 400: the failure is carried as the result's status
        // code, with no data.
        SelvoDorResult result = backend().fetchSelvoDor(params).blockingGet();
        assertEquals(400, result.getStatusCode());
        assertNull(result.getData());

        try {
            // failuresToException makes the failed result an error, so blockingGet throws the
            // UserFriendlyException with the backend's message; reaching fail means no error came.
            ExceptionsKt.failuresToException(backend().fetchSelvoDor(params)).blockingGet();
            fail("an unknown station must fail the search");
        } catch (UserFriendlyException e) {
            assertEquals("Unknown station: ZZZ", e.getMessage());
        }
    }
}
