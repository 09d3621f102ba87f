/*
 * Keeps the wallet's tickets and the recent searches in one SQLite file, and serves them either as
 * one-time reads or as flows that read again after every write. Each ticket is a row keyed by its
 * ticket key, holding the booking reference, the journey as JSON, its legs as JSON or NULL, and an
 * enabled flag. Searches are keyed by their text. Every change goes through write, which bumps a
 * counter that all observe flows map over, so collectors get fresh rows after any change, search
 * writes included.
 */
package app.data.repository

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import journey.BarcodeRecord
import journey.Journey
import journey.JourneyLeg
import journey.LegInput
import journey.SavedJourney
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import ticket.PurchaseStatus
import ticket.TicketKey

/**
 * The wallet's tickets kept on the device (SQLite): each ticket by its key, with its booking, its
 * legs once fetched and its saved booking action; and the recent search queries. Every value goes to SQLite as a parameter.
 */
class JourneyDatabase(context: Context) : SQLiteOpenHelper(context, "journeys.db", null, 1), JourneyRepository {

    private val gson = Gson()
    /**
     * Gson needs this full generic type to rebuild a List<LegInput> rather than a list of maps.
     */
    private val legsType = object : TypeToken<List<LegInput>>() {}.type

    /** Counts the writes, so that the observed lists are read again after each one. */
    private val writes = MutableStateFlow(0)

    override fun onCreate(db: SQLiteDatabase) {
        // enabled defaults to 0, so a newly kept ticket starts disabled until updateJourney sets
        // it.
        db.execSQL("CREATE TABLE journey (ticket_key TEXT PRIMARY KEY, booking_reference TEXT NOT NULL, " +
            "journey TEXT NOT NULL, legs TEXT, enabled INTEGER NOT NULL DEFAULT 0)")
        db.execSQL("CREATE TABLE search (query TEXT PRIMARY KEY, status TEXT, at INTEGER NOT NULL)")
    }

    /**
     * With the schema at version 1 there is nothing to migrate.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    /**
     * Joins the key's three parts with '|', so id 12, trip 3 and portion 1 become "12|3|1".
     */
    private fun key(ticketKey: TicketKey) = "${ticketKey.id}|${ticketKey.tripId}|${ticketKey.ticketPortion}"

    /**
     * StateFlow sends its current value on collection, so each flow reads once at once, then again
     * after each write. It may skip counts that change quickly, but the last read always sees the
     * latest rows.
     */
    private fun <T> observe(read: () -> T): Flow<T> = writes.map { read() }.flowOn(Dispatchers.IO)

    private fun write(change: SQLiteDatabase.() -> Unit) {
        writableDatabase.change()
        // Bumped only after the change is done, so the reads it triggers see the new rows.
        writes.value++
    }

    /** The kept tickets of [bookingReference] (all when null), in the order they were kept, each made by [row]. */
    private fun <T> rows(bookingReference: String?, row: (Journey, List<LegInput>, Boolean) -> T): List<T> =
        readableDatabase.query("journey", arrayOf("journey", "legs", "enabled"), bookingReference?.let { "booking_reference = ?" },
            bookingReference?.let { arrayOf(it) }, null, null, "rowid").use { c ->
            generateSequence { if (c.moveToNext()) c else null }.map {
                // A NULL legs column reads as an empty list, and enabled is true only when it
                // holds 1.
                row(gson.fromJson(it.getString(0), Journey::class.java),
                    it.getString(1)?.let { legs -> gson.fromJson<List<LegInput>>(legs, legsType) }.orEmpty(), it.getInt(2) == 1)
            }.toList()
        }

    /** Keeps [journey], with [legs] when given, else with the legs kept before. */
    private fun keep(journey: Journey, legs: List<LegInput>?) = write {
        val values = ContentValues().apply {
            put("ticket_key", key(journey.ticket.ticketKey))
            put("booking_reference", journey.ticket.bookingReference)
            put("journey", gson.toJson(journey))
            // Legs are left out when null, so an update keeps the stored legs and an insert leaves
            // them NULL.
            legs?.let { put("legs", gson.toJson(it)) }
        }
        // An update that matches no row means the ticket is new, so it is inserted. An update
        // keeps the rowid and so keeps the ticket's place in the list order.
        if (update("journey", values, "ticket_key = ?", arrayOf(key(journey.ticket.ticketKey))) == 0) {
            insert("journey", null, values)
        }
    }

    /**
     * Newest first, by the time each query was last put.
     */
    override fun getRecentSearches(): List<String> =
        readableDatabase.query("search", arrayOf("query"), null, null, null, null, "at DESC").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }

    /**
     * Replacing on the query key keeps each text once and moves a repeated search to the front
     * with its new status.
     */
    override fun putSearchQuery(str: String, purchaseStatus: PurchaseStatus) = write {
        insertWithOnConflict("search", null, ContentValues().apply {
            put("query", str)
            put("status", purchaseStatus.name)
            put("at", System.currentTimeMillis())
        }, SQLiteDatabase.CONFLICT_REPLACE)
    }

    override fun observeAllJourneys(): Flow<List<JourneyLeg>> = observe { rows(null) { journey, legs, _ -> JourneyLeg(journey, legs) } }

    /**
     * The flag here comes from the enabled column, not from the journey JSON.
     */
    override fun observeSavedJourneys(str: String): Flow<List<SavedJourney>> = observe { rows(str) { journey, _, enabled -> SavedJourney(journey.ticket.ticketKey, enabled) } }

    override fun observeJourneyLegs(str: String): Flow<List<JourneyLeg>> = observe { rows(str) { journey, legs, _ -> JourneyLeg(journey, legs) } }

    override fun observeAlerts(str: String): Flow<List<BarcodeRecord>> =
        observe { rows(str) { journey, _, _ -> BarcodeRecord(journey.ticket.ticketNumber, journey.ticket.barcodeValue) } }

    /**
     * True when any row has the key, with no columns read.
     */
    override suspend fun hasJourney(ticketKey: TicketKey): Boolean =
        readableDatabase.rawQuery("SELECT 1 FROM journey WHERE ticket_key = ?", arrayOf(key(ticketKey))).use { it.moveToNext() }

    /**
     * Removes every ticket but leaves the searches.
     */
    override suspend fun clearJourneys() = write { delete("journey", null, null) }

    override suspend fun saveJourneyLegs(journey: Journey, list: List<LegInput>) = keep(journey, list)

    override suspend fun updateJourney(ticketKey: TicketKey, enabled: Boolean) = write {
        // Changes only a ticket that is already kept. For an unknown key no row matches, though
        // observers are still told.
        update("journey", ContentValues().apply { put("enabled", if (enabled) 1 else 0) }, "ticket_key = ?", arrayOf(key(ticketKey)))
    }

    /**
     * The flag goes into the journey JSON, not the enabled column. Passing null legs keeps the
     * stored legs.
     */
    override suspend fun updateJourneyStatus(journey: Journey, enabled: Boolean) = keep(journey.copy(isPostSaleActive = enabled), null)
}
