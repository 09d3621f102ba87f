package app.account2

import android.annotation.SuppressLint
import android.os.Build
import b6.CrashReporter
import bs.ProductCountries
import bs.TitleList
import com.selridex.myaccount.addrailcardmodule.GarvoRiaPrefs
import com.selridex.net.models.BaseResponse
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.FGErrorCodeException
import com.selridex.net.models.SingleBackendData
import com.selridex.net.models.UncategorisedErrorException
import com.selridex.net.models.UnsupportedLocationError
import com.selridex.net.models.UserFriendlyException
import com.google.gson.Gson
import cs.DataResponse
import app.account.TicketRepository
import app.api.railcarderror.GarvoRiaErrorEvent
import er.CommunicationPreferences
import er.ErrorDetail
import er.ListResponse
import er.LoginResult
import app.api.cards.CardResponse
import fs.ProfileResponse
import fu.JsonUtils
import he.AppContext
import io.reactivex.u_2
import authflow.AuthDao
import mt.SchedulerProvider
import retrofit2.HttpException
import retrofit2.Response
import app.resources.FeatureToggleProvider
import app.resources.Result
import app.api.railcardupdate.GarvoRiaUpdateEvent
import xr.UnauthorizedException
import yr.AccountDetails
import app.api.customer.AccountInfoResponse
import yr.CustomerResult
import yr.LinkDeviceRequest
import yr.LoginRequest
import yr.LogoutRequest
import yr.PushNotificationRequest
import yr.RegisterCustomerRequest
import yr.RegisterDeviceRequest
import yr.SelectedPreference
import yr.SessionData
import yr.SessionResponse
import app.api.railcardload.GarvoRiaLoadEvent

/**
 * Bridges CustomerApi and AuthDao calls to callback style. Every method reports through
 * onCompletion, with stream errors wrapped in Result.Failure, so callers never see a thrown
 * exception.
 */
@SuppressLint("CheckResult")
class AccountRepositoryImpl(
    private val schedulers: SchedulerProvider,
    private val api: CustomerApi,
    private val authDao: AuthDao,
    private val uuid: String,
    private val featureToggleProvider: FeatureToggleProvider,
    private val crashReporter: CrashReporter
) : TicketRepository {

    // Rebuilds an HTTP error whose backend payload reports a lockout so that it carries the lockout code.
    private fun mapLockoutError(e1: Throwable): Throwable {
        // Errors that are not HTTP errors, and bodies that do not parse as BaseResponse, are
        // returned unchanged.
        var error: Throwable = e1
        if (e1 is HttpException) {
            val errorBody = e1.c().e()
            val responseClass = BaseResponse::class.java
            val response = JsonUtils.fromJsonOrNull(errorBody?.j(), responseClass)
            if (response != null)
                // Only the first listed error is checked, so a lockout that appears later in the
                // list leaves the error as it was.
                if (response.errors.isNotEmpty() && response.errors[0].errorCode == FGErrorCode.LOCKOUT_ERROR) {
                    // The rebuilt response takes the lockout error code, parsed with toInt(), as
                    // its status code, so that code must be numeric. The original error body is
                    // kept.
                    val lockoutResponse = Response.c(
                        FGErrorCode.LOCKOUT_ERROR.errorCode.toInt(),
                        e1.c().e()!!
                    )
                    error = HttpException(lockoutResponse)
                }
        }
        return error
    }

    // Turns a backend response into a success or the matching failure.
    private fun <T: BaseResponse, R> u_2<T>.mapToResult(action: (T) -> R): u_2<Result<R>> {
        return j { t ->
            when {
                // The order matters. A successful response wins even if errors are listed, and 401
                // is only reported when the body lists no errors at all.
                t.isSuccessful -> Result.Success(action.invoke(t))
                // Only user-friendly errors are sent to the crash reporter, with their codes also
                // set as the ErrorCode key. The other branches fail without recording anything.
                t.userFriendlyErrors.isNullOrEmpty().not() -> {
                    val exception = UserFriendlyException(t.errors)
                    crashReporter.setCustomKey("ErrorCode", exception.errorCodesString())
                    crashReporter.recordException(Throwable(exception.errorCodesString()))
                    Result.Failure(exception)
                }
                t.errorsCodes.isNotEmpty() -> Result.Failure(
                    FGErrorCodeException(
                        t.errorsCodes
                    )
                )
                t.errors.isNotEmpty() -> Result.Failure(
                    UncategorisedErrorException(
                        t.errors
                    )
                )
                // statusCode is copied from the HTTP response by each caller before this runs, so
                // this branch depends on that step.
                t.statusCode == 401 -> Result.Failure(
                    UnauthorizedException()
                )
                else -> Result.Failure(Throwable("Unknown issue"))
            }
        }
    }

    /**
     * Missing fields become empty strings rather than null, so callers check for "" to spot a
     * missing token.
     */
    private fun toSession(data: SingleBackendData<SessionData>): LoginResult {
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
     * Error entries without a code or description are kept, with "" standing in for the missing
     * parts.
     */
    private fun toLoginResult(data: SingleBackendData<SessionData>): ListResponse {
        return if (featureToggleProvider.isPicoEnabled)
            ListResponse(LoginResult(data.data?.accessToken ?: "",data.data?.refreshToken ?: "",data.data?.idToken ?: ""),data.errors.map{ ErrorDetail(it.errorCode?.errorCode ?: "",it.errorDesc ?: "") })
        else
            ListResponse(LoginResult(data.data?.token ?: ""),data.errors.map{ ErrorDetail(it.errorCode?.errorCode ?: "",it.errorDesc ?: "") })
    }

    override fun fetchOrders(onCompletion: (Result<CommunicationPreferences>) -> Unit) {
        api.getCommunicationPreferences()
            .j { res ->
                if (res.f()) {
                    res.a()!!.apply {
                        statusCode = res.b()
                    }
                } else {
                    // A 403 throws before the body is parsed and before the RequestURL key is set.
                    if (res.b() == 403)
                        throw UnsupportedLocationError()
                    // The key is set before any failure is built, so exceptions recorded later for
                    // this request carry it.
                    crashReporter.setCustomKey("RequestURL", "${res.h().G().g()} | ${res.h().G().i()}")
                    // An empty or missing body parses as "{}". Gson would return null for an empty
                    // string, whereas this always yields an object whose fields keep their
                    // defaults.
                    Gson().fromJson(
                        res.e()?.j()?.takeIf { it.isNotEmpty() } ?: "{}",
                        SingleBackendData::class.java
                    ).apply {
                        // Storing the HTTP status on the parsed body lets mapToResult see 401 when
                        // the body lists no errors.
                        statusCode = res.b()
                    }
                }
            }
            .mapToResult(BackendDataToResultMapper)
            .p(schedulers.io())
            .k(schedulers.ui())
            .n({ result -> onCompletion.invoke(result) }, { error ->
                onCompletion(
                    Result.Failure(error)
                )
            })
    }

    override fun fetchBooking(token: String, onCompletion: (Result<ProductCountries>) -> Unit) {
        api.getProductCountries(token)
            .p(s20.a_2.b())
            .k(w10.a_2.a())
            .n(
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
        // token may be null and is passed on as is.
        val pushNotificationRequest = PushNotificationRequest(token, deviceToken)

        api.registerPushNotifications(pushNotificationRequest)
            .I(schedulers.io())
            .x(schedulers.ui())
            .F(
                { success -> onCompletion.invoke(Result.Success(success)) },
                { error -> onCompletion.invoke(Result.Failure(error)) }
            )
    }

    override fun fetchFares(from: String, onCompletion: (Result<ProfileResponse>) -> Unit) {
        try {
            val request = GarvoriaRequest(
                GarvoRiaPrefs.getInstance(AppContext.getContext()).clientId.toString(),
                GarvoRiaPrefs.getInstance(AppContext.getContext()).clientSecret.toString()
            )
            api.refreshOAuthToken(request)
                .p(s20.a_2.b())
                .k(w10.a_2.a())
                .n(
                    { onCompletion.invoke(Result.Success(it)) },
                    { error -> onCompletion(Result.Failure(error)) })
        } catch (e: Exception) {
        }
    }

    override fun cancelTicket(
        existingPassword: String,
        newPassword: String,
        confirmNewPassword: String,
        onCompletion: (Result<Unit>) -> Unit
    ) {
        // The sender receives this repository, so the request is built inside the access-token
        // flow rather than here.
        authDao.withAccessToken(
            true,
            ChangePasswordSender(existingPassword, newPassword, confirmNewPassword, this)
        )
            .mapToResult { }
            .p(schedulers.io())
            .k(schedulers.ui())
            .n({ result -> onCompletion.invoke(result) }, { error ->
                onCompletion(
                    Result.Failure(
                        error
                    )
                )
            })
    }

    override fun fetchStations(onCompletion: (Result<List<Triple<Int, String, String>>>) -> Unit) {

        api.getTitles()
            .j { res ->
                if (res.f()) {
                    res.a()!!.apply {
                        statusCode = res.b()
                    }
                } else {
                    if (res.b() == 403)
                        throw UnsupportedLocationError()
                    crashReporter.setCustomKey("RequestURL", "${res.h().G().g()} | ${res.h().G().i()}")
                    Gson().fromJson(
                        res.e()?.j()?.takeIf { it.isNotEmpty() } ?: "{}",
                        SingleBackendData::class.java
                    ).apply {
                        statusCode = res.b()
                    }
                }
            }
            .mapToResult(SortedListMapper)
            .p(schedulers.io())
            .k(schedulers.ui())
            .n({ result -> onCompletion.invoke(result) }, { error ->
                onCompletion(
                    Result.Failure(error)
                )
            })
    }

    /**
     * This path skips mapToResult, so a non-success response whose body parses still reaches
     * onCompletion as Success, with its statusCode set.
     */
    override fun fetchDisruptions(onCompletion: (Result<AccountDetails>) -> Unit) {
        api.getTitlesAsSingle()
            .j { res ->
                if (res.f()) {
                    res.a()!!.apply {
                        statusCode = res.b()
                    }
                } else {
                    if (res.b() == 403)
                        throw UnsupportedLocationError()
                    crashReporter.setCustomKey("RequestURL", "${res.h().G().g()} | ${res.h().G().i()}")
                    Gson().fromJson(
                        res.e()?.j()?.takeIf { it.isNotEmpty() } ?: "{}",
                        AccountDetails::class.java
                    ).apply {
                        statusCode = res.b()
                    }
                }
            }
            .p(schedulers.io())
            .k(schedulers.ui())
            .n({ result -> onCompletion.invoke(Result.Success(result)) }, { error ->
                onCompletion(
                    Result.Failure(error)
                )
            })
    }

    override fun fetchReservation(
        username: String,
        password: String,
        onCompletion: (Result<LoginResult>) -> Unit
    ) {
        // uuid is sent as the device id with every login.
        api.loginCustomer(LoginRequest(username, password, uuid))
            .j { res ->
                if (res.f()) {
                    res.a()!!.apply {
                        statusCode = res.b()
                    }
                } else {
                    if (res.b() == 403)
                        throw UnsupportedLocationError()
                    crashReporter.setCustomKey("RequestURL", "${res.h().G().g()} | ${res.h().G().i()}")
                    Gson().fromJson(
                        res.e()?.j()?.takeIf { it.isNotEmpty() } ?: "{}",
                        SingleBackendData::class.java
                    ).apply {
                        statusCode = res.b()
                    }
                }
            }
            .mapToResult {
                // An empty token counts as failure even when the backend reports success. Throwing
                // here keeps a result without a token from ever being delivered.
                val session = toSession(it)
                if(session.token == "")
                    throw Throwable("token is null")
                session
            }
            .p(schedulers.io())
            .k(schedulers.ui())
            .n({ result ->  onCompletion.invoke(result) }, { error -> onCompletion(
                Result.Failure(mapLockoutError(error))) })
    }

    override fun updateSettings(
        isNectarLinked: Boolean,
        cardNumber: String,
        onCompletion: (Result<Unit>) -> Unit
    ) {
        // The sender receives this repository along with the flag and card number, so the request
        // is built inside the access-token flow.
        authDao.withAccessToken(
            true,
            RefreshRequestFunction(isNectarLinked, cardNumber, this)
        )
            .mapToResult { }
            .p(schedulers.io())
            .k(schedulers.ui())
            .n({ result -> onCompletion.invoke(result) }, { error ->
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
                // An empty preference list is sent as null rather than as an empty list.
                SelectedPreference(it.first, it.second)
            }.takeIf { it.isNotEmpty() },
            dateOfBirth = dateOfBirth
        )

        api.registerCustomer(register)
            .j { res ->
                if (res.f()) {
                    res.a()!!.apply {
                        statusCode = res.b()
                    }
                } else {
                    if (res.b() == 403)
                        throw UnsupportedLocationError()
                    crashReporter.setCustomKey("RequestURL", "${res.h().G().g()} | ${res.h().G().i()}")
                    Gson().fromJson(
                        res.e()?.j()?.takeIf { it.isNotEmpty() } ?: "{}",
                        SingleBackendData::class.java
                    ).apply {
                        statusCode = res.b()
                    }
                }
            }
            .mapToResult {
                val list = toLoginResult(it)
                // Registration succeeds only if a token comes back. Otherwise it fails, even when
                // the backend reports success.
                if(list.loginResult.token == "")
                    throw Throwable("token is null")
                list
            }
            .p(schedulers.io())
            .k(schedulers.ui())
            .n({ result -> onCompletion.invoke(result) }, { error ->
                onCompletion(
                    Result.Failure(error)
                )
            })
    }

    override fun fetchProfile(
        onCompletion: (Result<CustomerResult>) -> Unit
    ) {
        // The String passed in by withAccessToken is not used. The request does not take a token
        // argument here.
        val fetchDetails: (String) -> u_2<CustomerResult> = {
            api.getCustomerDetails().j { res ->
                if (res.f()) {
                    res.a()!!.apply {
                        statusCode = res.b()
                    }
                } else {
                    if (res.b() == 403)
                        throw UnsupportedLocationError()
                    crashReporter.setCustomKey("RequestURL", "${res.h().G().g()} | ${res.h().G().i()}")
                    Gson().fromJson(
                        res.e()?.j()?.takeIf { it.isNotEmpty() } ?: "{}",
                        CustomerResult::class.java
                    ).apply {
                        statusCode = res.b()
                    }
                }
            }
        }
        // This is the only call in this class that passes false to withAccessToken.
        authDao.withAccessToken(false, fetchDetails)
            .mapToResult { it }
            .p(schedulers.io())
            .k(schedulers.ui())
            .n({ result -> onCompletion.invoke(result) }, { error ->
                onCompletion(
                    Result.Failure(error)
                )
            })

    }

    override fun fetchOffers(onCompletion: (Result<TitleList>) -> Unit) {
        api.getTitleList()
            .I(schedulers.io())
            .x(schedulers.ui())
            .F(
                { success -> onCompletion.invoke(Result.Success(success)) },
                { error -> onCompletion.invoke(Result.Failure(error)) }
            )
    }

    override fun fetchSeats(oautToken: String, onCompletion: (Result<AccountInfoResponse>) -> Unit) {
        api.getGarvoriaLists(oautToken)
            .p(s20.a_2.b())
            .k(w10.a_2.a())
            .n(
                { onCompletion.invoke(Result.Success(it)) },
                { error -> onCompletion(Result.Failure(error)) })
    }

    override fun fetchRefunds(token: String, onCompletion: (Result<GarvoRiaLoadEvent>) -> Unit) {
        // The device model is sent as the device name.
        val deviceName = Build.MODEL

        val request =
            RegisterDeviceRequest("YOUR_APP_ID", deviceName, "Android", "16.2", token)

        api.registerDevice(request)
            .p(s20.a_2.b())
            .k(w10.a_2.a())
            .n(
                { onCompletion.invoke(Result.Success(it)) },
                { error -> onCompletion(Result.Failure(error)) })
    }

    override fun fetchPassengers(token: String, oautToken: String, onCompletion: (Result<CardResponse>) -> Unit) {
        api.getDeviceBraroza(oautToken)
            .p(s20.a_2.b())
            .k(w10.a_2.a())
            .n(
                { onCompletion.invoke(Result.Success(it)) },
                { error -> onCompletion(Result.Failure(error)) })
    }

    /**
     * The flag picks the logout call, and credentials are only sent when it is on.
     */
    override fun removeTicket(credentials: String, onCompletion: (Result<Any>) -> Unit) {
        (if (featureToggleProvider.isPicoEnabled)
            api.logoutCustomer(LogoutRequest(credentials))
        else api.logout())
            .p(schedulers.io())
            .k(schedulers.ui()).n(
                { onCompletion.invoke(Result.Success(it)) },
                { error -> onCompletion(Result.Failure(error)) })
    }

    /**
     * railcardid goes first and token second, the reverse of this method's parameters.
     */
    override fun fetchPrices(token: String, railcardid: String, onCompletion: (Result<GarvoRiaErrorEvent>) -> Unit) {
        api.getGarvoriaDetail(railcardid, token)
            .p(s20.a_2.b())
            .k(w10.a_2.a())
            .n(
                { onCompletion.invoke(Result.Success(it)) },
                { error -> onCompletion(Result.Failure(error)) })
    }

    override fun fetchRoutes(token: String, onCompletion: (Result<DataResponse>) -> Unit) {
        api.getProductDetails(token)
            .p(s20.a_2.b())
            .k(w10.a_2.a())
            .n(
                { onCompletion.invoke(Result.Success(it)) },
                { error -> onCompletion(Result.Failure(error)) })
    }

    override fun fetchAvailability(token: String, oautToken: String, onCompletion: (Result<GarvoRiaUpdateEvent>) -> Unit) {
        val payload = LinkDeviceRequest(token)
        // oautToken authorises the call, while token is sent in the payload.
        api.linkDevice(oautToken, payload)
            .p(s20.a_2.b())
            .k(w10.a_2.a())
            .n(
                { onCompletion.invoke(Result.Success(it)) },
                { error -> onCompletion(Result.Failure(error)) })
    }
}
