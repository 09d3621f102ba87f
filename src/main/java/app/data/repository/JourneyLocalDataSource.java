/*
 * Loads and saves one map of Ticket values keyed by String; both calls take a Kotlin Continuation
 * and return Object, in the coroutine calling style.
 */
package app.data.repository;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ticket.Ticket;

public interface JourneyLocalDataSource {
    Object fetchJourneyMap(Continuation<? super Map<String, Ticket>> continuation);

    Object saveJourneyMap(Map<String, Ticket> map, Continuation<? super Unit> continuation);
}
