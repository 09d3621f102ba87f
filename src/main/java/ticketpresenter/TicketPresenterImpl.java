/*
 * Presents rail ticket operations to a SelvoDorController view. Each public method starts one
 * reactive request against DataSource or TicketBackendApi and routes the outcome through private
 * handlers to the view or a supplied callback. All requests share the single disposable field, so
 * starting a request disposes the one before it and at most one result is delivered at a time.
 * Most chains do their work on schedulers.io() and deliver on schedulers.ui(). Failures become
 * view messages, HTTP status checks or login-state changes, and cancel() stops whatever is
 * pending.
 */
package ticketpresenter;

import providers.ResourceProvider;

import okhttp3.ResponseBody;

import com.selridex.app.model.UnavailableDatesData;
import com.selridex.app.model.backend.ErrorData;
import com.selridex.app.model.backend.ErrorDetails;
import com.selridex.app.model.selvodor.ServiceStatus;
import com.selridex.app.model.selvodor.TicketAndReservationResult;
import com.selridex.app.model.selvodor.TicketRequest;
import com.selridex.app.model.selvodor.TicketService;
import com.selridex.app.persistence.SecureStorageManager;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.DeleteBasketResponse;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.GetCustomerResponse;
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.ServiceStatusResult;
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult;
import com.selridex.net.models.ExceptionsKt;
import com.selridex.net.models.UserFriendlyException;
import com.firsthulltrains.R;
import com.google.gson.Gson;

import registration.RegistrationPresenter;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;

import selvodor.SelvoDorController;

import mt.SchedulerProvider;

import retrofit2.HttpException;

import io.reactivex.disposables.Disposable;

import connectivity.ConnectivityChecker;

import config.ConfigManager2;

import datasource.DataSource;

import app.api.transport.TicketBackendApi;

import selectservice.DeliveryOption;

public class TicketPresenterImpl implements TicketPresenter {

  /**
   * Holds the subscription of the latest request, and every request method replaces it. A later
   * call of any kind therefore cancels an earlier one: a journey search started during a
   * reservation drops the reservation result.
   */
  private Disposable                 disposable;
  private final SelvoDorController    view;
  private final DataSource       ticketRepository;
  private final TicketBackendApi       ticketService;
  private final SchedulerProvider             schedulers;
  private final ConnectivityChecker            connectivity;
  private final SecureStorageManager             secureStorage;
  private final ResourceProvider                   resources;
  private final ConfigManager2 featureFlags;

  public TicketPresenterImpl(
    SelvoDorController mainView,
    DataSource ticketRepository,
    TicketBackendApi ticketService,
    SchedulerProvider schedulers,
    ConnectivityChecker connectivityChecker,
    SecureStorageManager secureStorageManager,
    ResourceProvider resourceProvider,
    ConfigManager2 featureFlags
  ) {
    this.view = mainView;
    this.ticketRepository = ticketRepository;
    this.ticketService = ticketService;
    this.schedulers = schedulers;
    this.connectivity = connectivityChecker;
    this.secureStorage = secureStorageManager;
    this.resources = resourceProvider;
    this.featureFlags = featureFlags;
  }

  @Override
  public void checkServiceStatus(final TicketService service, final DeliveryOption deliveryOption) {
    // Offline or without usable ids the status check is skipped
    if (!connectivity.isOnline()) {
      view.proceedWithService(service, deliveryOption);
      return;
    }
    // The earlier request is disposed only once the device is online, so the offline path above
    // leaves it running. The id check below comes after disposal, so a service with unusable ids
    // still cancels it.
    disposeSubscription(disposable);
    String uid = service.getUid();
    String id = service.getEnquiryId();
    // The literal "0" counts as missing, just like null or empty: a uid of "0" or an enquiry id of
    // "0" proceeds without any network call.
    if(uid == null || uid.isEmpty() || uid.equals("0") || id == null || id.isEmpty() || id.equals("0")) {
      view.proceedWithService(service, deliveryOption);
      return;
    }
    disposable = ticketRepository.fetchServiceStatus(uid, id)
                                  .subscribeOn(schedulers.io())
                                  .observeOn(schedulers.ui())
                                  .subscribe(result -> this.onServiceStatusResult(service, deliveryOption, result), e -> handleRequestError(e));
  }

  @Override
  public void searchJourneys(JourneyParams params, TicketResultCallback callback) {
    disposeSubscription(disposable);
    disposable = ticketRepository.fetchJourneys(params)
                                  .subscribeOn(schedulers.io())
                                  .observeOn(schedulers.ui())
                                  .subscribe(
                                    result -> this.onJourneySelected(callback, result),
                                    e -> showEmptyError(callback, e));
  }

  @Override
  public void fetchTicketsOutbound(boolean shouldResetCache) {
    disposeSubscription(disposable);
    // The four fetchTickets methods differ only in the first two flags: Outbound passes (false,
    // true), Return (true, true), Cached (true, false) and Online (false, false). The method's own
    // boolean always goes in the third position, and results and errors go straight to the view.
    disposable = ExceptionsKt.failuresToException(ticketService.fetchSelvoDorByFlags(false, true, shouldResetCache))
                              .subscribeOn(schedulers.io())
                              .observeOn(schedulers.ui())
                              .subscribe(view::showFetchedTickets, view::showFetchError);
  }

  @Override
  public void fetchTicketsReturn(boolean shouldResetCache) {
    disposeSubscription(disposable);
    disposable = ExceptionsKt.failuresToException(ticketService.fetchSelvoDorByFlags(true, true, shouldResetCache))
                              .subscribeOn(schedulers.io())
                              .observeOn(schedulers.ui())
                              .subscribe(view::showFetchedTickets, view::showFetchError);
  }

  @Override
  public void fetchTicketsCached(boolean shouldResetCache) {
    disposeSubscription(disposable);
    disposable = ExceptionsKt.failuresToException(ticketService.fetchSelvoDorByFlags(true, false, shouldResetCache))
                              .subscribeOn(schedulers.io())
                              .observeOn(schedulers.ui())
                              .subscribe(view::showFetchedTickets, view::showFetchError);
  }

  @Override
  public void cancel() {
    disposeSubscription(disposable);
    disposable = null;
  }

  @Override
  public void deleteBasket(int tripCount) {
    // The old subscription is disposed here, but the field is not cleared. When the feature flag
    // is off, no request starts and the field still refers to the disposed subscription until the
    // next request or cancel().
    Disposable d = disposable;
    if (d != null) {
      d.dispose();
    }

    // The flag is asked for on every call, so its current value decides each deletion attempt.
    if (featureFlags.deleteBasketBeforePurchase()) {
      disposable = ticketService.deleteBasket(tripCount)
              .subscribeOn(schedulers.io())
              .observeOn(schedulers.ui())
              .subscribe(response -> handleDeleteBasketResponse(response), e -> handleDeleteBasketFailure(e));
    } else {
      view.showDeleteNotAllowed();
    }
  }

  @Override
  public void submitTicketRequest(TicketRequest ticketRequest) {
    Disposable d = disposable;
    if (d != null) {
      d.dispose();
    }
    disposable = ticketService.reserveTicket(ticketRequest)
                              .subscribeOn(schedulers.io())
                              .observeOn(schedulers.ui())
                              .subscribe(result -> handleReservationResult(result), e -> view.showFailure(e));
  }

  @Override
  public void loadCustomer() {
    Disposable d = disposable;
    if (d != null) {
      d.dispose();
    }
    // This chain takes its schedulers from Schedulers.io() and AndroidSchedulers.mainThread() rather than the injected provider.
    // Replacing that provider does not change where this request runs.
    disposable = ticketService.fetchCustomer()
                              .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                              .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                              .subscribe(response -> this.handleCustomerResponse(response), e -> this.handleCustomerError(e));
  }

  @Override
  public void loadUnavailableDates(RegistrationPresenter presenter) {
    disposeSubscription(disposable);
    disposable = ticketRepository.fetchUnavailableDates()
                                  .subscribeOn(schedulers.io())
                                  .observeOn(schedulers.ui())
                                  .subscribe(data -> onUnavailableDates(presenter, data), e -> onUnavailableDatesError(presenter, e));
  }

  @Override
  public void fetchTicketsOnline(boolean shouldResetCache) {
    disposeSubscription(disposable);
    disposable = ExceptionsKt.failuresToException(ticketService.fetchSelvoDorByFlags(false, false, shouldResetCache))
                              .subscribeOn(schedulers.io())
                              .observeOn(schedulers.ui())
                              .subscribe(view::showFetchedTickets, view::showFetchError);
  }

  /**
   * The parameter shadows the field, so this only disposes and never clears the field. Request
   * methods overwrite the field right after calling it, and cancel() sets it to null itself.
   */
  private void disposeSubscription(Disposable disposable) {
    if (disposable != null) {
      disposable.dispose();
    }
  }

  private void onJourneySelected(TicketResultCallback callback, SelvoDorResult result) {
    handleSelectionResult(result, callback);
  }

  private void handleSelectionResult(SelvoDorResult result, TicketResultCallback callback) {
    // The failure path hands SelvoDorResult to onRefreshFailed, which takes a BaseRefreshResponse,
    // so the callback sees the result only through that type.
    if (result.isSuccessful()) {
      callback.onSelectionSuccess(result);
    } else {
      callback.onRefreshFailed(result);
    }
  }

  private static void showEmptyError(TicketResultCallback callback, Throwable e) {
    callback.showError(null);
  }

  private void notifyUnavailableDates(UnavailableDatesData data, RegistrationPresenter callback) {
    // An unsuccessful response produces no callback at all, so the presenter gets neither dates
    // nor an error. Only a thrown error reaches showError.
    if (data.isSuccessful()) {
      callback.showUnavailableDates(data);
    }
  }

  private void onUnavailableDates(RegistrationPresenter presenter, UnavailableDatesData data) {
    notifyUnavailableDates(data, presenter);
  }

  private static void onUnavailableDatesError(RegistrationPresenter presenter, Throwable e) {
    presenter.showError(null);
  }

  private void onServiceStatusResult(final TicketService service, final DeliveryOption deliveryOption, ServiceStatusResult result) {
    handleServiceStatus(result, service, deliveryOption);
  }

  private void handleServiceStatus(ServiceStatusResult result, final TicketService service, final DeliveryOption option) {
    ServiceStatus data = result.getData();
    // A successful result with null data is treated as a failure. On failure only the first
    // error's description is shown; with an empty error list, the generic server error string from
    // resources is used instead.
    if (result.isSuccessful() && data != null) {
      if (data.isCancelled()) {
        view.showServiceCancelled(service.getId(), data.getNotices());
      } else {
        view.proceedWithService(service, option);
      }
    } else {
      if (result.getErrors().isEmpty()) {
        view.showError(resources.getString(R.string.server_error_generic));
      } else {
        view.showError(result.getErrors().get(0).getErrorDesc());
      }
    }
  }

  private void handleRequestError(Throwable throwable) {
    // There is no return here. A UserFriendlyException goes to showFetchError and then also
    // reaches showError below, with whatever errorMessageOf yields for it.
    if (throwable instanceof UserFriendlyException) {
      view.showFetchError(throwable);
    }

    String message = errorMessageOf(throwable);
    view.showError(message);
  }

  private String errorMessageOf(Throwable throwable) {
    // The order matters: SocketTimeoutException is a subclass of IOException, so it must be tested
    // first, or a timeout would be reported as "Network Error". Any other throwable yields null,
    // which showError then receives.
    if (throwable instanceof HttpException) {
      HttpException httpException = (HttpException) throwable;
      ResponseBody errorBody = httpException.response().errorBody();
      return parseErrorDetail(errorBody);
    } else if (throwable instanceof SocketTimeoutException) {
      return "Timeout";
    } else if (throwable instanceof IOException) {
      return "Network Error";
    }
    return null;
  }

  private String parseErrorDetail(ResponseBody errorResponseBody) {
    try {
      // The first entry's detail is returned. Any failure, such as a null body, an unreadable body
      // or malformed JSON, is caught and yields null, and so does a parsed object with no errors.
      // string() consumes the body, so it can be read only once.
      Gson gson = new Gson();
      ErrorData errors = gson.fromJson(errorResponseBody.string(), ErrorData.class);
      List<ErrorDetails> list = errors != null ? errors.errors : null;
      if (list != null && list.size() > 0) {
        return errors.errors.get(0).getDetail();
      }
    } catch (Exception e) {
      return null;
    }
    return null;
  }

  private void handleDeleteBasketFailure(Throwable e) {
    // Only HTTP 400 maps to the invalid-request message. Every other failure, including network
    // errors, is passed on unchanged.
    if (e instanceof HttpException && ((HttpException) e).code() == 400) {
      view.showInvalidRequest();
    } else {
      view.showRequestFailure(e);
    }
  }

  private void handleDeleteBasketResponse(DeleteBasketResponse response) {
    // User-friendly errors take precedence over isSuccessful(): a response flagged successful but
    // carrying them is still handled as a failure by its status code.
    if (response.getUserFriendlyErrors() != null) {
      handleDeleteBasketStatus(response.getStatusCode());
    } else if (response.isSuccessful()) {
      view.onBasketDeleted(response.getData());
    } else {
      handleDeleteBasketStatus(response.getStatusCode());
    }
  }

  private void handleDeleteBasketStatus(int status) {
    // A status of 400 means an invalid request. Any other status is reported with a new Throwable
    // that carries no message or cause.
    if (status == 400) {
      view.showInvalidRequest();
    } else {
      view.showRequestFailure(new Throwable());
    }
  }

  private void handleReservationResult(TicketAndReservationResult ticketAndReservationResult) {
    if (ticketAndReservationResult.isSuccessful()) {
      view.onReservationSuccess(ticketAndReservationResult);
    } else {
      // Errors are checked in this order: user-friendly errors first, then the first error code.
      // If neither is present, showFailure gets null.
      if (ticketAndReservationResult.getUserFriendlyErrors() != null) {
        view.showUserFriendlyError(new UserFriendlyException(ticketAndReservationResult.getErrors()));
      } else if (!ticketAndReservationResult.getErrorsCodes().isEmpty()) {
        view.showErrorCode(ticketAndReservationResult.getErrorsCodes().get(0));
      } else {
        view.showFailure(null);
      }
    }
  }

  private void handleCustomerResponse(GetCustomerResponse response) {
    // A response with null data counts as logged out, so the stored login email is removed before
    // the view updates.
    boolean loggedIn = false;
    if (response.getData() != null) {
      loggedIn = response.getData().isUserLoggedOn();
    }
    clearLoginEmailIfLoggedOut(loggedIn);
    view.showLoginState(loggedIn);
  }

  private void handleCustomerError(Throwable e) {
    // An HttpException whose a() equals 401 is treated as logged out rather than shown as an
    // error.
    if (isUnauthorized(e)) {
      // Only a 401 clears the stored email. Other errors leave storage untouched and go to
      // showCustomerError.
      clearLoginEmailIfLoggedOut(false);
      view.showLoginState(false);
    } else {
      view.showCustomerError(e);
    }
  }

  private boolean isUnauthorized(Throwable e) {
    return e instanceof HttpException && ((HttpException) e).code() == 401;
  }

  private void clearLoginEmailIfLoggedOut(boolean isUserLoggedOn) {
    if (!isUserLoggedOn) {
      secureStorage.removeLoginEmail();
    }
  }

}
