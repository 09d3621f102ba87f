/*
 * Keeps a local store of wallet tickets in step with the remote wallet service and exposes that
 * store as flows. A full refresh runs as one detached job at a time: fetch the ticket list, save
 * summary rows, fetch details for every stored reference concurrently, load delay-repay data, save
 * the newest expired purchase date, mark the wallet updated, publish the network status, then
 * fetch details again for active tickets. Per-booking refreshes check that the booking appears in
 * the wallet response and retry the detail call while it reports direct fulfilment. getWallet
 * merges stored journeys, delay-repay claims and the shared network status, and starts a refresh
 * on collection.
 */
package wallet

import app.data.repository.JourneyRepository
import auth.Notifier
import co.touchlab.kermit.Logger
import common.result.DataResult
import delayrepay.config.DelayRepayConfig
import delayrepay.data.DelayRepayRepository
import dispatcher.DispatcherProvider
import logging.CrashLogger
import ticket.BookingDetails
import ticket.KmmTicket
import ticket.TicketKey
import ticket.Wallet
import ticket.WalletNetworkStatus
import ticket.remote.AddonDto
import ticket.remote.TicketDto
import ticket.remote.WalletDto
import ticket.remote.WalletResultDto
import wallet.config.ExpiredTicketConfig
import wallet.config.KmmTicketUtils
import wallet.config.WalletUpdatedTimeConfig
import wallet.entity.SavedJourney
import wallet.mapper.AddonDtoMapper
import wallet.mapper.LegEntityMapper
import wallet.mapper.TicketDetailsEntityMapper
import wallet.mapper.TicketDtoMapper
import wallet.mapper.TicketEntityMapper
import wallet.remote.WalletRemoteDataSource
import wallet.repository.LoadedTicketsRepository
import wallet.repository.WalletRepository
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch

internal class WalletRepositoryImpl(
    private val walletRemoteDataSource: WalletRemoteDataSource,
    private val walletLocalDataSource: JourneyRepository,
    private val ticketDtoMapper: TicketDtoMapper,
    private val ticketEntityMapper: TicketEntityMapper,
    private val ticketDetailsEntityMapper: TicketDetailsEntityMapper,
    private val addonDtoMapper: AddonDtoMapper,
    private val legEntityMapper: LegEntityMapper,
    private val crashLogger: CrashLogger,
    private val walletUpdatedTimeConfig: WalletUpdatedTimeConfig,
    private val kmmTicketUtils: KmmTicketUtils,
    private val loadedTicketsRepository: LoadedTicketsRepository,
    private val expiredTicketConfig: ExpiredTicketConfig,
    private val authTokenProvider: Notifier,
    private val walletNetworkStatus: MutableStateFlow<WalletNetworkStatus> = MutableStateFlow(
        WalletNetworkStatus()
    ),
    private val dispatcherProvider: DispatcherProvider,
    private val delayRepayRepository: DelayRepayRepository,
    private val delayRepayConfig: DelayRepayConfig,
) : WalletRepository {
    /**
     * Wraps a failure to save fetched ticket details so the crash report can be told apart from
     * the raw cause, which is still returned to the caller.
     */
    class WrappedWalletException(cause: Throwable) : Throwable(cause)
    class TicketNotInWalletException(private val bookingRef: String) :
        Throwable(message = "Not found ticket in wallet response, with bookingRef =$bookingRef")

    /**
     * Carries the detail response so the retry in fetchAndSaveBookingDetailsWithRetry can be
     * triggered by throwing it; it is the only exception that retry repeats on.
     */
    class InvalidDirectFulfilmentException(
        private val bookingRef: String,
        val walletResultDto: WalletResultDto
    ) :
        Throwable(message = "Invalid direct fulfilment tickets, with bookingRef=$bookingRef")

    /**
     * Handle to the current full refresh; fetchWallet starts no second refresh while this job is
     * still active.
     */
    private var refreshJob: Job? = null

    /**
     * Only a successful wallet fetch continues; the list is saved and all known details are
     * fetched before the presence check, so the store is updated even when the requested booking
     * is missing.
     */
    private suspend fun doRefreshBookingDetails(
        bookingRef: String
    ): DataResult<WalletResultDto> {
        val initialResponse =
            walletRemoteDataSource.fetchWallet(expiredTicketConfig.getTimeWindow())
        when (initialResponse) {
            is DataResult.Error -> return DataResult.Error(initialResponse.error)
            is DataResult.Success -> {
                insertTicketsFromWallet(initialResponse.value.data.wallet)
                // Adding bookingRef to the stored references makes its details load even if no row
                // for it exists yet.
                fetchIncompleteTickets(setOf(bookingRef))
                updateLastExpiredPurchasedDate()
                if (!initialResponse.value.hasTicketWithBookingReference(bookingRef)) {
                    val exception = TicketNotInWalletException(bookingRef)
                    Logger.e(exception.message.orEmpty(), exception)
                    crashLogger.logException(exception)
                    return DataResult.Error(exception)
                }
            }
        }

        // The booking's details are fetched a second time here, now with the direct-fulfilment
        // check and retries.
        val ticketResponse =
            fetchAndSaveBookingDetailsWithRetry(bookingRef)
        return ticketResponse
    }

    /**
     * The given references are added to the active ones, not removed, so every reference from the
     * earlier pass is fetched again.
     */
    private suspend fun fetchActiveTickets(referencesToExclude: Set<String>) {
        val activeTicketReferences =
            getActiveTicketReferences()
        val referencesSet = activeTicketReferences.union(referencesToExclude)

        Logger.d { "fetch active tickets details queue start: $referencesSet" }
        // coroutineScope returns only after every launched detail fetch has finished; errors come
        // back as DataResult values and are not logged here.
        coroutineScope {
            referencesSet.forEach { bookingRef ->
                launch { fetchAndSaveTicketsDetails(bookingRef) }
            }
        }
        Logger.d { "fetch active tickets details queue DONE" }
    }

    private suspend fun fetchAndSaveBookingDetailsWithRetry(
        bookingReference: String
    ): DataResult<WalletResultDto> =
        flow {
            // Error results skip both checks and are emitted as they are; only a success is
            // inspected for the booking.
            val response = fetchAndSaveTicketsDetails(bookingReference)
            if (response is DataResult.Success) {
                if (response.value.hasFulfilledTicketWithBookingReference(bookingReference)) {
                    throw InvalidDirectFulfilmentException(
                        bookingReference, response.value
                    )
                } else if (!response.value.hasTicketWithBookingReference(bookingReference)) {
                    throw TicketNotInWalletException(bookingReference)
                }
            }
            emit(response)
        }.retryWhen { cause, attempt ->
            val shouldRetry = cause is InvalidDirectFulfilmentException && attempt.seconds < 6.seconds
            if (shouldRetry) delay(1.seconds)
            shouldRetry
        }.catch { emit(DataResult.Error(it)) }.first()


    /**
     * A network error is returned unchanged; if saving fails the failure is reported and returned
     * as an Error, otherwise the original response is returned.
     */
    private suspend fun fetchAndSaveTicketsDetails(
        bookingReference: String
    ): DataResult<WalletResultDto> {
        val response =
            walletRemoteDataSource.fetchTicketDetails(bookingReference = bookingReference)
        when (response) {
            is DataResult.Error -> return response
            is DataResult.Success -> return kotlin.runCatching {
                insertTicketDetails(response.value.data.wallet)
            }.fold(
                onFailure = {
                    crashLogger.logException(WrappedWalletException(it))
                    Logger.e { "fetchAndSaveTicketsDetails failed with $it" }
                    DataResult.Error(it)
                },
                onSuccess = { response }
            )
        }
    }

    /**
     * Actions are fetched before and after the claims, with isLoading true then false, and both
     * calls get the shared status flow to publish into; the scope waits for all three calls.
     */
    private suspend fun fetchDelayRepayActions() {
        if (delayRepayConfig.isEnabled()) {
            Logger.d { "fetch ticket actions and claims for delay repay" }
            coroutineScope {
                launch {
                    delayRepayRepository.fetchActions(
                        stateChannel = this@WalletRepositoryImpl.walletNetworkStatus,
                        isLoading = true
                    )
                    delayRepayRepository.fetchClaims()
                    delayRepayRepository.fetchActions(
                        stateChannel = this@WalletRepositoryImpl.walletNetworkStatus,
                        isLoading = false
                    )
                }
            }
        }
    }

    /**
     * Fetches and saves the details of every stored ticket reference together with the given
     * references, and returns the references that were fetched.
     */
    private suspend fun fetchIncompleteTickets(
        referencesToExclude: Set<String> = emptySet()
    ): Set<String> {
        // Every stored reference is refetched regardless of state, plus any passed in; with an
        // empty store and no argument nothing is fetched.
        val allTicketReferences = getAllTicketReferences()
        val referencesSet = allTicketReferences.union(referencesToExclude)

        Logger.d { "fetch incomplete tickets queue start: $referencesSet" }
        coroutineScope {
            // Fetches run concurrently; failures are only logged, and the returned set lists every
            // reference tried, whether or not it succeeded.
            referencesSet.map { bookingRef ->
                async {
                    val dataResult = fetchAndSaveTicketsDetails(bookingRef)
                    if (dataResult is DataResult.Error) {
                        Logger.e(dataResult.error) { "Error getting ticket details for reference=$bookingRef" }
                    }
                    dataResult
                }
            }
        }.awaitAll()

        Logger.d { "fetch incomplete tickets queue DONE" }
        return referencesSet
    }

    /**
     * Returns as soon as the job is launched, without waiting for the refresh, and does nothing
     * while an earlier refresh is still running.
     */
    private suspend fun fetchWallet() {
        if (refreshJob?.isActive == true) return

        // The job has its own scope with a SupervisorJob, so it is not cancelled with the caller's
        // coroutine.
        refreshJob = CoroutineScope(SupervisorJob() + dispatcherProvider.dispatcher).launch {
            walletNetworkStatus.emit(
                WalletNetworkStatus(isLoading = true)
            )
            when (val result =
                walletRemoteDataSource.fetchWallet(expiredTicketConfig.getTimeWindow())) {
                is DataResult.Error -> {
                    // Stays null when the cause is a cancellation, so the status then carries no
                    // error.
                    var error: Throwable? = null
                    // The cause of the wrapped error is checked, not the error itself.
                    when (result.error.cause) {
                        is CancellationException -> {
                            // a cancelled refresh is expected here and is not reported as an error
                            Logger.i { "refresh wallet cancelled by new action. No errors." }
                        }

                        else -> {
                            crashLogger.logException(result.error)
                            Logger.e { "refresh wallet cancelled. Error: ${result.error}" }
                            error = result.error

                        }
                    }
                    walletNetworkStatus.emit(
                        WalletNetworkStatus(
                            isLoading = false,
                            error = error
                        )
                    )

                }

                is DataResult.Success -> {
                    insertTicketsFromWallet(result.value.data.wallet)
                    // The references tried here are passed on at the end so they are refetched
                    // with the active tickets.
                    val referencesToExclude = fetchIncompleteTickets()
                    fetchDelayRepayActions()
                    updateLastExpiredPurchasedDate()
                    loadedTicketsRepository.clear()
                    walletUpdatedTimeConfig.markUpdated()
                    // Loading is cleared before the active-ticket pass, so that pass runs while
                    // the status already shows the refresh as finished.
                    walletNetworkStatus.emit(
                        WalletNetworkStatus(
                            isLoading = false
                        )
                    )
                    fetchActiveTickets(referencesToExclude)
                }
            }
        }
    }

    private suspend fun getActiveTicketReferences(): Set<String> {
        // Reads the store as it is now and keeps references of tickets that count as active.
        return getFilteredListFromDb { it.isActiveTicket }
    }

    private suspend fun getFilteredListFromDb(predicate: (KmmTicket) -> Boolean): Set<String> {
        // Takes one snapshot of the stored journeys; if the flow ends without emitting, the result
        // is an empty set.
        return observeTickets().firstOrNull()
            ?.asSequence()
            .orEmpty()
            .filter(predicate)
            .map { it.bookingReference }
            .toSet()
    }

    private suspend fun getAllTicketReferences(): Set<String> {
        return getFilteredListFromDb { true }
    }

    fun observeTickets(): Flow<List<KmmTicket>> =
        walletLocalDataSource.observeAllJourneys()
            .map { ticketDetailsEntityMapper.mapToTickets(it) }

    private suspend fun insertTicketsFromWallet(walletDto: WalletDto) {
        // Delivery references present in the response; null references are left out of the set.
        val words = walletDto.tickets.mapNotNull { it.deliveryReference }.toSet()

        mapTicketDtos(walletDto.tickets)
            .forEach { kmmTicket ->
                val hasEdelivery = words.contains(kmmTicket.deliveryReference)
                // The same flag sets isPostSaleActive on the entity and is passed as the status
                // argument.
                walletLocalDataSource.updateJourneyStatus(
                    (ticketEntityMapper map kmmTicket).copy(isPostSaleActive = hasEdelivery),
                    hasEdelivery
                )
            }

        // Add-ons are always saved with isPostSale false.
        mapAddonDtos(walletDto.addons)
            .forEach { kmmTicket ->
                walletLocalDataSource.updateJourneyStatus(
                    (ticketEntityMapper map kmmTicket),
                    isPostSale = false
                )
            }
    }

    /**
     * Each add-on is mapped on its own; one that throws is logged, reported and dropped without
     * stopping the rest.
     */
    private fun mapAddonDtos(addons: List<AddonDto>) = addons.mapNotNull {
        runCatching {
            addonDtoMapper.map(it)
        }.onFailure { throwable ->
            Logger.e("Error mapping AddonDto to KmmTicket", throwable)
            crashLogger.logException(throwable)
        }.getOrNull()
    }

    /**
     * Same per-item handling as mapAddonDtos: a ticket DTO that fails to map is logged, reported
     * and skipped.
     */
    private fun mapTicketDtos(tickets: List<TicketDto>) = tickets.mapNotNull {
        runCatching {
            ticketDtoMapper.map(it)
        }.onFailure { throwable ->
            Logger.e("Error mapping TicketDto to KmmTicket", throwable)
            crashLogger.logException(throwable)
        }.getOrNull()
    }

    /**
     * True when at least one ticket with the reference is marked direct fulfilment; false when
     * none has the reference.
     */
    private fun WalletResultDto.hasFulfilledTicketWithBookingReference(reference: String): Boolean {
        return data.wallet.tickets
            .asSequence()
            .filter { it.bookingReference == reference }
            .any { it.isDirectFulfilment }
    }

    private fun WalletResultDto.hasTicketWithBookingReference(reference: String): Boolean {
        return data.wallet.tickets
            .asSequence()
            .any { it.bookingReference == reference }
    }

    /**
     * Add-ons are never active. An e-ticket is active only when post-sale is active or it has
     * expired; any other ticket is also active while its details are still unfetched, e.g.
     * hasFetchedDetails false with isPostSaleActive null gives true.
     */
    private val KmmTicket.isActiveTicket: Boolean
        get() = !this.isAddon
                && if (isETicket) {
            (isPostSaleActive == true
                    || kmmTicketUtils.isExpiredTicket(this))
        } else {
            (
                    !this.hasFetchedDetails
                            || (isPostSaleActive == true)
                            || kmmTicketUtils.isExpiredTicket(this)
                    )
        }

    /**
     * Saves the purchase timestamp of the newest expired ticket; when no stored ticket has expired
     * nothing is saved and the previous value stays.
     */
    private suspend fun updateLastExpiredPurchasedDate() {
        observeTickets().firstOrNull().orEmpty().findEligibleTicketAction()?.let { purchasedDate ->
            expiredTicketConfig.saveLastExpiredPurchasedDate(purchasedDate)
        }
    }

    /**
     * A known refund status decides post-sale activity; without one, the ticket counts as active
     * when its journey is already stored.
     */
    private suspend fun KmmTicket.updatePostSalesStatus(): KmmTicket {
        return if (refundStatus != null) {
            copy(isPostSaleActive = refundStatus.isRefundable)
        } else {
            copy(
                isPostSaleActive = walletLocalDataSource.hasJourney(this.ticketKey)
            )
        }
    }

    /**
     * Sorts newest first, so the first expired ticket found has the latest timestamp among expired
     * ones.
     */
    private fun List<KmmTicket>.findEligibleTicketAction() =
        asSequence()
            .sortedByDescending { it.timestamp }
            .firstOrNull { kmmTicketUtils.isExpiredTicket(it) }
            ?.timestamp

    private suspend fun insertTicketDetails(walletDto: WalletDto) {
        // Post-sale status is worked out for each ticket before it is stored.
        val kmmTicketsMap =
            mapTicketDtos(tickets = walletDto.tickets)
                .map { it.updatePostSalesStatus() }

        kmmTicketsMap.forEach { kmmTicket ->
            val ticketEntity =
                ticketEntityMapper map kmmTicket
            // Outward legs come before return legs in the list saved with the ticket.
            val legEntities = listOf(kmmTicket.outwardLegs, kmmTicket.returnLegs)
                .flatten()
                .map { leg -> legEntityMapper map leg }

            walletLocalDataSource.saveJourneyLegs(ticketEntity, legEntities)
        }
    }

    override fun observeBookingTickets(bookingRef: String): Flow<List<SavedJourney>> =
        walletLocalDataSource.observeSavedJourneys(bookingRef)

    override suspend fun saveBookingAction(ticketKey: TicketKey, enabled: Boolean) {
        // Stores the enabled flag for the single journey named by the key.
        walletLocalDataSource.updateJourney(ticketKey, enabled)
    }

    override suspend fun refreshWalletIfLoggedIn() {
        // A refresh starts only when a token exists and is not blank; otherwise nothing happens.
        authTokenProvider.getAuthToken()
            .takeIf { !it.isNullOrBlank() }?.let {
                fetchWallet()
            }

    }

    override suspend fun refreshBookingDetails(
        bookingReference: String
    ): DataResult<Unit> = when (val result =
        doRefreshBookingDetails(bookingReference)) {
        is DataResult.Error -> DataResult.Error(result.error)
        is DataResult.Success -> {
            DataResult.Success(Unit)
        }
    }

    override fun observeBookingDetails(
        bookingRef: String
    ): Flow<BookingDetails> {
        // Reflects later writes to the booking's legs, not just the current rows.
        return walletLocalDataSource.observeJourneyLegs(bookingRef)
            .map { ticketDetailsEntityMapper.mapToTickets(it) }
            .map { BookingDetails(it) }
    }


    override suspend fun fetchBookingDetails(bookingRef: String): BookingDetails {
        // On error the store is not read and only the error is returned; on success one snapshot
        // of the refreshed rows is returned.
        return when (val result = doRefreshBookingDetails(bookingRef)) {
            is DataResult.Error -> BookingDetails(
                error = result.error
            )

            is DataResult.Success -> {
                observeBookingDetails(bookingRef).first()
            }

        }
    }

    override suspend fun clearWalletDatabase() {
        // Clears journeys, claims and both saved timestamps, so the next refresh starts with an
        // empty store and no previous dates.
        walletLocalDataSource.clearJourneys()
        delayRepayRepository.clearClaims()
        expiredTicketConfig.reset()
        walletUpdatedTimeConfig.reset()
    }

    override fun getWallet(): Flow<Wallet> {
        // Emits again whenever journeys, claims or the network status change; the last-updated
        // time is read at each emission.
        return combine(
            walletLocalDataSource.observeAllJourneys(),
            delayRepayRepository.observeClaims(),
            walletNetworkStatus
        ) { savedJourneys,
            claims,
            networkStatus ->
            val claimsMap = claims.groupBy { it.bookingReference }
            // Only the first claim per booking reference is used; a ticket with no claim gets null
            // eligibility, not false.
            val tickets = ticketDetailsEntityMapper
                .mapToTickets(savedJourneys)
                .map { ticket ->
                    val applicableClaim = claimsMap[ticket.bookingReference].orEmpty().firstOrNull()
                    ticket.copy(isDelayRepayEligible = applicableClaim?.isEligibleFor(ticket))
                }
            Wallet(
                tickets,
                networkStatus.error,
                networkStatus.isLoading,
                walletUpdatedTimeConfig.getLastUpdated()
            )
        }.onStart {
            // Each new collector triggers a refresh, but since fetchWallet only launches a job,
            // emissions are not delayed, and overlapping collectors share the running refresh.
            refreshWalletIfLoggedIn()
        }
    }
}
