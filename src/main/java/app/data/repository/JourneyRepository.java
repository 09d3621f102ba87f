/*
 * Declares access to journey data. Recent search strings are read and added synchronously. Journey
 * legs, saved journeys and barcode records arrive as Flow streams. Calls that check, clear, save
 * or enable journeys take a Continuation, return Object and hand back their real result as Kotlin
 * coroutines do.
 */
package app.data.repository;

import java.util.List;

import journey.BarcodeRecord;
import journey.Journey;
import journey.JourneyLeg;
import journey.LegInput;
import journey.SavedJourney;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ticket.PurchaseStatus;
import ticket.TicketKey;

public interface JourneyRepository {
    List<String> getRecentSearches();

    void putSearchQuery(String str, PurchaseStatus purchaseStatus);

    Flow<List<JourneyLeg>> observeAllJourneys();

    Flow<List<SavedJourney>> observeSavedJourneys(String str);

    Flow<List<JourneyLeg>> observeJourneyLegs(String str);

    Flow<List<BarcodeRecord>> observeAlerts(String str);

    /**
     * The Boolean answer comes back either directly as the returned Object or later through the
     * Continuation.
     */
    Object hasJourney(TicketKey ticketKey, Continuation<? super Boolean> continuation);

    Object clearJourneys(Continuation<? super Unit> continuation);

    Object saveJourneyLegs(Journey journey, List<LegInput> list, Continuation<? super Unit> continuation);

    Object updateJourney(TicketKey ticketKey, boolean enabled, Continuation<? super Unit> continuation);

    Object updateJourneyStatus(Journey journey, boolean enabled, Continuation<? super Unit> continuation);
}
