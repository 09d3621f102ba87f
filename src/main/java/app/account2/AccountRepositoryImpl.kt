/*
 * Sends account requests (login, registration, logout, password change, preferences, profile
 * details, push and device registration, and several lookups) through CustomerApi and reports each
 * outcome to a caller-supplied callback as a Result. Every request subscribes on an io scheduler
 * and delivers on a ui or main-thread scheduler, taken either from the injected SchedulerProvider
 * or straight from RxJava and RxAndroid. Calls that return a Retrofit Response first turn a 403
 * into UnsupportedLocationError, copy the HTTP code into the parsed body or error body, and then
 * go through mapToResult, which picks success or a typed failure. Password change, card settings
 * and profile fetch run through authDao.refreshWithSession with a function that builds the
 * request. The nested callable classes adapt responses, mappers and callbacks, and
 * featureToggleProvider.isPicoEnabled chooses token fields and endpoints in several places.
 */
package app.account2

import app.resources.Result
import app.api.account.BaseResponse as AuthResult
import app.api.account.LoginResult
import okhttp3.ResponseBody
import com.selridex.net.models.BaseRefreshResponse
import com.selridex.net.models.BaseResponse
import com.selridex.net.models.SingleBackendData
import com.selridex.net.models.UnsupportedLocationError
import com.google.gson.Gson
import io.reactivex.Single
import customer.PasswordRequest as ChangePasswordRequest
import customer.CustomerPreference
import customer.CommunicationPreferences
import app.api.railcardupdate.GarvoRiaUpdateEvent
import app.api.railcarderror.GarvoRiaErrorEvent
import response.ResponseData
import response.ResponseWrapper
import retrofit2.Response
import android.annotation.SuppressLint
import android.os.Build
import reporting.CrashReporter
import app.api.bookings.BookingResponse
import app.api.bookings.BookingsResponse
import com.selridex.myaccount.addrailcardmodule.GarvoRiaPrefs
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.FGErrorCodeException
import com.selridex.net.models.UncategorisedErrorException
import com.selridex.net.models.UserFriendlyException
import app.api.data.DataResponse
import app.account.TicketRepository
import er.ErrorDetail
import app.api.account.ListResponse
import app.api.cards.CardResponse
import app.api.profile.ProfileResponse
import fu.JsonUtils
import he.AppContext
import authflow.AuthDao
import mt.SchedulerProvider
import retrofit2.HttpException
import app.resources.FeatureToggleProvider
import xr.UnauthorizedException
import app.api.customer.AccountDetails
import app.api.customer.AccountInfoResponse
import app.api.customer.CustomerResult
import customer.LinkDeviceRequest
import customer.LoginCredentials as LoginRequest
import customer.LogoutRequest
import customer.PushRegistrationRequest as PushNotificationRequest
import customer.RegisterCustomerRequest
import customer.DeviceRegistrationRequest as RegisterDeviceRequest
import customer.SelectedPreference
import customer.CustomerProfile
import app.api.customer.SessionResponse
import app.api.railcardload.GarvoRiaLoadEvent

/**
 * The Disposable returned by each subscribe call below is not stored, and this suppression keeps
 * lint from reporting that for the whole class.
 */
@SuppressLint("CheckResult")
class AccountRepositoryImpl(
    private val schedulers: SchedulerProvider,
    internal val api: CustomerApi,
    private val authDao: AuthDao,
    private val uuid: String,
    internal val featureToggleProvider: FeatureToggleProvider,
    internal val crashReporter: CrashReporter
) : TicketRepository {

    // Rebuilds an HTTP error whose backend payload reports a lockout so that it carries the lockout code.
    private fun mapLockoutError(e1: Throwable): Throwable {
        // The input error is returned unchanged unless every check below finds a lockout.
        var error: Throwable = e1
        if (e1 is HttpException) {
            // Reading string() consumes the OkHttp body stream, so the rebuilt response further
            // down needs a fresh body made from the saved text.
            val errorBody = e1.response()?.errorBody()
            val responseClass = BaseResponse::class.java
            val errorText = errorBody?.string()
            // When the parse yields null, the check below is skipped and the original error is
            // returned.
            val response = JsonUtils.fromJsonOrNull(errorText, responseClass)
            if (response != null)
                // Only the first error entry is examined. A payload with errors [X, LOCKOUT_ERROR]
                // is left unchanged, because entry 0 is X.
                if (response.errors.isNotEmpty() && response.errors[0].errorCode == FGErrorCode.LOCKOUT_ERROR) {
                    // The rebuilt response takes the lockout error code, parsed with toInt(), as
                    // its status code, so that code must be numeric. The original error body
                    // content is kept.
                    val lockoutResponse = Response.error<Any>(
                        FGErrorCode.LOCKOUT_ERROR.errorCode.toInt(),
                        ResponseBody.create(errorBody!!.contentType(), errorText!!)
                    )
                    // Callers that read code() on this HttpException get the lockout code instead
                    // of the original HTTP status.
                    error = HttpException(lockoutResponse)
                }
        }
        return error
    }

    // Turns a backend response into a success or the matching failure.
    private fun <T: BaseResponse, R> Single<T>.mapToResult(action: (T) -> R): Single<Result<R>> {
        // The branches are tested in order and the first match wins. A body that has both
        // user-friendly errors and error codes becomes a UserFriendlyException, and 401 is reached
        // only when all three error lists are empty.
        return map { t ->
            when {
                // The action runs only on success. Anything it throws ends the Single with an
                // error, so the subscriber's error lambda receives it and not this Result.
                t.isSuccessful -> Result.Success(action.invoke(t))
                // The exception is built from t.errors, not from userFriendlyErrors. Its joined
                // error codes are set as a crash-report key and also recorded as a throwable
                // before the failure is returned.
                t.userFriendlyErrors.isNullOrEmpty().not() -> {
                    val exception = UserFriendlyException(t.errors)
                    crashReporter.setCustomKey("ErrorCode", exception.errorCodesString())
                    crashReporter.recordException(Throwable(exception.errorCodesString()))
                    Result.Failure(exception)
                }
                // This branch is reached only when no user-friendly errors are present, and it
                // carries the raw error codes.
                t.errorsCodes.isNotEmpty() -> Result.Failure(
                    FGErrorCodeException(
                        t.errorsCodes
                    )
                )
                // This branch catches errors that matched neither earlier category.
                t.errors.isNotEmpty() -> Result.Failure(
                    UncategorisedErrorException(
                        t.errors
                    )
                )
                // The status code tested here is the one the map steps copied from the HTTP
                // response onto the body.
                t.statusCode == 401 -> Result.Failure(
                    UnauthorizedException()
                )
                else -> Result.Failure(Throwable("Unknown issue"))
            }
        }
    }

    /**
     * With Pico enabled, the session carries the access, refresh and id tokens; otherwise it
     * carries only the single token. Any missing value becomes an empty string, and callers treat
     * an empty token as failure.
     */
    private fun toSession(data: SingleBackendData<CustomerProfile>): LoginResult {
        return if (featureToggleProvider.isPicoEnabled) {
            LoginResult(
                data.data?.accessToken ?: "",
                data.data?.refreshToken ?: "",
                data.data?.idToken ?: ""
            )
        } else {
            LoginResult(data.data?.token ?: "")
        }
    }

    /**
     * Uses the same toggle-based token choice as toSession and also keeps the backend errors. Each
     * error is converted to an ErrorDetail, with an empty string in place of a missing code or
     * description.
     */
    private fun toLoginResult(data: SingleBackendData<CustomerProfile>): ListResponse {
        return if (featureToggleProvider.isPicoEnabled)
            ListResponse(LoginResult(data.data?.accessToken ?: "",data.data?.refreshToken ?: "",data.data?.idToken ?: ""),data.errors.map{ ErrorDetail(it.errorCode?.errorCode ?: "",it.errorDesc ?: "") })
        else
            ListResponse(LoginResult(data.data?.token ?: ""),data.errors.map{ ErrorDetail(it.errorCode?.errorCode ?: "",it.errorDesc ?: "") })
    }

    /**
     * Fetches communication preferences and reduces them, through BackendDataToResultMapper, to an
     * AuthResult that holds only the token.
     */
    override fun fetchOrders(onCompletion: (Result<AuthResult>) -> Unit) {
        api.getCommunicationPreferences()
            .map { res ->
                if (res.isSuccessful) {
                    // On success the body is dereferenced with !!, so a successful response
                    // without a body throws here and reaches the error callback.
                    res.body()!!.apply {
                        statusCode = res.code()
                    }
                } else {
                    // A 403 is checked before anything else. Throwing inside map sends
                    // UnsupportedLocationError to the error lambda, which wraps it in
                    // Result.Failure.
                    if (res.code() == 403)
                        throw UnsupportedLocationError()
                    // Stores the request method and URL as a crash-report key, so a later crash
                    // report shows which call failed.
                    crashReporter.setCustomKey("RequestURL", "${res.raw().request().method()} | ${res.raw().request().url()}")
                    // An absent or empty error body is parsed as "{}", so the chain still receives
                    // an object of the success type with the HTTP code set, and mapToResult can
                    // classify it. The cast only fixes the static generic type.
                    Gson().fromJson(
                        res.errorBody()?.string()?.takeIf { it.isNotEmpty() } ?: "{}",
                        SingleBackendData::class.java as Class<SingleBackendData<CommunicationPreferences>>
                    ).apply {
                        statusCode = res.code()
                    }
                }
            }
            .mapToResult(BackendDataToResultMapper())
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ result -> onCompletion.invoke(result) }, { error ->
                onCompletion(
                    Result.Failure(error)
                )
            })
    }

    /**
     * Passes the emitted body straight through as success, with no status-code handling; only
     * errors raised by the Single become failures.
     */
    override fun fetchBooking(token: String, onCompletion: (Result<BookingResponse>) -> Unit) {
        api.getProductCountries(token)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onCompletion.invoke(Result.Success(it))
                },
                { error -> onCompletion(Result.Failure(error)) })
    }

    override fun fetchJourney(
        token: String?,
        deviceToken: String,
        onCompletion: (Result<SessionResponse>) -> Unit
    ) {
        // The push token may be null and is passed into the request as given, together with the
        // device token.
        val pushNotificationRequest = PushNotificationRequest(token, deviceToken)

        api.registerPushNotifications(pushNotificationRequest)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                { success -> onCompletion.invoke(Result.Success(success)) },
                { error -> onCompletion.invoke(Result.Failure(error)) }
            )
    }

    override fun fetchFares(from: String, onCompletion: (Result<ProfileResponse>) -> Unit) {
        // Both credentials are read from the GarvoRiaPrefs instance for the application context
        // and sent as strings to refreshOAuthToken.
        try {
            val request = GarvoriaRequest(
                GarvoRiaPrefs.getInstance(AppContext.getContext()).getClientId().toString(),
                GarvoRiaPrefs.getInstance(AppContext.getContext()).getClientSecret().toString()
            )
            api.refreshOAuthToken(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    { onCompletion.invoke(Result.Success(it)) },
                    { error -> onCompletion(Result.Failure(error)) })
        } catch (e: Exception) {
        }
    }

    /**
     * The password change runs through authDao.refreshWithSession, with ChangePasswordSender
     * building the request. On success the mapper returns Unit, so the caller learns only whether
     * the change worked.
     */
    override fun cancelTicket(
        existingPassword: String,
        newPassword: String,
        confirmNewPassword: String,
        onCompletion: (Result<Unit>) -> Unit
    ) {
        // ChangePasswordSender gets this repository so that it can reach api,
        // featureToggleProvider and crashReporter.
        authDao.refreshWithSession(
            true,
            ChangePasswordSender(existingPassword, newPassword, confirmNewPassword, this)
        )
            .mapToResult { }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ result -> onCompletion.invoke(result) }, { error ->
                onCompletion(
                    Result.Failure(
                        error
                    )
                )
            })
    }

    /**
     * Fetches customer preferences and hands the caller (id, name, type) triples, sorted and
     * filtered by SortedListMapper.
     */
    override fun fetchStations(onCompletion: (Result<List<Triple<Int, String, String>>>) -> Unit) {

        api.getCustomerPreferences()
            .map { res ->
                if (res.isSuccessful) {
                    res.body()!!.apply {
                        statusCode = res.code()
                    }
                } else {
                    if (res.code() == 403)
                        throw UnsupportedLocationError()
                    // This step matches fetchOrders: method and URL go to the crash reporter, and
                    // an empty error body is parsed as "{}".
                    crashReporter.setCustomKey("RequestURL", "${res.raw().request().method()} | ${res.raw().request().url()}")
                    Gson().fromJson(
                        res.errorBody()?.string()?.takeIf { it.isNotEmpty() } ?: "{}",
                        SingleBackendData::class.java as Class<SingleBackendData<List<CustomerPreference>>>
                    ).apply {
                        statusCode = res.code()
                    }
                }
            }
            .mapToResult(SortedListMapper())
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ result -> onCompletion.invoke(result) }, { error ->
                onCompletion(
                    Result.Failure(error)
                )
            })
    }

    /**
     * The parsed AccountDetails does not go through mapToResult. A non-403 error response
     * therefore still arrives as Result.Success, carrying the fields parsed from the error body
     * and the HTTP code.
     */
    override fun fetchDisruptions(onCompletion: (Result<AccountDetails>) -> Unit) {
        api.getTitles()
            .map { res ->
                if (res.isSuccessful) {
                    res.body()!!.apply {
                        statusCode = res.code()
                    }
                } else {
                    if (res.code() == 403)
                        throw UnsupportedLocationError()
                    crashReporter.setCustomKey("RequestURL", "${res.raw().request().method()} | ${res.raw().request().url()}")
                    Gson().fromJson(
                        res.errorBody()?.string()?.takeIf { it.isNotEmpty() } ?: "{}",
                        AccountDetails::class.java
                    ).apply {
                        statusCode = res.code()
                    }
                }
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ result -> onCompletion.invoke(Result.Success(result)) }, { error ->
                onCompletion(
                    Result.Failure(error)
                )
            })
    }

    /**
     * Logs in with the username, the password and the repository's uuid as device identifier.
     * Errors reaching the subscriber pass through mapLockoutError, which changes only
     * HttpException instances.
     */
    override fun fetchReservation(
        username: String,
        password: String,
        onCompletion: (Result<LoginResult>) -> Unit
    ) {
        api.loginCustomer(LoginRequest(username, password, uuid))
            .map { res ->
                if (res.isSuccessful) {
                    res.body()!!.apply {
                        statusCode = res.code()
                    }
                } else {
                    if (res.code() == 403)
                        throw UnsupportedLocationError()
                    crashReporter.setCustomKey("RequestURL", "${res.raw().request().method()} | ${res.raw().request().url()}")
                    Gson().fromJson(
                        res.errorBody()?.string()?.takeIf { it.isNotEmpty() } ?: "{}",
                        SingleBackendData::class.java as Class<SingleBackendData<CustomerProfile>>
                    ).apply {
                        statusCode = res.code()
                    }
                }
            }
            .mapToResult {
                val session = toSession(it)
                // An empty token, which toSession produces when the backend omits it, is turned
                // into an error. It reaches the error lambda, not the success lambda.
                if(session.token == "")
                    throw Throwable("token is null")
                session
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ result ->  onCompletion.invoke(result) }, { error -> onCompletion(
                Result.Failure(mapLockoutError(error))) })
    }

    /**
     * Sends the card link flag and card number through refreshWithSession, using
     * RefreshRequestFunction. Like cancelTicket, it maps success to Unit.
     */
    override fun updateSettings(
        isNectarLinked: Boolean,
        cardNumber: String,
        onCompletion: (Result<Unit>) -> Unit
    ) {
        authDao.refreshWithSession(
            true,
            RefreshRequestFunction(isNectarLinked, cardNumber, this)
        )
            .mapToResult { }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ result -> onCompletion.invoke(result) }, { error ->
                onCompletion(
                    Result.Failure(error)
                )
            })

    }

    override fun searchJourneys(
        title: String,
        firstName: String,
        lastName: String,
        email: String,
        mobile: String,
        password: String,
        nectarCardNumber: String,
        selectedPreferences: List<Pair<Int, String>>,
        dateOfBirth: String,
        onCompletion: (Result<ListResponse>) -> Unit
    ) {
        // The single password fills both password and repeatPassword, and the repository's uuid is
        // sent as the device id.
        val register = RegisterCustomerRequest(
            title = title,
            firstName = firstName,
            lastName = lastName,
            email = email,
            mobileNumber = mobile,
            password = password,
            repeatPassword = password,
            nectarCardNumber = nectarCardNumber,
            deviceId = uuid,
            selectedPreferences = selectedPreferences.map {
                // Each (Int, String) pair becomes a SelectedPreference. An empty list is replaced
                // by null through takeIf, so the request carries null and not an empty list.
                SelectedPreference(it.first, it.second)
            }.takeIf { it.isNotEmpty() },
            dateOfBirth = dateOfBirth
        )

        api.registerCustomer(register)
            .map { res ->
                if (res.isSuccessful) {
                    res.body()!!.apply {
                        statusCode = res.code()
                    }
                } else {
                    if (res.code() == 403)
                        throw UnsupportedLocationError()
                    crashReporter.setCustomKey("RequestURL", "${res.raw().request().method()} | ${res.raw().request().url()}")
                    Gson().fromJson(
                        res.errorBody()?.string()?.takeIf { it.isNotEmpty() } ?: "{}",
                        SingleBackendData::class.java as Class<SingleBackendData<CustomerProfile>>
                    ).apply {
                        statusCode = res.code()
                    }
                }
            }
            .mapToResult {
                // Registration succeeds only when a token comes back. The result also keeps the
                // backend errors, which toLoginResult converts to ErrorDetail entries.
                val list = toLoginResult(it)
                if(list.loginResult.token == "")
                    throw Throwable("token is null")
                list
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ result -> onCompletion.invoke(result) }, { error ->
                onCompletion(
                    Result.Failure(error)
                )
            })
    }

    override fun fetchProfile(
        onCompletion: (Result<CustomerResult>) -> Unit
    ) {
        // The function takes the String that refreshWithSession supplies but does not use it; the
        // details request is made without arguments.
        val fetchDetails: (String) -> Single<CustomerResult> = {
            api.getCustomerDetails().map { res ->
                if (res.isSuccessful) {
                    res.body()!!.apply {
                        statusCode = res.code()
                    }
                } else {
                    if (res.code() == 403)
                        throw UnsupportedLocationError()
                    crashReporter.setCustomKey("RequestURL", "${res.raw().request().method()} | ${res.raw().request().url()}")
                    // The error body is parsed straight into CustomerResult, so mapToResult can
                    // classify it from its error lists and status code.
                    Gson().fromJson(
                        res.errorBody()?.string()?.takeIf { it.isNotEmpty() } ?: "{}",
                        CustomerResult::class.java
                    ).apply {
                        statusCode = res.code()
                    }
                }
            }
        }
        // Unlike the password and settings calls, this one passes false. The mapper returns the
        // CustomerResult itself, so a successful body becomes the success value.
        authDao.refreshWithSession(false, fetchDetails)
            .mapToResult { it }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ result -> onCompletion.invoke(result) }, { error ->
                onCompletion(
                    Result.Failure(error)
                )
            })

    }

    /**
     * Titles are forwarded exactly as emitted, without status or error-body handling.
     */
    override fun fetchOffers(onCompletion: (Result<BookingsResponse>) -> Unit) {
        api.getTitlesAsSingle()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                { success -> onCompletion.invoke(Result.Success(success)) },
                { error -> onCompletion.invoke(Result.Failure(error)) }
            )
    }

    /**
     * Only the OAuth token goes to the request, and the emitted body is forwarded as success.
     */
    override fun fetchSeats(oautToken: String, onCompletion: (Result<AccountInfoResponse>) -> Unit) {
        api.getGarvoriaLists(oautToken)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { onCompletion.invoke(Result.Success(it)) },
                { error -> onCompletion(Result.Failure(error)) })
    }

    override fun fetchRefunds(token: String, onCompletion: (Result<GarvoRiaLoadEvent>) -> Unit) {
        // The device model from Build.MODEL is sent as the device name, together with the given
        // token.
        val deviceName = Build.MODEL

        val request =
            RegisterDeviceRequest("YOUR_APP_ID", deviceName, "Android", "16.2", token)

        api.registerDevice(request)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { onCompletion.invoke(Result.Success(it)) },
                { error -> onCompletion(Result.Failure(error)) })
    }

    override fun fetchPassengers(token: String, oautToken: String, onCompletion: (Result<CardResponse>) -> Unit) {
        // Only oautToken is sent; the token argument is not part of this request.
        api.getDeviceBraroza(oautToken)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { onCompletion.invoke(Result.Success(it)) },
                { error -> onCompletion(Result.Failure(error)) })
    }

    /**
     * With Pico enabled, logout sends the given credentials in a LogoutRequest. Otherwise it calls
     * logout() with no arguments. Either emitted value is wrapped in Result.Success without
     * inspection.
     */
    override fun removeTicket(credentials: String, onCompletion: (Result<*>) -> Unit) {
        (if (featureToggleProvider.isPicoEnabled)
            api.logoutCustomer(LogoutRequest(credentials))
        else api.logout())
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui()).subscribe(
                { onCompletion.invoke(Result.Success(it)) },
                { error -> onCompletion(Result.Failure(error)) })
    }

    override fun fetchPrices(token: String, railcardid: String, onCompletion: (Result<GarvoRiaErrorEvent>) -> Unit) {
        // The arguments are passed in the order railcard id first, then token.
        api.getGarvoriaDetail(railcardid, token)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { onCompletion.invoke(Result.Success(it)) },
                { error -> onCompletion(Result.Failure(error)) })
    }

    override fun fetchRoutes(token: String, onCompletion: (Result<DataResponse>) -> Unit) {
        // The product details emitted by the Single are forwarded as success without further
        // checks.
        api.getProductDetails(token)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { onCompletion.invoke(Result.Success(it)) },
                { error -> onCompletion(Result.Failure(error)) })
    }

    override fun fetchAvailability(token: String, oautToken: String, onCompletion: (Result<GarvoRiaUpdateEvent>) -> Unit) {
        // The token goes into the request body, and oautToken is passed to the API separately.
        val payload = LinkDeviceRequest(token)
        api.linkDevice(oautToken, payload)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { onCompletion.invoke(Result.Success(it)) },
                { error -> onCompletion(Result.Failure(error)) })
    }


    /**
     * Turns communication-preference data into an AuthResult holding only the token, or an empty
     * string when the data or its token is missing.
     */
    class BackendDataToResultMapper : (
        SingleBackendData<CommunicationPreferences>,
    ) -> AuthResult {

        override fun invoke(data: SingleBackendData<CommunicationPreferences>): AuthResult {
            return AuthResult(data.data?.token ?: "")
        }
    }

    /**
     * Serves as the request-building function that authDao.refreshWithSession invokes. The token
     * it receives is not used, because the request carries only the three password fields.
     */
    class ChangePasswordSender(
        private val currentPassword: String,
        private val newPassword: String,
        private val confirmPassword: String,
        private val repository: AccountRepositoryImpl,
    ) : (String) -> Single<BaseRefreshResponse> {

        override fun invoke(token: String): Single<BaseRefreshResponse> {
            val request = ChangePasswordRequest(currentPassword, newPassword, confirmPassword)
            // The Pico toggle chooses between the updatePassword and changePassword endpoints, and
            // both take the same request.
            val single = if (repository.featureToggleProvider.isPicoEnabled()) {
                repository.api.updatePassword(request)
            } else {
                repository.api.changePassword(request)
            }
            // Every raw response passes through ChangePasswordResponseMapper, so
            // refreshWithSession always receives a BaseRefreshResponse with statusCode set.
            return single.map(ChangePasswordResponseMapper(repository))
        }

        /**
         * Applies to the password call the same handling that the inline map steps apply
         * elsewhere: 403 check, crash-report URL key, error-body parse and status copy.
         */
        class ChangePasswordResponseMapper(
            private val repository: AccountRepositoryImpl,
        ) : (
            Response<BaseRefreshResponse>,
        ) -> BaseRefreshResponse {

            override fun invoke(it: Response<BaseRefreshResponse>): BaseRefreshResponse {
                val response: BaseResponse
                if (it.isSuccessful) {
                    // The body is dereferenced with !!, so a successful response without a body
                    // throws, and the Single fails.
                    response = it.body()!! as BaseResponse
                    response.statusCode = it.code()
                } else {
                    // 403 means the request came from an unsupported location
                    if (it.code() == 403) {
                        throw UnsupportedLocationError()
                    }
                    repository.crashReporter.setCustomKey(
                        "RequestURL",
                        it.raw().request().method() + " | " + it.raw().request().url(),
                    )
                    // An absent or empty error body is parsed as an empty JSON object
                    val errorJson = it.errorBody()?.string()
                    response = (Gson().fromJson(errorJson.takeIf { s -> !s.isNullOrEmpty() } ?: "{}", BaseRefreshResponse::class.java)) as BaseResponse
                    response.statusCode = it.code()
                }
                // Both branches build a BaseRefreshResponse, so casting back to that type returns
                // the same object with statusCode set.
                return response as BaseRefreshResponse
            }
        }
    }

    /**
     * Turns preference data into (id, name, type) triples.
     */
    class SortedListMapper : (
        SingleBackendData<List<CustomerPreference>>,
    ) -> List<Triple<Int, String, String>> {

        override fun invoke(data: SingleBackendData<List<CustomerPreference>>): List<Triple<Int, String, String>> {
            // Missing data throws "No data". Inside mapToResult that becomes an error for the
            // subscriber's error lambda, not a Result value.
            val list = data.data ?: throw Throwable("No data")
            // The list is sorted by sortOrder first, and entries with a null id, name or type are
            // dropped afterwards. For example, sortOrder 2 (5, "A", "t"), sortOrder 1 (null id)
            // and sortOrder 0 (3, "B", "u") give [(3, "B", "u"), (5, "A", "t")].
            return list
                .sortedBy { it.sortOrder }
                .filter { it.id != null && it.name != null && it.type != null }
                .map { Triple(it.id!!, it.name!!, it.type!!) }
        }
    }

    /**
     * Turns a raw Retrofit response into a Result for its callback.
     */
    class BodyResponseCallback(
        private val callback: (Result<GarvoRiaUpdateEvent>) -> Unit,
    ) : (Response<GarvoRiaUpdateEvent>) -> Unit {

        override fun invoke(o: Response<GarvoRiaUpdateEvent>) {
            handleResponse(o)
        }

        private fun handleResponse(o: Response<GarvoRiaUpdateEvent>) {
            // A successful response with a null body is still reported as a failure, so Success
            // always carries a non-null body.
            if (o.isSuccessful) {
                o.body()?.let { data ->
                    callback(Result.Success(data))
                } ?: callback(Result.Failure(Exception("Response body is null")))
            } else {
                "==${o.code()}"
                // A non-successful response gives a message made of the code and the raw body
                // text. A 404 with body "x" gives "Error: 404 x", and a missing body gives "Error:
                // 404 null".
                val errorBody = o.errorBody()?.string()
                callback(Result.Failure(Exception("Error: ${o.code()} $errorBody")))
            }
        }
    }

    /**
     * Sends errors through the outer class's mapLockoutError before failing the callback, which
     * matches the error path of fetchReservation.
     */
    class WrappedErrorCallback(
        private val callback: (Result<LoginResult>) -> Unit,
        private val repository: AccountRepositoryImpl,
    ) : (Throwable) -> Unit {

        override fun invoke(e1: Throwable) {
            callback(Result.Failure(repository.mapLockoutError(e1)))
        }
    }

    /**
     * Wraps any throwable as Result.Failure for a ResponseData callback.
     */
    class ErrorCallback(
        private val callback: (Result<ResponseData>) -> Unit,
    ) : (Throwable) -> Unit {

        override fun invoke(error: Throwable) {
            callback(Result.Failure(error))
        }
    }

    /**
     * Passes a login Result unchanged to the wrapped callback.
     */
    class BackendResultForwarder(
        private val callback: (Result<LoginResult>) -> Unit,
    ) : (Result<LoginResult>) -> Unit {

        override fun invoke(result: Result<LoginResult>) {
            callback(result)
        }
    }

    /**
     * Wraps any throwable as Result.Failure for a ResponseWrapper callback.
     */
    class FailureCallback(
        private val callback: (Result<ResponseWrapper>) -> Unit,
    ) : (Throwable) -> Unit {

        override fun invoke(e: Throwable) {
            callback(Result.Failure(e))
        }
    }

    /**
     * Delivers the raw ResponseBody as success without reading it, so the callback takes over the
     * unread stream.
     */
    class SuccessForwarder(
        private val callback: (Result<*>) -> Unit,
    ) : (ResponseBody) -> Unit {

        override fun invoke(body: ResponseBody) {
            callback(Result.Success(body))
        }
    }

    /**
     * Applies the same success, null-body and error rules as BodyResponseCallback to
     * GarvoRiaErrorEvent. It also prints the body, its params or the error text to standard
     * output.
     */
    class DetailedResponseCallback(
        private val callback: (Result<GarvoRiaErrorEvent>) -> Unit,
    ) : (Response<GarvoRiaErrorEvent>) -> Unit {

        override fun invoke(o: Response<GarvoRiaErrorEvent>) {
            handleResponse(o)
        }

        private fun handleResponse(o: Response<GarvoRiaErrorEvent>) {
            if (o.isSuccessful) {
                o.body()?.let { data ->
                    println("Response body: $data")
                    println("dataherewithparams: ${data.params}")
                    callback(Result.Success(data))
                } ?: callback(Result.Failure(Exception("Response body is null")))
            } else {
                "==${o.code()}"
                // The error body is read once here and reused for both the printed line and the
                // failure message.
                val errorBody = o.errorBody()?.string()
                println("Error response: $errorBody")
                callback(Result.Failure(Exception("Error: ${o.code()} $errorBody")))
            }
        }
    }

    /**
     * Wraps any throwable as Result.Failure for a GarvoRiaUpdateEvent callback.
     */
    class ErrorLogCallback(
        private val callback: (Result<GarvoRiaUpdateEvent>) -> Unit,
    ) : (Throwable) -> Unit {

        override fun invoke(error: Throwable) {
            "==$error"
            callback(Result.Failure(error))
        }
    }

    /**
     * Passes a Unit Result unchanged to the wrapped callback.
     */
    class UnitResultForwarder(
        private val callback: (Result<Unit>) -> Unit,
    ) : (Result<Unit>) -> Unit {

        override fun invoke(result: Result<Unit>) {
            callback(result)
        }
    }

    /**
     * Wraps any throwable as a failure for a callback of any Result type.
     */
    class UntypedErrorCallback(
        private val callback: (Result<*>) -> Unit,
    ) : (Throwable) -> Unit {

        override fun invoke(e: Throwable) {
            callback(Result.Failure(e))
        }
    }

    /**
     * Wraps any throwable as a failure for a Unit callback.
     */
    class ThrowableFailureCallback(
        private val callback: (Result<Unit>) -> Unit,
    ) : (Throwable) -> Unit {

        override fun invoke(e: Throwable) {
            callback(Result.Failure(e))
        }
    }

    /**
     * Wraps any throwable as a failure for an AuthResult callback.
     */
    class AuthErrorCallback(
        private val callback: (Result<AuthResult>) -> Unit,
    ) : (Throwable) -> Unit {

        override fun invoke(e: Throwable) {
            callback(Result.Failure(e))
        }
    }

    /**
     * Passes an AuthResult Result unchanged to the wrapped callback.
     */
    class AuthResultForwarder(
        private val callback: (Result<AuthResult>) -> Unit,
    ) : (Result<AuthResult>) -> Unit {

        override fun invoke(result: Result<AuthResult>) {
            callback(result)
        }
    }

    /**
     * Wraps any throwable as a failure for a GarvoRiaErrorEvent callback.
     */
    class DetailedErrorCallback(
        private val callback: (Result<GarvoRiaErrorEvent>) -> Unit,
    ) : (Throwable) -> Unit {

        override fun invoke(e: Throwable) {
            "==$e"
            callback(Result.Failure(e))
        }
    }

    /**
     * Applies the same rules as DetailedResponseCallback to ResponseData: Success only with a
     * non-null body, otherwise a failure. It prints the body, its params or the error text.
     */
    class BodyLoggingResponseCallback(
        private val callback: (Result<ResponseData>) -> Unit,
    ) : (Response<ResponseData>) -> Unit {

        override fun invoke(o: Response<ResponseData>) {
            handleResponse(o)
        }

        private fun handleResponse(o: Response<ResponseData>) {
            if (o.isSuccessful) {
                o.body()?.let { data ->
                    println("Response body: $data")
                    println("dataherewithparams: ${data.params}")
                    callback(Result.Success(data))
                } ?: callback(Result.Failure(Exception("Response body is null")))
            } else {
                // The error body is read once here, and that single text serves both the printed
                // line and the failure message.
                val errorBody = o.errorBody()?.string()
                println("Error response: $errorBody")
                callback(Result.Failure(Exception("Error: ${o.code()} $errorBody")))
            }
        }
    }

    /**
     * A single shared instance that accepts a refresh response and does nothing with it.
     */
    object IgnoreRefreshCallback : (BaseRefreshResponse) -> Unit {
        override fun invoke(response: BaseRefreshResponse) = Unit
    }

    /**
     * Passes a triple-list Result unchanged to the wrapped callback.
     */
    class ListResultForwarder(
        private val callback: (Result<List<Triple<Int, String, String>>>) -> Unit,
    ) : (
        Result<List<Triple<Int, String, String>>>,
    ) -> Unit {

        override fun invoke(result: Result<List<Triple<Int, String, String>>>) {
            callback(result)
        }
    }

    /**
     * Wraps any throwable as a failure for a triple-list callback, matching the error path of
     * fetchStations.
     */
    class ListErrorCallback(
        private val callback: (Result<List<Triple<Int, String, String>>>) -> Unit,
    ) : (Throwable) -> Unit {

        override fun invoke(e: Throwable) {
            callback(Result.Failure(e))
        }
    }
}
