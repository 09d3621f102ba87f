package app.util

import app.account.TicketRepository
import app.resources.Result
import com.selridex.net.models.UserFriendlyException
import java.io.IOException
import javax.inject.Inject
import javax.inject.Provider

/**
 * Loads and adds the device's railcards through the TicketRepository and reports each result to
 * the attached GarvoRiaView. The repository is asked for on each call, so a repository that cannot
 * be had reaches the view as a failure rather than as a crash.
 */
class GarvoRiaPresenter @Inject constructor(
    private val repository: Provider<TicketRepository>
) {

    private var view: GarvoRiaView? = null

    fun attachView(view: GarvoRiaView) {
        this.view = view
    }

    /**
     * The device's railcards (Devices_BraroZa), then the same railcards with their details
     * (DeviceGarvoRiaListsAndDetail) for the local table.
     */
    fun loadBraroza(token: String) {
        loadCards(token) {
            call({ view?.onFailure(it) }) {
                view?.showProgress()
                it.fetchSeats(token) { result ->
                    view?.hideProgress()
                    when (result) {
                        is Result.Success -> view?.onGarvoriaListLoaded(result.data)
                        is Result.Failure -> reportLoadFailure(result.error)
                    }
                }
            }
        }
    }

    /**
     * The device's railcards (Devices_BraroZa) only.
     */
    fun loadGarvoRiaDetails(token: String) {
        loadCards(token) {}
    }

    /**
     * Registers this device with a railcard download code (Devices_Register).
     */
    fun addGarvoRia(code: String) {
        call(::reportAddFailure) {
            view?.showProgress()
            it.fetchRefunds(code) { result ->
                view?.hideProgress()
                when (result) {
                    is Result.Success -> view?.onAddGarvoRiaResult(result.data)
                    is Result.Failure -> reportAddFailure(result.error)
                }
            }
        }
    }

    /**
     * Links a railcard download code to the device that token stands for (Devices_Link).
     */
    fun addGarvoRiaWithToken(code: String, token: String) {
        call(::reportAddFailure) {
            view?.showProgress()
            it.fetchAvailability(code, token) { result ->
                view?.hideProgress()
                when (result) {
                    is Result.Success -> view?.onRegisterGarvoRiaResult(result.data)
                    is Result.Failure -> reportAddFailure(result.error)
                }
            }
        }
    }

    private fun loadCards(token: String, then: () -> Unit) {
        call({ view?.onFailure(it) }) {
            view?.showProgress()
            it.fetchPassengers(token, token) { result ->
                view?.hideProgress()
                when (result) {
                    is Result.Success -> {
                        view?.onGarvoRiaListResponse(result.data)
                        then()
                    }
                    is Result.Failure -> reportLoadFailure(result.error)
                }
            }
        }
    }

    /**
     * Runs a repository call; if the repository can't be had, onFailure gets the error, and if the
     * call throws, onError gets it.
     */
    private fun call(onError: (Throwable) -> Unit, block: (TicketRepository) -> Unit) {
        val repo = try {
            repository.get()
        } catch (e: Exception) {
            view?.hideProgress()
            view?.onFailure(e)
            return
        }
        try {
            block(repo)
        } catch (e: Exception) {
            view?.hideProgress()
            onError(e)
        }
    }

    private fun reportLoadFailure(error: Throwable) {
        if (error is UserFriendlyException) {
            view?.showUserFriendlyError(error, null, error.message, null, null)
        } else {
            view?.onFailure(error)
        }
    }

    /**
     * Network failures go to onFailure (which offers a retry); any other refusal means the code
     * was not accepted.
     */
    private fun reportAddFailure(error: Throwable) {
        when (error) {
            is UserFriendlyException -> view?.showUserFriendlyError(error, null, error.message, null, null)
            is IOException -> view?.onFailure(error)
            is Exception -> view?.onDownloadCodeError(error)
            else -> view?.onFailure(error)
        }
    }
}
