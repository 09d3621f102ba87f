package app.ticketsearch;

import static app.ticketsearch.TicketSearchFormTest.child;
import static app.ticketsearch.TicketSearchFormTest.firstRow;
import static app.ticketsearch.TicketSearchFormTest.openTrainTab;
import static app.ticketsearch.TicketSearchFormTest.outwardList;
import static app.ticketsearch.TicketSearchFormTest.searchHullToKingsCross;
import static app.ticketsearch.TicketSearchFormTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.firsthulltrains.R;
import com.selridex.main.controller.BottomBarHostActivity;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderFragment;
import com.selridex.main.tabs.tickets.rail.selvodor.controller.SelvoDorFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.backend.BackendServer;
import trainticket.TrainTicketFragment;

/**
 * Buying the chosen fare, from the start, against the stand-in backend: Review your order, promo
 * codes, delivery, payment and the order confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyTicketsTest {

    @Before
    public void startBackend() throws Exception {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    /** Every text shown in the view's tree, in order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Searches Hull to Kings Cross, picks the first service's first fare and continues to Review your order. */
    static ReviewYourOrderFragment reviewFirstFare(BottomBarHostActivity activity) throws Exception {
        TrainTicketFragment tab = openTrainTab(activity);
        SelvoDorFragment services = searchHullToKingsCross(activity, tab, 5);
        firstRow(outwardList(services)).performClick();
        waitFor(() -> child(services, fares.FareSelectionFragment.class) != null);
        RecyclerView fareList = child(services, fares.FareSelectionFragment.class).requireView().findViewById(R.id.serviceList);
        firstRow(fareList);
        for (int i = 0; i < fareList.getChildCount(); i++) {
            if (fareList.getChildAt(i).hasOnClickListeners()) {
                fareList.getChildAt(i).performClick();
                break;
            }
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        View next = services.requireView().findViewById(R.id.selvo_dor_continue);
        waitFor(next::isEnabled);
        next.performClick();
        waitFor(() -> child(services, ReviewYourOrderFragment.class) != null
                && child(services, ReviewYourOrderFragment.class).getView() != null);
        ReviewYourOrderFragment review = child(services, ReviewYourOrderFragment.class);
        RecyclerView rows = review.requireView().findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        return review;
    }

    static List<String> shownTexts(ReviewYourOrderFragment review) {
        RecyclerView rows = review.requireView().findViewById(R.id.recyclerView);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 20000);
        return texts(rows);
    }

    @Test
    public void continueOnAChosenFareShowsItsBasketInReviewYourOrder() throws Exception {
        BottomBarHostActivity activity = Robolectric.buildActivity(BottomBarHostActivity.class).setup().get();

        ReviewYourOrderFragment review = reviewFirstFare(activity);

        String shown = String.join("\n", shownTexts(review));
        assertTrue(shown, shown.contains("Journey to London Kings Cross"));
        assertTrue(shown, shown.contains("Advance Single"));
        assertTrue(shown, shown.contains("£32.57"));
    }

    /** The review screen's rows laid out, so every row (the promo row at the bottom too) exists. */
    static RecyclerView laidOutRows(ReviewYourOrderFragment review) {
        RecyclerView rows = review.requireView().findViewById(R.id.recyclerView);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 20000);
        return rows;
    }

    static void applyPromo(ReviewYourOrderFragment review, String code) {
        RecyclerView rows = laidOutRows(review);
        rows.findViewById(R.id.add_promotional_code).performClick();
        ((TextView) rows.findViewById(R.id.et_promocode)).setText(code);
        rows.findViewById(R.id.cv_add_promo).performClick();
    }

    @Test
    public void aValidPromoCodeTakesItsDiscountAndAnInvalidOneIsRefused() throws Exception {
        BottomBarHostActivity activity = Robolectric.buildActivity(BottomBarHostActivity.class).setup().get();
        ReviewYourOrderFragment review = reviewFirstFare(activity);

        applyPromo(review, "NOPE");
        waitFor(() -> ((TextView) laidOutRows(review).findViewById(R.id.promocode_text_negative)).getText().toString()
                .contains("The promotion code NOPE is not valid"));

        // HULL10 takes 10% off the £32.57 fare.
        applyPromo(review, "HULL10");
        waitFor(() -> shownTexts(review).contains("Promotional code applied"));
        assertEquals(Integer.valueOf(2931), com.selridex.app.App.getInstance().getAppComponent().ticketBackendApi()
                .fetchBasketInfo().blockingFirst().getData().getTotalCostInPence());
    }
}
