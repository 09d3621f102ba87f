/*
 * Checks the seat picker presenter's rules without a screen. A view model holding an outward leg
 * of two coaches and two tickets is given to the presenter, and a dynamic proxy implements the
 * view interface and records every call it receives. Each pick passes a seat to onSeatSelected,
 * and the assertions read the seats last passed to showSeatDetails.
 */
package app.reservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import coach.CoachData;
import seatdetails.SeatDetails.SeatData;
import seatmodel.Coach;
import seatmodel.Seat;
import seatpicker.SeatPickerPresenter;
import seatpicker.SeatPickerView;
import viewmodel.SeatPickerViewModel;

/** The seat picker's rules for choosing seats in a train's coaches. */
@RunWith(RobolectricTestRunner.class)
public class SeatSelectionRulesTest {

    /**
     * Each view call, recorded as its method name followed by its arguments; searched for the
     * closed-coach message.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Replaced rather than appended to on each showSeatDetails call, so it holds only the latest
     * selection.
     */
    private List<SeatData> chosen = new ArrayList<>();
    private final SeatPickerPresenter presenter = new SeatPickerPresenter(RuntimeEnvironment.getApplication().getResources());

    private static Seat seat(String coach, String number, boolean available) {
        // The number must be numeric, since it is also parsed for the fourth argument.
        return new Seat(coach, number, 0, Integer.parseInt(number), available, false, false, false);
    }

    @Before
    public void openOnTwoTickets() {
        SeatPickerViewModel model = new SeatPickerViewModel();
        // Coach B has seats 1, 2 and 4 free and seat 3 taken. Coach D has one free seat, a false
        // third argument and a message that a pick there must surface.
        model.setSeatSelection(new CoachData("outward", Arrays.asList(
                new Coach("B", "Coach B", Arrays.asList(seat("B", "1", true), seat("B", "2", true), seat("B", "3", false), seat("B", "4", true)), true, false, null),
                new Coach("D", "Coach D", Arrays.asList(seat("D", "1", true)), false, false, "Coach D is closed today.")),
                new ArrayList<>()));
        model.setTicketCount(2);
        model.setTravelSafetyNoticeShown(true);
        presenter.setViewModel(model);
        presenter.attachView((SeatPickerView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {SeatPickerView.class},
                (proxy, method, args) -> {
                    // The list is copied, so what the test saw is a snapshot of that call.
                    if (method.getName().equals("showSeatDetails")) chosen = new ArrayList<>((List<SeatData>) args[0]);
                    // args is null for methods without parameters, so only the method name is
                    // recorded for those.
                    calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return null;
                }));
    }

    private void pick(String coach, String number, boolean available) {
        presenter.onSeatSelected(new SeatData(coach, seat(coach, number, available), ""));
    }

    private String chosenSeats() {
        StringBuilder out = new StringBuilder();
        // Coach and number are joined without a space, so seat 2 of coach B reads "B2".
        for (SeatData s : chosen) out.append(s.getCoach()).append(s.getNumber()).append(' ');
        return out.toString().trim();
    }

    @Test
    public void oneSeatPerTicketTheFirstChosenGivesWayAndATappedSeatIsGivenUp() {
        pick("B", "1", true);
        pick("B", "2", true);
        pick("D", "1", true); // not taken: the coach is closed
        assertTrue(calls.toString().contains("Coach D is closed today."));
        pick("B", "3", false); // not taken: another passenger has it
        // D1 and B3 were refused, so only the first two picks count.
        assertEquals("B1 B2", chosenSeats());

        pick("B", "1", true); // tapping a chosen seat gives it up
        assertEquals("B2", chosenSeats());
    }

    @Test
    public void aThirdSeatForTwoTicketsReplacesTheFirst() {
        pick("B", "1", true);
        pick("B", "2", true);
        // With two tickets both places are already filled, so B4 pushes out the earliest pick, B1,
        // leaving "B2 B4".
        pick("B", "4", true);
        assertEquals("B2 B4", chosenSeats());
    }
}
