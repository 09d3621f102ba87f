package app.account2

import app.resources.Result
import auth.AuthResult
import auth.LoginResult
import c40.e0_2
import com.selridex.net.models.BaseRefreshResponse
import com.selridex.net.models.BaseResponse
import com.selridex.net.models.SingleBackendData
import com.selridex.net.models.UnsupportedLocationError
import com.google.gson.Gson
import io.reactivex.u_2
import model.ChangePasswordRequest
import model.SortableItem
import model.TokenPayload
import garvoria.GarvoRiaUpdateEvent
import railcarddetail.GarvoRiaErrorEvent
import response.ResponseData
import response.ResponseWrapper
import retrofit2.Response

internal class AccountRepositoryImpl {

    /**
     * Turns a token payload into an AuthResult. A missing data object or token gives an AuthResult
     * with an empty token, not an error.
     */
    class BackendDataToResultMapper : (
        SingleBackendData<TokenPayload>,
    ) -> AuthResult {

        override fun invoke(data: SingleBackendData<TokenPayload>): AuthResult {
            return AuthResult(data.data?.token ?: "")
        }
    }

    class ChangePasswordSender(
        private val currentPassword: String,
        private val newPassword: String,
        private val confirmPassword: String,
        private val repository: AccountRepositoryImpl,
    ) : (String) -> u_2<BaseRefreshResponse> {

        /**
         * Each call builds a new request from the three stored password fields.
         */
        override fun invoke(token: String): u_2<BaseRefreshResponse> {
            val request = ChangePasswordRequest(currentPassword, newPassword, confirmPassword)
            // The feature toggle picks the endpoint. Both endpoints' responses go through the same
            // mapper.
            val single = if (repository.featureToggleProvider.isPicoEnabled()) {
                repository.api.changePasswordPico(request)
            } else {
                repository.api.changePassword(request)
            }
            return single.j(ChangePasswordResponseMapper(repository))
        }

        class ChangePasswordResponseMapper(
            private val repository: AccountRepositoryImpl,
        ) : (
            Response<BaseRefreshResponse>,
        ) -> BaseRefreshResponse {

            override fun invoke(it: Response<BaseRefreshResponse>): BaseRefreshResponse {
                val response: BaseResponse
                if (it.isSuccessful) {
                    // A successful response with no body throws a NullPointerException here
                    // instead of mapping.
                    response = it.body()!! as BaseResponse
                    // The HTTP code overwrites any statusCode carried in the body, so callers see
                    // the transport status on both paths.
                    response.statusCode = it.code()
                } else {
                    // 403 means the request came from an unsupported location
                    if (it.code() == 403) {
                        throw UnsupportedLocationError()
                    }
                    // This runs only for non-403 failures, because the 403 case throws first and
                    // never sets the key.
                    repository.crashReporter.setCustomKey(
                        "RequestURL",
                        it.raw().G().g() + " | " + it.raw().G().i(),
                    )
                    // An absent or empty error body is parsed as an empty JSON object
                    val errorJson = it.errorBody()?.j()
                    // Fields missing from the error JSON keep Gson's defaults. statusCode is set
                    // afterwards so it always reflects the HTTP code.
                    response = (Gson().fromJson(errorJson.takeIf { s -> !s.isNullOrEmpty() } ?: "{}", BaseRefreshResponse::class.java)) as BaseResponse
                    response.statusCode = it.code()
                }
                return response as BaseRefreshResponse
            }
        }
    }

    class SortedListMapper : (
        SingleBackendData<List<SortableItem>>,
    ) -> List<Triple<Int, String, String>> {

        override fun invoke(data: SingleBackendData<List<SortableItem>>): List<Triple<Int, String, String>> {
            // A null list fails with "No data". An empty list maps to an empty result.
            val list = data.data ?: throw Throwable("No data")
            // sortedBy is stable, so items with equal sortOrder keep the backend order. Incomplete
            // items are dropped after sorting. For example, (order 2, id 5), (order 1, id null),
            // (order 1, id 3) becomes ids [3, 5].
            return list
                .sortedBy { it.sortOrder }
                .filter { it.id != null && it.name != null && it.type != null }
                .map { Triple(it.id!!, it.name!!, it.type!!) }
        }
    }

    class BodyResponseCallback(
        private val callback: (Result<GarvoRiaUpdateEvent>) -> Unit,
    ) : (Response<GarvoRiaUpdateEvent>) -> Unit {

        override fun invoke(o: Response<GarvoRiaUpdateEvent>) {
            handleResponse(o)
        }

        private fun handleResponse(o: Response<GarvoRiaUpdateEvent>) {
            if (o.isSuccessful) {
                // A successful response with a null body is reported as a Failure, not a Success.
                o.body()?.let { data ->
                    callback(Result.Success(data))
                } ?: callback(Result.Failure(Exception("Response body is null")))
            } else {
                "==${o.code()}"
                val errorBody = o.errorBody()?.j()
                // The message holds the code and raw error text. A 404 with no error body reads
                // "Error: 404 null".
                callback(Result.Failure(Exception("Error: ${o.code()} $errorBody")))
            }
        }
    }

    class WrappedErrorCallback(
        private val callback: (Result<LoginResult>) -> Unit,
        private val repository: AccountRepositoryImpl,
    ) : (Throwable) -> Unit {

        override fun invoke(e1: Throwable) {
            // The throwable is passed through resolveLockoutError before it reaches the callback,
            // so callers get the resolved error instead of the raw one.
            callback(Result.Failure(repository.resolveLockoutError(e1)))
        }
    }

    class ErrorCallback(
        private val callback: (Result<ResponseData>) -> Unit,
    ) : (Throwable) -> Unit {

        override fun invoke(error: Throwable) {
            callback(Result.Failure(error))
        }
    }

    class BackendResultForwarder(
        private val callback: (Result<LoginResult>) -> Unit,
    ) : (Result<LoginResult>) -> Unit {

        override fun invoke(result: Result<LoginResult>) {
            callback(result)
        }
    }

    class FailureCallback(
        private val callback: (Result<ResponseWrapper>) -> Unit,
    ) : (Throwable) -> Unit {

        override fun invoke(e: Throwable) {
            callback(Result.Failure(e))
        }
    }

    class SuccessForwarder(
        private val callback: (Result<*>) -> Unit,
    ) : (e0_2) -> Unit {

        override fun invoke(body: e0_2) {
            callback(Result.Success(body))
        }
    }

    class DetailedResponseCallback(
        private val callback: (Result<GarvoRiaErrorEvent>) -> Unit,
    ) : (Response<GarvoRiaErrorEvent>) -> Unit {

        override fun invoke(o: Response<GarvoRiaErrorEvent>) {
            handleResponse(o)
        }

        private fun handleResponse(o: Response<GarvoRiaErrorEvent>) {
            if (o.isSuccessful) {
                // Success and failure are handled as in BodyResponseCallback, with the body and
                // error printed to standard output as well.
                o.body()?.let { data ->
                    println("Response body: $data")
                    println("dataherewithparams: ${data.params}")
                    callback(Result.Success(data))
                } ?: callback(Result.Failure(Exception("Response body is null")))
            } else {
                "==${o.code()}"
                val errorBody = o.errorBody()?.j()
                println("Error response: $errorBody")
                callback(Result.Failure(Exception("Error: ${o.code()} $errorBody")))
            }
        }
    }

    class ErrorLogCallback(
        private val callback: (Result<GarvoRiaUpdateEvent>) -> Unit,
    ) : (Throwable) -> Unit {

        override fun invoke(error: Throwable) {
            "==$error"
            callback(Result.Failure(error))
        }
    }

    class UnitResultForwarder(
        private val callback: (Result<Unit>) -> Unit,
    ) : (Result<Unit>) -> Unit {

        override fun invoke(result: Result<Unit>) {
            callback(result)
        }
    }

    class UntypedErrorCallback(
        private val callback: (Result<*>) -> Unit,
    ) : (Throwable) -> Unit {

        override fun invoke(e: Throwable) {
            callback(Result.Failure(e))
        }
    }

    class ThrowableFailureCallback(
        private val callback: (Result<Unit>) -> Unit,
    ) : (Throwable) -> Unit {

        override fun invoke(e: Throwable) {
            callback(Result.Failure(e))
        }
    }

    class AuthErrorCallback(
        private val callback: (Result<AuthResult>) -> Unit,
    ) : (Throwable) -> Unit {

        override fun invoke(e: Throwable) {
            callback(Result.Failure(e))
        }
    }

    class AuthResultForwarder(
        private val callback: (Result<AuthResult>) -> Unit,
    ) : (Result<AuthResult>) -> Unit {

        override fun invoke(result: Result<AuthResult>) {
            callback(result)
        }
    }

    class DetailedErrorCallback(
        private val callback: (Result<GarvoRiaErrorEvent>) -> Unit,
    ) : (Throwable) -> Unit {

        override fun invoke(e: Throwable) {
            "==$e"
            callback(Result.Failure(e))
        }
    }

    class BodyLoggingResponseCallback(
        private val callback: (Result<ResponseData>) -> Unit,
    ) : (Response<ResponseData>) -> Unit {

        override fun invoke(o: Response<ResponseData>) {
            handleResponse(o)
        }

        private fun handleResponse(o: Response<ResponseData>) {
            if (o.isSuccessful) {
                // An empty successful body becomes a Failure, matching the other response
                // callbacks.
                o.body()?.let { data ->
                    println("Response body: $data")
                    println("dataherewithparams: ${data.params}")
                    callback(Result.Success(data))
                } ?: callback(Result.Failure(Exception("Response body is null")))
            } else {
                val errorBody = o.errorBody()?.j()
                println("Error response: $errorBody")
                callback(Result.Failure(Exception("Error: ${o.code()} $errorBody")))
            }
        }
    }

    object IgnoreRefreshCallback : (BaseRefreshResponse) -> Unit {
        /**
         * Drops the refresh response, so nothing downstream sees its contents.
         */
        override fun invoke(response: BaseRefreshResponse) = Unit
    }

    class ListResultForwarder(
        private val callback: (Result<List<Triple<Int, String, String>>>) -> Unit,
    ) : (
        Result<List<Triple<Int, String, String>>>,
    ) -> Unit {

        override fun invoke(result: Result<List<Triple<Int, String, String>>>) {
            callback(result)
        }
    }

    class ListErrorCallback(
        private val callback: (Result<List<Triple<Int, String, String>>>) -> Unit,
    ) : (Throwable) -> Unit {

        override fun invoke(e: Throwable) {
            callback(Result.Failure(e))
        }
    }
}
